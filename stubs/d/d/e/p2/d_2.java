package d.d.e.p2;

import android.util.Log;

/** Stand-in for the mediation SDK's logger under its shrunk name; levels 0 to 3 are debug to error. */
public class d_2 {

    public enum a {
        API
    }

    public void a(a tag, String message, int level) {
        Log.println(Log.DEBUG + level, tag.name(), message);
    }

    public void b(a tag, String message, Throwable error) {
        Log.e(tag.name(), message, error);
    }
}
