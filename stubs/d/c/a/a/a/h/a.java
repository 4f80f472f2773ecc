package d.c.a.a.a.h;

import android.util.Log;

/** Stand-in for an ad library's helper under its shrunk name: d0 is its start-up hook (nothing to do here), L logs. */
public final class a {
    public static void d0() {
    }

    public static void L(String tag, String message) {
        Log.d(tag, message);
    }
}
