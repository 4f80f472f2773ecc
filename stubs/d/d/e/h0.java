package d.d.e;

import d.d.e.r2.l;

/** Stand-in for the mediation SDK's interstitial listener holder under its shrunk name. */
public class h0 {
    public static h0 b;
    public l a_4;

    public static synchronized h0 b() {
        if (b == null) b = new h0();
        return b;
    }
}
