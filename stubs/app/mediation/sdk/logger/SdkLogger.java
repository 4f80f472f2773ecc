package app.mediation.sdk.logger;

import android.util.Log;

/** Stand-in for the mediation SDK's logger under its renamed name; levels 0 to 3 are debug to error. */
public class SdkLogger {

    public enum Tag {
        API
    }

    public void log(Tag tag, String message, int level) {
        Log.println(Log.DEBUG + level, tag.name(), message);
    }

    public void logException(Tag tag, String message, Throwable error) {
        Log.e(tag.name(), message, error);
    }
}
