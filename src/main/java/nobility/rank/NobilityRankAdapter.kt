/*
 * Binds one row of a nobility ranking list: a rank badge or number, the avatar, an optional
 * animated head decoration, the nobility icon, a styled nickname, and a click that opens the
 * user's profile. The rank comes from the holder's layout position rather than from the item, so
 * list order is ranking order. privilegeHideRanking decides whether the photo, name and profile
 * link are shown, or replaced by a placeholder avatar and a fixed label.
 */
package nobility.rank

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader2
import media.SvgaLoader
import com.MelnoVel.app.R
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.NobilityRankBean
import com.melnovel.common.view.ColorTextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.opensource.svgaplayer.SVGAImageView
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class NobilityRankAdapter(val context:Context) :
    LayoutResAdapter<NobilityRankBean>(R.layout.j2) {

    override fun convert(holder: BaseViewHolder, item: NobilityRankBean, position: Int) {
        val ivRankIcon = holder.getView<ImageView>(R.id.Y9)
        val ivIcon = holder.getView<ImageView>(R.id.fa)
        val tvRankNumber = holder.getView<TextView>(R.id.ga)
        // The bold typeface is created from assets again on every bind.
        tvRankNumber.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansHans-Bold.ttf"))

        val llStatus = holder.getView<ShapeLinearLayout>(R.id.h5)

        // The first three positions each get their own rank icon and row background, and the
        // number text is hidden.
        if (holder.layoutPosition == 0) {
            ivRankIcon.setImageResource(R.mipmap.e0)
            llStatus.setBackgroundResource(R.mipmap.a0)
            ivRankIcon.setVisible()
            tvRankNumber.setGone()
        } else if (holder.layoutPosition == 1) {
            ivRankIcon.setImageResource(R.mipmap.f0)
            llStatus.setBackgroundResource(R.mipmap.b0)
            ivRankIcon.setVisible()
            tvRankNumber.setGone()
        } else if (holder.layoutPosition == 2) {
            ivRankIcon.setImageResource(R.mipmap.g0)
            llStatus.setBackgroundResource(R.mipmap.c0)
            ivRankIcon.setVisible()
            tvRankNumber.setGone()
        } else {
            // From the fourth row on, the shown number is the position plus one, so layoutPosition
            // 3 shows 4.
            tvRankNumber.setText((holder.layoutPosition + 1).toString())
            ivRankIcon.setGone()
            tvRankNumber.setVisible()
            llStatus.setBackgroundResource(R.mipmap.d0)
        }

        // Current time in seconds, compared against expiredTime below.
        val currentTime        = (System.currentTimeMillis() / 1000)
        val ivAvatar = holder.getView<AppCompatImageView>(R.id.N6)
        if (item.privilegeHideRanking == 0) {
            ImageLoader2.loadCircle(context, item.photo, imageView = ivAvatar)
        } else {
            ivAvatar.setImageResource(R.mipmap.K0)
        }
        val svgHead = holder.getView<SVGAImageView>(R.id.Jc)
        if (item.avatarDecoration.isNullOrBlank()){
            //无头饰不显示。
            svgHead.setInvisible()
        }else{
            val expireTime: Long = item.expiredTime - currentTime
            // A negative remainder means the decoration has expired, unless expiredTime is -1,
            // which keeps it shown. For example, expiredTime 1000 with a current time of 1500
            // gives -500 and hides it.
            if (expireTime < 0 && item.expiredTime != -1L) {
                svgHead.setInvisible()
            } else {
                //加载头饰
                svgHead.setVisible()
                SvgaLoader.getInstance().with(context).load(item.avatarDecoration).into(svgHead)
            }
        }

        // Rows with privilegeHideRanking equal to 1 ignore the click; any other row opens the
        // profile route with userId converted to Int.
        holder.getView<RelativeLayout>(R.id.p8).clickWithTrigger(block = {
            if( item.privilegeHideRanking == 1){
                return@clickWithTrigger
            }
            RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                .withInt("userId", item.userId.toInt()).navigation(context)
        })
        ImageLoader2.loadGif(context, item.nobilityIcon, ivIcon)
        val colorNickName = holder.getView<ColorTextView>(R.id.vi)
        // Hidden users show a fixed label instead of userName, still styled by privilegeNickname.
        colorNickName.applyTextStyle(if (item.privilegeHideRanking == 0) item.userName else "隐身用户", item.privilegeNickname)
    }
}
