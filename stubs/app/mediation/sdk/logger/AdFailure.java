package app.mediation.sdk.logger;

import d.d.e.p2.c_2;

/** Stand-in for the mediation SDK's error under its renamed name; c_2 is the same type under the shrunk one. */
public class AdFailure extends c_2 {
    public AdFailure(int code, String message) {
        super(code, message);
    }
}
