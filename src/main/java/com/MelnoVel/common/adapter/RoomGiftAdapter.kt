/*
 * Binds gift entries into five row layouts, chosen by the item's view type: 0 is the full gift
 * cell, 1 a section title, 2 a gift with a level and a follow marker, 3 a card gift with a count,
 * and 4 a plain label. convert switches on holder.itemViewType, so each entry's type must be one
 * of the numbers registered in init. Rows are recycled, so most branches set a view's visibility,
 * text and color in both arms of each condition. The gradient span and the corner-image listener
 * are private helpers, and the type 0 branch uses them here.
 */
package com.melnovel.common.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.utils.TimeFormatUtils

import com.MelnoVel.app.R

import java.math.BigDecimal
import java.util.Date

import app.image.ImageLoader2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.json.setGone
import app.json.setVisible

class RoomGiftAdapter(private var context: Context) :
    BaseMultiAdapter<GiftInfoEntity>(mutableListOf()) {
    /**
     * Read once at construction; type 1 titles use it as their vertical spacing.
     */
    private val itemMargin = context.resources.getDimensionPixelSize(R.dimen.sp_2)

    init {
        // Maps each view type to its layout; these are the same numbers that convert switches on.
        addItemType(0, R.layout.item_dialog_gift_list)
        addItemType(1, R.layout.item_room_act_gift_item_title)
        addItemType(2, R.layout.item_dialog_flower_gift_list)
        addItemType(3, R.layout.item_dialog_card_gift_list)
        addItemType(4, R.layout.item_dialog_card_china_gift_list)
    }

    override fun convert(holder: BaseViewHolder, item: GiftInfoEntity) {
        when (holder.itemViewType) {
            // Full gift cell: icon, price line, owned count with expiry, corner badge, lock state,
            // selection, star avatar and crit counter. Each one is set in both states so a
            // recycled row shows no leftovers.
            0 -> {
                val ivGiftBackground = holder.getView<AppCompatImageView>(R.id.iv_gift_background)
                val constraintLayoutRalviVo =
                    holder.getView<ConstraintLayout>(R.id.constraintLayout_gift_star)
                ImageUtils.loadWebp(
                    context, item.giftIcon, holder.getView(
                        R.id.ivGift
                    )
                )
                holder.setText(R.id.tvTitle, item.giftName)
                val price = holder.getView<TextView>(R.id.tvDescription)


                // The confession tag takes priority over any price, so the fixed label shows even
                // when the price is positive.
                if (item.tag == "confession") {
                    price.setVisible()
                    holder.setText(R.id.tvDescription, "玩法")

                } else if (item.price > 0) {
                    price.setVisible()
                    // The currency type picks the unit suffix; for example, price 520 with type 1
                    // shows 520贝壳. Only types 1 to 3 write text in this branch.
                    when (item.currencyType) {
                        1 -> {
                            holder.setText(R.id.tvDescription, "${item.price}贝壳")
                        }
                        2 -> {
                            holder.setText(R.id.tvDescription, "${item.price}虾米")
                        }
                        3 -> {
                            holder.setText(R.id.tvDescription, "${item.price}荣誉")
                        }
                    }
                } else {
                    price.setGone()
                }

                val timeText = holder.getView<TextView>(R.id.giftStatus)
                val tvQuantity = holder.getView<TextView>(R.id.tvQuantity)
                // A positive giftNum shows the count and expiry and gives the description
                // text_color_A. Otherwise both are hidden and text_color_t is used.
                if (item.giftNum > 0) {
                    val num = "${item.giftNum}"
                    // Counts above 9999 are shown in units of ten thousand with two decimals. For
                    // example, 123456 divides to 12.3456 and rounds to x12.35w, 10000 gives
                    // x1.00w, and 9999 stays x9999.
                    tvQuantity.text = "x" +
                            if (item.giftNum > 9999)
                                "${BigDecimal(item.giftNum).divide(BigDecimal(10000))
                                    .setScale(2, BigDecimal.ROUND_HALF_DOWN)}w"
                            else num

                    tvQuantity.setVisible()
                    // A non-negative expiredTime is formatted as a countdown from the current time
                    // in milliseconds; a negative one shows the permanent label.
                    val finalTimeText = if (item.expiredTime >= 0) {
                        TimeFormatUtils.formatExpireCountdown(Date().time, item.expiredTime)
                    } else {
                        "永久"
                    }
                    timeText.setVisible()

                    timeText.text = finalTimeText
                    holder.setTextColor(
                        R.id.tvDescription,
                        ContextCompat.getColor(context, R.color.text_color_A)
                    )

                } else {
                    tvQuantity.setGone()
                    timeText.setGone()
                    holder.setTextColor(
                        R.id.tvDescription,
                        ContextCompat.getColor(context, R.color.text_color_t)
                    )
                }

                // The corner image goes into relationImg for type 10 gifts and into ivVip for all
                // other types, and the unused view is hidden. With a blank corner URL, both views
                // are hidden.
                if (item.giftCorner.isNullOrBlank().not()) {
                    val ivTag = if (item.type != 10L) {
                        holder.getView<View>(R.id.relationImg).setGone()
                        holder.getView<View>(R.id.ivVip).setVisible()
                        holder.getView<ImageView>(R.id.ivVip)
                    } else {
                        holder.getView<View>(R.id.ivVip).setGone()
                        holder.getView<View>(R.id.relationImg).setVisible()
                        holder.getView<ImageView>(R.id.relationImg)
                    }
                    // Once the image loads, the listener sets the chosen view's width from the
                    // image's aspect ratio.
                    Glide.with(context)
                        .load(item.giftCorner)
                        .addListener(GiftIconLoadListener(ivTag))
                        .into(ivTag)
                } else {
                    holder.getView<View>(R.id.ivVip).setGone()
                    holder.getView<View>(R.id.relationImg).setGone()
                }

                //不可用时显示锁标记，图标半透明
                if (item.isShow) {
                    holder.getView<View>(R.id.ivLock).setGone()
                    holder.getView<View>(R.id.relationTv).setGone()

                    holder.getView<View>(R.id.loveLock).setGone()
                    holder.getView<ImageView>(R.id.ivGift).alpha = 1f
                } else {
                    // A locked type 10 gift shows the love lock and, when it has one, the relation
                    // level name; other locked gifts show the plain lock. Both cases dim the icon
                    // to half opacity.
                    if (item.type == 10L) {
                        holder.getView<View>(R.id.ivLock).setGone()
                        holder.getView<View>(R.id.loveLock).setVisible()
                        if (item.relationLevelName.isNullOrBlank().not()) {
                            holder.getView<View>(R.id.relationTv).setVisible()
                            holder.setText(R.id.relationTv, item.relationLevelName)
                        } else {
                            holder.getView<View>(R.id.relationTv).setGone()
                        }
                    } else {
                        holder.getView<View>(R.id.loveLock).setGone()
                        holder.getView<View>(R.id.relationTv).setGone()
                        holder.getView<View>(R.id.ivLock).setVisible()
                    }

                    holder.getView<ImageView>(R.id.ivGift).alpha = 0.5f
                }
                // Copies item.isSelected onto the row layout's selected state on every bind.
                holder.getView<RelativeLayout>(R.id.item_layout).isSelected = item.isSelected


                // The star avatar block shows only when ralviVoAvatar is non-blank.
                if (item.ralviVoAvatar.isNullOrBlank()) {
                    constraintLayoutRalviVo.setGone()
                } else {
                    // The avatar is loaded as a circle into iv_gift_background before the star
                    // block is made visible.
                    ImageLoader2.loadCircle(context, item.ralviVoAvatar, -1, -1, ivGiftBackground)
                    constraintLayoutRalviVo.setVisible()
                }


                // Crit counts above 99 are capped; for example, 150 shows 99+ and 42 shows 42. The
                // text then gets the gradient span.
                if (item.critCount > 0) {
                    holder.getView<View>(R.id.flCrit).setVisible()
                    val count = if (item.critCount > 99) "99+" else "${item.critCount}"
                    holder.getView<TextView>(R.id.tv_double_click_gift_times).text =
                        buildGradientText(count)
                } else {
                    holder.getView<View>(R.id.flCrit).setGone()
                }
            }

            // Section title: the row at position 0 gets no top margin, and every other title gets
            // itemMargin above it. All titles get itemMargin below. Assigning layoutParams back is
            // what applies the change.
            1 -> {
                val title = holder.getView<TextView>(R.id.tv_label)
                val layoutParams = title.layoutParams as ViewGroup.MarginLayoutParams
                if (holder.layoutPosition == 0) {
                    layoutParams.topMargin = 0
                    layoutParams.bottomMargin = itemMargin
                    title.layoutParams = layoutParams
                } else {
                    layoutParams.topMargin = itemMargin
                    layoutParams.bottomMargin = itemMargin
                    title.layoutParams = layoutParams
                }

                title.text = item.title
            }

            // The price and countdown show only when expiredTime is non-negative. A negative value
            // shows the fixed 初始陪伴 text and hides the status line. The follow marker is visible
            // only when followFlag is 1.
            2 -> {
                if (item.expiredTime >= 0) {
                    holder.setVisible(R.id.giftStatus, true)
                    holder.setText(R.id.tvDescription, "${item.price}贝壳")
                    holder.setText(
                        R.id.giftStatus, TimeFormatUtils.formatExpireCountdown(
                            Date().time, item.expiredTime
                        )
                    )
                } else {
                    holder.setText(R.id.tvDescription, "初始陪伴")
                    holder.setVisible(R.id.giftStatus, false)
                }
                ImageUtils.loadWebp(
                    context, item.giftIcon, holder.getView(
                        R.id.ivGift
                    )
                )
                holder.setText(R.id.tvLevel, "Lv.${item.level}")
                holder.setText(R.id.tvTitle, item.giftName)
                holder.getView<LinearLayout>(R.id.item_layout).isSelected = item.isSelected
                holder.setVisible(
                    R.id.iv_card_gift_attention,
                    item.followFlag == 1
                )
            }

            3 -> {
                // Card gifts show the raw count without the ten-thousand shortening, the price in
                // 贝壳, and either a countdown or the permanent label.
                val endTime = if (item.expiredTime >= 0) {
                    TimeFormatUtils.formatExpireCountdown(
                        Date().time,
                        item.expiredTime
                    )
                } else {
                    "永久"
                }

                ImageUtils.loadWebp(
                    context, item.giftIcon, holder.getView(
                        R.id.ivGift
                    )
                )
                holder.setText(R.id.tvGiftCount, "x${item.giftNum}")
                holder.setText(R.id.tvTitle, item.giftName)
                holder.setText(R.id.tvDescription, "${item.price}贝壳")
                holder.setText(R.id.giftStatus, endTime)
                holder.getView<LinearLayout>(R.id.item_layout).isSelected = item.isSelected
            }

            4 -> {
                holder.setText(R.id.tv_label, item.title)
            }
        }
    }

    /**
     * Puts one span over every character, so the whole string is drawn with the gradient, and
     * returns an immutable SpannedString copy. Empty text gets a zero-length span.
     */
    fun buildGradientText(txt: String): SpannedString {
        val builder = SpannableString(txt)
        val startColor = Color.parseColor("#FEFEFB") // 起始色
        val endColor = Color.parseColor("#FFE970") // 结束色
        builder.setSpan(
            GradientTextSpan(startColor, endColor),
            0,
            txt.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannedString(builder)
    }

    /**
     * Paints text with a vertical linear gradient, from startColor at y 0 to endColor at y equal
     * to the text size, clamped beyond that range. As an UpdateAppearance style, it changes only
     * how glyphs are drawn, not their measurement.
     */
    private class GradientTextSpan(
        private val startColor: Int,
        private val endColor: Int
    ) : CharacterStyle(), UpdateAppearance {
        override fun updateDrawState(tp: TextPaint) {
            tp.shader = LinearGradient(
                0f,
                0f,
                0f,
                tp.textSize,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * Sets an ImageView's width from the loaded drawable's aspect ratio at the view's current
     * layout height. Both callbacks return false, so Glide still handles failures itself and still
     * puts the drawable into the target.
     */
    private class GiftIconLoadListener(private val view: ImageView) :
        RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            //根据drawable的宽高比来设置imageview的宽度
            val ratio: Float = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
            // For example, a 60 by 20 drawable gives a ratio of 3, so a layout height of 16 px
            // makes the width 48 px.
            val width: Int = (view.layoutParams.height * ratio).toInt()
            view.layoutParams.width = width
            view.requestLayout()
            return false
        }
    }
}
