/*
 * Shows a bottom sheet with the user's singer and partner certification state and routes to the
 * matching application screen. onCreate binds the layout, starts the async getMyAuth request, then
 * wires the two panels. The response is cached in authEntity, and applyAuthInfo styles each record
 * that is present. Panel taps read that cached record, so a tap before the response arrives finds
 * a null record and goes straight to navigation.
 */
package com.melnovel.mine.auth

import android.content.Context
import androidx.core.content.ContextCompat
import app.api.ApiService
import app.http.ResultCallback
import app.json.GsonProvider
import com.MelnoVel.app.R
import manager.RxManager
import app.ui.binding.DetailInfoBinding
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.entity.AuthEntity
import com.melnovel.mine.entity.AuthInfoEntity
import com.lxj.xpopup.core.BottomPopupView
import app.json.setInvisible
import app.json.setVisible

class AuthPopup(context: Context) : BottomPopupView(context) {

    /**
     * Holds the last loaded response. It stays null until getData's callback runs, and the click
     * handlers read it at tap time.
     */
    private var authEntity : AuthEntity? = null
    private lateinit var binding: DetailInfoBinding
    private val mineApi by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }

    override fun getImplLayoutId(): Int {
        return R.layout.popupAuth
    }

    override fun onCreate() {
        super.onCreate()
        binding = DetailInfoBinding.bind(popupImplView)
		
		getData()
        
        binding.rightPanel.clickWithTrigger {
            authEntity?.singerAuth.let {
                // A record that cannot be resubmitted blocks navigation: status 0 shows the review
                // toast, and any other status shows the second toast. A null record, or one with
                // canSubmit true, falls through to the else branch.
                if (it != null && !it.canSubmit) {
                    if (it.status == 0) {
                        ToastUtils.show("正在审核中")
                        return@clickWithTrigger
                    }
                    ToastUtils.show("当前认证超过48小时，无法重复认证")
                    return@clickWithTrigger
                } else {
                    // The current record is passed as a JSON string extra, and the popup closes
                    // only after navigation has been requested.
                    RouterManager.getInstance().build("/module_mine/SingerAuthActivity")
                        .withString("singer_info", GsonProvider.getGson().toJson(authEntity?.singerAuth))
                        .navigation(context)
                    dismiss()
                }
            }
        }

        binding.leftPanel.clickWithTrigger {
            // Applies the same gate as the right panel, but to the partner record and its
            // activity.
            authEntity?.playerAuth.let {
                if (it != null && !it.canSubmit) {
                    if (it.status == 0) {
                        ToastUtils.show("正在审核中")
                        return@clickWithTrigger
                    }
                    ToastUtils.show("当前认证超过48小时，无法重复认证")
                    return@clickWithTrigger
                } else {
                    RouterManager.getInstance().build("/module_mine/PartnerAuthActivity")
                        .withString("partner_info", GsonProvider.getGson().toJson(authEntity?.playerAuth))
                        .navigation(context)
                    dismiss()
                }
            }
        }

        binding.flagImage.clickWithTrigger {
            val uri = "https://protocol.example/h5_lnik.html?id=44"
            WebActivity.start(context, uri, "")
        }
    }

    private fun getData() {
        // The subscription is registered with the shared RxManager. The callback fills authEntity
        // first, then styles only the records that are non-null, so a missing record leaves its
        // views as the layout defines them.
        val subscription = HttpHelper.Builder.builder(mineApi.getMyAuth()).callback(object : ResultCallback<BaseEntity<AuthEntity>>() {
            override fun onData(t: BaseEntity<AuthEntity>) {
                authEntity = t.data
                t.data?.singerAuth?.let {
                    applyAuthInfo(it, true)
                }
                t.data?.playerAuth?.let {
                    applyAuthInfo(it, false)
                }
            }
        }).toSubscribe()
        RxManager.getInstance().add(subscription)
    }

    private fun applyAuthInfo(entity: AuthInfoEntity, singer: Boolean) {
        // The singer flag picks the singer button and caption views, otherwise the partner ones;
        // both sets get the same styling below.
        val button = if (singer) binding.cancelButton else binding.tvAuthStatusPartner
        val caption = if (singer) binding.captionText else binding.tvAuthTimePartner
        val builder = button.shapeDrawableBuilder
        val textBuilder = button.textColorBuilder
        // status 0: under review, 1: certified
        when (entity.status) {
            0 -> {
                builder.setStrokeGradientColors(
                    ContextCompat.getColor(context, R.color.statusPending),
                    ContextCompat.getColor(context, R.color.statusPending)
                )
                textBuilder.setTextGradientColors(
                    ContextCompat.getColor(context, R.color.statusPending),
                    ContextCompat.getColor(context, R.color.statusPending)
                )
                button.text = "审核中"
                caption.setInvisible()
            }
            1 -> {
                builder.setStrokeGradientColors(
                    ContextCompat.getColor(context, R.color.accentEnd),
                    ContextCompat.getColor(context, R.color.accentStart)
                )
                textBuilder.setTextGradientColors(
                    ContextCompat.getColor(context, R.color.accentEnd),
                    ContextCompat.getColor(context, R.color.accentStart)
                )
                // leftTime is inserted as text through %s, so a value of 12 puts 12 at the end of
                // the caption. The caption is shown only for certified records.
                caption.text = java.lang.String.format("剩余时长：%s", entity.leftTime)
                button.text = "已认证"
                caption.setVisible()
            }
        }
        // Builder changes take effect only when they are committed here, after either branch has
        // run.
        builder.intoBackground()
        textBuilder.intoTextColor()
    }
}
