/*
 * Feeds two IM messages straight into BaseManager's custom message listener: a plain text message
 * and an AI custom message. It checks that the registered AiMessageListener receives only the
 * second one. The two messages differ in objectName and in content type, and the received reply is
 * compared by its fields.
 */
package com.melnovel.common.base

import com.melnovel.common.entity.AiCustomMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Of the custom IM messages, only the AI companion's reach the AI chat, rebuilt from their bytes. */
@RunWith(RobolectricTestRunner::class)
class BaseManagerTest {
    @Test
    fun onlyTheAiCompanionsMessagesReachTheAiChat() {
        val replies = ArrayList<AiCustomMessage>()
        // The listener is set on the singleton, so it stays registered after this test ends.
        BaseManager.getInstance().setAiMessageListener(object : BaseManager.AiMessageListener {
            override fun onAiMessage(aiCustomMessage: AiCustomMessage) {
                replies.add(aiCustomMessage)
            }
        })
        // Most arguments are left empty. The test checks only the first one, the message text, and
        // the twelfth, "42", which comes back as aiPartnerId.
        val reply = AiCustomMessage.obtain("今天也要开心哦", "小爱", "9", "", "", "", "", "1", "c1", "", "", "42", "小爱", "", "", "")
        val ai = Message.obtain("9", Conversation.ConversationType.PRIVATE, reply).apply { objectName = "app:custom_sys_ai" }
        val text = TextMessage.obtain("hi")
        val other = Message.obtain("7", Conversation.ConversationType.PRIVATE, text).apply { objectName = "RC:TxtMsg" }

        // The text message goes in first, so a wrong delivery would show up as an extra entry
        // before the AI reply.
        BaseManager.getInstance().customMessageListener.onReceivedCustomMessage(other, "7", text)
        BaseManager.getInstance().customMessageListener.onReceivedCustomMessage(ai, "9", reply)

        // A size of 1 proves the text message was dropped. Fields are compared rather than
        // identity because the delivered message may be rebuilt.
        assertEquals(1, replies.size)
        assertEquals("今天也要开心哦", replies[0].msg)
        assertEquals("42", replies[0].aiPartnerId)
    }
}
