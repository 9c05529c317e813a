/*
 * Watchdog thread that begins waiting as soon as it is constructed. The owner is held weakly, so
 * the watchdog does not keep it alive. If it has been collected, nothing is called and timedOut
 * stays false.
 */
package app.watchdog;

import app.watchdog.a_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Calls {@code c()} on the owner when the latch is not released within the timeout
 * or when the wait is interrupted.
 */
public final class TimeoutWatchdog extends Thread {

    public final WeakReference<a_2> owner;
    public final long timeoutMs;
    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutWatchdog(a_2 owner, long timeoutMs) {
        this.owner = new WeakReference<>(owner);
        this.timeoutMs = timeoutMs;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // The fields are set before start, so run sees them.
        start();
    }

    @Override
    public final void run() {

        boolean timedOut;
        try {
            // await returns true if the count reached zero in time. With timeoutMs 5000 and
            // countDown at 2000 ms, it returns true and nothing happens.
            timedOut = !this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS);
            if (timedOut) {
                a_2 owner = this.owner.get();
                if (owner != null) {
                    owner.c();
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            a_2 owner = this.owner.get();
            if (owner != null) {
                owner.c();
                this.timedOut = true;
            }
        }

    }

}
