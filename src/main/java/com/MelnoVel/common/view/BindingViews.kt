/*
 * Lets the views of this package read DetailPanelBinding and MediaItemBinding through one shared
 * set of names, besides TitleBadgeBinding's one name and ItemInfoBinding's two. Because both
 * receivers declare the same names, code written against the names reads either binding; each
 * getter just returns the binding's field on each read. MediaItemBinding has no tv1 to tv7,
 * receiveBg or receiveButton, so code that touches those compiles only against DetailPanelBinding.
 */
package com.melnovel.common.view

import app.binding4.DetailPanelBinding
import app.binding4.ItemInfoBinding
import app.binding4.MediaItemBinding
import app.binding4.TitleBadgeBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val TitleBadgeBinding.singerGradeIcon get() = badge
internal val ItemInfoBinding.nobleImage get() = badgeView
internal val ItemInfoBinding.userHeaderImg get() = avatarView
/**
 * The seven slots of DetailPanelBinding follow one pattern: slot n reads image n, count n and text
 * n, then text n+7, image n+7 and image n+14. Slot 3, for example, reads image3, count3, text3,
 * text10, image10 and image17.
 */
internal val DetailPanelBinding.oneGiftImage get() = image1
internal val DetailPanelBinding.oneSum get() = count1
internal val DetailPanelBinding.giftName1 get() = text1
/**
 * The tv names start at text8, so text1 to text7 stay with giftName and text15 with receiveButton.
 */
internal val DetailPanelBinding.tv1 get() = text8
internal val DetailPanelBinding.receive1 get() = image8
internal val DetailPanelBinding.singImage1 get() = image15
internal val DetailPanelBinding.twoGiftImage get() = image2
internal val DetailPanelBinding.twoSum get() = count2
internal val DetailPanelBinding.giftName2 get() = text2
internal val DetailPanelBinding.tv2 get() = text9
internal val DetailPanelBinding.receive2 get() = image9
internal val DetailPanelBinding.singImage2 get() = image16
internal val DetailPanelBinding.threeGiftImage get() = image3
internal val DetailPanelBinding.threeSum get() = count3
internal val DetailPanelBinding.giftName3 get() = text3
internal val DetailPanelBinding.tv3 get() = text10
internal val DetailPanelBinding.receive3 get() = image10
internal val DetailPanelBinding.singImage3 get() = image17
internal val DetailPanelBinding.fourGiftImage get() = image4
internal val DetailPanelBinding.fourSum get() = count4
internal val DetailPanelBinding.giftName4 get() = text4
internal val DetailPanelBinding.tv4 get() = text11
internal val DetailPanelBinding.receive4 get() = image11
internal val DetailPanelBinding.singImage4 get() = image18
internal val DetailPanelBinding.fiveGiftImage get() = image5
internal val DetailPanelBinding.fiveSum get() = count5
internal val DetailPanelBinding.giftName5 get() = text5
internal val DetailPanelBinding.tv5 get() = text12
internal val DetailPanelBinding.receive5 get() = image12
internal val DetailPanelBinding.singImage5 get() = image19
internal val DetailPanelBinding.sixGiftImage get() = image6
internal val DetailPanelBinding.sixSum get() = count6
internal val DetailPanelBinding.giftName6 get() = text6
internal val DetailPanelBinding.tv6 get() = text13
internal val DetailPanelBinding.receive6 get() = image13
internal val DetailPanelBinding.singImage6 get() = image20
internal val DetailPanelBinding.sevenGiftImage get() = image7
internal val DetailPanelBinding.sevenSum get() = count7
internal val DetailPanelBinding.giftName7 get() = text7
internal val DetailPanelBinding.tv7 get() = text14
internal val DetailPanelBinding.receive7 get() = image14
internal val DetailPanelBinding.singImage7 get() = image21
/**
 * These are the two fields past the seven slots: image22 and text15.
 */
internal val DetailPanelBinding.receiveBg get() = image22
internal val DetailPanelBinding.receiveButton get() = text15
/**
 * MediaItemBinding follows no numbering pattern, so each slot's fields are listed one by one, and
 * a renamed layout field is changed only on its own line.
 */
internal val MediaItemBinding.oneGiftImage get() = iconOne
/**
 * The Sum names read commentCount, likeCount, playCount, shareCount, totalCount, viewCount and
 * replyCount, in slot order.
 */
internal val MediaItemBinding.oneSum get() = commentCount
/**
 * giftName1 to giftName7 read author, date, duration, summary, tagOne, tagTwo and tagThree.
 */
internal val MediaItemBinding.giftName1 get() = author
/**
 * The receive names read badgeOne to badgeSeven, in order.
 */
internal val MediaItemBinding.receive1 get() = badgeOne
/**
 * The singImage names read no single kind of field: avatar, iconEight, badgeEight, likeIcon,
 * moreIcon, playIcon and thumbnail.
 */
internal val MediaItemBinding.singImage1 get() = avatar
internal val MediaItemBinding.twoGiftImage get() = iconTwo
internal val MediaItemBinding.twoSum get() = likeCount
internal val MediaItemBinding.giftName2 get() = date
internal val MediaItemBinding.receive2 get() = badgeTwo
internal val MediaItemBinding.singImage2 get() = iconEight
internal val MediaItemBinding.threeGiftImage get() = iconThree
internal val MediaItemBinding.threeSum get() = playCount
internal val MediaItemBinding.giftName3 get() = duration
internal val MediaItemBinding.receive3 get() = badgeThree
internal val MediaItemBinding.singImage3 get() = badgeEight
internal val MediaItemBinding.fourGiftImage get() = iconFour
internal val MediaItemBinding.fourSum get() = shareCount
internal val MediaItemBinding.giftName4 get() = summary
internal val MediaItemBinding.receive4 get() = badgeFour
internal val MediaItemBinding.singImage4 get() = likeIcon
internal val MediaItemBinding.fiveGiftImage get() = iconFive
internal val MediaItemBinding.fiveSum get() = totalCount
internal val MediaItemBinding.giftName5 get() = tagOne
internal val MediaItemBinding.receive5 get() = badgeFive
internal val MediaItemBinding.singImage5 get() = moreIcon
internal val MediaItemBinding.sixGiftImage get() = iconSix
internal val MediaItemBinding.sixSum get() = viewCount
internal val MediaItemBinding.giftName6 get() = tagTwo
internal val MediaItemBinding.receive6 get() = badgeSix
internal val MediaItemBinding.singImage6 get() = playIcon
internal val MediaItemBinding.sevenGiftImage get() = iconSeven
internal val MediaItemBinding.sevenSum get() = replyCount
internal val MediaItemBinding.giftName7 get() = tagThree
internal val MediaItemBinding.receive7 get() = badgeSeven
internal val MediaItemBinding.singImage7 get() = thumbnail
