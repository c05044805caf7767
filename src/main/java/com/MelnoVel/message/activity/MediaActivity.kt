/*
 * Plays one video and closes as soon as the screen is touched. start() packs the URL and two sizes
 * into the intent. initPresenter reads them back, falling back to 0 when a size is missing, and
 * passes them to the video view's loadMedia. A missing videoUrl makes the !! throw.
 */
package com.melnovel.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.utils.clickWithTrigger
import app.binding2.VideoPlayBinding

@ARouter(path = "/module_message/MediaActivity")
class MediaActivity : BaseActivity<VideoPlayBinding>() {

    override fun createBinding() = VideoPlayBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {
        val coverWidth = intent.getIntExtra("coverWidth", 0)
        val coverLength = intent.getIntExtra("coverLength", 0)
        val videoUrl = intent.getStringExtra("videoUrl")

        binding.videoView.loadMedia(true, videoUrl!!, coverWidth, coverLength)
        binding.videoView.clickWithTrigger { finish() }
    }

    override fun initListener() {}

    // Any touch closes the player.
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        finish()
        return false
    }

    companion object {
        fun start(context: Context, videoUrl: String, weight: Int, height: Int) {
            context.startActivity(Intent(context, MediaActivity::class.java).apply {
                putExtra("videoUrl", videoUrl)
                putExtra("coverLength", weight)
                putExtra("coverWidth", height)
            })
        }
    }
}
