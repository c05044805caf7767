/*
 * Plays an SVGA animation from an asset file in a full-screen popup. onCreate applies the scale
 * type and a finish callback, then decodes fileName. When decoding completes, the drawable is set
 * and playback starts. When playback finishes, the image is hidden and the popup dismissed. A
 * decode error dismisses it at once.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.MelnoVel.app.R
import app.json.setGone

class SvgaPlayVIew(context: Context, var fileName: String, var scaleType: ImageView.ScaleType): FullScreenPopupView(context) {

    override fun getImplLayoutId()= R.layout.SVGA_PLAY_LAYOUT

    override fun onCreate() {
        super.onCreate()
        playSvga()
    }

    private fun playSvga() {
        val svgaImageView = findViewById<SVGAImageView>(R.id.SVGA_IMAGE_VIEW)
        svgaImageView.scaleType = scaleType

        // The callback is set before decoding starts, so the end of playback is always caught.
        // Only onFinished acts.
        svgaImageView.callback = object : SVGACallback {
            override fun onFinished() {
                svgaImageView.setGone()
                this@SvgaPlayVIew.dismiss()
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(i: Int, v: Double) {

            }
        }

        // fileName is resolved against the app's assets, not the file system.
        SVGAParser(context).decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView.setImageDrawable(SVGADrawable(videoItem))
                svgaImageView.startAnimation()
            }

            override fun onError() {
                this@SvgaPlayVIew.dismiss()
            }
        })
    }

}
