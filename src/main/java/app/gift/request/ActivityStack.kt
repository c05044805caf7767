/*
 * Keeps FragmentActivity instances in one static list in push order, treating the last pushed
 * entry as the top. Callers must push each activity and remove it again, or lookups return stale
 * activities.
 */
package app.gift.request

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import java.util.ArrayList

class ActivityStack {
	companion object {
		private val activityStack: MutableList<FragmentActivity> = ArrayList()

		fun pushActivity(activity: FragmentActivity) {
			activityStack.add(activity)
		}

		fun removeActivity(activity: FragmentActivity) {
			activityStack.remove(activity)
		}

		/**
		 * size - 1 is -1 on an empty list, so this throws when nothing has been pushed.
		 */
		fun getTopActivity(): FragmentActivity {
			return activityStack[activityStack.size - 1]
		}

		// The top activity under the names its callers use.
		fun getCurrentActivity(): FragmentActivity = getTopActivity()
		fun currentActivity(): FragmentActivity = getTopActivity()
		fun topActivity(): FragmentActivity = getTopActivity()
		fun getActivityStack(): FragmentActivity = getTopActivity()
		fun getInstance(): FragmentActivity = getTopActivity()
		fun topFragmentManager(): FragmentActivity = getTopActivity()

		/**
		 * Matches only the exact runtime class, not subclasses; it finishes activities without
		 * removing them from the list.
		 */
		fun finishActivitiesOf(clz: Class<out Activity>) {
			for (activity in activityStack) {
				if (activity.javaClass == clz) {
					activity.finish()
				}
			}
		}
	}
}
