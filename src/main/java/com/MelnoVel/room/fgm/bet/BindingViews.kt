/*
 * Aliases ProfileCardBinding fields under the bet screen's names. Each alias reads its field anew
 * on every call, and no two aliases in this file name the same field.
 */
package com.melnovel.room.fgm.bet

import app.binding.ProfileCardBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val ProfileCardBinding.giftList get() = photoList
internal val ProfileCardBinding.recordList get() = rankList
internal val ProfileCardBinding.onlineList get() = cardList
internal val ProfileCardBinding.countdownText get() = timeText
/**
 * The four bet labels run in order over giftText, rankText, promoText and tagText, so betOneText
 * is giftText and betFourText is tagText.
 */
internal val ProfileCardBinding.betOneText get() = giftText
internal val ProfileCardBinding.betTwoText get() = rankText
internal val ProfileCardBinding.betThreeText get() = promoText
internal val ProfileCardBinding.betFourText get() = tagText
internal val ProfileCardBinding.diamondText get() = nameText
internal val ProfileCardBinding.coinText get() = bottomText
internal val ProfileCardBinding.animImg get() = avatarImage
internal val ProfileCardBinding.rechargeIcon get() = levelIcon
internal val ProfileCardBinding.onlineIcon get() = badgeImage
internal val ProfileCardBinding.infoIcon get() = favCountIcon
internal val ProfileCardBinding.helpIcon get() = starCountIcon
internal val ProfileCardBinding.convertButton get() = bottomLeftIcon
internal val ProfileCardBinding.clearButton get() = bottomRightIcon
/**
 * Tabs A, B and C map to the favCount, gift and rank layouts, and tabAll to promoLayout.
 */
internal val ProfileCardBinding.tabA get() = favCountLayout
internal val ProfileCardBinding.tabB get() = giftLayout
internal val ProfileCardBinding.tabC get() = rankLayout
internal val ProfileCardBinding.tabAll get() = promoLayout
internal val ProfileCardBinding.indicator get() = moreIcon
/**
 * videoMask and videoView are separate fields, splitView and promoVideo.
 */
internal val ProfileCardBinding.videoMask get() = splitView
internal val ProfileCardBinding.videoView get() = promoVideo
internal val ProfileCardBinding.svgaView get() = svgaImageView
