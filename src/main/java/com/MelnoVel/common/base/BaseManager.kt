/*
 * Holds one shared instance that links this module to callbacks supplied from outside. init stores
 * a function dispatcher that callFunction forwards to, and the setters store a notice listener and
 * an AI message listener. customMessageListener filters incoming custom messages and passes
 * matching ones to the AI listener. init and the setters must run before calls or messages arrive,
 * or those calls and messages do nothing.
 */
package com.melnovel.common.base

import android.app.Application
import app.constants.FunType
import app.room2.CustomMessageListener
import com.melnovel.common.entity.AiCustomMessage
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class BaseManager {
    private var functionInterface: FunctionInterface? = null
    private var noticeListener: OnNoticeListener? = null
    private var aiMessageListener: AiMessageListener? = null
    private var application: Application? = null

    /**
     * Only messages whose object name is exactly app:custom_sys_ai are passed on, rebuilt as
     * AiCustomMessage from their encoded content. All others are dropped, and so is every message
     * while no AI listener is set.
     */
    val customMessageListener: CustomMessageListener = object : CustomMessageListener {
        override fun onReceivedCustomMessage(message: Message?, targetId: String?, content: MessageContent?) {
            if (message != null && message.objectName == "app:custom_sys_ai") {
                if (aiMessageListener != null) {
                    val aiCustomMessage = AiCustomMessage(
                        message.content.encode()
                    )
                    aiMessageListener?.onAiMessage(aiCustomMessage)
                }
            }
        }
    }

    fun init(application: Application, functionInterface: FunctionInterface) {
        this.functionInterface = functionInterface
        this.application = application
    }

    /**
     * Returns null until init has stored a dispatcher.
     */
    fun callFunction(functionType: FunType, objects: List<Any>?): Any? {
        return functionInterface?.invoke(functionType, objects)
    }

    fun interface FunctionInterface {
        operator fun invoke(actionType: FunType, objects: List<Any>?): Any
    }

    fun notifyNoticeListener(noticeType: Int) {
        noticeListener?.onNotice(noticeType)
    }

    fun setNoticeListener(listener: OnNoticeListener) {
        this.noticeListener = listener
    }

    /**
     * Passing null stops AI messages from being forwarded.
     */
    fun setAiMessageListener(listener: AiMessageListener?) {
        this.aiMessageListener = listener
    }

    interface OnNoticeListener {
        fun onNotice(noticeType: Int)
    }

    interface AiMessageListener {
        fun onAiMessage(aiCustomMessage: AiCustomMessage)
    }


    companion object {
        private var instance: BaseManager? = null
        fun getInstance(): BaseManager {
            if (instance == null) {
                instance = BaseManager()
            }
            return instance!!
        }
    }
}
