/*
 * On leaving the mic, cancels and clears the fragment's refresh timer and hides the on-mic layout,
 * but leaves the add-apply view untouched.
 */
package app.room4

import app.room.callback.RoomCallback
import app.json.setGone

class HideOnMicListener(private val fragment: RoomMicListFragment) : RoomCallback {

    override fun onUnderOnMic() {
        super.onUnderOnMic()
        fragment.refreshTimer?.cancel()
        fragment.refreshTimer = null
        //隐藏上麦布局
        fragment.viewBinding.layoutOnMic.setGone()
    }
}
