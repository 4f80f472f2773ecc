package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker, under its own member names: mLock its lock,
 * mAreConstraintsUnmet set while its constraints are unmet, mFuture its result, setFutureRetry()
 * asks for a retry. The served class keeps these members package-private, so the project's
 * ConstraintWorkerRunnable, in a package of its own, cannot reach them there.
 */
public class ConstraintTrackingWorker {
    public static final String RETRY = "retry";
    public final Object mLock = new Object();
    public boolean mAreConstraintsUnmet;
    public final SettableFuture mFuture = new SettableFuture();

    public void setFutureRetry() {
        mFuture.set(RETRY);
    }

    /** A settable result; setFuture hands it on to another future. */
    public static final class SettableFuture {
        private Object value;
        private ListenableFuture<?> source;

        /**
         * WorkManager's SettableFuture completes only once; here set overwrites any earlier value
         * and setFuture overwrites any earlier source.
         */
        public void set(Object value) {
            this.value = value;
            source = null;
        }

        public void setFuture(ListenableFuture<?> future) {
            source = future;
        }

        public Object get() throws InterruptedException, ExecutionException {
            return source != null ? source.get() : value;
        }
    }
}
