// Stand-in for androidx.core.splashscreen.SplashScreen (core-splashscreen library): nothing is
// drawn over the activity here; installSplashScreen() hands back the activity's splash screen,
// which records the keep-on-screen condition it is given.
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor(private val activity: Activity) {
    private var keepOnScreenCondition: KeepOnScreenCondition? = null

    /**
     * The condition is only stored. The library keeps its splash screen up while the condition
     * returns true.
     */
    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        keepOnScreenCondition = condition
    }

    fun interface KeepOnScreenCondition {
        fun shouldKeepOnScreen(): Boolean
    }

    companion object {
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}
