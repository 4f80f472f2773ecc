package app.work.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Under the worker's lock, calls {@code b()} on the worker when its {@code q} flag is set,
 * otherwise hands the future to the worker's {@code r}.
 */
public class ConstraintWorkerRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final d.b.c.a.a.a callback;

    public ConstraintWorkerRunnable(
            ConstraintTrackingWorker worker,
            d.b.c.a.a.a callback) {

        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Holding worker.p makes the q check and the chosen call one step, so another holder of
        // that lock cannot change q between the test and the action.
        synchronized (worker.p) {
            if (worker.q) {
                worker.b();
            } else {
                worker.r.m(callback);
            }
        }

    }
}
