/*
 * Under the host's lock, marks the worker complete and counts down the latch of the host's pending
 * signal, which must be a LatchSignal; does nothing when nothing is pending.
 */
package ZalleRex;

public class LatchReleaser implements Runnable {
    public final WorkerHost host;
    public final Worker worker;

    @Override // java.lang.Runnable
    public void run() {
        synchronized (this.host.lock) {
            PendingSignal pending = this.host.pending;
            if (pending != null) {
                this.worker.complete();
                ((LatchSignal) pending).latch.countDown();
            }
        }
    }

    public LatchReleaser(WorkerHost host, Worker worker) {
        this.host = host;
        this.worker = worker;
    }
}
