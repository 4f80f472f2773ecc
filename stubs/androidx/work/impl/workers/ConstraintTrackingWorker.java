package androidx.work.impl.workers;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker under the shrunk member names the project
 * uses: p its lock, q set while its constraints are unmet, r its result, b() asks for a retry.
 */
public class ConstraintTrackingWorker {
    public static final String RETRY = "retry";
    public final Object p = new Object();
    public boolean q;
    public final Result r = new Result();

    public void b() {
        r.set(RETRY);
    }

    /** A settable result; m hands it on to another future. */
    public static final class Result implements d.b.c.a.a.a {
        private Object value;
        private d.b.c.a.a.a source;

        public void set(Object value) {
            this.value = value;
            source = null;
        }

        public void m(d.b.c.a.a.a future) {
            source = future;
        }

        @Override
        public Object get() {
            return source != null ? source.get() : value;
        }
    }
}
