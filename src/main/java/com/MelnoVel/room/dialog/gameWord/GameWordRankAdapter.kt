/*
 * Fills each leaderboard row of the word game from a rank entry: rank, user name, and score with a
 * points suffix as text, and the photo as a round avatar. A marker is shown only on the row whose
 * user id matches the cached logged-in user.
 */
package com.melnovel.room.dialog.gameWord

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomKv.GameWordRankKvInfo
import com.melnovel.common.utils.UserInfoCache
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * 排行榜列表适配器
 */
class GameWordRankAdapter(private val context: Context) : LayoutResAdapter<GameWordRankKvInfo>(R.layout.itemGameWordRank) {
    override fun convert(holder: BaseViewHolder, item: GameWordRankKvInfo, position: Int) {
        holder.setTextSelected(R.id.rankText, item.rank.toString()) // 排名
        holder.setTextSelected(R.id.userNameText, item.userName) // 用户名称
        holder.setTextSelected(R.id.scoreText, "${item.score}积分") // 积分


        ImageLoader2.loadCircle(context, item.photo, imageView = holder.getView(R.id.avatarImage) as ImageView)
        // 仅标记当前登录用户
        val userInfo = UserInfoCache.getCachedUserInfo()
        // With no cached user, every row hides the marker; the else branch also resets rows that
        // are recycled.
        if (userInfo != null && item.userId == userInfo.userId) {
            setVisible(holder.getView(R.id.selfMarker))
        } else {
            setGone(holder.getView(R.id.selfMarker))
        }
    }
}
