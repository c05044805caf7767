/*
 * On leaving the mic, stops and clears the fragment's refresh timer, hides the on-mic layout, then
 * shows the add-apply view.
 */
package app.room4

import app.room.callback.RoomCallback
import app.json.setGone
import app.json.setVisible

class HideOnMicApplyListener(private val fragment: RoomMicListFragment) : RoomCallback {

    override fun onUnderOnMic() {
        super.onUnderOnMic()
        fragment.refreshTimer?.cancel()
        fragment.refreshTimer = null
        //隐藏上麦布局
        fragment.viewBinding.layoutOnMic.setGone()

        fragment.viewBinding.tvAddApply.setVisible()
    }
}
