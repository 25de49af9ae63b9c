// Stand-in for kotlinx.coroutines' sync.MutexImpl (kotlinx-coroutines-core is not on the classpath): a
// non-reentrant lock; lock() waits for the holder to unlock.
package kotlinx.coroutines.sync;

import java.util.concurrent.Semaphore;

public class MutexImpl {
    private final Semaphore permit = new Semaphore(1);

    public void lock() throws InterruptedException {
        permit.acquire();
    }

    /**
     * Owner is unchecked; the real MutexImpl throws on a wrong owner or an unlocked mutex.
     */
    public void unlock(Object owner) {
        permit.release();
    }
}
