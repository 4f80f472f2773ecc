package d.d.e;

import d.d.e.r2.l;

/** Stand-in for the mediation SDK's listener registry under its shrunk name. */
public class p {
    private static final p INSTANCE = new p();
    public l c;

    public static p a() {
        return INSTANCE;
    }
}
