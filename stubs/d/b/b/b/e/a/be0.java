package d.b.b.b.e.a;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK's error log under its shrunk name. */
public final class be0 {
    public static void zzg(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
