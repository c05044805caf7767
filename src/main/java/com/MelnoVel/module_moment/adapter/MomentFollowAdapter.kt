/*
 * Binds each friend in the strip: avatar and name always, and the game label only when roomId and
 * gameName are both non-empty.
 */
package com.melnovel.module_moment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.moment.MomentFriendModel

/**
 * 动态关注页顶部的好友横条：头像、昵称，好友在房间里时显示所在游戏。
 */
class MomentFollowAdapter : BaseAdapter<MomentFriendModel>(R.layout.item_moment_follow) {

    override fun convert(holder: BaseViewHolder, item: MomentFriendModel?) {
        if (item == null) return
        ImageUtils.loadWithCache(mContext, item.photo, holder.getView<ImageView>(R.id.ivFollowAvatar))
        holder.getView<TextView>(R.id.tvFollowName).text = item.userName
        val tvGame = holder.getView<TextView>(R.id.tvFollowGame)
        // Only a friend who is in a room shows the game being played there.
        if (item.roomId.isNotEmpty() && !item.gameName.isNullOrEmpty()) {
            tvGame.text = item.gameName
            tvGame.visibility = View.VISIBLE
        } else {
            // Hiding the label here is needed because rows are reused. Without it, a row that last
            // showed a friend in a room would keep that friend's game.
            tvGame.visibility = View.GONE
        }
    }
}
