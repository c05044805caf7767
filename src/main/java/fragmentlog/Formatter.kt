/*
 * Turns a fragment's or activity's saved state Bundle into a log line.
 */
package fragmentlog

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface Formatter {
    fun format(fragmentManager: FragmentManager, fragment: Fragment, bundle: Bundle): String

    fun formatActivity(activity: Activity, bundle: Bundle): String
}
