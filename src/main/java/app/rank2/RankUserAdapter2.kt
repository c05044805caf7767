/*
 * Binds one user row of a ranking list: avatar, name, an optional game badge, the score gap to the
 * row above, and the rank as a medal image or a number. Each toggled view is set in both branches,
 * so a recycled row does not keep the previous user's state. Every bind attaches two click
 * handlers: the game badge asks the shared manager to jump to the user's room, and the user area
 * opens that user's profile through the router.
 */
package app.rank2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.constants.FunType
import app.image.ImageLoader2
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RankUserEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.widget.GameTypeView
import com.opensource.svgaplayer.SVGAImageView
import core.AppContextHolder
import formatting.NumberFormatUtils
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * 排行榜adapter
 */
class RankUserAdapter2(val context: Context) : LayoutResAdapter<RankUserEntity>(R.layout.itemRankUser) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RankUserEntity, i: Int) {
        val rankCardSvga = holder.getView<SVGAImageView>(R.id.svgaRankCard)
        val gameTypeView = holder.getView<GameTypeView>(R.id.gameTypeView)
        val avatar = holder.getView<ImageView>(R.id.ivAvatar)
        item.name?.let { holder.setTextSelected(R.id.tvUserName, it) }
        // The query asks the image server for a fixed 300×300 picture, cut to a circle of radius
        // 150 and returned as PNG.
        ImageLoader2.loadCircle(context, "${item.photo}?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
            -1, -1, avatar)

        if (item.avatarDecoration?.isNotBlank() == true) {
        }
        // The rank-card animation view is hidden on every row.
        rankCardSvga.setGone()

        // 游戏信息
        if (item.gameId == 0L) {
            // A gameId of 0 hides the badge; any other id fills the badge and shows it.
            gameTypeView.setGone()
        } else {
            gameTypeView.setDataInManage(item.gameId)
            gameTypeView.setVisible()
        }

        // 分差
        val avatarLayout = holder.getView<LinearLayout>(R.id.layoutGap)
        if (i == 0) {
            // Index 0 has no row above it, so its gap block is made invisible.
            avatarLayout.setInvisible()
        } else {
            avatarLayout.setVisible()
        }
        val gap = holder.getView<TextView>(R.id.tvGap)
        // Only values above 10000 are shortened with toTenThousands and a "w" suffix, so 10000
        // itself prints as "10000".
        if (item.gapToPrevScore > 10000) {
            gap.text = "${NumberFormatUtils.toTenThousands(item.gapToPrevScore)}w"
        } else {
            gap.text = "${item.gapToPrevScore}"
        }

        // 排位
        val rank = holder.getView<ImageView>(R.id.ivRank)
        val rankText = holder.getView<TextView>(R.id.tvRank)
        // Ranks 1–3 show a medal image and hide the number; rank 4 and up, for example 7, show the
        // text "7" instead.
        if (item.rank < 4) {
            rank.setVisible()
            rankText.setGone()
            when (item.rank) {
                1 -> rank.setImageResource(R.drawable.userRankFirst)
                2 -> rank.setImageResource(R.drawable.userRankSecond)
                3 -> rank.setImageResource(R.drawable.userRankThird)
            }
        } else {
            rank.setGone()
            rankText.setVisible()
            rankText.text = item.rank.toString()
        }


        // The font is read from assets on each bind and applied to both the gap text and the rank
        // text.
        val typeFont = Typeface.createFromAsset(context.assets, "fonts/DIN-Medium.ttf")
        gap.typeface = typeFont
        rankText.typeface = typeFont

        //栏目区域的点击事件
        gameTypeView.clickWithTrigger {

            AppContextHolder.setCurrentContext(context)
            // The argument list holds the room id as a string followed by an empty string.
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(item.roomId.toString(), ""))
        }

        val allUser = holder.getView<ViewGroup>(R.id.layoutUser)
        allUser.clickWithTrigger {
            val intent = RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                .withInt("userId", item.userId)
            intent.navigation(context)
        }
    }
}
