/*
 * Maps room type ids from RoomType to display labels and drawables. getRoomTypeName gives the
 * label, and the set*Background methods pick a drawable for a container. bindRoomType styles a
 * label view and an optional icon together. Ids without a branch are handled differently in each
 * method: an empty name, an untouched background, or chat styling in bindRoomType.
 */
package com.melnovel.common.utils

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.constants.RoomType
import com.MelnoVel.app.R

class RoomTypeUtils {

    companion object {
        fun getRoomTypeName(roomType: Long): String {
            // The Long is narrowed to Int, keeping its low 32 bits, so 4294967297 is matched as 1.
            val type = roomType.toInt()
            return when (type) {
                RoomType.ROOM_TYPE_CHAT.getId() -> "闲聊"
                RoomType.ROOM_TYPE_KTV.getId() -> "KTV"
                RoomType.ROOM_TYPE_SIGN.getId() -> "签约房"
                RoomType.ROOM_TYPE_QMP.getId() -> "亲密拍"
                RoomType.ROOM_TYPE_LOVE.getId() -> "恋爱星语"
                RoomType.ROOM_TYPE_ANCHOR.getId() -> "个播房"
                RoomType.ROOM_TYPE_CUSTOM.getId() -> "派对"
                RoomType.ROOM_TYPE_LINE.getId() -> "心动连线"
                // The two game types take their label from the enum's roomName; every other type
                // uses a fixed label here.
                RoomType.ROOM_TYPE_SUD_GAME.getId() -> RoomType.ROOM_TYPE_SUD_GAME.roomName
                RoomType.ROOM_TYPE_SOO_FUN.getId() -> RoomType.ROOM_TYPE_SOO_FUN.roomName
                else -> ""
            }
        }

        /**
         * 设置房间背景
         */
        fun setRoomBackground(typeId: Int, view: ViewGroup) {
            // The game types and unknown ids have no branch, so the view keeps whatever background
            // it already had.
            when (typeId) {
                RoomType.ROOM_TYPE_CHAT.getId() -> view.setBackgroundResource(R.drawable.roomBgChat)
                RoomType.ROOM_TYPE_SIGN.getId() -> view.setBackgroundResource(R.drawable.roomBgSign)
                RoomType.ROOM_TYPE_KTV.getId() -> view.setBackgroundResource(R.drawable.roomBgKtv)
                RoomType.ROOM_TYPE_QMP.getId() -> view.setBackgroundResource(R.drawable.roomBgQmp)
                RoomType.ROOM_TYPE_LOVE.getId() -> view.setBackgroundResource(R.drawable.roomBgLove)
                RoomType.ROOM_TYPE_ANCHOR.getId() -> view.setBackgroundResource(R.drawable.roomBgAnchor)
                RoomType.ROOM_TYPE_CUSTOM.getId() -> view.setBackgroundResource(R.drawable.roomBgCustom)
                RoomType.ROOM_TYPE_LINE.getId() -> view.setBackgroundResource(R.drawable.roomBgLine)
            }
        }

        /**
         * Fallback background kept separate from setRoomBackground; that method never applies it
         * itself.
         */
        fun setDefaultBackground(view: ViewGroup) {
            view.setBackgroundResource(R.drawable.roomBgDefault)
        }

        fun getPartyInProgressText(): String = "派对中"

        /**
         * Uses the roomTextBg drawables, whereas bindRoomType puts the roomBg drawables on its
         * TextView.
         */
        fun setRoomTextBackground(typeId: Int, view: ViewGroup) {
            when (typeId) {
                RoomType.ROOM_TYPE_CHAT.getId() -> view.setBackgroundResource(R.drawable.roomTextBgChat)
                RoomType.ROOM_TYPE_SIGN.getId() -> view.setBackgroundResource(R.drawable.roomTextBgSign)
                RoomType.ROOM_TYPE_KTV.getId() -> view.setBackgroundResource(R.drawable.roomTextBgKtv)
                RoomType.ROOM_TYPE_QMP.getId() -> view.setBackgroundResource(R.drawable.roomTextBgQmp)
                RoomType.ROOM_TYPE_LOVE.getId() -> view.setBackgroundResource(R.drawable.roomTextBgLove)
                RoomType.ROOM_TYPE_ANCHOR.getId() -> view.setBackgroundResource(R.drawable.roomTextBgAnchor)
                RoomType.ROOM_TYPE_CUSTOM.getId() -> view.setBackgroundResource(R.drawable.roomTextBgCustom)
                RoomType.ROOM_TYPE_LINE.getId() -> view.setBackgroundResource(R.drawable.roomTextBgLine)
                // Both game types share one text background; any other unmatched id leaves the
                // view unchanged.
                RoomType.ROOM_TYPE_SUD_GAME.getId(), RoomType.ROOM_TYPE_SOO_FUN.getId() ->
                    view.setBackgroundResource(R.drawable.roomTextBgGame)

                else -> {}
            }
        }

        /**
         * 绑定房间样式（背景 + 图标）
         * @param type 房间类型
         * @param roomType 房间类型标签 view
         * @param typeIconIV 图标 view
         */
        fun bindRoomType(type: Long, roomType: TextView, typeIconIV: ImageView?) {
            // Each branch pairs the roomBg drawable used by setRoomBackground with a matching
            // icon. When typeIconIV is null, only the label background is set.
            when (type.toInt()) {
                RoomType.ROOM_TYPE_CHAT.getId() -> {
                    roomType.setBackgroundResource(R.drawable.roomBgChat)
                    typeIconIV?.setImageResource(R.drawable.roomIconChat)
                }

                RoomType.ROOM_TYPE_SIGN.getId() -> {
                    roomType.setBackgroundResource(R.drawable.roomBgSign)
                    typeIconIV?.setImageResource(R.drawable.roomIconSign)
                }

                RoomType.ROOM_TYPE_QMP.getId() -> {
                    roomType.setBackgroundResource(R.drawable.roomBgQmp)
                    typeIconIV?.setImageResource(R.drawable.roomIconQmp)
                }

                RoomType.ROOM_TYPE_KTV.getId() -> {
                    roomType.setBackgroundResource(R.drawable.roomBgKtv)
                    typeIconIV?.setImageResource(R.drawable.roomIconKtv)
                }

                RoomType.ROOM_TYPE_LOVE.getId() -> {
                    roomType.setBackgroundResource(R.drawable.roomBgLove)
                    typeIconIV?.setImageResource(R.drawable.roomIconLove)
                }

                RoomType.ROOM_TYPE_ANCHOR.getId() -> {
                    roomType.setBackgroundResource(R.drawable.roomBgAnchor)
                    typeIconIV?.setImageResource(R.drawable.roomIconAnchor)
                }

                RoomType.ROOM_TYPE_CUSTOM.getId() -> {
                    roomType.setBackgroundResource(R.drawable.roomBgCustom)
                    typeIconIV?.setImageResource(R.drawable.roomIconCustom)
                }

                RoomType.ROOM_TYPE_LINE.getId() -> {
                    roomType.setBackgroundResource(R.drawable.roomBgLine)
                    typeIconIV?.setImageResource(R.drawable.roomIconLine)
                }

                else -> {
                    // Any other id, including both game types, is shown with chat styling rather
                    // than left unchanged.
                    roomType.setBackgroundResource(R.drawable.roomBgChat)
                    typeIconIV?.setImageResource(R.drawable.roomIconChat)
                }
            }
        }
    }
}
