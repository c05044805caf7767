/*
 * Fills one award-history row: the avatar with its decoration, the name, the income and the age.
 * It chooses the age badge background and sex icon from the gender code.
 */
package app.mine.adapter

import android.content.Context
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.view.UserHeadView
import com.melnovel.mine.R
import com.melnovel.mine.entity.MasterAwardList

class MasterAwardAdapter(private val mContext: Context) :
    LayoutResAdapter<MasterAwardList>(R.layout.mine_master_award_history_item) {

    override fun convert(helper: BaseViewHolder, item: MasterAwardList, position: Int) {
        helper.getView<UserHeadView>(R.id.st_item_iv_master_head_view).showHead(
            item.avatarDecoration,
            item.photo,
            43f,
            56f,
            mContext
        )
        helper.setTextSelected(R.id.st_item_tv_master_nick_name, item.name.toString())
        // Income gets a yen sign with a space on each side, e.g. 12.5 is shown as " ¥ 12.5".
        helper.setTextSelected(R.id.st_item_tv_master_income, " ¥ " + item.income)

        val ageTv: TextView =
            helper.getView<TextView>(R.id.st_item_tv_master_age)
        val ageLy: LinearLayout =
            helper.getView<LinearLayout>(R.id.st_item_layout_age)
        // The age layout and the icon are both styled by the gender branch below.
        val studentIv: ImageView =
            helper.getView<ImageView>(R.id.st_item_iv_student_sex)
        ageTv.text = item.age.toString()

        val currentSex = item.gender
        // Only gender 1 gets the boy background and icon. Every other value, including 0 or an
        // unset one, gets the girl styling.
        if (currentSex != 1) {
            ageLy.setBackgroundResource(R.drawable.mine_bg_girl_age)
            studentIv.setImageResource(R.mipmap.small_icon_girl)
        } else {
            ageLy.setBackgroundResource(R.drawable.mine_bg_boy_age)
            studentIv.setImageResource(R.mipmap.small_icon_boy)
        }
    }
}
