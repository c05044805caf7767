/*
 * Shows a centered dialog with an SVGA animation from assets and a list of reward entries. The
 * entries arrive through the secondary constructor and initView passes them to the adapter once.
 * Click handlers are set in onShown. The title closes the dialog. The subtitle, shown only for
 * type 7 rewards, sets up UnicornHelper with the cached user info.
 */
package com.melnovel.common.dialog

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.adapter.CommonRewardAdapter
import com.melnovel.common.base.dialog.BaseCenterDialog2
import com.melnovel.common.entity.CommonRewardEntity
import com.melnovel.common.utils.UnicornHelper
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickTrigger
import app.binding4.RecyclerSvgaBinding
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2

class CommonRewardDialog(context: Context) : BaseCenterDialog2<RecyclerSvgaBinding>(context){
    /**
     * initView reads list once, so assigning it after the view is built does not refresh the
     * adapter.
     */
    constructor(context: Context, list: List<CommonRewardEntity>): this(context){
        this.list = list
    }

    var list: List<CommonRewardEntity> = mutableListOf()
    private val mAdapter: CommonRewardAdapter by lazy { CommonRewardAdapter() }

    override fun initView() {
        Glide.with(mContext).load("file:///android_asset/dialog_obtain.svga").into(binding.animationView)

        binding.recyclerList.adapter = mAdapter
        mAdapter.setNewData(list)

        // The contact button is only shown when a reward of type 7 is present
        val isHelpRequest = list.any { it.type == 7 }
        binding.subtitleText.visibility = if (isHelpRequest) View.VISIBLE else View.GONE
    }

    override fun onShown() {
        clickTrigger(binding.titleText){
            dismiss()
        }

        // With no cached user, nothing else happens, and a userId of 0 only shows a toast. Every
        // branch ends by dismissing the dialog.
        clickTrigger(binding.subtitleText){
            val userInfo = UserInfoCache.getCachedUserInfo()
            if (userInfo != null) {
                if (userInfo.userId == 0L) {
                    ToastUtils.show("用户信息异常，请稍后再试。")
                } else {
                    UnicornHelper.configure(mContext)
                    UnicornHelper.updateUserInfo(mContext, userInfo)
                }
            }

            dismiss()
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialogCommonReward

    override fun createBinding(): RecyclerSvgaBinding = RecyclerSvgaBinding.bind(popupImplView)

    /**
     * The dialog can grow as wide as the full screen.
     */
    override fun getMaxWidth(): Int = DeviceUtils2.getScreenWidth(mContext)


}
