package listener

import view.ScaleType

/** What a gift player view reports of one video: its start, its end and the size it is shown at. */
interface GiftPlayListener {
    fun onStart()
    fun onEnd()
    fun onSize(w: Int, h: Int, scaleType: ScaleType)
}
