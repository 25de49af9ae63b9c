// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process library), under the
// member names the files use (newInstance, registry): the app's lifecycle, CREATED once the
// process runs, ON_START when its first activity starts and ON_STOP a moment after its last
// activity stops (a stop followed at once by a start, as in a rotation, sends nothing). It
// follows the activities of the running Application; when that Application is replaced (a new
// one per Robolectric test), it starts over with the new one and drops the old observers.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final long STOP_DELAY_MS = 700;

    public static final ProcessLifecycleOwner newInstance = new ProcessLifecycleOwner();

    public final LifecycleRegistry registry = new LifecycleRegistry(this) {
        @Override
        public void addObserver(LifecycleObserver observer) {
            attach();
            super.addObserver(observer);
        }
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dispatchStop = this::dispatchStopIfNeeded;
    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStarted();
        }

        // Resumes and pauses are not counted, so ON_RESUME and ON_PAUSE never reach observers,
        // unlike the library.
        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStopped();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
    private Application application;
    private int startedCounter;
    private boolean stopSent = true;

    private ProcessLifecycleOwner() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        attach();
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private void attach() {
        Application current = ActivityThread.currentApplication();
        if (current == null || current == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            handler.removeCallbacks(dispatchStop);
            registry.observers.clear();
            if (!stopSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
            startedCounter = 0;
            stopSent = true;
        }
        application = current;
        current.registerActivityLifecycleCallbacks(callbacks);
    }

    private void activityStarted() {
        startedCounter++;
        if (startedCounter == 1) {
            handler.removeCallbacks(dispatchStop);
            if (stopSent) {
                stopSent = false;
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }
        }
    }

    private void activityStopped() {
        startedCounter--;
        if (startedCounter == 0) {
            handler.postDelayed(dispatchStop, STOP_DELAY_MS);
        }
    }

    private void dispatchStopIfNeeded() {
        if (startedCounter == 0 && !stopSent) {
            stopSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
