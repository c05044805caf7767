/*
 * Captures each fragment's saved instance state Bundle and, when that fragment later stops or is
 * destroyed, formats it, logs it and drops it. Disabling only stops new bundles from being
 * captured. Bundles already held are still logged.
 */
package fragmentlog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentSizeLogger(private val formatter: Formatter, private val logger: Logger) : FragmentManager.FragmentLifecycleCallbacks() {
    private var enabled: Boolean = true

    /**
     * Holds the most recent outState for each fragment, replacing any earlier one, until a stop or
     * destroy callback consumes it.
     */
    private val savedBundles : HashMap<Fragment, Bundle> = HashMap()

    private fun logAndRemove(fragment: Fragment, manager: FragmentManager) {
        // Removing before formatting means a fragment that stops and is then destroyed is logged
        // once, on the first of the two callbacks.
        savedBundles.remove(fragment)?.let {
            try {
                val msg = formatter.format(manager, fragment, it)
                logger.log(msg)
            } catch (e: RuntimeException) {
                logger.logException(e)
            }
        }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
        logAndRemove(fragment, fm)
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, fragment: Fragment, outState: Bundle) {
        if (enabled) savedBundles[fragment] = outState
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        logAndRemove(fragment, fm)
    }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }
}
