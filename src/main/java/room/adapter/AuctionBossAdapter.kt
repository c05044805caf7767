/*
 * Fills one ranking row per IntimateAuctionBoss entry: up to two gift slots with icon and count,
 * the styled name with a gender icon, a mic icon, rank art for the first three positions, a
 * shortened thermal value and the photo. The adapter position, not item data, picks the rank art
 * and the border colour later handed to ImageLoader.loadImage, so reordering the list changes the
 * art even for the same items. onBindViewHolder routes partial updates: a String payload rebinds
 * the whole row through convert, and any other payload only hands the item and the svgaMagic view
 * to updateMagicIfIdle.
 */
package room.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoader
import app.image.ImageLoader2
import app.json.setGone
import app.json.setVisible
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.IntimateAuctionBoss
import com.melnovel.common.view.ColorTextView
import java.math.BigDecimal
import com.MelnoVel.app.R

/**
 * 送礼榜
 */
class AuctionBossAdapter(private var context: Context) :
    MagicGiftAdapter<IntimateAuctionBoss>(R.layout.itemAuctionBoss) {

    override fun convert(holder: BaseViewHolder, item: IntimateAuctionBoss, position: Int) {

        //状态
        val stats = holder.getView<ImageView>(R.id.ivBossMicStatus)

        val avatarImage = holder.getView<ImageView>(R.id.ivBossAvatar)

        val avatarTag = holder.getView<ImageView>(R.id.ivBossAvatarTag)

        val avatarBottom = holder.getView<ImageView>(R.id.ivBossAvatarBottom)

        val avatarBg = holder.getView<ImageView>(R.id.ivBossAvatarBg)

        //房主
        val hostInfo = holder.getView<ConstraintLayout>(R.id.layoutHostInfo)
        //成员
        val guestInfo = holder.getView<ConstraintLayout>(R.id.layoutGuestInfo)


        //name
        val textViewName = holder.getView<ColorTextView>(R.id.tvBossName)
        // Stays 0 unless the position branch below picks a rank colour. It is read only when the
        // photo is loaded, so that branch has to run before ImageLoader.loadImage.
        var color = 0

        //礼物信息
        val giftFirstInfo = holder.getView<FrameLayout>(R.id.layoutFirstGift)
        val giftSecondInfo = holder.getView<FrameLayout>(R.id.layoutSecondGift)
        val profilePhoto = holder.getView<ImageView>(R.id.ivBossPhoto)

        //礼物数量
        val giftFirstCount = holder.getView<TextView>(R.id.tvFirstGiftCount)
        val giftSecondtCount = holder.getView<TextView>(R.id.tvSecondGiftCount)


        // takeIf turns an empty list into null, so both null and empty lists reach the run block.
        // A non-empty list always shows the first slot and hides the second; that reset stops a
        // recycled row from keeping a stale second gift when the new list has one entry.
        item.giftInfos?.takeIf { it.isNotEmpty() }?.let { gifts ->
            // 设置第一个礼物信息
            gifts[0].let { gift ->
                ImageLoader2.loadCircle(context, gift.giftIcon, -1,
                    -1, holder.getView<ImageView>(R.id.ivFirstGiftIcon)!!)
                // A giftNum of 3 displays as "x3".
                giftFirstCount?.text = "x" + gift.giftNum
                // Builds on the view's current typeface and only adds italic.
                giftFirstCount?.setTypeface(giftFirstCount.typeface, Typeface.ITALIC)
                giftFirstInfo?.setVisible()
                giftSecondInfo?.setGone()
            }
            // 设置第二个礼物信息
            if (gifts.size >= 2) {
                gifts[1].let { gift ->
                    ImageLoader2.loadCircle(context, gift.giftIcon, -1,
                        -1, holder.getView<ImageView>(R.id.ivSecondGiftIcon)!!)
                    giftSecondtCount?.text = "x" + gift.giftNum
                    // Takes the first count's typeface as its base, so both counts share that
                    // family.
                    giftSecondtCount?.setTypeface(giftFirstCount?.typeface, Typeface.ITALIC)
                    giftFirstInfo?.setVisible()
                    giftSecondInfo?.setVisible()
                }
            }
        } ?: run {
            // 没有礼物信息时隐藏所有礼物UI
            giftFirstInfo?.setGone()
            // A null or empty gift list hides both gift slots.
            giftSecondInfo?.setGone()
        }

        // The !! throws if the layout has no tvBossName.
        ColorTextView.setStyledText(textViewName!!, item.userName, item.privilegeNickname)

        // Only 0 counts as open; any other value shows the closed icon.
        if (item.micStatus == 0) { //开麦
            stats!!.setImageResource(R.drawable.icMicOpen)
        } else {
            stats!!.setImageResource(R.drawable.icMicClose) //闭麦
        }

        // The icon sits at the end of the name. Other gender values clear it, so a reused row does
        // not keep the previous icon.
        when(item.gender){
            1 -> textViewName?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icGenderMale, 0)
            2 -> textViewName?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icGenderFemale, 0)
            else -> textViewName?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Only positions 0 to 2 get tag, base, background and frame art. Lower rows have that art
        // cleared, and color stays 0.
        if (position == 0) {
            avatarTag!!.setImageResource(R.drawable.icBossTagFirst)
            avatarBottom!!.setImageResource(R.drawable.icBossBottomFirst)
            avatarBg!!.setImageResource(R.drawable.icBossBgFirst)
            avatarImage!!.setBackgroundResource(R.drawable.icBossFrameFirst)
            color = context.getResources().getColor(R.color.bossFirst)
        } else if (position == 1) {
            avatarTag!!.setImageResource(R.drawable.icBossTagSecond)
            avatarBottom!!.setImageResource(R.drawable.icBossBottomSecond)
            avatarBg!!.setImageResource(R.drawable.icBossBgSecond)
            avatarImage!!.setBackgroundResource(R.drawable.icBossFrameSecond)
            color = context.getResources().getColor(R.color.bossSecond)
        } else if (position == 2) {
            avatarTag!!.setImageResource(R.drawable.icBossTagThird)
            avatarBottom!!.setImageResource(R.drawable.icBossBottomThird)
            avatarBg!!.setImageResource(R.drawable.icBossBgThird)
            avatarImage!!.setBackgroundResource(R.drawable.icBossFrameThird)
            color = context.getResources().getColor(R.color.bossThird)
        } else {
            // Clearing is needed because rows are recycled: a row that once showed a top-three
            // frame would otherwise keep it.
            avatarTag!!.setImageDrawable(null)
            avatarBottom!!.setImageDrawable(null)
            avatarBg!!.setImageDrawable(null)
            avatarImage!!.background = null
        }

        // Values up to 9999 show as plain digits. Larger ones are divided by 10000, rounded half
        // up to two decimals and get a "w": 12345 becomes 1.2345, then "1.23w", and 15000 becomes
        // "1.50w".
        var thermalValue = item.thermalValue.toString()
        if (item.thermalValue > 9999) {
            val loveValue: BigDecimal = BigDecimal(item.thermalValue)
            val value: BigDecimal = loveValue.divide(BigDecimal(10000))
            thermalValue = value.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "w"
        }
        holder.setText2(R.id.tvThermalValue, thermalValue)
        ImageLoader.loadImage(
            context, profilePhoto, item.photo, 1.0f, color,
            R.drawable.icBossPhotoPlaceholder
        )



        // userId 0 selects the host layout; any other id shows the guest layout.
        if (item.userId == 0L) {
            hostInfo?.setVisible()
            guestInfo?.setGone()
        } else {
            hostInfo?.setGone()
            guestInfo?.setVisible()
        }
    }

    // 局部刷新
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int, payloads: List<Any>) {
        val item = getItem(i)
        // A String first payload rebinds everything. Any other first payload touches only
        // svgaMagic and leaves the rest of the row as last bound. An empty payload list means a
        // full bind.
        if (payloads.isNotEmpty()) {
            if (payloads[0] is String) {
                convert(holder, item, i)
            } else {
                updateMagicIfIdle(item, holder.getView(R.id.svgaMagic))
            }
        } else {
            convert(holder, item, i)
        }
    }
}
