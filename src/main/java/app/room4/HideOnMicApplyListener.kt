package app.room4

import app.json.ViewUtils2
import app.room.callback.RoomCallback

class HideOnMicApplyListener(private val fragment: RoomMicListFragment) : RoomCallback {

    override fun onUnderOnMic() {
        super.onUnderOnMic()
        fragment.refreshTimer?.cancel()
        fragment.refreshTimer = null
        //隐藏上麦布局
        ViewUtils2.setGone(fragment.viewBinding.layoutOnMic)

        // Unlike HideOnMicListener, this also shows tvAddApply once the on-mic layout is hidden.
        ViewUtils2.setVisible(fragment.viewBinding.tvAddApply)
    }
}
