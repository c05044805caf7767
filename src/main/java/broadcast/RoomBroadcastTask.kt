package broadcast

import java.util.TimerTask

/**
 * The room's scheduled broadcast: cancel stops a task that is scheduled or running.
 */
object RoomBroadcastTask {
    @JvmStatic
    fun cancel(task: TimerTask?) {
        task?.cancel()
    }
}
