/*
 * Renders a seven-day sign-in reward strip. bindSignConfig takes the config's list of day entries
 * and fills one slot per day: bindGiftSlot handles days one to six, and bindGiftSlotAlt handles
 * day seven with its own backgrounds. It then marks the slot for the next prize and sets the sign
 * button's state, label and image. The view binding is inflated once at construction and shared by
 * every bind method. A button click is forwarded to the supplied listener.
 */
package com.melnovel.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melnovel.common.dialog.SignDialog
import com.melnovel.common.entity.SignConfigEntity
import com.melnovel.common.entity.SignEntity
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.MediaItemBinding
import app.image.ImageLoader2
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class SignView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(
    context,
    attrs
) {
    /**
     * Set only when init receives a non-null context; every bind method reads it, so binding
     * relies on that case.
     */
    private lateinit var binding: MediaItemBinding

    init {
        context?.let { inflateBinding(it) }
    }


    private fun inflateBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = MediaItemBinding.inflate(inflater, this, true)
    }

    /**
     * Half opacity marks a received reward; both slot binders call this on the slot's gift image
     * and sum text.
     */
    fun setDimmed(imageView: ImageView, textView: TextView) {
        imageView.setAlpha(0.5f)
        textView.setAlpha(0.5f)
    }

    @SuppressLint("SetTextI18n")
    fun bindSignConfig(
        signConfigEntity: SignConfigEntity,
        signListener: SignDialog.SignDialogListener,
        isSignedToday: Boolean
    ) {
        val signData: List<SignEntity>? = signConfigEntity.signConfigWithExtVOs
        // A null or empty list returns at once, leaving every slot and the button untouched.
        if (signData.isNullOrEmpty()) {
            return
        }
        // Indexes 0 to 6 are read without a size check, so a non-empty list must hold at least
        // seven entries; entry 0 is day one.
        val signOne = signData[0]
        val signTwo = signData[1]
        val signThree = signData[2]
        val signFour = signData[3]
        val signFive = signData[4]
        val signSix = signData[5]
        val signSeven = signData[6]

        // Each call passes the gift image and sum text twice: once to be filled, and once as the
        // views dimmed when the reward is received.
        bindGiftSlot(
            signOne, binding.oneGiftImage, binding.oneSum, binding.giftName1,
            binding.receive1, binding.oneGiftImage, binding.oneSum, binding.singImage1
        )

        bindGiftSlot(
            signTwo, binding.twoGiftImage, binding.twoSum, binding.giftName2,
            binding.receive2, binding.twoGiftImage, binding.twoSum, binding.singImage2
        )

        bindGiftSlot(
            signThree, binding.threeGiftImage, binding.threeSum, binding.giftName3,
            binding.receive3, binding.threeGiftImage, binding.threeSum, binding.singImage3
        )

        bindGiftSlot(
            signFour, binding.fourGiftImage, binding.fourSum, binding.giftName4,
            binding.receive4, binding.fourGiftImage, binding.fourSum, binding.singImage4
        )

        bindGiftSlot(
            signFive, binding.fiveGiftImage, binding.fiveSum, binding.giftName5,
            binding.receive5, binding.fiveGiftImage, binding.fiveSum, binding.singImage5
        )

        bindGiftSlot(
            signSix, binding.sixGiftImage, binding.sixSum, binding.giftName6,
            binding.receive6, binding.sixGiftImage, binding.sixSum, binding.singImage6
        )

        bindGiftSlotAlt(
            signSeven, binding.sevenGiftImage, binding.sevenSum, binding.giftName7,
            binding.receive7, binding.sevenGiftImage, binding.sevenSum, binding.singImage7
        )

        // nextPrizeIndex is 1-based: 1 marks singImage1, the slot of signData[0], and 7 uses the
        // day-seven artwork; any other value marks no slot. This runs after the slot binders, so
        // its image replaces the background they set.
        when (signConfigEntity.nextPrizeIndex) {
            1 -> setSignToDayImage(binding.singImage1)
            2 -> setSignToDayImage(binding.singImage2)
            3 -> setSignToDayImage(binding.singImage3)
            4 -> setSignToDayImage(binding.singImage4)
            5 -> setSignToDayImage(binding.singImage5)
            6 -> setSignToDayImage(binding.singImage6)
            7 -> showSeventhDayIcon()
        }

        // The caption is enabled only while today is unsigned; its text and the share icon image
        // switch together with that state.
        if (!isSignedToday) {
            binding.caption.isEnabled = true
            binding.caption.text = "立即签到"
            binding.shareIcon.setImageResource(R.drawable.signNowImage)
        } else {
            binding.caption.isEnabled = false
            binding.caption.text = "今日已签"
            binding.shareIcon.setImageResource(R.drawable.signedTodayImage)
        }
        // The listener is attached on every call, whichever signed state was set above.
        binding.caption.clickWithTrigger { signListener.onSignRequest() }
    }


    /**
     * Fills one day slot from its entry. With rewordNum "5", rewardType 1 shows "¥5", while
     * rewardType null or 2 shows "x5". A null or blank rewordNum leaves the sum text as it was.
     */
    fun bindGiftSlot(
        signEntity: SignEntity, giftImage: ImageView, sumText: TextView, nameTextView: TextView,
        receiveImage: ImageView, giftImageAlpha: ImageView, sumTextAlpha: TextView, bgImage: ImageView
    ) {
        ImageLoader2.load(context, signEntity.imgUrl, imageView = giftImage)
        if (signEntity.rewordNum != null && !signEntity.rewordNum!!.isBlank()) {
            if (signEntity.rewardType == null || signEntity.rewardType != 1) {
                sumText.text = "x${signEntity.rewordNum}"
            } else {
                sumText.text = "¥${signEntity.rewordNum}"
            }
        }
        nameTextView.text = signEntity.rewardName
        // 1 已领奖
        if (signEntity.isReceive == 1) {
            receiveImage.setVisible()
            setDimmed(giftImageAlpha, sumTextAlpha)
            bgImage.setImageResource(R.drawable.dayReceivedBackground)
        } else {
            // Any isReceive other than 1, null included, hides the received marker and uses the
            // normal day background.
            receiveImage.setGone()
            bgImage.setImageResource(R.drawable.dayBackground)
        }
    }

    /**
     * Same steps as bindGiftSlot for the seventh day, differing only in the two day-seven
     * background drawables.
     */
    fun bindGiftSlotAlt(
        signEntity: SignEntity, giftImage: ImageView, sumText: TextView, nameTextView: TextView,
        receiveImage: ImageView, giftImageAlpha: ImageView, sumTextAlpha: TextView, bgImage: ImageView
    ) {
        ImageLoader2.load(context, signEntity.imgUrl, imageView = giftImage)
        if (signEntity.rewordNum != null && !signEntity.rewordNum!!.isBlank()) {
            if (signEntity.rewardType == null || signEntity.rewardType != 1) {
                sumText.text = "x${signEntity.rewordNum}"
            } else {
                sumText.text = "¥${signEntity.rewordNum}"
            }
        }
        nameTextView.text = signEntity.rewardName
        // 1 已领奖
        if (signEntity.isReceive == 1) {
            receiveImage.setVisible()
            setDimmed(giftImageAlpha, sumTextAlpha)
            bgImage.setImageResource(R.drawable.daySevenReceivedBackground)
        } else {
            receiveImage.setGone()
            bgImage.setImageResource(R.drawable.daySevenBackground)
        }
    }

    /**
     * Day-seven counterpart of setSignToDayImage, chosen when nextPrizeIndex is 7.
     */
    fun showSeventhDayIcon() {
        binding.singImage7.setImageResource(R.drawable.daySevenTodayImage)
    }

    fun setSignToDayImage(imageView: ImageView) {
        imageView.setImageResource(R.drawable.dayTodayImage)
    }
}
