/*
 * Gives the noble screens their own names for fields of several generated bindings. Each extension
 * getter only returns the binding's field, so a name has that field's view type and the binding
 * keeps owning the view. A name declared on two bindings, such as ivImg or tvConfirm, is resolved
 * by the receiver type, so the two declarations never clash.
 */
package com.melnovel.mine.noble

import app.ui.binding.NobleBannerBinding

// The noble screens read their bindings' views under the names they were written with; each name here
// is the binding field holding that view.

internal val NobleBannerBinding.viewPager get() = nobleViewPager
internal val NobleBannerBinding.svgaView get() = nobleSvgaView
internal val NobleBannerBinding.imageTwo get() = nobleImageTwo
internal val NobleBannerBinding.imageThree get() = nobleImageThree
internal val NobleBannerBinding.imageFive get() = nobleImageFive
internal val NobleBannerBinding.textOne get() = nobleTextOne
internal val NobleBannerBinding.textTwo get() = nobleTextTwo
internal val NobleBannerBinding.textThree get() = nobleTextThree
internal val NobleBannerBinding.textFour get() = nobleTextFour
internal val NobleBannerBinding.textFive get() = nobleTextFive

internal val app.ui.binding.ShapeImageBinding.ivImg get() = centerImage
internal val app.ui.binding.ShapeImageBinding.tvStatus get() = subtitleText

internal val app.ui.binding.ItemCardBinding.ivImg get() = coverImage
internal val app.ui.binding.ItemCardBinding.tvGiftName get() = titleText
internal val app.ui.binding.ItemCardBinding.tvConfirm get() = actionButton

/**
 * Here the field on the right decides the view: nobleUserName is badgeText and nobleText is
 * nameText. Edit the layout by that field.
 */
internal val app.ui.binding.ProfileBinding2.nobleUserName get() = badgeText
internal val app.ui.binding.ProfileBinding2.nobleIcon get() = levelImage
internal val app.ui.binding.ProfileBinding2.nobleText get() = nameText
internal val app.ui.binding.ProfileBinding2.noNobleRank get() = tagText
internal val app.ui.binding.ProfileBinding2.svgaImageView get() = effectView

/**
 * ToolbarLayoutBinding comes from app.binding4, unlike the other bindings here, which come from
 * app.ui.binding.
 */
internal val app.binding4.ToolbarLayoutBinding.tvLine get() = titleText

internal val app.ui.binding.ScrollProfileBinding.goodsLayout get() = headerLayout
internal val app.ui.binding.ScrollProfileBinding.giftLayout get() = bottomLayout

/**
 * floatingImage, svgaImage and qiPaoSvgaImageView are three distinct fields: topSvga, bottomSvga
 * and badgeImage.
 */
internal val app.ui.binding.ItemBannerBinding.floatingImage get() = topSvga
internal val app.ui.binding.ItemBannerBinding.svgaImage get() = bottomSvga
internal val app.ui.binding.ItemBannerBinding.qiPaoSvgaImageView get() = badgeImage
internal val app.ui.binding.ItemBannerBinding.cardImage get() = frameImage
internal val app.ui.binding.ItemBannerBinding.ivAvatar get() = avatarImage
internal val app.ui.binding.ItemBannerBinding.numImage get() = crownImage
internal val app.ui.binding.ItemBannerBinding.numberView get() = numberLayout
internal val app.ui.binding.ItemBannerBinding.llGoodType get() = overlayLayout
internal val app.ui.binding.ItemBannerBinding.topLayout get() = frameContainer
internal val app.ui.binding.ItemBannerBinding.tvTypeName get() = tagText
internal val app.ui.binding.ItemBannerBinding.tvTitle get() = nameText
internal val app.ui.binding.ItemBannerBinding.tvPreview get() = priceText
/**
 * tvConfirm on ItemBannerBinding returns closeImage, while on ItemCardBinding it returns
 * actionButton. A caller therefore gets whichever view type its receiver's field has.
 */
internal val app.ui.binding.ItemBannerBinding.tvConfirm get() = closeImage
