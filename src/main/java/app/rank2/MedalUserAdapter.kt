/*
 * Binds one medal ranking row from a UserList item. When the item has no photo, the row shows an
 * empty-seat placeholder. Otherwise it shows the user's circular avatar and a sentence in which
 * the number from item.num is drawn in orange. Tapping a real avatar opens the user info route
 * through RouterManager with the userId.
 */
package app.rank2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.medal.UserList
import com.melnovel.common.utils.clickWithTrigger

class MedalUserAdapter(val context: Context) :
    LayoutResAdapter<UserList>(R.layout.medalUserItem) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: UserList, position: Int) {
        val id = holder.getView(R.id.userName) as TextView?
        val profile = holder.getView(R.id.avatar) as ImageView
        // A null, empty or blank photo means the seat is unfilled: the row gets the placeholder
        // image and translucent white text, and the avatar's click handler is cleared so a reused
        // view does not keep one from an earlier item.
        if (item.photo.isNullOrBlank()) {
            profile!!.setImageResource(R.drawable.emptySeatAvatar)
            profile.setOnClickListener(null)
            id!!.text = "虚位以待"
            id.setTextColor(Color.parseColor("#99FFFFFF"))
        } else {
            id!!.setTextColor(Color.parseColor("#FFFFFF"))
            // The query suffix asks for a fixed 300x300 resize, a circle crop of radius 150 and
            // PNG output.
            ImageLoader2.loadCircle(
                context,
                item.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
                -1,
                -1,
                profile
            )
            profile.clickWithTrigger {
                RouterManager.getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId", item.userId)
                    .navigation(this.context)
            }
            // The text is built in three pieces so that only the count carries the color span; for
            // example, num 3 yields the prefix, an orange 3, then the suffix.
            id.text = "送出"
            id.append(buildHighlightedText(item.num.toString()))
            id.append("个")
        }
    }

    /**
     * Colors the whole string; INCLUSIVE_EXCLUSIVE means text later inserted at its start would
     * take the color while text added at its end would not.
     */
    private fun buildHighlightedText(value: String): SpannableString {
        var content = SpannableString(value)
        val color = Color.parseColor("#FF8934")
        content.setSpan(
            ForegroundColorSpan(color),
            0,
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return content
    }
}
