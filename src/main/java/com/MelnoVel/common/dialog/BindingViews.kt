package com.melnovel.common.dialog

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

// The dialogs of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val EmptyListBinding.recordRecyclerView get() = listView
internal val EmptyListBinding.tips get() = searchTv
internal val TabPagerBinding3.ivGiftRule get() = icon

// AI chat popup (dialog_ai_chat)
internal val RoomBinding.userHeaderImg get() = avatarOne
internal val RoomBinding.aiHeaderImg get() = avatarTwo
internal val RoomBinding.feedImg get() = avatarThree
internal val RoomBinding.luckyImg get() = avatarFour
internal val RoomBinding.closeBtn get() = actionButton
internal val RoomBinding.userNameTv get() = nameText
internal val RoomBinding.aiNameTv get() = descriptionText
internal val RoomBinding.levelLayout get() = tagLayout
internal val RoomBinding.levelTv get() = tagText
internal val RoomBinding.inputLayout get() = bottomLayout
internal val RoomBinding.sendBtn get() = priceText
internal val RoomBinding.chatRecyclerView get() = memberList
internal val RoomBinding.aiAvatarView get() = backgroundVideo

// AI lucky-wheel popup
internal val VideoListBinding.firstTab get() = headerLayout
internal val VideoListBinding.secondTab get() = infoLayout
internal val VideoListBinding.drawOnceButton get() = playIcon
internal val VideoListBinding.drawManyButton get() = avatarImage
internal val VideoListBinding.moreButton get() = moreIcon
internal val VideoListBinding.hiddenView get() = closeIcon
internal val VideoListBinding.prizeList get() = recyclerView
internal val VideoListBinding.skipAnimCheckBox get() = selectCheckBox

// Award popup (award_dialog): the title, the animation, and the boxes for three and four rewards
internal val ChatBannerBinding.titleView get() = textView
internal val ChatBannerBinding.awardSvga get() = svgaImageView
internal val ChatBannerBinding.includeThree get() = actionRowBinding
internal val ChatBannerBinding.includeFour: AwardFourBinding
    get() = AwardFourBinding.bind(root.findViewById<View>(R.id.award_include_four))
internal val ActionRowBinding.itemLayout1 get() = rowOne
internal val ActionRowBinding.itemLayout2 get() = rowTwo
internal val ActionRowBinding.itemLayout3 get() = rowThree
internal val ActionRowBinding.img1 get() = iconOne
internal val ActionRowBinding.img2 get() = iconTwo
internal val ActionRowBinding.img3 get() = iconThree
internal val ActionRowBinding.name1 get() = labelOne
internal val ActionRowBinding.name2 get() = labelTwo
internal val ActionRowBinding.name3 get() = labelThree
internal val ActionRowBinding.num1 get() = labelFour
internal val ActionRowBinding.num2 get() = labelFive
internal val ActionRowBinding.num3 get() = labelSix

// Prop purchase dialog (GoodsBuyDialog)
internal val ContentLayoutBinding.userHeadImage get() = imageFour
internal val ContentLayoutBinding.shoppingGiveText get() = buttonSecondary
internal val ContentLayoutBinding.ivPropRule get() = iconThird
