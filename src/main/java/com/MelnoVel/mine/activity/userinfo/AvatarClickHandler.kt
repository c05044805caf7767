/*
 * Handles an avatar tap as a function object by pointing the user info activity at the tapped
 * entity's user, reloading its profile and passing the same id to the view model.
 */
package com.melnovel.mine.activity.userinfo

import com.melnovel.common.entity.BrokerUserEntity
import com.melnovel.common.utils.CircleImageView

/**
 * 点击头像后切换到该用户并刷新资料
 */
class AvatarClickHandler(
    private val activity: UserInfoActivity,
    private val entity: BrokerUserEntity
) : (CircleImageView) -> Unit {
    override fun invoke(view: CircleImageView) {
        activity.userId = entity.userId
        activity.loadUserInfo()
        activity.viewModel.updateData(entity.userId)
    }
}
