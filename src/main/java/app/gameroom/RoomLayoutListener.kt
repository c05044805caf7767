/*
 * Posts the view's new bottom coordinate on the default EventBus after every layout change, even
 * when it is unchanged, ignoring the other bounds and old values.
 */
package app.gameroom

import android.view.View
import com.melnovel.common.event.RoomLayoutChangeEvent
import org.greenrobot.eventbus.EventBus

class RoomLayoutListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        EventBus.getDefault().post(RoomLayoutChangeEvent(bottom))
    }
}
