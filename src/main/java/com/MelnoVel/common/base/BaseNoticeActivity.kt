/*
 * Shows pop-up notices one at a time in a container given to attachNoticeContainer. Incoming
 * notices are filtered, repeated by category and queued. System notices (category 1) always go
 * before the others, which are kept ordered by their sort value. The isShowing flag stops a second
 * notice from being shown while one is visible. A click or an error removes the shown notice from
 * its queue, clears the flag and shows the next one.
 */
package com.melnovel.common.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import core.AppContextHolder
import app.room2.NoticeListener
import com.melnovel.common.entity.MainNoticeMsgType
import com.melnovel.common.entity.SystemNoticeEntity
import com.melnovel.common.event.NobleNoticeEvent
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.StatusBarUtils
import com.melnovel.common.view.MainNoticeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList
import java.util.NoSuchElementException

abstract class BaseNoticeActivity<T : ViewBinding> : BaseActivity<T>() {

    // 使用 LinkedList 来存储通知，它既是列表也是队列
    private val systemNoticeQueue = LinkedList<MainNoticeMsgType>()
    /**
     * Non-system notices, put back into ascending sort order after each enqueue.
     */
    private val otherNoticeQueue = LinkedList<MainNoticeMsgType>()

    private var isShowing = false
    private var topMargin = 0

    // 用来持有当前显示的 NoticeView 容器
    private var noticeContainer: ViewGroup? = null

    /**
     * 将通知内容添加到队列中，并触发显示逻辑。
     *
     * @param notice 要显示的通知内容。
     */
    @Synchronized
    protected fun enqueueNotice(notice: MainNoticeMsgType) {
        // Null or blank content is dropped. Categories not listed below are ignored, though
        // showNextNotice still runs.
        if (notice.content.isNullOrBlank()) return
        when (notice.category) {
            1 -> {
                // System notice
                for (i in 0 until notice.loopNum) {
                    // Each system notice is queued loopNum times and so shown that many times; a
                    // loopNum of 0 or less queues nothing.
                    systemNoticeQueue.add(notice)
                }
            }

            2, 3, 4, 5, 7, 10, 11, 12, 13, 14, 15, 16, 17, 19 -> {
                otherNoticeQueue.add(notice)
            }

            6, 18 -> {
                // Categories 6 and 18 are queued three times when type is 60, and once otherwise.
                val repeat = if (notice.type == 60) 3 else 1
                for (i in 0 until repeat) {
                    otherNoticeQueue.add(notice)
                }
            }
        }

        if (otherNoticeQueue.isNotEmpty()) {
            if (otherNoticeQueue.size > 1) {
                // sortBy is stable, so notices with equal sort values keep their arrival order.
                otherNoticeQueue.sortBy { it.sort }
            }
        }
        showNextNotice()
    }

    /**
     * 显示列表中的下一个通知。
     */
    @Synchronized
    private fun showNextNotice() {
        // Does nothing while a notice is visible; the next one is picked when the current one is
        // clicked or fails.
        if (isFinishing || isShowing) return

        if (systemNoticeQueue.isNotEmpty()) {
            // The head is only read here and stays queued until removeNoticeAndShowNext takes it
            // off.
            val systemNoticeMsg = systemNoticeQueue.first()
            displayNoticeView(systemNoticeMsg)
        } else if (otherNoticeQueue.isNotEmpty()) {
            val otherNoticeMsg = otherNoticeQueue.first()
            displayNoticeView(otherNoticeMsg)
        } else {
            this.isShowing = false
        }
    }

