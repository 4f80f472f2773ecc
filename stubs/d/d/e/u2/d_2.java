package d.d.e.u2;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the mediation SDK's lifecycle holder under its shrunk name: the activity and the observers. */
public class d_2 {

    public interface a {
        void onPause(Activity activity);

        void onResume(Activity activity);
    }

    private static final d_2 INSTANCE = new d_2();
    public Activity a;
    public final Map<String, a> c = new ConcurrentHashMap<>();

    public static d_2 b() {
        return INSTANCE;
    }
}
