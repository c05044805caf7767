/*
 * Keeps one shared instance, got through obtain, that queues category 8 notices with non-blank
 * text and shows them one at a time as DriftBottleNoticeView overlays inside a container of an
 * attached activity. attachToActivity has to run first: it sets the activity, container, listener
 * and top margin, and it empties the queue. addToNoticeQueue enqueues a notice and calls
 * addNoticeView, which shows the queue head unless a notice is already showing. When the view
 * calls onNoticeClick on its listener, the head is dropped and the next notice is shown; onError
 * drops the head and only clears the showing flag.
 */
package app.drift.notice

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.MainNoticeMsgType
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notice.NoticeListener
import java.util.LinkedList

/**
 * Description: 漂流瓶比赛通知工具类
 */
class DriftBottleRaceNoticeUtil {

    /**
     * The head stays in the queue while it is on screen and leaves only through dismissNotice, so
     * the first element is the notice being shown or the next one to show.
     */
    private var systemNoticeQueue: LinkedList<MainNoticeMsgType> = LinkedList<MainNoticeMsgType>()
    private var container: ViewGroup? = null
    /**
     * Set by addNoticeView and cleared by the view's click or error callbacks, or when a different
     * activity attaches.
     */
    private var isShowing = false
    private var topOffset = 0
    private var activity: Activity? = null
    private var listener: NoticeListener? = null

    /**
     * 添加通知到展示队列
     *
     */
    @Synchronized
    fun addToNoticeQueue(notice: MainNoticeMsgType) {
        LogUtils.d("DriftBottleRaceNoticeUtil", "addToNoticeQueue: ")

        // 检查文本内容有效性
        if (notice.content.isNullOrBlank()) {
            return
        }

        // Notices of any other category are dropped, but addNoticeView still runs, so a waiting
        // category 8 notice can start showing.
        when (notice.category) {
            8 -> systemNoticeQueue.add(notice)
            else -> {
            }
        }
        addNoticeView()
    }

    /**
     * 添加通知视图到容器
     * 此方法是线程安全的
     */
    @Synchronized
    private fun addNoticeView() {
        // With no live activity the notice only waits in the queue, and the next attachToActivity
        // call clears the queue.
        if (activity == null || activity?.isFinishing == true) return

        // 如果当前正在显示通知，则直接返回
        if (isShowing) return

        LogUtils.d("DriftBottleRaceNoticeUtil", "addNoticeView: ")

        isShowing = true

        // The head is read with first rather than removed, which leaves it in place for
        // dismissNotice.
        if (systemNoticeQueue.isNotEmpty()) {
            displayNoticeView(systemNoticeQueue.first)
        } else {
            isShowing = false
        }
    }

    /**
     * 将通知转换为UI View并显示
     */
    private fun displayNoticeView(notice: MainNoticeMsgType) {
        // addNoticeView checked for a live activity just before calling this, under the same lock.
        val currentActivity = activity!!

        val noticeListener = object : NoticeListener {
            override fun onNoticeClick(
                noticeView: View,
                notice: MainNoticeMsgType
            ) {
                // The view is removed outside the lock; dropping the head, clearing the flag and
                // showing the next notice happen together under it.
                container?.removeView(noticeView)
                synchronized(this@DriftBottleRaceNoticeUtil) {
                    dismissNotice(notice)
                    isShowing = false
                    addNoticeView()
                }
            }

            // No addNoticeView call follows, so the next queued notice waits until another
            // addToNoticeQueue call.
            override fun onError() {
                synchronized(this@DriftBottleRaceNoticeUtil) {
                    dismissNotice(notice)
                    isShowing = false
                }
            }
        }
        val noticeView = DriftBottleNoticeView(currentActivity, notice, noticeListener)

        // 监听UI View的点击事件，触发外部监听器的回调
        noticeView.setOnClickListener { view -> onNoticeClicked(notice, view) }

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = topOffset

        // The view is added later, on the main thread, and the container is read only at that
        // point.
        GlobalScope.launch(Dispatchers.Main) {
            // 将视图添加到既定容器
            container?.addView(noticeView, layoutParams)
        }
    }

    private fun onNoticeClicked(notice: MainNoticeMsgType, view: View) {
        // 通知监听器通知已被点击
        listener?.onNoticeShown(notice)
    }

    /**
     * 从队列中移除通知
     */
    private fun dismissNotice(type: MainNoticeMsgType) {
        try {
            when (type.category) {
                // removeFirst drops the head whatever notice is passed in, which relies on the
                // shown notice being the head.
                8 -> systemNoticeQueue.removeFirst()
                else -> {

                }
            }
        } catch (e: NoSuchElementException) {
            // 这里可以选择忽略异常，因为目标队列为空，无需移除元素
        }
    }

    /**
     * 将 Activity 中的 View 绑定到 DriftBottleRaceNoticeUtil 中
     */
    fun attachToActivity(context: Activity, viewGroup: ViewGroup, listener: NoticeListener?) {
        // A notice left showing on another activity never finishes, so showing starts over there.
        if (this@DriftBottleRaceNoticeUtil.activity !== context) this@DriftBottleRaceNoticeUtil.isShowing = false
        // Replacing the activity, container and listener and clearing the queue drops any notices
        // that were queued for the earlier activity.
        this@DriftBottleRaceNoticeUtil.activity = context
        this@DriftBottleRaceNoticeUtil.container = viewGroup
        this@DriftBottleRaceNoticeUtil.listener = listener
        this@DriftBottleRaceNoticeUtil.systemNoticeQueue.clear()
        // 顶部偏移为状态栏高度 + 50dp
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
        // If the status bar is 72 px and dpToPx returns 150 for 50 dp, the top margin is 222 px.
        topOffset = statusBarHeight + DeviceUtils2.dpToPx(activity!!, 50f)
    }

    companion object {
        /**
         * Created lazily, and obtain is synchronized, so one instance is built and handed out.
         */
        private var instance: DriftBottleRaceNoticeUtil? = null

        @Synchronized
        fun obtain(): DriftBottleRaceNoticeUtil {
            if (instance == null) {
                instance = DriftBottleRaceNoticeUtil()
            }

            return instance!!
        }
    }
}
