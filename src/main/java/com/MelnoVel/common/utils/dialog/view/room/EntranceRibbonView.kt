/*
 * Plays queued room-entrance SVGA animations one at a time in a full-screen overlay. Construction
 * inflates the layout and, for an AppCompatActivity context, lays the view over the activity
 * content. addRibbon appends to ribbonQueue and starts playNext when idle. playNext takes the
 * oldest entry, skips it when data is missing, and builds image and text params for
 * SvgaUtil.decodeFromURL, whose callback hides the view and recurses for the next entry. The
 * playing flag and the queue are the shared state between these calls, and scope is cancelled on
 * detach.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melnovel.common.entity.RibbonEntity
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.SvgaUtil
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible
import kotlinx.coroutines.cancel

class EntranceRibbonView constructor(context: Context) : RelativeLayout(context) {
    private lateinit var svgaImageView: SVGAImageView

    // True while an entrance animation is being shown
    private var playing = false

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        initView()
    }

    private fun initView() {
        // Inflating with attachToRoot false and then calling addView gives the inflated root
        // layout params from this RelativeLayout. svgaImageView is looked up inside the inflated
        // view.
        LayoutInflater.from(context).inflate(R.layout.ribbon_play_dialog, this, false).apply {
            addView(this)
            svgaImageView = findViewById(R.id.svgaImageView)
        }
        // With any other context this code never adds the view to a window, so the caller has to
        // attach it for anything to show.
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).addContentView(
                this,
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * Runs on the main thread and is passed to SvgaUtil. Once onDetachedFromWindow cancels it, a
     * cancelled CoroutineScope starts no new coroutines, even if the view is attached again.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    // Ribbons waiting to be played, oldest first
    private val ribbonQueue: MutableList<RibbonEntity> = mutableListOf()

    /**
     * When an animation is already running, the new entry just waits until that animation's
     * callback calls playNext.
     */
    fun addRibbon(isDouble: Boolean, userInfoEntity: UserInfoEntity, photo: String?) {
        val ribbonEntity = RibbonEntity(isDouble, userInfoEntity, photo)
        ribbonQueue.add(ribbonEntity)
        if (!playing) {
            playNext()
        }
    }

    /**
     * The view is made visible before the empty check, so an empty queue still leaves
     * svgaImageView visible. Each skipped entry recurses once, so the stack depth grows with the
     * number of consecutive skips.
     */
    fun playNext() {
        setVisible(svgaImageView)
        if (ribbonQueue.isEmpty()) {
            return
        }
        // removeAt(0) keeps the order first in, first out.
        val head = ribbonQueue.removeAt(0)
        // An entry is skipped only when both URLs are missing or empty.
        if (head.userInfoEntity.entranceFloatScreen.isNullOrEmpty() && head.userInfoEntity.coupleEntranceFloatScreen.isNullOrEmpty()) {
            playing = false
            playNext()
            return
        }
        head.userInfoEntity.let {
            // An entry with an empty avatar is dropped through the else branch at the end.
            if (it.avatar.isNotEmpty()) {
                playing = true
                var animUrl = ""
                // A single paint is shared by every text param of this entry. Its size is 28 for
                // couple entries and is raised to 34 for single entries.
                val textPaint = TextPaint()
                textPaint.textSize = 28f
                textPaint.color = ContextCompat.getColor(context, R.color.ribbon_text)

                val params = mutableListOf<SvgaParamEntity>()
                if (head.isDouble) {
                    // 情侣进场
                    if (head.photo == null || head.photo.isNullOrEmpty()) {
                        playing = false
                        playNext()
                        return
                    }
                    animUrl = it.coupleEntranceFloatScreen ?: ""
                    // The string key is handed to SvgaUtil together with each value.
                    val imgEntity1 = SvgaParamEntity(
                        SvgaParamEntity.TYPE_IMG,
                        "img1",
                        head.userInfoEntity.avatar,
                        imgSize = 80f
                    )
                    val imgEntity2 = SvgaParamEntity(
                        SvgaParamEntity.TYPE_IMG,
                        "img2",
                        head.photo ?: "",
                        imgSize = 80f
                    )
                    val txtEntity1 = SvgaParamEntity(
                        SvgaParamEntity.TYPE_TEXT,
                        "txt1",
                        head.userInfoEntity.name,
                        textPaint = textPaint
                    )
                    val txtEntity2 = SvgaParamEntity(
                        SvgaParamEntity.TYPE_TEXT,
                        "txt2",
                        "进入房间",
                        textPaint = textPaint
                    )

                    params.add(imgEntity1)
                    params.add(imgEntity2)
                    params.add(txtEntity1)
                    params.add(txtEntity2)
                } else {
                    // 普通进场
                    animUrl = it.entranceFloatScreen ?: ""
                    textPaint.textSize = 34f
                    val imgEntity = SvgaParamEntity(
                        SvgaParamEntity.TYPE_IMG,
                        "img",
                        head.userInfoEntity.avatar,
                        imgSize = 80f
                    )
                    // For a name of 7 or more characters the suffix is appended directly. A
                    // shorter name gets two leading spaces and a space before the suffix, so "Ann"
                    // becomes "  Ann 进入房间".
                    val txt: String = if (head.userInfoEntity.name.length >= 7) {
                        head.userInfoEntity.name.plus("进入房间")
                    } else {
                        "  ".plus(head.userInfoEntity.name).plus(" 进入房间")
                    }
                    val txtEntity = SvgaParamEntity(
                        SvgaParamEntity.TYPE_TEXT,
                        "txt",
                        txt,
                        textPaint = textPaint
                    )
                    params.add(imgEntity)
                    params.add(txtEntity)
                }
                // Only results 1 and 2 clear playing and advance the queue. Any other result
                // leaves playing true, so addRibbon only queues entries until a later call reaches
                // playNext.
                SvgaUtil.decodeFromURL(
                    context, scope, svgaImageView,
                    animUrl, params
                ) { result ->
                    if (result == 1) {
                        svgaImageView.apply {
                            // stopAnimation(true) also clears the current frame, and
                            // setImageDrawable(null) releases the drawable before the view is
                            // hidden.
                            stopAnimation(true)
                            clearAnimation()
                            setImageDrawable(null)
                            setGone(svgaImageView)
                        }
                        playing = false
                        playNext()
                    } else if (result == 2) {
                        setGone(svgaImageView)
                        playing = false
                        playNext()
                    }
                }
            } else {
                playing = false
                playNext()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

}
