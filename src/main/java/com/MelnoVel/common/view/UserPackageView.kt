/*
 * Fills a seven-day sign-in panel, inflated from DetailPanelBinding, with prize data and sets up
 * its claim button. bindSignConfig takes the first seven entries of the config's prize list. It
 * sends days one to six through bindPrizeItem and day seven through bindSpecialPrizeItem, then
 * sets the button from isReceive. Both item binders write the day label, image, amount and name,
 * then choose a mark and background from the entry's status, dimming past days through setDimmed.
 * The binding is created only when the constructor gets a non-null context, so the bind methods
 * need one.
 */
package com.melnovel.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melnovel.common.dialog.SignPrizeDialog
import com.melnovel.common.entity.UserPackageConfigEntity
import com.melnovel.common.entity.UserPackageEntity
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.DetailPanelBinding
import app.image.ImageLoader2
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * 签到内容详情布局
 */
class UserPackageView(
    context: Context?, attrs: AttributeSet?
) :
    LinearLayout(context, attrs) {

    /**
     * lateinit and assigned only in initBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DetailPanelBinding

    /**
     * The constructor accepts a nullable context; with null, no layout is inflated and binding
     * stays unset.
     */
    init {
        if (context != null) {
            initBinding(context)
        }
    }

    /*** 初始化 */
    private fun initBinding(context: Context) {
        // Passing this with attachToRoot true adds the inflated panel as this LinearLayout's
        // children.
        binding = DetailPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 日期状态置灰
     */
    private fun setDimmed(imageView: ImageView, textView: TextView) {
        // Half alpha on the gift image and amount text marks a day whose status is 1 or 2.
        imageView.alpha = .5f
        textView.alpha = .5f
    }

    /**
     * 绑定签到配置显示签到详情
     */
    @SuppressLint("SetTextI18n")
    fun bindSignConfig(
        signConfigEntity: UserPackageConfigEntity,
        signListener: SignPrizeDialog.RefreshCallback,
        isReceive: Boolean
    ) {
        val signPrizeList = signConfigEntity.signPrizeList
        // A null or empty list returns at once, leaving every item and the button as they were.
        if (signPrizeList.isNullOrEmpty()) {
            return
        }
        // Indexes 0 through 6 are read directly, so a non-empty list needs at least seven entries
        // or get throws IndexOutOfBoundsException; entries past the seventh are ignored.
        val entity1 = signPrizeList[0]
        val entity2 = signPrizeList[1]
        val entity3 = signPrizeList[2]
        val entity4 = signPrizeList[3]
        val entity5 = signPrizeList[4]
        val entity6 = signPrizeList[5]
        val entity7 = signPrizeList[6]

        // Each call passes the gift image and amount text twice, once to be filled and once as the
        // views to dim on past days.
        bindPrizeItem(
            entity1,
            binding.oneGiftImage,
            binding.oneSum,
            binding.giftName1,
            binding.receive1,
            binding.oneGiftImage,
            binding.oneSum,
            binding.singImage1,
            binding.tv1
        )
        bindPrizeItem(
            entity2,
            binding.twoGiftImage,
            binding.twoSum,
            binding.giftName2,
            binding.receive2,
            binding.twoGiftImage,
            binding.twoSum,
            binding.singImage2,
            binding.tv2
        )
        bindPrizeItem(
            entity3,
            binding.threeGiftImage,
            binding.threeSum,
            binding.giftName3,
            binding.receive3,
            binding.threeGiftImage,
            binding.threeSum,
            binding.singImage3,
            binding.tv3
        )
        bindPrizeItem(
            entity4,
            binding.fourGiftImage,
            binding.fourSum,
            binding.giftName4,
            binding.receive4,
            binding.fourGiftImage,
            binding.fourSum,
            binding.singImage4,
            binding.tv4
        )
        bindPrizeItem(
            entity5,
            binding.fiveGiftImage,
            binding.fiveSum,
            binding.giftName5,
            binding.receive5,
            binding.fiveGiftImage,
            binding.fiveSum,
            binding.singImage5,
            binding.tv5
        )
        bindPrizeItem(
            entity6,
            binding.sixGiftImage,
            binding.sixSum,
            binding.giftName6,
            binding.receive6,
            binding.sixGiftImage,
            binding.sixSum,
            binding.singImage6,
            binding.tv6
        )
        // The seventh day goes through the special binder, which differs from bindPrizeItem only
        // in its background drawables.
        bindSpecialPrizeItem(
            entity7,
            binding.sevenGiftImage,
            binding.sevenSum, binding.giftName7,
            binding.receive7,
            binding.sevenGiftImage,
            binding.sevenSum,
            binding.singImage7, binding.tv7
        )

        // isReceive false enables the button and shows 领取 with the enabled background; true
        // disables it and shows 已领取 with the disabled background.
        if (!isReceive) {
            binding.receiveButton.isEnabled = true
            binding.receiveButton.text = "领取"
            binding.receiveBg.setImageResource(R.drawable.sign_receive_enabled)
        } else {
            binding.receiveButton.isEnabled = false
            binding.receiveButton.text = "已领取"
            binding.receiveBg.setImageResource(R.drawable.sign_receive_disabled)
        }
        // The listener is attached in both states and only calls signListener.onRefresh, so the
        // callback's owner decides what a click does.
        binding.receiveButton.clickWithTrigger {
            signListener.onRefresh()
        }
    }

    /**
     * 绑定签到多日礼包
     */
    @SuppressLint("SetTextI18n")
    fun bindPrizeItem(
        signEntity: UserPackageEntity,
        giftImage: ImageView,
        sumText: TextView, nameTextView: TextView,
        receiveImage: ImageView,
        giftImageAlpha: ImageView,
        sumTextAlpha: TextView,
        bgImage: ImageView,
        dayText: TextView
    ) {
        // sort is shown as the day number, for example sort 3 gives 第3日.
        dayText.text = "第${signEntity.sort}日"
        ImageLoader2.ImageLoaderHolder.load(context, signEntity.businessUrl, imageView = giftImage)
        // A null or blank businessStr skips this block, so sumText keeps whatever text it had.
        if (!signEntity.businessStr.isNullOrBlank()) {
            // type 1 is prefixed with ¥ and any other type with x, so businessStr "5" gives ¥5 for
            // type 1 and x5 otherwise.
            if (signEntity.type == 1) {
                sumText.text = "¥${signEntity.businessStr}"
            } else {
                sumText.text = "x${signEntity.businessStr}"
            }
        }
        nameTextView.text = signEntity.businessName
        // Status 0 hides the mark. Status 1 and 2 show sign_mark_missed or sign_mark_done, dim the
        // gift and use the past background. Any other value leaves mark, alpha and background
        // unchanged.
        when (signEntity.status) {
            0 -> {
                receiveImage.setGone()
                // Only for status 0 does isToday choose between the today background and the plain
                // day background.
                if (signEntity.isToday) {
                    //今天的签到
                    bgImage.setImageResource(R.drawable.sign_day_bg_today)
                } else {
                    bgImage.setImageResource(R.drawable.sign_day_bg)
                }
            }
            1 -> {
                receiveImage.setVisible()
                receiveImage.setImageResource(R.drawable.sign_mark_missed)
                //置灰
                setDimmed(giftImageAlpha, sumTextAlpha)
                bgImage.setImageResource(R.drawable.sign_day_bg_past)
            }
            2 -> {
                receiveImage.setVisible()
                receiveImage.setImageResource(R.drawable.sign_mark_done)
                //置灰
                setDimmed(giftImageAlpha, sumTextAlpha)
                bgImage.setImageResource(R.drawable.sign_day_bg_past)
            }

        }
    }

    /**
     * 绑定签到特殊礼包
     */
    @SuppressLint("SetTextI18n")
    fun bindSpecialPrizeItem(
        signEntity: UserPackageEntity,
        giftImage: ImageView,
        sumText: TextView, nameTextView: TextView,
        receiveImage: ImageView,
        giftImageAlpha: ImageView,
        sumTextAlpha: TextView,
        bgImage: ImageView,
        dayText: TextView
    ) {
        // Follows the same steps as bindPrizeItem, with the special backgrounds in place of the
        // day backgrounds.
        dayText.text = "第${signEntity.sort}日"
        ImageLoader2.ImageLoaderHolder.load(context, signEntity.businessUrl, imageView = giftImage)
        // As in bindPrizeItem, a blank businessStr keeps the old amount, and type 1 picks the ¥
        // prefix over x.
        if (!signEntity.businessStr.isNullOrBlank()) {
            if (signEntity.type == 1) {
                sumText.text = "¥${signEntity.businessStr}"
            } else {
                sumText.text = "x${signEntity.businessStr}"
            }
        }
        nameTextView.text = signEntity.businessName
        // Status 0 hides the mark and picks the today or plain special background from isToday.
        // Status 1 and 2 show their mark, dim, and use the past special background.
        when (signEntity.status) {
            0 -> {
                receiveImage.setGone()
                if (signEntity.isToday) {
                    bgImage.setImageResource(R.drawable.sign_special_bg_today)
                } else {
                    bgImage.setImageResource(R.drawable.sign_special_bg)
                }
            }
            1 -> {
                receiveImage.setVisible()
                receiveImage.setImageResource(R.drawable.sign_mark_missed)
                //置灰
                setDimmed(giftImageAlpha, sumTextAlpha)
                bgImage.setImageResource(R.drawable.sign_special_bg_past)
            }
            2 -> {
                receiveImage.setVisible()
                receiveImage.setImageResource(R.drawable.sign_mark_done)
                //置灰
                setDimmed(giftImageAlpha, sumTextAlpha)
                bgImage.setImageResource(R.drawable.sign_special_bg_past)
            }
        }
    }
}
