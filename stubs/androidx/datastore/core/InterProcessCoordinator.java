// Stand-in for DataStore's androidx.datastore.core.InterProcessCoordinator: runs a block under its lock.
package androidx.datastore.core;

import kotlin.jvm.functions.Function0;

public class InterProcessCoordinator {
    /**
     * This excludes only other threads in this process, unlike the library's cross-process lock.
     */
    public synchronized <R> R lock(Function0<? extends R> block) {
        return block.invoke();
    }
}
