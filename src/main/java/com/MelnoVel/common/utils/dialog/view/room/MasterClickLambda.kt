/*
 * Forwards the bound entity's user id to the user info view's click callback whenever an avatar
 * image is tapped.
 */
package com.melnovel.common.utils.dialog.view.room

import com.melnovel.common.entity.BrokerUserEntity
import com.melnovel.common.utils.CircleImageView

class MasterClickLambda(private val view: UserInfoView, private val entity: BrokerUserEntity) : (CircleImageView) -> Unit {
    override fun invoke(it: CircleImageView) {
        view.onClick.invoke(entity.userId)
    }

}
