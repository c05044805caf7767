/*
 * When a mic request is refused, posts an OnMicApplyEvent with the position given at construction
 * to the default EventBus.
 */
package app.room4

import app.room.callback.RoomCallback
import com.melnovel.common.event.OnMicApplyEvent
import org.greenrobot.eventbus.EventBus

class RefuseApplyListener(private val position: Int) : RoomCallback {

    override fun onRefuseUserOnMic() {
        EventBus.getDefault().post(OnMicApplyEvent(position))
    }
}
