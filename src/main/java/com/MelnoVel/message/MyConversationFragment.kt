/*
 * Shows the private conversation list. In onCreate it copies its constructor flag into the shared
 * static ConversationListFragment.isDialog and installs an inflated empty view whose
 * llConversationEmpty block is sized as a square.
 */
package com.melnovel.message

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melnovel.common.utils.DeviceUtils2
import com.MelnoVel.app.R
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imlib.model.Conversation

class MyConversationFragment(private var showAsDialog: Boolean = false) : ConversationListFragment() {

    private val conversationType = Conversation.ConversationType.PRIVATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 会话列表是否以 Dialog 风格显示
        ConversationListFragment.isDialog = showAsDialog

        val emptyView = LayoutInflater.from(context).inflate(R.layout.conversationEmpty, null)
        val llConversationEmpty = emptyView.findViewById<LinearLayout>(R.id.llConversationEmpty)
        val params = llConversationEmpty.layoutParams
        // Both sides use the screen width, so on a 1080 px wide screen the empty block is 1080 by
        // 1080 px.
        params.width = DeviceUtils2.getScreenWidth(context)
        params.height = DeviceUtils2.getScreenWidth(context)
        llConversationEmpty.layoutParams = params

        setEmptyView(emptyView)

    }
}
