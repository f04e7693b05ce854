/*
 * Checks that IoDispatcher.INSTANCE runs at most 64 submitted tasks at once and queues the rest
 * until a slot frees. One hundred tasks each block on a shared latch. The test waits for the
 * running count to reach 64 and pauses to see that it grows no further. It then opens the latch
 * and confirms that every task finishes with a peak of exactly 64.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class IoDispatcherTest {
    @Test
    public void runsQueuedWorkOnAtMostSixtyFourThreadsAtOnce() throws Exception {
        int tasks = 100;
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(tasks);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        for (int n = 0; n < tasks; n++) {
            IoDispatcher.INSTANCE.execute(() -> {
                // Each task records the highest running count seen at its own start, so a 65th
                // concurrent task would raise the peak.
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        // the blocking tasks fill the IO limit; the rest wait in the queue
        long deadline = System.currentTimeMillis() + 5000;
        while (running.get() < 64 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // Gives a queued task time to start if the dispatcher allowed more than 64, so the next
        // check can catch it.
        Thread.sleep(100);
        assertEquals(64, running.get());
        release.countDown();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(64, most.get());
    }
}
