/*
 * Lets the host of a PK toggle two listening flags and ask to end the match. On each showing it
 * attaches click handlers and loads the current settings into the fields notListenRemote,
 * forbidRemoteListen and applyPkEndCount. A tap on a toggle flips its field and posts both flags
 * together, so the fields must hold the server state before the first tap. Saving and ending both
 * need a non-negative inviteId, and pending requests are cancelled on detach.
 */
package com.melnovel.room.dialog.pk

import android.content.Context
import androidx.core.content.ContextCompat
import chatroom.api.GiftService
import app.binding4.ToggleBarBinding
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PKControllerEntity
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import rx.subscriptions.CompositeSubscription
import com.MelnoVel.app.R

/**
 * PK控制器弹窗
 * 提供：不收听对方、禁止对方收听开关及结束PK按钮
 */
class PKControllerDialog : BottomPopupView {

    /**
     * Bound in onCreate, before onShow uses it.
     */
    private lateinit var binding: ToggleBarBinding
    private val subscriptions = CompositeSubscription()
    val mContext: Context

    // 开关状态 0=关 1=开
    private var notListenRemote = 0
    private var forbidRemoteListen = 0
    /**
     * The number of end-PK requests left, as reported by the server; it decides whether the end
     * button is enabled.
     */
    private var applyPkEndCount = 0
    /**
     * -1 marks a dialog built without an invite; saveSettings and requestEndPk then send nothing.
     */
    private var inviteId = -1

    private val api: GiftService by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
    }

    constructor(context: Context, inviteId: Int) : this(context) {
        this.inviteId = inviteId
    }

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pk_controller
    }

    override fun onCreate() {
        binding = ToggleBarBinding.bind(popupImplView)
    }

    override fun onShow() {
        // Listeners are attached before the settings load, so a tap before the reply arrives flips
        // from the field defaults of 0.
        bindClickListeners()
        loadSettings()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending requests, so no callback touches the views or dismisses the dialog after
        // it detaches.
        subscriptions.clear()
    }

    /**
     * 设置按钮点击事件
     */
    private fun bindClickListeners() {
        // 不收听对方开关
        binding.tbNotListenRemote.clickWithTrigger {
            // Any value other than 1 becomes 1, and 1 becomes 0.
            notListenRemote = if (notListenRemote == 1) 0 else 1
            // Sends both flags, not only the one that changed.
            saveSettings()
        }
        // 禁止对方收听开关
        binding.tbForbidRemoteListen.clickWithTrigger {
            forbidRemoteListen = if (forbidRemoteListen == 1) 0 else 1
            saveSettings()
        }

        // 结束PK按钮
        binding.layoutEndPk.clickWithTrigger {
            requestEndPk()
        }
    }

    /**
     * 请求加载控制器设置
     */
    private fun loadSettings() {
        val params = HashMap<String, Any>()
        params["roomId"] = RoomManager.getInstance().roomId
        val requestBody = RequestBodies.create(params)
        val subscription = HttpHelper.Builder
            .builder(api.getPkControllerSettings(requestBody))
            .callback(object : ResultCallback<BaseEntity<PKControllerEntity>>() {
                override fun onData(base: BaseEntity<PKControllerEntity>) {
                    base.data?.let { data ->
                        binding.tbNotListenRemote.isChecked = data.notListenRemote == 1
                        binding.tbForbidRemoteListen.isChecked = data.forbidRemoteListen == 1
                        binding.tvApplyPkEndCount.text = data.applyPkEndCount.toString()
                        applyPkEndCount = data.applyPkEndCount
                        notListenRemote = data.notListenRemote
                        forbidRemoteListen = data.forbidRemoteListen
                        // 结束PK申请次数为0时禁用按钮
                        binding.layoutEndPk.isEnabled = applyPkEndCount > 0
                        if (applyPkEndCount < 1) {
                            binding.layoutEndPk.shapeDrawableBuilder
                                .setStrokeWidth(0)
                                .setSolidGradientColors(
                                    ContextCompat.getColor(mContext, R.color.pk_disabled_start),
                                    ContextCompat.getColor(mContext, R.color.pk_disabled_end)
                                )
                                .intoBackground()
                        }
                    }
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * 保存开关设置到服务端
     */
    private fun saveSettings() {
        // No request is sent for a dialog without an invite id.
        if (inviteId < 0) return
        val params = HashMap<String, Any>()
        params["roomId"] = RoomManager.getInstance().roomId
        params["inviteId"] = inviteId
        params["notListenRemote"] = notListenRemote
        params["forbidRemoteListen"] = forbidRemoteListen
        val requestBody = RequestBodies.create(params)
        val subscription = HttpHelper.Builder
            .builder(api.saveSettings(requestBody))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    // Shown after the server accepts the new flags; the toggles' checked state is
                    // not touched here.
                    ToastUtils.show("控制器设置成功")
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * 发起结束PK申请，成功后关闭弹窗
     */
    private fun requestEndPk() {
        if (inviteId < 0) return
        val params = HashMap<String, Any>()
        params["roomId"] = RoomManager.getInstance().roomId
        params["inviteId"] = inviteId
        val requestBody = RequestBodies.create(params)
        val subscription = HttpHelper.Builder
            .builder(api.endPk(requestBody))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    ToastUtils.show("等待对方同意结束PK")
                    // Closes only after the request succeeds; the toast says the other side still
                    // has to agree.
                    dismiss()
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }
}