    /**
     * 核心方法：显示一个通知的 View，并处理其生命周期。
     * @param content 要显示的通知。
     */
    private fun displayNoticeView(content: MainNoticeMsgType) {
        val noticeView = MainNoticeView(this, content, object : NoticeListener {
            // The view is removed from the container, its notice is taken off its queue and the
            // next notice is shown.
            override fun onNoticeClicked(view: View, notice: MainNoticeMsgType) {
                //移除
                noticeContainer?.removeView(view)
                // 从队列中移除当前显示完的通知
                removeNoticeAndShowNext(notice)
                isShowing = false
                // 显示下一个
                showNextNotice()
            }

            override fun onError() {
                // 播放失败，也从队列中移除
                removeNoticeAndShowNext(content)
                // As after a click, the next queued notice is shown straight away.
                isShowing = false
                showNextNotice()
            }
        })

        // A tap on the view goes to the callback given to attachNoticeContainer, not to the queue
        // listener above.
        noticeView.setOnClickListener(View.OnClickListener {
            if (noticeCallback != null) {
                noticeCallback?.onNoticeClicked(it, content)
            }
        })

        // 标记为正在显示
        this.isShowing = true

        // 设置布局参数
        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val params = FrameLayout.LayoutParams(width, height)
        params.topMargin = topMargin

        // The view is added through lifecycleScope on the main thread, so the add is skipped once
        // the lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            //添加到父容器
            noticeContainer?.addView(noticeView, params)
        }
    }

    /**
     * 从队列中安全地移除已完成的通知。
     *
     * @param finishedContent 已播放完毕的通知。
     */
    private fun removeNoticeAndShowNext(finishedContent: MainNoticeMsgType) {
        try {
            if (finishedContent.category == 1) {
                // System notices are always shown from the head, so the head is removed. Other
                // notices are removed by equality, which takes the first matching copy.
                systemNoticeQueue.removeFirst()
            } else {
                otherNoticeQueue.remove(finishedContent)
            }
        } catch (e: NoSuchElementException) {
            this.isShowing = false
        }
    }

    /**
     * 处理系统通知。
     *
     * @param notice 系统通知的 Entity 对象。
     */
    protected fun enqueueSystemNotice(notice: SystemNoticeEntity) {
        val content = notice.content ?: return

        // 贵族通知特殊事件
        if (content.category == 5) {
            // 贵族身份通知
            enqueueNotice(content)
            EventBus.getDefault().post(NobleNoticeEvent(content))
        } else if (content.category == 4
            || content.category == 13
            || content.category == 14
            || content.category == 15
            || content.category == 19
        ) {
            // 检查通知是否启用
            when (content.category) {
                4 -> {
                    val mCustomFunc = AppContextHolder
                    // Category 4 is shown when either option flag is on, and always when type is
                    // 40.
                    if (mCustomFunc.isOption4Enabled || mCustomFunc.isOption4AltEnabled || content.type == 40) {
                        enqueueNotice(content)
                    }
                }

                13 -> if (AppContextHolder.isOption13Enabled) {
                    enqueueNotice(content)
                }

                14 -> if (AppContextHolder.isOption14Enabled) {
                    enqueueNotice(content)
                }

                15 -> if (AppContextHolder.isOption15Enabled) {
                    enqueueNotice(content)
                }

                19 -> if (AppContextHolder.isOption19Enabled) {
                    enqueueNotice(content)
                }
            }
        } else {
            // 其他所有普通系统通知
            enqueueNotice(content)
        }
    }

    /**
     * 设置通知显示的父容器及通知回调，并计算所需的顶部边距。
     */
    protected fun attachNoticeContainer(viewGroup: ViewGroup, callback: NoticeListener?) {
        this.noticeContainer = viewGroup
        this.noticeCallback = callback
        // Notices sit below the status bar height plus 50dp, converted to pixels by
        // DeviceUtils2.dpToPx.
        this.topMargin = StatusBarUtils.getStatusBarHeight(this) + DeviceUtils2.dpToPx(this, 50f)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shown views and both queues, so nothing queued is kept after the activity is
        // destroyed.
        noticeContainer?.removeAllViews()
        systemNoticeQueue.clear()
        otherNoticeQueue.clear()
    }

    private var noticeCallback: NoticeListener? = null
}
