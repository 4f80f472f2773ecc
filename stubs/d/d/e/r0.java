package d.d.e;

import android.app.Activity;

import app.mediation.sdk.AdController;
import app.mediation.sdk.model.Placement;

/**
 * Stand-in for the mediation SDK under its shrunk names: r0.c_2.a is the same object as
 * AdController.Holder.instance. No ad network is contacted.
 */
public class r0 extends AdController {

    public static final class c_2 {
        public static final r0 a = new r0();
    }

    public final d.d.e.p2.d_2 g = new d.d.e.p2.d_2();
    public final h0 h = new h0();
    public m f;

    /**
     * Initialises the given ad units, in demand-only mode if asked; the interstitial unit gets a
     * default placement. The SDK then follows the activity's pause and resume through an observer
     * of its own, and onInitialized, when given, runs last.
     */
    public void r(Activity activity, String appKey, boolean demandOnly, Runnable onInitialized, n0[] adUnits) {
        demandOnlyMode = demandOnly;
        for (n0 unit : adUnits) {
            if (unit == n0.INTERSTITIAL) {
                interstitialInitialized = true;
                defaultPlacement = new Placement("DefaultInterstitial");
            }
        }
        f = new m();
        d.d.e.u2.d_2 lifecycle = d.d.e.u2.d_2.b();
        lifecycle.a = activity;
        lifecycle.c.put(appKey, new d.d.e.u2.d_2.a() {
            @Override
            public void onPause(Activity paused) {
                g.a(d.d.e.p2.d_2.a.API, "paused " + paused.getLocalClassName(), 0);
            }

            @Override
            public void onResume(Activity resumed) {
                g.a(d.d.e.p2.d_2.a.API, "resumed " + resumed.getLocalClassName(), 0);
            }
        });
        if (onInitialized != null) onInitialized.run();
    }
}
