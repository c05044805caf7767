/*
 * Lets the wallet screens read several generated bindings under their own names, including
 * one-letter names on HeaderBinding2 and ContentFormBinding. Each getter only returns the named
 * field, so a name has that field's view type. Names declared on more than one binding (iconImage,
 * titleText, recyclerView, b, g, h) are told apart by the receiver type.
 */
package com.melnovel.mine.wallet

import app.ui.binding.ProfileBinding

// The wallet screen reads its binding's views under the names it was written with; each name here is
// the ProfileBinding field holding that view.

internal val ProfileBinding.backImage get() = iconOne
/**
 * iconTwo to iconFive map in order to the help image, the sum hint, the wallet hint and the
 * sum-hint display.
 */
internal val ProfileBinding.walletHelpImage get() = iconTwo
internal val ProfileBinding.sumHintButton get() = iconThree
internal val ProfileBinding.walletHintButton get() = iconFour
internal val ProfileBinding.showViewSumHint get() = iconFive

internal val ProfileBinding.balanceTitleText get() = titleText
internal val ProfileBinding.balanceText get() = valueText
internal val ProfileBinding.diamondText get() = textOne
internal val ProfileBinding.totalIncomeText get() = textTwo
/**
 * hint1 is labelText, while the other balance texts use textOne to textThree.
 */
internal val ProfileBinding.hint1 get() = labelText
internal val ProfileBinding.publicMoneyText get() = textThree
internal val ProfileBinding.rechargeButton get() = shapeButton
internal val ProfileBinding.rechargeLayout get() = shapeContainer

/**
 * The row layouts map to container or layout fields and the status texts to text fields: verify to
 * statusText, ali to textFour and ali account to textFive.
 */
internal val ProfileBinding.accountDetailLayout get() = containerTop
internal val ProfileBinding.exchangeLayout get() = containerMiddle
internal val ProfileBinding.giftExchangeLayout get() = containerBottom
internal val ProfileBinding.verifyLayout get() = containerExtra
internal val ProfileBinding.verifyStatusText get() = statusText
internal val ProfileBinding.aliLayout get() = footerLayout
internal val ProfileBinding.aliStatusText get() = textFour
internal val ProfileBinding.aliAccountLayout get() = bottomLayout
internal val ProfileBinding.aliAccountStatusText get() = textFive

// The gift-cash result screen reads them under its generated one-letter names.
internal val app.ui.binding.HeaderBinding2.g get() = fieldOne
/**
 * b, g and h are also declared on ContentFormBinding with other fields. For example, h here
 * returns iconView, while there it returns submitButton.
 */
internal val app.ui.binding.HeaderBinding2.b get() = fieldTwo
internal val app.ui.binding.HeaderBinding2.e get() = fieldThree
internal val app.ui.binding.HeaderBinding2.h get() = iconView
internal val app.ui.binding.HeaderBinding2.d get() = actionButton

// The gift-balance exchange screen reads its binding under its generated one-letter names.
internal val app.ui.binding.ContentFormBinding.s get() = iconView
internal val app.ui.binding.ContentFormBinding.v get() = noteView
internal val app.ui.binding.ContentFormBinding.b get() = countView
internal val app.ui.binding.ContentFormBinding.g get() = nameInput
internal val app.ui.binding.ContentFormBinding.f get() = phoneInput
internal val app.ui.binding.ContentFormBinding.h get() = submitButton
internal val app.ui.binding.ContentFormBinding.u get() = priceView
internal val app.ui.binding.ContentFormBinding.e get() = discountView
internal val app.ui.binding.ContentFormBinding.r get() = stockView

/**
 * Callers write recyclerView and swipeRefresh; the fields themselves are spelled recycleView and
 * swipeReflayout.
 */
internal val app.ui.binding.RefreshListBinding2.iconImage get() = imageIcon
internal val app.ui.binding.RefreshListBinding2.titleText get() = imageViewTitle
internal val app.ui.binding.RefreshListBinding2.footerLayout get() = viewRecent
internal val app.ui.binding.RefreshListBinding2.recyclerView get() = recycleView
internal val app.ui.binding.RefreshListBinding2.swipeRefresh get() = swipeReflayout

/**
 * iconImage and titleText here return shapeVisual and shapeTitle, not the fields of the same names
 * on RefreshListBinding2.
 */
internal val app.ui.binding.ShapeCardBinding.iconImage get() = shapeVisual
internal val app.ui.binding.ShapeCardBinding.shapeText get() = shapePrimary
internal val app.ui.binding.ShapeCardBinding.labelOne get() = shapeBadge
internal val app.ui.binding.ShapeCardBinding.titleText get() = shapeTitle
internal val app.ui.binding.ShapeCardBinding.labelThree get() = shapeTag
