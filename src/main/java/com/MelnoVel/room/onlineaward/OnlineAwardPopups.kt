/*
 * Shows a centred, screen-wide popup that lists the online awards for one awardType under the
 * given title. onCreate binds the layout, gets the shared RoomViewModel from the store owner and
 * registers its observers before asking for that type's awards. The result then reaches the
 * adapter through isOnlineAwardData. The popup closes itself when isCloseOnlineGiftPopup becomes
 * true and clears the award data each time it is dismissed.
 */
package com.melnovel.room.onlineaward

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ListPanelBinding
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.common.viewmodel.RoomViewModelStoreOwner
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2

class OnlineAwardPopups(
    context: Context,
    private val awardType: Int,
    private val title: String,
    private val roomViewModelStoreOwner: RoomViewModelStoreOwner
) : CenterPopupView(context) {
    private lateinit var binding: ListPanelBinding
    private lateinit var roomViewModel: RoomViewModel
    private val onlineAwardAdapter by lazy {
        OnlineAwardAdapter()
    }

    override fun getMaxWidth() = DeviceUtils2.getScreenWidth(context)

    override fun getImplLayoutId() = R.layout.hr_dialog_list_panel

    override fun onCreate() {
        super.onCreate()
        // initViews must run first, because it assigns the lateinit roomViewModel that the load
        // call below reads.
        initViews()
        bindClickListeners()
        roomViewModel.getOnlineAwardData(awardType)
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initViews() {
        binding = ListPanelBinding.bind(popupImplView)
        roomViewModel = ViewModelProvider(roomViewModelStoreOwner).get(RoomViewModel::class.java)
        with(binding) {
            tvTitle.text = title
            recyclerView.adapter = onlineAwardAdapter
        }

        with(roomViewModel) {
            isOnlineAwardData.observe(this@OnlineAwardPopups, Observer { data ->
                if (data.isNullOrEmpty().not()) {
                    onlineAwardAdapter.setNewData(data)
                }
            })

            isCloseOnlineGiftPopup.observe(this@OnlineAwardPopups, Observer { close ->
                if (close) {
                    dismiss()
                }
            })
        }
    }

    override fun dismiss() {
        super.dismiss()
        roomViewModel.clearOnlineAwardData()
    }
}
