package medal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import core.AppContextHolder

/**
 * Keeps the screen the user sees as AppContextHolder's current context, so the dialogs and screens the
 * room flow opens appear over it.
 */
object ActivityHelper : Application.ActivityLifecycleCallbacks {
    private var registered = false

    @JvmStatic
    fun setup(activity: Activity) {
        AppContextHolder.setCurrentContext(activity)
        if (!registered) {
            activity.application.registerActivityLifecycleCallbacks(this)
            registered = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        AppContextHolder.setCurrentContext(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
