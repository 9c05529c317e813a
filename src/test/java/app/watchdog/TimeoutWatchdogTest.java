/*
 * Checks that the watchdog calls back once when its latch outlasts the timeout or its wait is
 * interrupted, and not when the latch is released first.
 */
package app.watchdog;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class TimeoutWatchdogTest {
    /**
     * JUnit makes a new instance for each test, so each count starts at zero.
     */
    final AtomicInteger calls = new AtomicInteger();

    @Test
    public void callsOwnerWhenLatchIsNotReleasedInTime() throws InterruptedException {
        TimeoutWatchdog w = new TimeoutWatchdog(calls::incrementAndGet, 1);
        w.join();
        assertEquals(1, calls.get());
        assertTrue(w.timedOut);
    }

    @Test
    public void releasedOrInterruptedWait() throws InterruptedException {
        TimeoutWatchdog w = new TimeoutWatchdog(calls::incrementAndGet, 60_000);
        w.latch.countDown();
        w.join();
        assertEquals(0, calls.get());
        w = new TimeoutWatchdog(calls::incrementAndGet, 60_000);
        w.interrupt();
        w.join();
        assertEquals(1, calls.get());
    }
}
