/*
 * Builds the mic seat list for a room from custom seat settings, and posts an event that asks for
 * the mic-apply dialog to be shown. Seats run from 1 to the highest micIndex, and each starts as a
 * vacant guest.
 */
package app.room.viewmodel

import androidx.lifecycle.ViewModel
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.room.beans.CustomMicEntity
import org.greenrobot.eventbus.EventBus

class MicViewModel : ViewModel() {

    fun createVacantGuest(micType: Int): GuestInfo {
        val guest = GuestInfo()
        guest.micType = micType
        guest.name = "虚位以待"
        return guest
    }

    fun buildGuestList(customPlaces: List<CustomMicEntity>): List<GuestInfo> {
        val guestList: MutableList<GuestInfo> = ArrayList<GuestInfo>()
        // The highest micIndex sets how many seats are built; an empty list yields no seats.
        val maxMicIndex = customPlaces.maxOfOrNull { it.micIndex } ?: 0
        for (i in 1..maxMicIndex) {
            val customMic = customPlaces.firstOrNull { it.micIndex == i }
            // Indices with a custom entry get micType 3 and that entry's seat, while gaps get -1.
            // For example, entries at indices 1 and 3 give micTypes 3, -1, 3.
            val vacantGuest = createVacantGuest(if (customMic == null) -1 else 3)
            if (customMic != null) {
                if (customMic.seat.isNullOrEmpty()) {
                    // A null or empty seat is stored as an empty string, so micSeat is never null
                    // for a configured index.
                    vacantGuest.micSeat = ""
                } else {
                    vacantGuest.micSeat = customMic.seat
                }
            }
            guestList.add(vacantGuest)
        }
        return guestList
    }

    fun showMicApplyDialog() {
        EventBus.getDefault().post(ShowMicApplyDialogEvent(true))
    }
}
