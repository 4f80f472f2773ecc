/*
 * Throws null-check exceptions whose stack traces start at the caller rather than inside this
 * class.
 */
package version.runtime.internal;

import app.helper.Helpers;

import java.util.Arrays;

public class Checks {
    // Cuts the stack trace after the last frame that belongs to this class
    public static <T extends Throwable> T stripStackTrace(T throwable) {
        String className = Checks.class.getName();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        // If frames 0 and 1 belong to Checks, lastIndex becomes 2 and the trace starts at frame 2;
        // with no Checks frame, -1 becomes 0 and nothing is removed.
        lastIndex++;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
        return throwable;
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The message is built from the given name, not from the caller's frame.
            IllegalStateException exception = new IllegalStateException(Helpers.concatTwo(name, " must not be null"));
            stripStackTrace(exception);
            throw exception;
        }

    }

    public static void checkNotNullParameter(String name) {
        // Element 2 is taken as the calling method and is named in the message; this method always
        // throws.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
        String className = caller.getClassName();
        String methodName = caller.getMethodName();
        IllegalArgumentException exception = new IllegalArgumentException("Parameter specified as non-null is null: method "
                + className + "." + methodName + ", parameter " + name);
        stripStackTrace(exception);
        throw exception;
    }
}
