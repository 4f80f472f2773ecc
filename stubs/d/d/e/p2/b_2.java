package d.d.e.p2;

import android.util.Log;

/** Stand-in for the mediation SDK's event reporter under its shrunk name: it logs what it is given. */
public class b_2 {
    public void l(String event) {
        Log.i("event", event);
    }

    public void k(String message) {
        Log.d("send", message);
    }
}
