/*
 * Gives the dialogs of this package their view names as extension getters on generated binding
 * types. Each getter reads its field on every access, so nothing is cached and the result follows
 * whichever binding it is called on. A name may repeat across binding types, since Kotlin picks
 * the getter by the receiver's type. includeFour is the one getter with its own body: it finds a
 * view under root and binds it on each read.
 */
package com.melnovel.common.dialog

import app.binding4.ImageListBinding2
import app.binding4.InputFormBinding
import app.binding4.ActionBarBinding2
import app.binding4.ActionPanelBinding
import app.binding4.ContentPanelBinding
import app.binding4.FormDialogBinding
import app.binding4.InputSheetBinding
import app.binding4.PanelStatsBinding
import app.binding4.ProfileDetailBinding
import app.binding4.RecyclerSvgaBinding
import app.binding4.InputDialogBinding
import android.view.View
import com.MelnoVel.app.R
import app.binding4.ActionRowBinding
import app.binding4.AwardFourBinding
import app.binding4.ChatBannerBinding
import app.binding4.ContentLayoutBinding
import app.binding4.EmptyListBinding
import app.binding4.RoomBinding
import app.binding4.TabPagerBinding3
import app.binding4.VideoListBinding


// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val PanelStatsBinding.bodyPriceIcon get() = iconImage
internal val ActionPanelBinding.messageText get() = textView
internal val ActionPanelBinding.actionButton get() = shapeButton
/**
 * InputSheetBinding and InputDialogBinding map the same three names to the same field names, so
 * code using only these names reads alike on either binding.
 */
internal val InputSheetBinding.inputField get() = editText
internal val InputSheetBinding.hintText get() = simpleHintView
internal val InputSheetBinding.primaryButton get() = confirmButton
internal val InputDialogBinding.inputField get() = editText
internal val InputDialogBinding.hintText get() = simpleHintView
internal val InputDialogBinding.primaryButton get() = confirmButton
/**
 * Here primaryButton is shapeTextView while confirmButton is a different view, shapeTextView2.
 * Unlike the input bindings above, the two names are separate buttons.
 */
internal val FormDialogBinding.inputField get() = shapeEditText
internal val FormDialogBinding.primaryButton get() = shapeTextView
internal val FormDialogBinding.confirmButton get() = shapeTextView2
/**
 * The label names do not follow field order: labelOne is textView3, labelTwo is textView, and
 * contentTv is textView2.
 */
internal val FormDialogBinding.labelTwo get() = textView
internal val FormDialogBinding.contentTv get() = textView2
internal val FormDialogBinding.labelOne get() = textView3
internal val InputFormBinding.inputField get() = editText
internal val InputFormBinding.descText get() = textView
internal val InputFormBinding.titleText get() = textView2
/**
 * linearLayout reads the shapeLinearLayout field, so its type is that field's type.
 */
internal val InputFormBinding.linearLayout get() = shapeLinearLayout
/**
 * buttonTwo reads topTwoButton and buttonThree reads topMiddleButton, so the numbering follows
 * these names rather than the field names.
 */
internal val ActionBarBinding2.buttonOne get() = topLeftButton
internal val ActionBarBinding2.buttonTwo get() = topTwoButton
internal val ActionBarBinding2.buttonThree get() = topMiddleButton
/**
 * The three layout rows map in numbered order to relativeLayout, relativeLayout2 and
 * relativeLayout3.
 */
internal val ProfileDetailBinding.cashLayout get() = relativeLayout
internal val ProfileDetailBinding.alipayLayout get() = relativeLayout2
internal val ProfileDetailBinding.wxLayout get() = relativeLayout3
internal val ProfileDetailBinding.badgeView get() = imageView2
internal val ProfileDetailBinding.iconView get() = imageView4
internal val ProfileDetailBinding.arrowIcon get() = imageView6
internal val ProfileDetailBinding.titleText get() = textView
internal val ProfileDetailBinding.labelOne get() = textView2
internal val ProfileDetailBinding.moneyText1 get() = textView3
internal val ProfileDetailBinding.actionText get() = shapeTextView
/**
 * The subtitleText name reads the svgaUrlText field.
 */
internal val RecyclerSvgaBinding.animationView get() = svgaView
internal val RecyclerSvgaBinding.recyclerList get() = recyclerView
internal val RecyclerSvgaBinding.titleText get() = svgaTitleText
internal val RecyclerSvgaBinding.subtitleText get() = svgaUrlText
/**
 * The nine images map in field order, from imageView1 as signRewardImage to imageView9 as
 * otherImgBg. The four texts map in order from textView1 as rewardText to textView4 as
 * otherNumber. Reordering these fields moves every name with them.
 */
