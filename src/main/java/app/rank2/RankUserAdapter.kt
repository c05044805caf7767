/*
 * Binds a ranking row from a RankUserEntity. The name comes from item.name, or a hidden label is
 * shown instead; the avatar and game tag depend on privilegeHideRanking being 0. The avatar frame
 * is always hidden, and the score gap and rank number use the DIN-Medium font. A tap on the game
 * tag requests a room jump with the room id as text and an empty second argument, and a tap on the
 * avatar opens the user info route by userId. Both taps are ignored when privilegeHideRanking is
 * 1.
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

class RankUserAdapter(val context: Context) :
    LayoutResAdapter<RankUserEntity>(R.layout.rankUserItem) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RankUserEntity, position: Int) {
        val frame = holder.getView(R.id.avatarFrame) as SVGAImageView
        // Uses the two-argument form of applyTextStyle, with no color resource passed.
        val title = holder.getView(R.id.userName) as ColorTextView?
        title!!.applyTextStyle(
            if ((item.privilegeHideRanking.toLong() == 0L)) item.name
            else "隐身用户",
                item.privilegeNickname
        )
        val tag = holder.getView(R.id.gameType) as GameTypeView
        val imageView = holder.getView(R.id.avatar) as ImageView
        // Zero shows the real photo and possibly the tag; any other value shows the hidden avatar
        // and hides the tag.
        if ((item.privilegeHideRanking.toLong() == 0L)) {
            ImageLoader2.loadCircle(
                context,
                item.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
                -1,
                -1,
                imageView
            )
            // A gameId of 0 hides the tag; a non-zero id fills and shows it, and setting
            // visibility both ways keeps a reused row from showing an earlier item's tag.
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
        // Hidden on every bind, whatever avatarDecoration holds.
        frame.setGone()


        // For example, a gap of 25000 goes through formatCompact with w appended, while 10000 or
        // less prints as the raw number.
        val value = holder.getView(R.id.scoreGap) as TextView?
        if (item.gapToPrevScore > 10000) {
            value!!.setText(NumberFormatUtils.formatCompact(item.gapToPrevScore) + "w")
        } else {
            value!!.setText(item.gapToPrevScore.toString())
        }

        val rank = holder.getView(R.id.rankNumber) as TextView?
        rank!!.setText(item.rank.toString())
        // The same asset font is set on gap and rank so the digits match.
        val typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.ttf")
        value!!.setTypeface(typeface)
        rank!!.setTypeface(typeface)

        tag.clickWithTrigger {
            // Only the value 1 stops the tap; the display treats any non-zero value as hidden.
            if ((item.privilegeHideRanking.toLong() == 1L)) return@clickWithTrigger
            AppContextHolder.setCurrentContext(this.context)
            // The room id is sent as a String, followed by an empty string as the second element.
            BaseManager.getInstance().callFunction(
                FunType.FUN_TYPE_JUMP_TO_ROOM,
                listOf(item.roomId.toString(), "")
            )
        }
        imageView.clickWithTrigger {
            if ((item.privilegeHideRanking.toLong() == 1L)) return@clickWithTrigger
            // Opens the user info route with userId as an Int extra, navigating from this
            // adapter's context.
            RouterManager.getInstance()
                .build("/module_mine/UserInfoActivity")
                .withInt("userId", item.userId)
                .navigation(this.context)
        }
    }
}
