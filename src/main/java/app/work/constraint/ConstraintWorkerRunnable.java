package app.work.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Under the worker's lock, calls {@code setFutureRetry()} on the worker when its constraints are
 * unmet, otherwise hands the future to the worker's {@code mFuture}.
 */
public class ConstraintWorkerRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture<?> future;

    public ConstraintWorkerRunnable(
            ConstraintTrackingWorker worker,
            ListenableFuture<?> future) {

        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // Holding worker.mLock makes the mAreConstraintsUnmet check and the chosen call one step, so
        // another holder of that lock cannot change the flag between the test and the action.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }

    }
}
