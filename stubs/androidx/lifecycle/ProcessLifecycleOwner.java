// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process library), under the
// member names the files use (newInstance, registry): the app's lifecycle, CREATED once the
// process runs, ON_START when its first activity starts and ON_STOP a moment after its last
// activity stops (a stop followed at once by a start, as in a rotation, sends nothing).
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

    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dispatchStop = this::dispatchStopIfNeeded;
    private int startedCounter;
    private boolean stopSent = true;

    private ProcessLifecycleOwner() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Application application = ActivityThread.currentApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    activityStarted();
                }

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
            });
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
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
