/*
 * Shows a bottom popup whose second and third buttons share the given url to WeChat as a webpage
 * message, and whose first button dismisses the popup and calls the optional listener. On creation
 * it requests a share config. If data arrives, its title, description and icon replace the
 * built-in defaults, and the icon is loaded into a bitmap asynchronously. Sharing reads whatever
 * that request has produced by the time of the tap, so an early tap uses the default text and the
 * bundled thumbnail. The thumbnail is scaled to a fixed square and PNG-encoded before the send
 * request goes through the app-wide WeChat API.
 */
package com.melnovel.mine.dialog

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.api.ApiService
import app.http.ResultCallback
import com.MelnoVel.app.R
import app.ui.binding.TripleTextItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.entity.WxShareEntity
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream
import core.AppContextHolder

class ShareInvitationCodeDialog(mContext: Context, private val url: String, private val listener: ConfirmListener?) : BottomPopupView(mContext) {

    /**
     * Kept for the install check, Glide loading and resource decoding.
     */
    private var dialogContext: Context = mContext
    /**
     * Stays null until the config callback delivers non-null data; shareToWeChat falls back to the
     * default texts while it is null.
     */
    private var shareEntity: WxShareEntity ?= null
    /**
     * Set only when Glide finishes loading the config icon; while it is null, the bundled default
     * image is decoded instead.
     */
    private var thumbnail: Bitmap?=null
    /**
     * Side length in pixels of the square thumbnail; a 600x300 icon becomes 150x150, so the aspect
     * ratio is not kept.
     */
    private val THUMB_SIZE = 150

    private lateinit var binding: TripleTextItemBinding
    private val api: ApiService = RetrofitUtils.getInstance().createService(ApiService::class.java)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_invitation_code
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before the click handlers below, which read the bound views.
        binding = TripleTextItemBinding.bind(popupImplView)
        // Both share buttons check for WeChat first; when it is missing, they show a toast and
        // leave the dialog open.
        clickWithTrigger(binding.secondTextView){
            if (!isWeChatInstalled(dialogContext)){
                ToastUtils.show("请先安装微信")
                return@clickWithTrigger
            }
            // Scene 0 is the WeChat chat session; the dialog closes right after the request is
            // handed to the SDK.
            shareToWeChat(0)
            dismiss()
        }
        clickWithTrigger(binding.thirdTextView) {
            if (!isWeChatInstalled(dialogContext)){
                ToastUtils.show("请先安装微信")
                return@clickWithTrigger
            }
            shareToWeChat(1)
            dismiss()
        }
        // Dismisses before notifying; with a null listener the tap only closes the dialog.
        clickWithTrigger(binding.firstTextView){
            dismiss()
            listener?.onAction()
        }
        // Fires the config request without waiting, so the buttons work before it completes.
        getRandomConfig()
    }

    /**
     * Only NameNotFoundException yields false; any other exception thrown by the lookup propagates
     * to the caller.
     */
    fun isWeChatInstalled(context: Context): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            packageInfo != null
        } catch (e: PackageManager.NameNotFoundException) {
            false // 未安装微信
        }
    }
    fun getRandomConfig() {
        // 调用分享设置接口
        HttpHelper.Builder.builder(api.getRandomWxShareConfig(1))
                .callback(object : ResultCallback<BaseEntity<WxShareEntity>>(){
                    override fun onData(data: BaseEntity<WxShareEntity>) {
                        // A response with null data leaves shareEntity null, so the defaults stay
                        // in effect.
                        if (data.data != null){
                            shareEntity = data.data
                            shareEntity?.let {
                                // A failed load never calls onResourceReady, so thumbnail stays
                                // null and the default image is used.
                                Glide.with(dialogContext)
                                        .asBitmap()
                                        .load(it.icon)
                                        .into(object : CustomTarget<Bitmap>() {
                                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                                thumbnail = resource
                                            }

                                            override fun onLoadCleared(placeholder: Drawable?) {}
                                        })
                            }
                        }
                    }
                }).toSubscribe()
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. The bitmap is recycled only on
     * request; here it is called with false. The bytes are copied out before the stream is closed.
     */
    private fun compressToPng(bitmap: Bitmap, recycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (recycle) {
            bitmap.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * type goes straight into req.scene; the method returns silently when no WeChat API instance
     * is available.
     */
    private fun shareToWeChat(type: Int) {
        val wxApi: IWXAPI? = AppContextHolder.getWxApi()
        if (wxApi == null) {
            return
        }

        // 创建微信分享的网页对象
        val wxWebpage = WXWebpageObject()
        wxWebpage.webpageUrl = url

        val msg = WXMediaMessage(wxWebpage)
        // 设置标题和描述
        msg.title = if (shareEntity != null) shareEntity!!.title else defaultTitle
        msg.description = if (shareEntity != null) shareEntity!!.describtion else defaultDescription

        // 创建微信分享请求
        val req = SendMessageToWX.Req()
        // The current time in milliseconds, as a string, serves as the transaction id that tells
        // requests apart.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = type

        // Without a loaded icon, the bundled image is decoded again on each share.
        val toThumb: Bitmap = thumbnail ?: BitmapFactory.decodeResource(dialogContext.resources, R.mipmap.share_default_thumb)
        // The true argument enables bilinear filtering while scaling.
        val thumbBmp = Bitmap.createScaledBitmap(toThumb, THUMB_SIZE, THUMB_SIZE, true)
        val thumbData = compressToPng(thumbBmp, false)
        // Assigned after msg was attached to req; because it is the same object, the request still
        // carries the thumbnail.
        msg.thumbData = thumbData

        // 发送分享请求
        wxApi.sendReq(req)
    }

    /**
     * Property initializers run at construction, so these defaults are set before any button can
     * be tapped.
     */
    private val defaultTitle = "邀请您体验好玩、有趣的示例应用，寻找属于您的声音伴侣"
    private val defaultDescription = "在这里遇见那个特别的TA!"

}
