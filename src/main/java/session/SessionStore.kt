package session

import android.content.pm.ApplicationInfo
import core.AppContextHolder

/**
 * What the login screen asks of the running build.
 */
object SessionStore {
    /** Whether this is a debuggable build of the app. */
    fun isDebugBuild(): Boolean {
        val context = AppContextHolder.getContext() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
