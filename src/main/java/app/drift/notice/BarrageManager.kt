/*
 * Shows queued drift-bottle barrage views in a container, one every five seconds, alternating
 * between two rows. A caller binds an Activity, which empties the queue, then attaches a
 * container, which starts the timer, and supplies entries through enqueueBarrages. Each timer tick
 * moves to the UI thread and either shows the head of the queue or, when the queue is empty, asks
 * HomeApi to load messages. The timer cancels itself once the activity is finishing or no
 * container is set.
 */
package app.drift.notice

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import chatroom.home.HomeApi
import com.melnovel.home.entity.DriftBottleBarrageEntity
import drift.barrage.DriftBottleBarrageView
import notice.BarrageListener
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

class BarrageManager() {

    companion object BarrageManagerCompanion {
        private var instance: BarrageManager? = null
        /**
         * Lazily creates one shared instance on the first call and returns that same instance
         * afterwards.
         */
        fun getOrCreate(): BarrageManager {
            instance ?: run {
                instance = BarrageManager()
            }
            return instance!!
        }
    }

    private var timer: Timer? = null
    private val barrageQueue = LinkedList<DriftBottleBarrageEntity>()
    private var barrageContainer:  ViewGroup? = null
    private var activity: Activity? = null

    /**
     * Tracks which of the two rows the next barrage goes to; it is flipped after each barrage is
     * shown.
     */
    private var useTopRow = true

    @Synchronized
    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    @Synchronized
    private fun showNextIfReady() {
        activity?.takeIf { !it.isFinishing } ?: return
        barrageContainer ?: return
        if (barrageQueue.isNotEmpty()) {
            showBarrage()
        } else {
            // With nothing queued, this tick asks HomeApi for messages instead of showing a
            // barrage.
            HomeApi.getInstance().loadDriftBottleMessages()
        }
    }

    @Synchronized
    private fun restartTimer() {
        timer?.run {
            cancel()
            timer = null
            barrageContainer?.removeAllViews()
        }

        val newTimer = Timer()
        timer = newTimer
        // Delay 0 and period 5000 ms: the first tick fires at once, then one fires every five
        // seconds.
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                activity?.takeIf { !it.isFinishing && barrageContainer != null } ?: run {
                    newTimer.cancel()
                    // Locks the manager rather than the task, and clears the field only if no
                    // newer timer has replaced this one in the meantime.
                    synchronized(this@BarrageManager) { if (timer === newTimer) timer = null }
                    return
                }

                // Ticks run on the timer thread, so the view work is posted to the UI thread.
                activity?.runOnUiThread {
                    showNextIfReady()
                }
            }
        }, 0, 5000L)
    }

    @Synchronized
    fun enqueueBarrages(noticeArr: ArrayList<DriftBottleBarrageEntity>) {
        if (noticeArr.isEmpty()) return
        barrageQueue.addAll(noticeArr)
    }

    /** 绑定 */
    fun bindActivity(context: Activity) {
        this.activity = context
        barrageQueue.clear()
    }

    /** 加入子view */
    fun attachContainer(viewGroup: ViewGroup) {
        this.barrageContainer = viewGroup
        // Attaching a container is what starts or restarts the display cycle.
        restartTimer()
    }

    private fun showBarrage() {
        val activity = this.activity!!
        val barrageEntity= barrageQueue.first
        val container = this.barrageContainer!!
        // 1. 创建消息条
        val view = DriftBottleBarrageView(activity, barrageEntity, container,
            object : BarrageListener {
                override fun onBarrageClick(view: View, notice: DriftBottleBarrageEntity) {
                    super.onBarrageClick(view, notice)
                    barrageContainer?.removeView(view)
                }
            })

        // 2. 添加到container
        val barrageLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Rows alternate between a top margin of 0 px and 120 px: the first barrage goes at 0, the
        // second at 120, the third at 0 again.
        if (useTopRow) {
            barrageLayoutParams.topMargin = 0
        } else {
            barrageLayoutParams.topMargin = 120
        }
        //交替换行
        useTopRow = !useTopRow

        barrageContainer?.addView(view, barrageLayoutParams)
        // The entry leaves the queue only after its view has been added.
        barrageQueue.removeFirst()
    }
}
