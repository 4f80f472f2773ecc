package app.mediation.sdk;

import android.os.Handler;
import android.os.Looper;

import app.mediation.sdk.listener.ErrorCallback;
import app.mediation.sdk.logger.SdkLogger;
import app.mediation.sdk.model.Placement;
import d.d.e.h0;
import d.d.e.r0;
import d.d.e.r2.l;

/**
 * Stand-in for the mediation SDK's controller under its renamed members; d.d.e.r0 is the same
 * object under the shrunk ones. No ad network is contacted: a loaded interstitial is blank, and
 * its calls go, posted to the main looper, to the interstitial listener the app registered.
 */
public class AdController {

    public static final class Holder {
        public static final AdController instance = r0.c_2.a;
    }

    public final SdkLogger logger = new SdkLogger();
    public boolean demandOnlyMode;
    public boolean interstitialInitialized;
    public boolean interstitialReady;
    public Placement defaultPlacement;
    /** Show failures go to the registered listener's show-failed call. */
    public ErrorCallback errorCallback = failure -> {
        l listener = listener();
        if (listener != null) listener.a(failure);
    };

    public boolean isInterstitialInitialized() {
        return interstitialInitialized;
    }

    public Placement getDefaultPlacement() {
        return defaultPlacement;
    }

    public void loadInterstitial() {
        post(() -> {
            interstitialReady = true;
            l listener = listener();
            if (listener != null) listener.h();
        });
    }

    public void showInterstitial(String placementName) {
        interstitialReady = false;
        post(() -> {
            l listener = listener();
            if (listener != null) listener.d();
        });
    }

    private static l listener() {
        h0 holder = h0.b();
        synchronized (holder) {
            return holder.a_4;
        }
    }

    private static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }
}
