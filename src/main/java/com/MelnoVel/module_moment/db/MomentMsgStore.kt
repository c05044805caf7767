package com.melnovel.module_moment.db

import android.content.Context
import com.melnovel.common.event.MessageMomentEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.module_moment.model.MomentDBModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Keeps each moment notice (like, comment) that arrives over IM, posted by ChatEventManager as a
 * MessageMomentEvent, in MomentDatabase under the signed-in user, where MomentMessageActivity reads it.
 */
object MomentMsgStore {

    /** Opens the database and starts listening; the app calls it when it starts. */
    fun start(context: Context) {
        MomentDatabase.init(context)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onMomentMessage(event: MessageMomentEvent) {
        val msg = event.msgMoment
        val myUserId = UserInfoCache.getCachedUserInfo()?.userId ?: return
        MomentDatabase.getInstance()?.getMomentDao()?.insert(MomentDBModel(msg.recordId ?: 0).apply {
            contentId = msg.contentId
            resourceUrl = msg.resourceUrl
            userId = msg.userId
            userName = msg.userName
            content = msg.content
            createdAt = msg.createdAt
            photo = msg.photo
            avatarDecoration = msg.avatarDecoration
            type = msg.type
            actionType = msg.actionType
            age = msg.age
            gender = msg.gender
            commentUsers = msg.commentUsers?.map { u ->
                MomentDBModel.UserInfo().also { it.userId = u.userId; it.userName = u.userName; it.gender = u.gender }
            }?.toMutableList()
            MyUserId = myUserId
        })
    }
}
