/*
 * Shared binding logic for room list rows that both room adapters call through bindGame. The two
 * game room types, SUD game and SOO FUN, hide the type icon and show a game-name label instead.
 * Every other type hides the label and shows an icon from a fixed table, or hides the icon too
 * when the type has no entry.
 */
package com.melnovel.common.utils.dialog.view.room

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.constants.RoomType
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.melnovel.common.utils.RoomTypeUtils
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

fun bindGame(holder: BaseViewHolder, r: RoomInfoJavaEntity) {
    bindGameView(holder, r)
}

private fun setGameIcon(view:ImageView, gameId:Int) {
    val iconResId = when(gameId){
        RoomType.ROOM_TYPE_CHAT.id->R.drawable.ic_room_type_chat
        RoomType.ROOM_TYPE_CUSTOM.id->R.drawable.ic_room_type_custom
        RoomType.ROOM_TYPE_KTV.id->R.drawable.ic_room_type_ktv
        RoomType.ROOM_TYPE_LINE.id->R.drawable.ic_room_type_line
        RoomType.ROOM_TYPE_QMP.id->R.drawable.ic_room_type_qmp
        RoomType.ROOM_TYPE_SIGN.id->R.drawable.ic_room_type_sign
        RoomType.ROOM_TYPE_ANCHOR.id->R.drawable.ic_room_type_anchor
        else -> {
            0
        }
    }
    // 0 stands for "no icon". For ids with no table entry, the ImageView is hidden rather than
    // left showing an earlier image.
    if (iconResId == 0) {
        view.setGone()
    } else {
        view.setVisible()
        view.setImageResource(iconResId)
    }
}
private fun bindGameView(holder: BaseViewHolder, r: RoomInfoJavaEntity) {
    // Converted to Int so it can be compared with the RoomType ids.
    val gameId = r.gameId.toInt()
    val ivRoomGameType = holder.getView(R.id.iv_room_game_type) as ImageView
    val flGameName = holder.getView<View>(R.id.fl_game_name)

    // 游戏类型
    if (gameId == RoomType.ROOM_TYPE_SUD_GAME.id || gameId == RoomType.ROOM_TYPE_SOO_FUN.id) {
        // 游戏类型
        ivRoomGameType.setGone()
        // Each branch sets the visibility of both views, so a recycled row that changes type never
        // shows the label and the icon together.
        flGameName.setVisible()
        // 根据游戏id，获取游戏名称
        var gameName = if (gameId == RoomType.ROOM_TYPE_SUD_GAME.id) r.sudGameName else r.sooFunGameName
        // 若未获取到，则取默认游戏名
        if (gameName == null || gameName.isBlank()) {
            // A null or whitespace-only name, such as " ", is replaced by the generic type name
            // from RoomTypeUtils for the raw gameId.
            gameName = RoomTypeUtils.getRoomTypeName(r.gameId)
        }
        (holder.getView(R.id.tv_game_name) as TextView).text = gameName
    } else {
        flGameName.setGone()
        // Only non-game types reach here, so the SUD and SOO FUN ids never hit the icon table.
        setGameIcon(ivRoomGameType, gameId)
    }
}