internal val ContentPanelBinding.signRewardImage get() = imageView1
internal val ContentPanelBinding.lightImage get() = imageView2
internal val ContentPanelBinding.lightImage1 get() = imageView3
internal val ContentPanelBinding.signImage get() = imageView4
internal val ContentPanelBinding.otherLight get() = imageView5
internal val ContentPanelBinding.otherLight1 get() = imageView6
internal val ContentPanelBinding.closeImage get() = imageView7
internal val ContentPanelBinding.otherImage get() = imageView8
internal val ContentPanelBinding.otherImgBg get() = imageView9
internal val ContentPanelBinding.rewardText get() = textView1
internal val ContentPanelBinding.signSize get() = textView2
internal val ContentPanelBinding.otherName get() = textView3
internal val ContentPanelBinding.otherNumber get() = textView4
/**
 * followBtn reads the pictureIv field, so callers get that field's view type, not a button type.
 */
internal val ImageListBinding2.followBtn get() = pictureIv
internal val ImageListBinding2.list get() = pictureList

/**
 * recordRecyclerView reads listView and tips reads searchTv.
 */
internal val EmptyListBinding.recordRecyclerView get() = listView
internal val EmptyListBinding.tips get() = searchTv
internal val TabPagerBinding3.ivGiftRule get() = icon

// AI chat popup (dialog_ai_chat)
internal val RoomBinding.userHeaderImg get() = avatarOne
/**
 * The avatar fields map in order: avatarOne is userHeaderImg, then avatarTwo, avatarThree and
 * avatarFour follow below.
 */
internal val RoomBinding.aiHeaderImg get() = avatarTwo
internal val RoomBinding.feedImg get() = avatarThree
internal val RoomBinding.luckyImg get() = avatarFour
internal val RoomBinding.closeBtn get() = actionButton
internal val RoomBinding.userNameTv get() = nameText
internal val RoomBinding.aiNameTv get() = descriptionText
internal val RoomBinding.levelLayout get() = tagLayout
internal val RoomBinding.levelTv get() = tagText
internal val RoomBinding.inputLayout get() = bottomLayout
/**
 * sendBtn reads the priceText field; whatever view that field holds is the send button.
 */
internal val RoomBinding.sendBtn get() = priceText
internal val RoomBinding.chatRecyclerView get() = memberList
/**
 * aiAvatarView reads backgroundVideo and has that field's type.
 */
internal val RoomBinding.aiAvatarView get() = backgroundVideo

// AI lucky-wheel popup
internal val VideoListBinding.firstTab get() = headerLayout
internal val VideoListBinding.secondTab get() = infoLayout
/**
 * The two draw buttons read playIcon and avatarImage, for one draw and for many draws.
 */
internal val VideoListBinding.drawOnceButton get() = playIcon
internal val VideoListBinding.drawManyButton get() = avatarImage
internal val VideoListBinding.moreButton get() = moreIcon
/**
 * hiddenView reads closeIcon.
 */
internal val VideoListBinding.hiddenView get() = closeIcon
internal val VideoListBinding.prizeList get() = recyclerView
internal val VideoListBinding.skipAnimCheckBox get() = selectCheckBox

// Award popup (award_dialog): the title, the animation, and the boxes for three and four rewards
internal val ChatBannerBinding.titleView get() = textView
internal val ChatBannerBinding.awardSvga get() = svgaImageView
/**
 * includeThree returns the nested actionRowBinding field, whose views the ActionRowBinding names
 * below read.
 */
internal val ChatBannerBinding.includeThree get() = actionRowBinding
/**
 * No binding field exists for this include, so each read searches root for award_include_four and
 * binds a new AwardFourBinding. Reading it once into a local avoids repeating the lookup for every
 * view.
 */
internal val ChatBannerBinding.includeFour: AwardFourBinding
    get() = AwardFourBinding.bind(root.findViewById<View>(R.id.award_include_four))
internal val ActionRowBinding.itemLayout1 get() = rowOne
internal val ActionRowBinding.itemLayout2 get() = rowTwo
internal val ActionRowBinding.itemLayout3 get() = rowThree
internal val ActionRowBinding.img1 get() = iconOne
internal val ActionRowBinding.img2 get() = iconTwo
internal val ActionRowBinding.img3 get() = iconThree
/**
 * name1 to name3 read labelOne to labelThree, and num1 to num3 read labelFour to labelSix, so
 * names and numbers share one label series.
 */
internal val ActionRowBinding.name1 get() = labelOne
internal val ActionRowBinding.name2 get() = labelTwo
internal val ActionRowBinding.name3 get() = labelThree
internal val ActionRowBinding.num1 get() = labelFour
internal val ActionRowBinding.num2 get() = labelFive
internal val ActionRowBinding.num3 get() = labelSix

// Prop purchase dialog (GoodsBuyDialog)
internal val ContentLayoutBinding.userHeadImage get() = imageFour
/**
 * shoppingGiveText reads buttonSecondary and ivPropRule reads iconThird.
 */
internal val ContentLayoutBinding.shoppingGiveText get() = buttonSecondary
internal val ContentLayoutBinding.ivPropRule get() = iconThird
