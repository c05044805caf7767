/*
 * Plays one video URL, read from the "videoUrl" extra that start() puts in the intent, sized to
 * the screen, and closes when the back button is tapped.
 */
package com.melnovel.module_moment.activity

import android.content.Intent
import bindings.VideoItemBinding
import com.melnovel.common.base.BaseMvvmActivity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.module_moment.viewModel.HomeMomentVM
import app.json.setDebouncedClickListener

class MomentsLanVideoActivity : BaseMvvmActivity<HomeMomentVM, VideoItemBinding>() {
    override fun createViewBinding(): VideoItemBinding {
        return VideoItemBinding.inflate(
            layoutInflater
        )
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        val videoUrl = getIntent().getStringExtra("videoUrl")
        // A null or empty URL skips sizing and playback, so only the back button works.
        if (!videoUrl.isNullOrEmpty()) {
            val width = DeviceUtils2.getScreenWidth(this)
            val height = DeviceUtils2.getScreenHeight(this)
            // The container is sized from screen metrics, with the screen height passed as the
            // first argument and the width as the second.
            viewBinding.videoView.setContainerSize(height, width)
            viewBinding.videoView.play(false, videoUrl)
        }

        val back: android.widget.ImageView = viewBinding.back
        back.setDebouncedClickListener { finish() }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    companion object {

        fun start(context: android.content.Context, url: String?) {
            val intent = Intent(context, MomentsLanVideoActivity::class.java)
            // A null url adds no extra, which initView handles the same way as an empty one.
            url?.let {
                intent.putExtra("videoUrl", url)
            }
            context.startActivity(intent)
        }
    }
}
