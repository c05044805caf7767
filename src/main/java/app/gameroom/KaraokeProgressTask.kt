/*
 * Timer task that, on each tick, advances a shared karaoke position by the fragment's score
 * interval and then pushes that position to the karaoke view on the UI thread.
 */
package app.gameroom

import java.util.TimerTask
import kotlin.jvm.internal.Ref.IntRef

class KaraokeProgressTask(
    private val position: IntRef,
    private val owner: KtvRoomFragment2
) : TimerTask() {

    override fun run() {
        // The position advances before the lifecycle check, so it still grows on ticks that are
        // skipped.
        position.element += owner.scoreIntervalMs
        if (owner.isFinishingOrDetachedFor()) return
        val activity = owner.activity ?: return
        // The view may only be touched on the UI thread; the lambda reads the shared reference
        // when it runs, so it shows the latest value.
        activity.runOnUiThread {
            updateProgressOnUi(owner, position)
        }
    }

    private fun updateProgressOnUi(owner: KtvRoomFragment2, position: IntRef) {
        owner.mKaraokeView.setProgress(position.element)
    }
}
