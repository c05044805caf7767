/*
 * Open base handler for KaraokeView events that logs drag positions and ignores reference-pitch
 * updates, so subclasses override only what they need.
 */
package app.karaoke.event

import com.raltedor.toolkit.log.LogUtils

import io.agora.karaoke_view.v11.KaraokeEvent
import io.agora.karaoke_view.v11.KaraokeView

/**
 * 接收 KaraokeView 的拖拽进度与参考音高回调。
 */
open class KaraokeProgressListener() : KaraokeEvent {

    override fun onDragTo(view: KaraokeView?, progress: Long) {
        LogUtils.d("onDragTo progress: ${progress}")
    }

    override fun onRefPitchUpdate(pitch: Float, lineIndex: Int) {
        // no-op
    }

}
