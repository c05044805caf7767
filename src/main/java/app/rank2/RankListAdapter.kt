/*
 * Binds a leaderboard row from a RankUserEntity: name, avatar, game tag, rank number and the score
 * gap to the previous entry. When privilegeHideRanking is 0, the real name, photo and game tag are
 * shown; any other value swaps in a hidden label and avatar and hides the tag. A tap on the tag
 * asks BaseManager to jump to the user's room, and a tap on the avatar opens the user info route.
 * Both taps are ignored when the flag is 1.
 */
package app.rank2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import app.constants.FunType
import core.AppContextHolder
import app.image.ImageLoader2
import com.MelnoVel.app.R
import formatting.NumberFormatUtils
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RankUserEntity
import com.melnovel.common.view.ColorTextView
import com.melnovel.common.widget.GameTypeView
import com.opensource.svgaplayer.SVGAImageView
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

class RankListAdapter(val context: Context, private var type: Int) :
    LayoutResAdapter<RankUserEntity>(R.layout.rankListItem) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RankUserEntity, position: Int) {
        val frame = holder.getView(R.id.avatarFrame) as SVGAImageView
        // Passes the shown name, privilegeNickname and R.color.nameColor to
        // ColorTextView.applyTextStyle.
        val title = holder.getView(R.id.userName) as ColorTextView?
        title!!.applyTextStyle(
            if ((item.privilegeHideRanking.toLong() == 0L)) item.userName
            else "隐身用户",
                item.privilegeNickname,
            R.color.nameColor
        )
        val tag = holder.getView(R.id.gameType) as GameTypeView
        val imageView = holder.getView(R.id.avatar) as ImageView
        if ((item.privilegeHideRanking.toLong() == 0L)) {
            ImageLoader2.loadCircle(
                context,
                item.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
                -1,
                -1,
                imageView
            )
            // A gameId of 0 hides the tag; a non-zero id fills and shows it, and setting
            // visibility in both branches keeps a reused row from showing an earlier item's tag.
            if ((item.gameId == 0L)) {
                tag.setGone()
            } else {
                tag!!.setDataInManage(item.gameId)
                tag.setVisible()
            }
        } else {
            imageView!!.setImageResource(R.drawable.hiddenUserAvatar)
            tag.setGone()
        }

        if (!item.avatarDecoration.isNullOrBlank()) {
        }
        // The avatar frame is hidden on every bind, whatever avatarDecoration holds.
        frame.setGone()


        // Gaps above 10000 go through the compact formatter with a w suffix; a gap of exactly
        // 10000 still prints as the plain number.
        val value = holder.getView(R.id.scoreGap) as TextView?
        if (item.gapToPrevScore > 10000) {
            value!!.setText(NumberFormatUtils.formatCompact(item.gapToPrevScore) + "w")
        } else {
            value!!.setText(item.gapToPrevScore.toString())
        }

        val rank = holder.getView(R.id.rankNumber) as TextView?
        rank!!.setText(item.rank.toString())
        // The same asset font is set on both the gap and the rank number so the figures share one
        // face.
        val typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.ttf")
        value.setTypeface(typeface)
        rank.setTypeface(typeface)

        tag.clickWithTrigger {
            // Only the value 1 blocks the tap here, while the display above treats any non-zero
            // value as hidden.
            if ((item.privilegeHideRanking.toLong() == 1L)) return@clickWithTrigger
            LogUtils.e("点击了标签", item.userId.toString())
            // Registers this adapter's context with AppContextHolder before the room jump is
            // requested.
            AppContextHolder.setCurrentContext(this.context)
            // Sends roomId and userId as the argument list for FUN_TYPE_JUMP_TO_ROOM.
            BaseManager.getInstance().callFunction(
                FunType.FUN_TYPE_JUMP_TO_ROOM,
                listOf(item.roomId, item.userId)
            )
        }
        imageView.clickWithTrigger {
            if ((item.privilegeHideRanking.toLong() == 1L)) return@clickWithTrigger
            RouterManager.getInstance()
                .build("/module_mine/UserInfoActivity")
                .withInt("userId", item.userId)
                .navigation(this.context)
        }
    }
}
