// Stand-in for kotlinx.coroutines' CompletableDeferredImpl (kotlinx-coroutines-core is not on the classpath):
// the completion flag and the completing call.
package kotlinx.coroutines;

public class CompletableDeferredImpl<T> {
    private volatile boolean completed;

    public boolean isCompleted() {
        return completed;
    }

    /**
     * proposedUpdate is dropped, unlike kotlinx, which keeps it as the result.
     */
    public boolean makeCompleting$kotlinx_coroutines_core(Object proposedUpdate) {
        if (completed) {
            return false;
        }
        completed = true;
        return true;
    }
}
