/*
 * Turns account history entries into list rows. Each entry's viewType picks both the layout when a
 * holder is created and the routine that fills it, so the two switches must stay in step. Binders
 * clear the amount with empty text when data is missing and hide the tag when there is nothing to
 * show, so a reused row does not keep an earlier entry's amount or tag. Amounts get a sign and a
 * fixed unit suffix that depend on the row type.
 */
package wallet

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.AccountDetailEntity
import app.json.setGone
import app.json.setVisible

/**
 * 账户详情
 */
class AccountDetailAdapter(private val context: Context, private val list: ArrayList<AccountDetailEntity>) : BaseLoadMoreAdapter<AccountDetailEntity>() {

    /**
     * The row type comes from the entity itself, so one value drives both the layout choice and
     * the binder choice.
     */
    override fun addItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Types 2, 3, 5 and 6 share the detail layout and 4 uses the diamond layout. Every other
     * value, including 1 and 9, gets the user layout, which is exactly the set that convert sends
     * to bindDefaultItem.
     */
    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            2, 3, 5, 6 -> BaseViewHolder.createFromLayout(parent, R.layout.itemAccountDetail)
            4 -> BaseViewHolder.createFromLayout(parent, R.layout.itemAccountDiamond)
            else -> BaseViewHolder.createFromLayout(parent, R.layout.itemAccountUser)
        }
    }

    /**
     * Types 3 and 6 share one binder, which branches on viewType again to decide the sign and unit
     * of the amount.
     */
    override fun convert(holder: BaseViewHolder, item: AccountDetailEntity, position: Int) {
        when (item.viewType) {
            1, 9 -> bindDefaultItem(holder, item)
            2 -> bindStatusItem(holder, item)
            3, 6 -> bindGoldItem(holder, item)
            4 -> bindDiamondItem(holder, item)
            5 -> bindIncomeItem2(holder, item)
            else -> bindDefaultItem(holder, item)
        }
    }

    /**
     * 默认条目（头像、昵称、收益）
     */
    private fun bindDefaultItem(holder: BaseViewHolder, item: AccountDetailEntity) {
        val img = holder.getView<ImageView>(R.id.avatarImage)
        // A missing or blank photo shows the bundled default avatar. Otherwise the URL is loaded
        // as a circular image.
        if (item.photo.isNullOrBlank()) {
            img.setImageResource(R.mipmap.defaultAvatar)
        } else {
            ImageLoader2.loadCircle(context, item.photo, -1, -1, img)
        }
        // A null field clears the view's text rather than leaving a reused row's previous value.
        holder.setTextSelected(R.id.userNameText, item.userName ?: "")
        holder.setTextSelected(R.id.incomeTypeText, item.incomeTypeStr ?: "")
        holder.setTextSelected(R.id.timeText, item.createTime ?: "")
        holder.setTextSelected(R.id.remarkText, item.remark ?: "")
        //收益金额
        if (item.amount.isNullOrBlank()) {
            holder.setTextSelected(R.id.amountText, "")
        } else {
            // The non-null assertion holds because the blank check above has already failed, so
            // amount has text.
            holder.setTextSelected(R.id.amountText, item.amount!! + "收益")
        }
    }

    /**
     * 收益类型
     */
    private fun bindIncomeItem2(holder: BaseViewHolder, item: AccountDetailEntity) {
        // Title and time are passed to setText2 as raw nullable fields, unlike the default row,
        // which substitutes empty text.
        holder.setText2(R.id.titleText, item.incomeTypeStr)
        //时间
        holder.setText2(R.id.timeText, item.createTime)
        //收益金额
        if (item.amount.isNullOrBlank()) {
            holder.setTextSelected(R.id.amountText, "")
        } else {
            // For example, an amount of "12.5" shows as "12.5" followed by the suffix, while a
            // blank amount empties the view.
            holder.setTextSelected(R.id.amountText, item.amount + "收益")
        }
        //类型标签
        holder.getView<TextView>(R.id.typeText).setGone()
    }

    /**
     * 状态类型
     */
    private fun bindStatusItem(holder: BaseViewHolder, item: AccountDetailEntity) {
        holder.setText2(R.id.titleText, item.statusStr)
        //时间
        holder.setText2(R.id.timeText, item.createTime)
        //金额
        if (item.amount.isNullOrBlank()) {
            holder.setTextSelected(R.id.amountText, "")
        } else {
            // Status rows use a different unit suffix from income rows for the same amount field.
            holder.setTextSelected(R.id.amountText, item.amount + "元")
        }
        //类型标签
        holder.getView<TextView>(R.id.typeText).setGone()
    }

    /**
     * 贝壳收入 / 虾米支出
     */
    private fun bindGoldItem(holder: BaseViewHolder, item: AccountDetailEntity) {
        //备注
        holder.setText2(R.id.titleText, item.remark)
        //时间
        holder.setText2(R.id.timeText, item.createTime)
        //类型标签
        val txt = holder.getView<TextView>(R.id.typeText)
        // The tag appears only when incomeTypeStr has text. Hiding it otherwise stops a reused row
        // from showing a previous entry's tag.
        if (item.incomeTypeStr.isNullOrBlank()) {
            txt.setGone()
        } else {
            txt.text = item.incomeTypeStr
            txt.setVisible()
        }
        // Type 3 shows the incoming diamondNum with a plus sign. Type 6 shows the outgoing goldNum
        // with a minus sign; for example, a goldNum of "5" becomes "-5" plus its suffix.
        if (item.viewType == 3) {
            //进贝壳
            if (item.diamondNum.isNullOrBlank()) {
                holder.setTextSelected(R.id.amountText, "")
            } else {
                holder.setTextSelected(R.id.amountText, "+" + item.diamondNum + "贝壳")
            }
        } else {
            //出虾米
            if (item.goldNum.isNullOrBlank()) {
                holder.setTextSelected(R.id.amountText, "")
            } else {
                holder.setTextSelected(R.id.amountText, "-" + item.goldNum + "虾米")
            }
        }
    }

    /**
     * 贝壳支出
     */
    private fun bindDiamondItem(holder: BaseViewHolder, item: AccountDetailEntity) {
        //备注
        holder.setText2(R.id.titleText, item.remark)
        //时间
        holder.setText2(R.id.timeText, item.createTime)
        //只显示支出
        if (item.diamondNum.isNullOrBlank()) {
            // Only outgoing amounts are shown for this type, so a non-blank diamondNum always gets
            // a minus sign.
            holder.setTextSelected(R.id.amountText, "")
        } else {
            holder.setTextSelected(R.id.amountText, "-" + item.diamondNum + "贝壳")
        }
        //类型标签
        val txt = holder.getView<TextView>(R.id.typeText)
        // The tag follows the same rule as gold rows: it is shown only when incomeTypeStr has
        // text.
        if (item.incomeTypeStr.isNullOrBlank()) {
            txt.setGone()
        } else {
            txt.text = item.incomeTypeStr
            txt.setVisible()
        }
    }
}
