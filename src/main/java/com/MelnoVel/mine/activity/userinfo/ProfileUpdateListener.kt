/*
 * UserCenterView callback that acts when the profile request reports a network error. It still
 * sets the color text and refreshes the chat SDK's cached user info. It then posts a wear-props
 * event carrying an empty KnapsackEntity and 0.
 */
package com.melnovel.mine.activity.userinfo

import app.account.UserCenterView
import android.net.Uri
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.event.WearPropsEvent
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.EventBus

class ProfileUpdateListener(
    private val activity: UserInfoActivity,
    private val text: String
) : UserCenterView {

    override fun onNetworkError() {
        super.onNetworkError()
        activity.userInfoBinding.colorText.text = text
        val info =
            RongUserInfoManager.getInstance().getUserInfo(activity.userInfo?.userId.toString())
        RongUserInfoManager.getInstance().refreshUserInfoCache(
            UserInfo(
                activity.userInfo?.userId.toString(),
                info?.name, activity.userInfo?.avatar?.let { Uri.parse(it) }
            )
        )
        EventBus.getDefault()
            .post(WearPropsEvent(KnapsackEntity(), 0))
    }
}
