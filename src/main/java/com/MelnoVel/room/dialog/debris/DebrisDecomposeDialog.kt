/*
 * Shows a centered popup that previews and then confirms breaking the selected gifts in `data`
 * down into debris. On create it fills the summary list and sends a preview request whose debris
 * total fills the footer. A click on the confirm view sends the same payload to the decompose
 * endpoint. DecomposeCallback then posts DebriDecomposeEvent, closes this popup and opens an award
 * popup with the result. Both payloads are rebuilt from `data` by getGiftListData at call time, so
 * edits to `data` after the preview change what the confirm request sends.
 */
package com.melnovel.room.dialog.debris

import app.constants.HttpCode
import app.gift.request.ActivityStack
import android.content.Context
import app.binding.ListItemBinding
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.DebrisDecomposeGiftListEntity
import com.melnovel.room.beans.DebrisDecomposeListEntity
import com.melnovel.room.beans.DebrisDecomposeNumEntity
import com.melnovel.room.event.DebriDecomposeEvent
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.CenterPopupView
import formatting.NumberFormatUtils
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R

/**
 * `type` goes out as decomposeType on both requests, and each entry of `data` supplies a giftId
 * and a selectNum.
 */
class DebrisDecomposeDialog(context: Context, var data: ArrayList<DebrisDecomposeListEntity>, var type: Int) :
    CenterPopupView(context) {
    /**
     * Stays null until loadPreview runs from onCreate.
     */
    var itemAdapter: DebrisDecomposeSummaryAdapter? = null

    private lateinit var binding: ListItemBinding

    override fun getImplLayoutId(): Int {
        return R.layout.debrisDecomposeDialog
    }

    override fun onCreate() {
        super.onCreate()
        // Must be bound before loadPreview and bindClickListeners, because both of them touch
        // views through it.
        binding = ListItemBinding.bind(popupImplView)

        loadPreview()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Every click builds a fresh gift list, so it reflects `data` as it is at that moment.
        binding.subtitleText.clickWithTrigger {
            val list = getGiftListData()
            val params = RequestParams2("wallet/debris/decompose", false, false)
            params.addParam("decomposeType", type)
            params.addParam("giftList", list)

            RequestClient.getInstance().request(true, true, params, DecomposeCallback(this))
        }

        // Closes the popup without sending any request.
        binding.titleText.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * A nested class rather than an inner one, so it reaches the popup only through the reference
     * passed in.
     */
    class DecomposeCallback(private val dialog: DebrisDecomposeDialog) : RequestCallback2 {
        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
            ToastUtils.show(errMessage)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<DebrisDecomposeNumEntity>>() {}.type

            val response = GsonProvider.getGson().fromJson<BaseEntity<DebrisDecomposeNumEntity>>(result, type)
            // Only the success code posts the event, which lets subscribers such as the tab popup
            // reload the debris count.
            if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                EventBus.getDefault().post(DebriDecomposeEvent())

                dialog.dismiss()
                // If `data` is null, the event has still been posted and the popup is still
                // dismissed, but no award popup is shown.
                response.data?.let {
                    val d = DebrisDecomposeAwardDialog(dialog.context, it)
                    // A tap outside cannot close the award popup, and its maximum width is the
                    // screen width of the top activity.
                    XPopup.Builder(dialog.context).dismissOnTouchOutside(false).asCustom(d).let { popup ->
                        popup.popupInfo.maxWidth = DeviceUtils2.getScreenWidth(ActivityStack.topActivity())

                        popup.show()
                    }
                }
            } else {
                ToastUtils.show(response.msg)
            }
        }
    }

    private fun loadPreview() {
        itemAdapter = DebrisDecomposeSummaryAdapter(context)
        binding.itemList.adapter = itemAdapter

        // The list is shown right away, before the preview response comes back.
        itemAdapter?.setNewItem(data)

        val list = getGiftListData()
        val params = RequestParams2("wallet/debris/preview", false, false)
        params.addParam("decomposeType", type)
        params.addParam("giftList", list)

        LogUtils.d("type", GsonProvider.getGson().toJson(type))
        LogUtils.d("giftList", GsonProvider.getGson().toJson(list))

        RequestClient.getInstance().request(true, true, params, object : RequestCallback2{
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<DebrisDecomposeNumEntity>>() {}.type

                val response = GsonProvider.getGson().fromJson<BaseEntity<DebrisDecomposeNumEntity>>(result, type)
                if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // The limit is strict, so 9999 gives "x9999" and 10000 gives "x10000". Only
                    // 10001 and above go through NumberFormatUtils and get a "w" suffix.
                    if (response.data!!.debrisNum > 10000) {

                        binding.footerText.text = "x${NumberFormatUtils.format(response.data!!.debrisNum)}w"
                    } else {
                        binding.footerText.text = "x${response.data!!.debrisNum}"
                    }
                } else {
                    ToastUtils.show(response.msg)
                }
            }
        })
    }

    /**
     * Produces one entry per item of `data`, in the same order. An empty `data` gives an empty
     * list, and that empty list is still sent.
     */
    fun getGiftListData(): ArrayList<DebrisDecomposeGiftListEntity> {
        val list = arrayListOf<DebrisDecomposeGiftListEntity>()
        for (i in data.indices) {
            list.add(DebrisDecomposeGiftListEntity().apply {
                giftId = data[i].giftId
                num = data[i].selectNum
            })
        }
        return list
    }
}
