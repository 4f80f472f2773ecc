package d.d.e.p2;

/** Stand-in for the mediation SDK's error under its shrunk name. */
public class c_2 {
    public final int code;
    public final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
