/*
 * Shows a bottom popup with one toggle that decides whether the current room rejects PK
 * invitations. On show, it wires the toggle's click and asks the server for the current setting.
 * rejectedState mirrors the server's 0/1 flag and decides which value the next tap sends. The code
 * changes the toggle's checked state only inside response callbacks, and all requests sit in a
 * CompositeSubscription that is cleared on detach.
 */
package com.melnovel.room.dialog.pk

import android.content.Context
import app.binding4.PkSettingBinding
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import rx.subscriptions.CompositeSubscription
import chatroom.api.GiftService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView

class PKSettingDialog(mContext: Context) : BottomPopupView(mContext) {
    private lateinit var binding: PkSettingBinding
    private val subscriptions = CompositeSubscription()
    /**
     * Starts as false, so a tap made before the query returns asks the server for reject = 1.
     */
    private var rejectedState: Boolean = false
    private val apiLazy: Lazy<GiftService> = lazy { RetrofitUtils.getInstance().createService(GiftService::class.java) }
    override fun getImplLayoutId(): Int = R.layout.dialogPkSetting

    override fun onCreate() {
        binding = PkSettingBinding.bind(popupImplView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    override fun onShow() {
        setupToggle()
        requestSetting()
    }

    private fun setupToggle() {
        // Sends the opposite of the stored state: false sends 1, true sends 0.
        clickWithTrigger(binding.rejectToggleButton) { setReject(if (!rejectedState) 1 else 0) }
    }

    private fun requestSetting() {
        val params: MutableMap<String, Any> = HashMap()
        params["roomId"] = RoomManager.getInstance().roomId
        val disposable = HttpHelper.Builder
            .builder<BaseEntity<Int>>(getApi().queryRejectRoomPk(RequestBodies.create(params)))
            .callback(object : ResultCallback<BaseEntity<Int>>() {
                override fun onData(baseEntity: BaseEntity<Int>) {
                    val numberState = baseEntity.data
                    if (numberState != null) {
                        // Only the integer 1 counts as rejecting; any other non-null value turns
                        // the toggle off, and null data leaves both the state and the toggle
                        // unchanged.
                        rejectedState = numberState == 1
                        binding.rejectToggleButton.setChecked(rejectedState)
                    }
                }
            })
            .toSubscribe()
        subscriptions.add(disposable)
    }

    private fun getApi(): GiftService {
        return apiLazy.value
    }

    private fun setReject(isReject: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["roomId"] = RoomManager.getInstance().roomId
        params["isRejectRoomPk"] = isReject
        val disposable = HttpHelper.Builder
            .builder<BaseEntity<String>>(getApi().updateRejectRoomPk(RequestBodies.create(params)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(baseEntity: BaseEntity<String>) {
                    ToastUtils.show("设置成功")
                    // The state changes only after the update succeeds, so a failed request leaves
                    // the next tap sending the same value again.
                    rejectedState = isReject == 1
                    binding.rejectToggleButton.setChecked(isReject == 1)
                }
            })
            .toSubscribe()
        subscriptions.add(disposable)
    }

}
