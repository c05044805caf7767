/*
 * Shows one received award, with its name, amount and animated image, in a centred, screen-wide
 * popup. The gift popup opens it with the first item of isOnlineReceiveAwardData. It shares the
 * RoomViewModel of the given store owner and closes when isCloseOnlineGiftPopup becomes true. On
 * dismissal it clears the receive data and may start the next timer.
 */
package com.melnovel.room.onlineaward

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding4.ContentPanelBinding
import com.MelnoVel.app.R
import com.melnovel.common.entity.online.OnlineAwardEntity
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.common.viewmodel.RoomViewModelStoreOwner
import com.lxj.xpopup.core.CenterPopupView
import app.image.ImageLoader2
import com.melnovel.common.utils.DeviceUtils2
import app.json.setVisible

class OnlineReceiveAwardPopup(
    context: Context,
    private val data: OnlineAwardEntity,
    private val roomViewModelStoreOwner: RoomViewModelStoreOwner
) : CenterPopupView(context) {
    private lateinit var binding: ContentPanelBinding
    private lateinit var roomViewModel: RoomViewModel

    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.hr_dialog_panel_content
    }

    override fun onCreate() {
        super.onCreate()
        binding = ContentPanelBinding.bind(popupImplView)
        roomViewModel = ViewModelProvider(roomViewModelStoreOwner).get(RoomViewModel::class.java)

        with(binding) {
            otherName.text = data.businessName
            // Unlike the list rows, this amount has a leading space: businessStr "10" and
            // businessUnit "days" give " x10days".
            otherNumber.text = String.format(" x%s%s", data.businessStr, data.businessUnit)
            ImageLoader2.loadGif(context, data.businessUrl, otherImage)
            otherLight.setImageResource(R.drawable.bg_award_light)
            otherLight.setVisible()
            otherName.setVisible()
            otherLight1.setVisible()
            otherImage.setVisible()
            otherImgBg.setVisible()
            otherNumber.setVisible()

            ivClose.setOnClickListener {
                dismiss()
            }
        }

        roomViewModel.isCloseOnlineGiftPopup.observe(this, Observer { close ->
            if (close) {
                dismiss()
            }
        })
    }

    /**
     * Because the cleanup lives in dismiss, it runs for both the close button and the close
     * signal. The next timer starts only when onlineWindowVisibleKv is true.
     */
    override fun dismiss() {
        super.dismiss()
        roomViewModel.clearReceiveAwardData()
        if (roomViewModel.onlineWindowVisibleKv) {
            roomViewModel.startNextTimer()
        }
    }
}
