package d.b.b.b.b.k;

import android.util.Log;

import java.util.List;

/** Stand-in for a Google Play services list helper under its shrunk name: it logs the list it is given. */
public final class f_2 {
    public static void u0(String name, int size, List list) {
        Log.d(name, "size " + size + ", list " + list);
    }
}
