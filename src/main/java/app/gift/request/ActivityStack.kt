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

		fun getTopActivity(): FragmentActivity {
			// Throws IndexOutOfBoundsException on an empty stack; callers need at least one pushed
			// activity.
			return activityStack[activityStack.size - 1]
		}

		fun finishActivitiesOf(clz: Class<out Activity>) {
			for (activity in activityStack) {
				if (activity.javaClass == clz) {
					activity.finish()
				}
			}
		}
	}
}
