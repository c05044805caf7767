/*
 * Shows a room type label next to an SVGA wave loaded from the app assets. The label's background
 * and text come from RoomTypeUtils, keyed by a room type id. setRoomType also takes an optional
 * name that replaces the looked-up one. The wave animation is started when the view is attached to
 * a window and stopped when it is detached.
 */
package com.melnovel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.utils.RoomTypeUtils
import com.opensource.svgaplayer.SVGAImageView
import com.MelnoVel.app.R
import media.SvgaLoader

class GameTypeView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var svgaView: SVGAImageView? = null
    private lateinit var roomTypeText: TextView
    private lateinit var roomTypeLayout: LinearLayout

    init {
        inflateViews()
    }

    private fun inflateViews() {
        try {
            val gameTypeView =
                LayoutInflater.from(context).inflate(R.layout.gameType, this, false)
            svgaView = gameTypeView.findViewById(R.id.svgaRoomWave)
            roomTypeText = gameTypeView.findViewById(R.id.tvRoomType)
            roomTypeLayout = gameTypeView.findViewById(R.id.layoutRoomType)
            // addView comes after the load, so a failure in any lookup or in loading leaves the
            // view empty and the lateinit fields possibly unset.
            SvgaLoader.getInstance().with(context)
                .load("file:///android_asset/room_wave.svga")
                .into(svgaView!!)
            addView(gameTypeView)
        } catch (e: Exception) {
            LogUtils.e("GameTypeView", e.message.toString())
        }
    }

    /**
     * 更新标签
     */
    fun setRoomType(id: Long, name: String?) {
        // The background lookup gets the id narrowed to Int, while the name lookup takes the full
        // Long.
        RoomTypeUtils.setRoomTextBackground(id.toInt(), roomTypeLayout)
        // A null or empty name falls back to the name looked up for the id.
        if (name.isNullOrEmpty()) {
            roomTypeText.text =
                RoomTypeUtils.getRoomTypeName(id)
        } else {
            roomTypeText.text = name
        }
    }

    /**
     * 重置标签
     */
    fun resetRoomType() {
        RoomTypeUtils.setDefaultBackground(roomTypeLayout)
        roomTypeText.text =
            RoomTypeUtils.getPartyInProgressText()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        svgaView?.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svgaView?.stopAnimation()
    }

    fun setData(id: Long) {
        RoomTypeUtils.setRoomTextBackground(id.toInt(), roomTypeLayout)
        roomTypeText.text = RoomTypeUtils.getRoomTypeName(id)
    }

    fun setDataInManage(id: Long) {
        // Differs from setData only in using setRoomBackground for the background.
        RoomTypeUtils.setRoomBackground(id.toInt(), roomTypeLayout)
        roomTypeText.text = RoomTypeUtils.getRoomTypeName(id)
    }
}
