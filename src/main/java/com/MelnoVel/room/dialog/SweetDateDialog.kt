/*
 * Centered popup that shows a reward's prize list and progress and lets the user claim it.
 * initView disables the claim button and requests the details. The response fills the adapter,
 * stores the prizes in list, and sets the status text, enabling the button only for status 1. A
 * successful claim shows the stored prizes in a CommonRewardDialog and closes this popup.
 */
package com.melnovel.room.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.binding.GiftListBinding
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.dialog.BaseCenterDialog2
import com.melnovel.common.dialog.CommonRewardDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CommonRewardEntity
import com.melnovel.room.adapter.SweetDateDialogAdapter
import com.melnovel.room.beans.ExtraRewardDetailEntity
import com.melnovel.common.utils.DeviceUtils2
import app.http.ResultCallback
import com.lxj.xpopup.XPopup
import api.ApiService
import com.MelnoVel.app.R

class SweetDateDialog(context: Context) : BaseCenterDialog2<GiftListBinding>(context) {
    /**
     * Stays empty until the details load; claimReward relies on it to show what was won.
     */
    var list: List<CommonRewardEntity> = mutableListOf()
    private val api: ApiService by lazy {
        retrofit.createService(ApiService::class.java)
    }
    private val adapter by lazy {
        SweetDateDialogAdapter()
    }

    override fun onShown() {
        // Although the listener is set here, clicks have no effect until the details response
        // enables the button.
        binding.imageView2.setOnClickListener {
            claimReward()
        }
    }

    override fun initView() {
        // Disabled first so the reward cannot be claimed before its status is known.
        binding.imageView2.isEnabled = false
        loadRewardDetail()
        binding.listView.adapter=adapter
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_sweet_date
    }

    override fun createBinding(): GiftListBinding {
        return GiftListBinding.bind(popupImplView)
    }

    override fun getMaxWidth(): Int {
        return DeviceUtils2.getScreenWidth(mContext)
    }

    private fun loadRewardDetail() {
        addSubscription(HttpHelper.Builder.builder(api.queryExtraRewardDetail())
            .callback(object : ResultCallback<BaseEntity<ExtraRewardDetailEntity>>(){
                @SuppressLint("SetTextI18n")
                override fun onData(entity: BaseEntity<ExtraRewardDetailEntity>) {
                    // A null payload returns early, leaving the button disabled and the list
                    // empty.
                    val data=entity.data?:return
                    list=data.prizeList
                    adapter.setNewData(data.prizeList)
                         // For example, status 0 with finishDays 3 and totalDays 7 shows "（3/7）".
                         // Status 3 shows completed text but leaves the button disabled. Statuses
                         // outside 0 to 3 change nothing.
                         when(data.status){
                             0-> binding.textView.setText("（${data.finishDays}/${data.totalDays}）")
                             1->{
                                 binding.imageView2.isEnabled=true
                                 binding.imageView2.isSelected=true
                                 binding.textView.text = "已完成"
                             }
                             2-> binding.textView.text = "本周已失效"
                             3-> binding.textView.text = "已完成"

                         }
                }
            })
            .toSubscribe())
    }

    private fun claimReward() {
        addSubscription(HttpHelper.Builder.builder(api.receiveSweetExtraReward())
            .callback(object : ResultCallback<BaseEntity<Boolean>>(){
                override fun onData(entity: BaseEntity<Boolean>) {
                    // Rewards open from mContext before this popup dismisses.
                    showRewards()
                    dismiss()
                }
            })
            .toSubscribe())
    }

    private fun showRewards() {
        // Nothing is shown if no prizes were loaded.
        if(list.isEmpty()) return
        val view=CommonRewardDialog(mContext,list)
        // Tapping outside does not close the reward dialog, so the user has to close it from
        // inside the dialog.
        XPopup.Builder(mContext).dismissOnTouchOutside(false).asCustom(view).show()
    }
}
