/*
 * Shows one nobility privilege in a centered dialog, with its name, description and icon, plus one
 * action button whose label and click behaviour both depend on item.buttonType. Types 2 and 3 send
 * a switch request carrying isOpen 1 or 0. On success the type flips to the opposite value, the
 * button is redrawn, onSuccess runs and a WearPropsEvent is posted. Type 4 starts customer service
 * through UnicornHelper. An item exists only when the three-argument constructor is used; with the
 * one-argument constructor, initView only wires a listener whose clicks do nothing.
 */
package com.melnovel.mine.noble

import android.annotation.SuppressLint
import android.content.Context
import app.api.ApiService
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.dialog.BaseCenterDialog2
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NobilityPrivilegeEntity
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.common.utils.UnicornHelper
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import app.ui.binding.ShapeImageBinding
import app.http.ResultCallback
import http.toRequestBody
import app.image.ImageUtils
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import app.json.setVisible

class NobleItemDialog : BaseCenterDialog2<ShapeImageBinding> {
    /**
     * Null unless set by the three-argument constructor; its buttonType is rewritten after a
     * successful switch, so it is live state rather than a fixed input.
     */
    private var item: NobilityPrivilegeEntity? = null
    /**
     * Invoked only from a successful switch response, never on dismiss or on the other button
     * types.
     */
    private var onSuccess: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        item: NobilityPrivilegeEntity,
        onSuccess: (() -> Unit)?
    ) : this(context) {
        this.item = item
        this.onSuccess = onSuccess
    }

    /**
     * Created lazily, so no service is built unless updateOpenState actually runs.
     */
    private val apiProvider by lazy {
        val provider = retrofit.createService(ApiService::class.java)
        provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_noble_item
    }

    /**
     * The dialog may grow to the full screen width.
     */
    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(mContext)
    }

    override fun createBinding(): ShapeImageBinding {
        return ShapeImageBinding.bind(this.getPopupImplView())

    }

    override fun initView() {
        item?.let {
            binding.detailText.setText(it.name)
            binding.titleText.setText(it.desc)
            val iconPop = it.iconPop
            ImageUtils.load(mContext, iconPop, binding.ivImg)
            refreshButton()
        }
        // Called even when item is null, because the click handler itself checks item on each
        // press.
        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshButton() {
        item?.let {
            // Maps the type to a label; tvStatus is made visible only for types 2 and 3 and is
            // never hidden here, so it stays shown after a 2/3 toggle redraw; unknown types fall
            // back to the type 1 label.
            when (it.buttonType) {
                1 -> {// 我知道了
                    binding.actionButton!!.text = "我知道了"
                }

                2 -> {// 开启隐身
                    binding.actionButton!!.text = "开启隐身"
                    binding.tvStatus!!.setVisible()
                    binding.tvStatus!!.text = "当前已关闭"
                }

                3 -> {// 关闭隐身
                    binding.actionButton!!.text = "关闭隐身"
                    binding.tvStatus!!.setVisible()
                    binding.tvStatus!!.text = "当前开启中"
                }

                4 -> {// 联系客服
                    binding.actionButton!!.text = "联系客服"
                }

                else -> binding.actionButton!!.text = "我知道了"
            }
        }
    }

    private fun initListener() {
        binding.actionButton.clickWithTrigger {
            item?.let {
                // Example: buttonType 2 means invisibility is currently off, so a press sends
                // isOpen=1, and type 3 sends isOpen=0.
                when (it.buttonType) {
                    1 -> dismiss() // 我知道了
                    2 -> updateOpenState(it.index, 1) // 开启隐身
                    3 -> updateOpenState(it.index, 0) // 关闭隐身
                    4 -> {// 联系客服
                        // A null cache does nothing, a userId of 0 shows an error toast, and any
                        // other id configures UnicornHelper and passes the user to it; the dialog
                        // is dismissed in all three cases.
                        val userCache = UserInfoCache.getCachedUserInfo()
                        userCache?.let {
                            if (userCache.userId == 0L) {
                                ToastUtils.show("用户信息异常，请稍后再试。")
                            } else {
                                UnicornHelper.configure(mContext)
                                UnicornHelper.updateUserInfo(mContext, userCache)
                            }
                        }
                        dismiss()

                    }

                    else -> dismiss() // 我知道了
                }
            }
        }
    }

    /**
     * index identifies the privilege on the server and isOpen is 1 to enable or 0 to disable; the
     * map is converted by toRequestBody before sending.
     */
    private fun updateOpenState(index: Int, isOpen: Int) {
        val params = mapOf(
            "index" to index,
            "isOpen" to isOpen
        )
        val subscribe =
            HttpHelper.Builder.builder(apiProvider.switchNobilityPrivilege(params.toRequestBody()))
                .loadable(this).callback(object : ResultCallback<BaseEntity<String>>() {
                    override fun onData(baseEntity: BaseEntity<String>) {
                        ToastUtils.show("操作成功")
                        // Example: after isOpen=0 succeeds the type becomes 2, so the next press
                        // enables again; after isOpen=1 it becomes 3. The dialog stays open so the
                        // user sees the new state.
                        item?.buttonType = if (isOpen == 0) 2 else 3
                        refreshButton()
                        onSuccess?.invoke()
                        // Lets other subscribers refresh worn-prop state after the switch.
                        EventBus.getDefault().post(WearPropsEvent())
                    }

                })
                .toSubscribe()
        addSubscription(subscribe)
    }
}
