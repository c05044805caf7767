/*
 * Gives the user card and the other room views listed below their names for fields of generated
 * bindings, one extension property per name, with the receiver types written out in full. Each
 * getter returns the binding's field on every read. Only avatarView differs: it searches the
 * card's view tree by id each time it is read.
 */
package com.melnovel.common.utils.dialog.view.room

// UserInfoView (the user card) reads app.binding4.ProfileHeaderBinding under these names.
internal val app.binding4.ProfileHeaderBinding.btnAtUser get() = backButton
internal val app.binding4.ProfileHeaderBinding.btnFollow get() = followButton
/**
 * The names do not follow the field names: btnSendGift reads menuButton and btnSendMessage reads
 * shareButton, so a change to either button's layout field is made on these lines.
 */
internal val app.binding4.ProfileHeaderBinding.btnSendGift get() = menuButton
internal val app.binding4.ProfileHeaderBinding.btnSendMessage get() = shareButton
internal val app.binding4.ProfileHeaderBinding.avatarLayout get() = topLayout
internal val app.binding4.ProfileHeaderBinding.fansPlate get() = fansGroupPlate
internal val app.binding4.ProfileHeaderBinding.idLayout get() = infoLayout
internal val app.binding4.ProfileHeaderBinding.frameImage get() = avatarFrameImage
/**
 * This name and the two SVGA names below read three separate fields: entranceSvga, effectSvgaFirst
 * and effectSvgaTwo.
 */
internal val app.binding4.ProfileHeaderBinding.svgaAvatarFrame get() = entranceSvga
internal val app.binding4.ProfileHeaderBinding.ivMedal get() = badgeImage
internal val app.binding4.ProfileHeaderBinding.ivNobility get() = levelImage
internal val app.binding4.ProfileHeaderBinding.ivUserHeadCheck get() = verifyImage
internal val app.binding4.ProfileHeaderBinding.ivCardDecoration get() = crownImage
internal val app.binding4.ProfileHeaderBinding.ivUserTitle get() = vipImage
internal val app.binding4.ProfileHeaderBinding.llGoodType get() = tagLayout
internal val app.binding4.ProfileHeaderBinding.layoutRecent get() = middleLayout
internal val app.binding4.ProfileHeaderBinding.effectFrame get() = effectFrameNew
internal val app.binding4.ProfileHeaderBinding.layoutPendant get() = extraFrame
internal val app.binding4.ProfileHeaderBinding.layoutHonor get() = sideLayout
internal val app.binding4.ProfileHeaderBinding.constraintLayoutGiftWall get() = footerLayout
internal val app.binding4.ProfileHeaderBinding.layoutHideInfo get() = overlayLayout
internal val app.binding4.ProfileHeaderBinding.numImage get() = emblemImage
internal val app.binding4.ProfileHeaderBinding.singerGradeView get() = gradeView
internal val app.binding4.ProfileHeaderBinding.tagOne get() = tagFirst
/**
 * The two tag names read tagFirst and tagTwo, in that order.
 */
internal val app.binding4.ProfileHeaderBinding.stvConstellation get() = tagTwo
internal val app.binding4.ProfileHeaderBinding.svgaMasterBrokerFrame get() = effectSvgaFirst
internal val app.binding4.ProfileHeaderBinding.svgaCampusCouple get() = effectSvgaTwo
internal val app.binding4.ProfileHeaderBinding.tvUserName get() = colorText
internal val app.binding4.ProfileHeaderBinding.giftCountText get() = countText
/** The user's own avatar: a view of the card's layout that the binding does not hold. */
internal val app.binding4.ProfileHeaderBinding.avatarView: com.melnovel.common.utils.CircleImageView
    get() = root.findViewById(com.MelnoVel.app.R.id.user_avatar_view)

// ActivityRecordView
internal val app.binding4.RecyclerLayoutBinding.hintTitle get() = titleView

// ActivityRewardPreviewView
internal val app.binding4.ImageListPanelBinding.imageList get() = croppingList
/**
 * Both names of this panel read its cropping fields.
 */
internal val app.binding4.ImageListPanelBinding.headerImage get() = croppingIv

// EditTextView
internal val app.binding4.SearchPanelBinding.inputEdit get() = editText
internal val app.binding4.SearchPanelBinding.emojiRecyclerView get() = recyclerView
internal val app.binding4.SearchPanelBinding.searchIcon get() = appCompatImageView
/**
 * A titleText is also declared for StatusBarBinding in this package; the receiver type decides
 * which one a call reads.
 */
internal val app.binding4.SearchPanelBinding.titleText get() = appCompatTextView

// ActivityPreviewView
internal val app.binding4.NumberStatsBinding.rebateText get() = coinsCount

// AIEditTextView
internal val app.binding4.EditRowBinding.actionText get() = tvTip
/**
 * inputField is also declared on SearchInputBinding elsewhere; the two do not clash because their
 * receiver types differ.
 */
internal val app.binding4.EditRowBinding.inputField get() = datetimeEdittext
