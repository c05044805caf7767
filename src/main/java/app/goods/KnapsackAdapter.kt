/*
 * Binds backpack rows from KnapsackEntity into the shared item_goods layout, with the look chosen
 * mostly by the adapter's type and count. Each bind sets the validity text, the corner image, the
 * title, the quantity and action button, and either a plain image or a number layout. The button
 * style is set last. The prop-type branch after updateActionButton overrides the visibility and
 * style set before it, so that order matters.
 */
package app.goods

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.constants.CardType
import app.image.ImageLoader2
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.view.MyPackageImageLayout
import com.hjq.shape.view.ShapeTextView
import app.json.setGone
import app.json.setVisible

/**
 * type selects the list mode, 99 or a CardType value, and a count of 0 hides the action button on
 * every row; convert only reads both.
 */
class KnapsackAdapter(
    val context: Context,
    private var type: Int,
    private var count: Int
) : LayoutResAdapter<KnapsackEntity>(R.layout.item_goods) {

    override fun convert(holder: BaseViewHolder, item: KnapsackEntity, position: Int) {

        val tvTime = holder.getView(R.id.tv_desc) as TextView
        val ivCorner = holder.getView(R.id.iv_corner) as ImageView
        // Current time in seconds, passed to formatTimeDiff with expiredTime; an expiredTime of -1
        // means no expiry in both branches below.
        val nowTime = System.currentTimeMillis() / 1000

        // Type 99 lists expired items
        if (type == 99) {
            if (item.expiredTime == -1L) {
                tvTime.text = ""
            } else {
                tvTime.text = "已过期" + TimeFormatUtils.formatTimeDiff(item.expiredTime, nowTime)
                    .toString()
            }
        } else {
            if (item.expiredTime == -1L) {
                tvTime.text = "永久有效"
            } else {
                tvTime.text =
                    TimeFormatUtils.formatTimeDiff(item.expiredTime, nowTime).toString()
            }
        }

        if (item.cornerImg.isNullOrBlank()) {

            ivCorner.setGone()

        } else {

            ImageLoader2.instance.display(context, item.cornerImg, ivCorner)
            ivCorner.setVisible()
        }

        val tvName: TextView = holder.getView((R.id.tv_title)) as TextView

        item.title?.let { tvName.text = it }

        val btnChange: ShapeTextView = holder.getView(R.id.btn_action) as ShapeTextView

        val tvNumber = holder.getView(R.id.tv_number) as TextView

        val ivProp = holder.getView(R.id.iv_remark) as ImageView

        // The quantity view starts hidden. Only useType 2 shows it, as "x" plus num, and narrows
        // the title to 4 ems; rows that keep the button get 6 ems.
        if (type == 99 || item.useType == 2 || count == 0 || type == CardType.PROP_TYPE.type) {
            tvNumber.setGone()
            if (item.useType == 2) {
                tvName.maxEms = 4
                tvNumber.setVisible()
                tvNumber.text = "x" + item.num
            }
            btnChange.setGone()

        } else {
            tvNumber.setGone()
            btnChange.setVisible()
            tvName.maxEms = 6
        }

        val rlNumber = holder.getView(R.id.rl_number) as RelativeLayout
        // User-number rows show rl_number, with the small image in iv_number_image and the title
        // as the number string, and hide iv_image; every other type does the reverse.
        if (type == CardType.USER_NUMBER.type) {
            val number = holder.getView(R.id.iv_image) as ImageView

            val tvSpecialNumber = holder.getView(R.id.iv_number_image) as ImageView
            val ivBg = holder.getView(R.id.layout_number) as MyPackageImageLayout
            number.setGone()
            rlNumber.setVisible()
            item.smallImg.let { ImageUtils.load(context, it, tvSpecialNumber) }

            item.title.let { ivBg.setNumberString(it) }

        } else {
            val number = holder.getView(R.id.iv_image) as ImageView
            number.setVisible()
            rlNumber.setGone()
            item.smallImg.let { ImageUtils.load(context, it, number) }
        }

        updateActionButton(item.inUse == 1, btnChange)
        // Prop-type rows always get a visible use button with gradient text, replacing both the
        // gone state set above and the style just applied.
        if (type == CardType.PROP_TYPE.type) {
            btnChange.background =
                ContextCompat.getDrawable(context, R.mipmap.bg_button_use)
            btnChange.textColorBuilder.setTextGradientColors(
                ContextCompat.getColor(context, R.color.gradient_start),
                ContextCompat.getColor(context, R.color.gradient_end)
            ).intoTextColor()

            btnChange.text = "立即使用"
            btnChange.setVisible()

        }

        if (!item.remark.isNullOrBlank()){
            ivProp.setVisible()
        }else{
            ivProp.setGone()
        }

        addChildClickViewIds(R.id.btn_action)
    }

    /**
     * A worn item gets the in-use background and text_in_use for both gradient ends, which gives a
     * solid colour; other items get the start-to-end gradient and the wear text.
     */
    private fun updateActionButton(inUse: Boolean, view: ShapeTextView) {
        if (inUse) {
            view.background =
                ContextCompat.getDrawable(context, R.mipmap.bg_button_in_use)
            view.textColorBuilder.setTextGradientColors(
                ContextCompat.getColor(context, R.color.text_in_use),
                ContextCompat.getColor(context, R.color.text_in_use)
            ).intoTextColor()

            view.text = "取消佩戴"
        } else {
            view.background = ContextCompat.getDrawable(context, R.mipmap.bg_button_use)
            view.textColorBuilder.setTextGradientColors(
                ContextCompat.getColor(context, R.color.gradient_start),
                ContextCompat.getColor(context, R.color.gradient_end)
            ).intoTextColor()
            view.text = "立即佩戴"
        }
    }
}
