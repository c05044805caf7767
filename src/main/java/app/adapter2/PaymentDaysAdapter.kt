/*
 * Binds each ZaldeNiaEntity row of a period list. payList, the payment type codes given at
 * construction, decides whether the gold ("2") and honor ("3") price blocks appear. convert first
 * stores the row's views and their layout params in lateinit fields. It then sets selection colors
 * and icons, block visibility, weight and gravity by the size of payList, and finally the day and
 * price texts. onBindViewHolder runs the base bind and then attaches click handlers to the gold,
 * honor and day blocks. Each handler reports the clicked view id, the item and the position to the
 * listener given through setListener.
 */
package app.adapter2

import android.content.Context
import android.view.View
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import formatting.NumberFormatUtils
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.ZaldeNiaEntity
import java.math.BigDecimal

class PaymentDaysAdapter(private val context: Context, private val payList: List<String>) :
    LayoutResAdapter<ZaldeNiaEntity>(R.layout.item_payment_days) {


    /**
     * These codes are compared both with item.paymentType and with the entries of payList.
     */
    private val GOLD_PAYMENT_TYPE = "2"
    private val HONOR_PAYMENT_TYPE = "3"

    /**
     * Every lateinit view field is overwritten on each convert call, so it refers only to the row
     * bound last. It is only meaningful inside convert.
     */
    private lateinit var tvDay: TextView
    private lateinit var tvTitle: TextView
    private lateinit var llParent: LinearLayout
    private lateinit var ivGold: ImageView
    private lateinit var ivHonor: ImageView
    private lateinit var flHonor: FrameLayout
    private lateinit var flGold: FrameLayout
    private lateinit var flDaysParent: FrameLayout
    private lateinit var tvDayParams: LinearLayout.LayoutParams
    private lateinit var tvGoldParams: FrameLayout.LayoutParams
    private lateinit var tvHonorParams: FrameLayout.LayoutParams
    private var listener: ((Int, ZaldeNiaEntity, Int) -> Unit)? = null


    override fun convert(helper: BaseViewHolder, item: ZaldeNiaEntity, position: Int) {
        // Each `as` cast assumes the layout's view type. A different type would throw
        // ClassCastException.
        tvDay = helper.getView<View>(R.id.tvDays) as TextView
        tvTitle = helper.getView<View>(R.id.tvTitle) as TextView
        llParent = helper.getView<View>(R.id.llParent) as LinearLayout
        ivGold = helper.getView<View>(R.id.ivGold) as ImageView
        ivHonor = helper.getView<View>(R.id.ivHonor) as ImageView
        flHonor = helper.getView<View>(R.id.flHonor) as FrameLayout
        flGold = helper.getView<View>(R.id.flGold) as FrameLayout
        flDaysParent = helper.getView<View>(R.id.flDays) as FrameLayout
        tvGold = helper.getView<View>(R.id.tvGold) as TextView
        tvHonor = helper.getView<View>(R.id.tvHonor) as TextView
        tvDayParams = flDaysParent.layoutParams as LinearLayout.LayoutParams
        tvGoldParams = tvGold.layoutParams as FrameLayout.LayoutParams
        tvHonorParams = tvHonor.layoutParams as FrameLayout.LayoutParams
        // For a selected row, the icon of the block matching paymentType gets the selected
        // drawable and the other block gets the default one.
        if (item.isSelect) {
            tvDay.setTextColor(context.getColor(R.color.color_selected))
            tvTitle.setTextColor(context.getColor(R.color.color_selected))
            llParent.setBackgroundResource(R.drawable.order_buy_days)
            if (item.paymentType == GOLD_PAYMENT_TYPE) {
                ivGold.setImageResource(R.drawable.payment_selected_icon)
                ivHonor.setImageResource(R.drawable.payment_default_icon)
            } else if (item.paymentType == HONOR_PAYMENT_TYPE) {
                ivGold.setImageResource(R.drawable.payment_default_icon)
                ivHonor.setImageResource(R.drawable.payment_selected_icon)
            }
        } else {
            tvDay.setTextColor(context.getColor(R.color.color_text_normal))
            tvTitle.setTextColor(context.getColor(R.color.color_text_normal))
            llParent.setBackgroundResource(R.drawable.order_buy_days_default)
            ivGold.setImageResource(R.drawable.payment_default_icon)
            ivHonor.setImageResource(R.drawable.payment_default_icon)
        }
        // Block visibility depends only on payList, so it is the same for every row.
        if (payList.contains(GOLD_PAYMENT_TYPE))
            flGold.visibility = View.VISIBLE
        else
            flGold.visibility = View.GONE

        if (payList.contains(HONOR_PAYMENT_TYPE))
            flHonor.visibility = View.VISIBLE
        else
            flHonor.visibility = View.GONE

        // A single payment option centers its price without an icon; several options align prices beside their icons.
        if (payList.size == 1) {
            // With one payment type the days block gets weight 1f. Any other size, including an
            // empty list, takes the else branch with weight 2f and visible icons.
            tvDayParams.weight = 1f
            ivGold.visibility = View.GONE
            ivHonor.visibility = View.GONE
            tvGoldParams.gravity = Gravity.CENTER
            tvHonorParams.gravity = Gravity.CENTER
        } else {
            tvDayParams.weight = 2f
            ivGold.visibility = View.VISIBLE
            ivHonor.visibility = View.VISIBLE
            tvGoldParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            tvHonorParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        // The changed params are set back on their views so the new weight and gravity take effect
        // on this row.
        flDaysParent.setLayoutParams(tvDayParams)
        tvGold.setLayoutParams(tvGoldParams)
        tvHonor.setLayoutParams(tvHonorParams)
        val num = item.num
        // A null num leaves tvDays unchanged, so a recycled row keeps its previous text.
        if (num != null) {
            helper.setTextSelected(
                R.id.tvDays, num
            )
        }
        val priceText = item.price
        if (priceText != null) {
            // compareTo returning 1 means the price is greater than 9999. For example, "10000" is
            // passed to formatInTenThousands and shown with "w" appended, while "9999" is shown as
            // given. A non-numeric string makes the BigDecimal constructor throw
            // NumberFormatException.
            if (BigDecimal(priceText).compareTo(BigDecimal(9999)) == 1) {
                val price =
                    NumberFormatUtils.formatInTenThousands(BigDecimal(priceText))
                helper.setTextSelected(
                    R.id.tvGold,
                    java.lang.String.format("%sw", price)
                )
            } else {
                helper.setTextSelected(
                    R.id.tvGold,
                    priceText
                )
            }
        }

        val honorPrice = item.honorPrice
        if (honorPrice != null) {
            // The honor price follows the same rule above 9999 and is written to tvHonor.
            if (BigDecimal(honorPrice).compareTo(BigDecimal(9999)) == 1) {
                val formattedPrice = NumberFormatUtils.formatInTenThousands(BigDecimal(honorPrice))
                helper.setTextSelected(
                    R.id.tvHonor,
                    java.lang.String.format("%sw", formattedPrice)
                )
            } else {
                helper.setTextSelected(
                    R.id.tvHonor,
                    honorPrice
                )
            }
        }
    }

    /**
     * Passing null detaches the listener, and the click handlers then do nothing.
     */
    fun setListener(listener: ((Int, ZaldeNiaEntity, Int) -> Unit)?) {
        this.listener = listener
    }

    /**
     * The click handlers capture the position from this bind and look up the item through
     * getItem(position) when clicked.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.getView<View>(R.id.flGold) as FrameLayout).setOnClickListener { v: View ->
                listener?.invoke(R.id.flGold, getItem(position), position)
        }
        (holder.getView<View>(R.id.flHonor) as FrameLayout).setOnClickListener { v: View ->
               listener?.invoke(R.id.flHonor, getItem(position), position)
        }

        (holder.getView<View>(R.id.flDays) as FrameLayout).setOnClickListener { v: View ->
            listener?.invoke(R.id.flDays, getItem(position), position)
        }
    }

    /**
     * Like the other view fields, these are reassigned in every convert call before their layout
     * params are read.
     */
    private lateinit var tvGold: TextView
    private lateinit var tvHonor: TextView

}
