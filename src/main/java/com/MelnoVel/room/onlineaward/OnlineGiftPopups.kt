/*
 * Shows a popup, bounded by the screen size, that lists timed online gifts and the running online
 * time. onCreate binds the layout, then observeViewModel attaches the adapter, gets the shared
 * RoomViewModel and registers its observers before loadGifts asks for the list. A tap on a
 * status-2 gift claims it, and the award that comes back through isOnlineReceiveAwardData opens
 * the receive popup. A tap on any other gift opens the award list popup instead. On dismissal the
 * online window and timer are updated from the view model's state.
 */
package com.melnovel.room.onlineaward

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import binding.OnlineGiftPanelBinding
import com.melnovel.common.entity.online.OnlineGiftEntity
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.common.viewmodel.RoomViewModelStoreOwner
import com.lxj.xpopup.core.CenterPopupView
import ixvidor.DialogLauncher
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2

class OnlineGiftPopups(
    private val myContext: Context,
    private val roomViewModelStoreOwner: RoomViewModelStoreOwner
) : CenterPopupView(myContext) {
    private lateinit var binding: OnlineGiftPanelBinding
    private lateinit var roomViewModel: RoomViewModel
    private val onlineGiftAdapter by lazy {
        OnlineGiftAdapter()
    }

    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(myContext)
    }

    override fun getMaxHeight(): Int {
        return DeviceUtils2.getScreenHeight(myContext)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.hr_dialog_fragment_online_gift
    }

    override fun onCreate() {
        super.onCreate()
        binding = OnlineGiftPanelBinding.bind(popupImplView)
        // observeViewModel must run before loadGifts and bindListeners, because it assigns the
        // lateinit roomViewModel that both of them use.
        observeViewModel()
        loadGifts()
        bindListeners()
    }

    private fun bindListeners() {
        binding.tvRule.setOnClickListener {
            WebActivity.start(
                myContext,
                "https://protocol.example/h5_lnik.html?id=29",
                ""
            )
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        onlineGiftAdapter.setOnItemClickListener { adapter, view, position ->
            val gift = adapter.getItem(position) as OnlineGiftEntity
            when (gift.status) {
                // Status 2: the award can be claimed right away
                2 -> {
                    roomViewModel.claimAward(gift.id)
                }
                else -> {
                    // For any status other than 2, this passes on the gift's id and a title made
                    // of its durationStr plus a fixed suffix. It also passes the same store owner,
                    // so the opened popup shares this view model.
                    DialogLauncher.showOnlineAward(
                        myContext,
                        gift.id,
                        String.format("%s奖励", gift.durationStr),
                        roomViewModelStoreOwner
                    )
                }
            }

        }
    }

    private fun loadGifts() {
        roomViewModel.getOnlineGiftData()
    }

    private fun observeViewModel() {
        with(binding) {
            recyclerView.adapter = onlineGiftAdapter
        }

        roomViewModel =
            ViewModelProvider(roomViewModelStoreOwner).get(RoomViewModel::class.java)
        with(roomViewModel) {
            onlineTime.observe(this@OnlineGiftPopups, Observer { time ->
                binding.tvOnlineTime.text = time
            })

            isOnlineGiftData.observe(this@OnlineGiftPopups, Observer { data ->
                if (data.isNullOrEmpty().not()) {
                    onlineGiftAdapter.setNewData(data)
                }
            })

            isOnlineReceiveAwardData.observe(this@OnlineGiftPopups, Observer { data ->
                if (data.isNullOrEmpty().not())
                    // Only the first award in the list is shown, and a null or empty list opens
                    // nothing.
                    DialogLauncher.showOnlineReceiveAward(
                        myContext,
                        data.first(),
                        roomViewModelStoreOwner
                    )
            })

            isCloseOnlineGiftPopup.observe(this@OnlineGiftPopups, Observer { close ->
                if (close) {
                    dismiss()
                }
            })
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // When isFinishOnlineAward is true, the online window is hidden and the timer is paused
        // and cleared. Otherwise the window is shown again, but only if onlineWindowVisibleKv is
        // set.
        if (roomViewModel.isFinishOnlineAward()) {
            roomViewModel.hideOnlineWindow()
            roomViewModel.pauseTimer()
            roomViewModel.clearOnlineTime()
        } else {
            if (roomViewModel.onlineWindowVisibleKv) {
                roomViewModel.showOnlineWindow()
            }
        }
    }
}
