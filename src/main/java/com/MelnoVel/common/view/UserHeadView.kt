/*
 * Shows a circular avatar and, when an SVGA URL is given, an animated frame on top of it. It
 * inflates a frame binding into itself. Each of its two methods sets the frame's visibility,
 * resizes both views and loads the avatar. showHead takes separate avatar and frame sizes and asks
 * the image server for a 300×300 circle. showHeadCompact takes one size, makes the frame 32dp
 * larger than the avatar, and passes the avatar URL through unchanged.
 */
package com.melnovel.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding4.SvgaFrameBinding
import app.image.ImageLoader2
import media.SvgaLoader
import com.melnovel.common.utils.DeviceUtils2
import app.json.setInvisible
import app.json.setVisible

class UserHeadView(context: Context?, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    private lateinit var binding: SvgaFrameBinding

    init {
        if (context != null) {
            initBinding(context)
        }
    }

    private fun initBinding(context: Context) {
        binding = SvgaFrameBinding.inflate(LayoutInflater.from(context), this, true)

    }

    fun showHead(
        svgaUrl: String?,
        photo_url: String?,
        imgSize: Float,
        svgaSize: Float,
        mContext: Context,

        ) {
        // The frame is hidden or shown on every call, so a reused view does not keep an old frame.
        if (svgaUrl.isNullOrBlank()) {
            binding.svgaImageView.setInvisible()
        } else {
            binding.svgaImageView.setVisible()
            SvgaLoader.getInstance().with(mContext).load(svgaUrl).into(binding.svgaImageView)
        }
        // Sizes are given in dp and converted to pixels. The existing layout params are changed
        // and then assigned back so the change is applied.
        val imgLayoutParams =binding.imageView.layoutParams
        imgLayoutParams.height = DeviceUtils2.dpToPx(imgSize)
        imgLayoutParams.width = DeviceUtils2.dpToPx(imgSize)
        binding.imageView.layoutParams=imgLayoutParams
        val svgaLayoutParams = binding.svgaImageView.layoutParams
            svgaLayoutParams.width = DeviceUtils2.dpToPx(svgaSize)
            svgaLayoutParams.height = DeviceUtils2.dpToPx(svgaSize)
        binding.svgaImageView.layoutParams=svgaLayoutParams
        // The appended query asks for a fixed 300×300 resize, a circle crop with radius 150 and
        // PNG output. Glide is not used here. The view's own context is passed, not mContext.
        ImageLoader2.loadCircle(
            context,
            photo_url.toString() + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
            -1,
            -1,
            binding.imageView,

            )

    }


    fun showHeadCompact(
        svgaUrl: String?,
        avatarUrl: String?,
        svgaSize: Float,
        mContext: Context
    ) {
        if (svgaUrl.isNullOrBlank()) {
            binding.svgaImageView.setInvisible()
        } else {
            binding.svgaImageView.setVisible()
            SvgaLoader.getInstance().with(mContext).load(svgaUrl).into(binding.svgaImageView)
        }
        val imgLayoutParams = binding.imageView.layoutParams
        imgLayoutParams.height = DeviceUtils2.dpToPx(svgaSize)
        imgLayoutParams.width = DeviceUtils2.dpToPx(svgaSize)
        binding.imageView.layoutParams = imgLayoutParams
        val svgaLayoutParams = binding.svgaImageView.layoutParams
        // The frame is 32dp wider and taller than the avatar. For example, a svgaSize of 40 gives
        // a 40dp avatar and a 72dp frame, both converted to pixels.
        svgaLayoutParams.width = DeviceUtils2.dpToPx(svgaSize) + DeviceUtils2.dpToPx(32f)
        svgaLayoutParams.height = DeviceUtils2.dpToPx(svgaSize) + DeviceUtils2.dpToPx(32f)
        binding.svgaImageView.layoutParams = svgaLayoutParams

        // No resize query is added here, so the avatar is loaded from the URL exactly as given.
        ImageLoader2.loadCircle(
            mContext,
            avatarUrl.toString(),
            -1,
            -1,
            binding.imageView

        )

    }
}
