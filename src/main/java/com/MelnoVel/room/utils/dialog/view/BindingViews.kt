/*
 * Aliases views of the gift panel's and game popups' bindings, and adds two one-argument functions
 * that forward to the View extensions setVisible and setGone. Several aliases share a name across
 * receiver types, and a few bindings give one field two names.
 */
package com.melnovel.room.utils.dialog.view

import app.binding.ChatPanelBinding
import app.binding.GameRoomBinding3
import app.binding.MainScreenBinding
import app.binding.ShapeTextBinding
import app.binding.StatsPanelBinding2
import app.binding.TabbedPagerBinding
import app.binding.SvgaPanelBinding
import app.json.setGone
import app.json.setVisible

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.

internal val GameRoomBinding3.layoutGame get() = sectionLayout
/**
 * The two step views and the four labels each map to their own field. The labels run tvMoreTime,
 * tvEndGame, tvNextStep, tvStartPk over firstLabel to fourthLabel.
 */
internal val GameRoomBinding3.layoutHeartbeatStep get() = gameStepView
internal val GameRoomBinding3.layoutZendaVexStep get() = lovePlaneStepView
internal val GameRoomBinding3.tvMoreTime get() = firstLabel
internal val GameRoomBinding3.tvEndGame get() = secondLabel
internal val GameRoomBinding3.tvNextStep get() = thirdLabel
internal val GameRoomBinding3.tvStartPk get() = fourthLabel

internal val StatsPanelBinding2.tvBlackList get() = nameText
internal val StatsPanelBinding2.layoutGameTag get() = contentPanel

/**
 * svgaImageView and layoutContent also exist on SvgaPanelBinding and MainScreenBinding below. The
 * receiver's type decides which field a call reaches.
 */
internal val ChatPanelBinding.svgaImageView get() = animationView
internal val ChatPanelBinding.layoutContent get() = linearLayout

internal val SvgaPanelBinding.svgaImageView get() = svgaAnimation
internal val SvgaPanelBinding.layoutContent get() = columnLayout
/**
 * Here the left and right user names map to valueText and extraText; on MainScreenBinding they map
 * to colorTextOne and colorTextTwo.
 */
internal val SvgaPanelBinding.tvUserNameLeft get() = valueText
internal val SvgaPanelBinding.tvUserNameRight get() = extraText

internal val MainScreenBinding.svgaImageView get() = animationView
internal val MainScreenBinding.layoutContent get() = linearOne
internal val MainScreenBinding.tvUserNameLeft get() = colorTextOne
internal val MainScreenBinding.tvUserNameRight get() = colorTextTwo

// GiftListView
internal val TabbedPagerBinding.layoutUser get() = tabHeader
internal val TabbedPagerBinding.layoutMic get() = tabContainer
internal val TabbedPagerBinding.bagSvgaImageView get() = banner
internal val TabbedPagerBinding.includeBottomPanel get() = includedItem
internal val TabbedPagerBinding.ivGiftRule get() = logo
internal val TabbedPagerBinding.bottomIntimateLayout get() = sidebar
internal val TabbedPagerBinding.ivGiftBanner get() = bottomBar
internal val TabbedPagerBinding.tabLayout get() = tabs
internal val TabbedPagerBinding.tbAllMic get() = toggleButton
internal val TabbedPagerBinding.tvController get() = primaryButton
internal val TabbedPagerBinding.tvFollow get() = secondaryButton
internal val TabbedPagerBinding.tvUserName get() = badge
internal val TabbedPagerBinding.rvMic get() = recyclerView
internal val TabbedPagerBinding.viewPager get() = pager
internal val ShapeTextBinding.tvSend get() = actionButton
internal val ShapeTextBinding.tvGiftNumber get() = titleText
/**
 * tvGiftNum and tvGiftNumber both return titleText. Either name reaches the same view, so a change
 * made through one shows through the other.
 */
internal val ShapeTextBinding.tvGiftNum get() = titleText
internal val ShapeTextBinding.ivGiftNumber get() = centerIcon
/**
 * Likewise, ivGiftNumArrow and ivGiftNumber both return centerIcon.
 */
internal val ShapeTextBinding.ivGiftNumArrow get() = centerIcon
internal val ShapeTextBinding.layoutGiftNum get() = content
internal val ShapeTextBinding.tabBalance get() = leftIcon
internal val ShapeTextBinding.tabPack get() = rightIcon
internal val ShapeTextBinding.tvRecharge get() = subtitleOne
internal val ShapeTextBinding.tvFirstRecharge get() = subtitleTwo

// Called in function form from inside popups (WheelRecordDialogView).
internal fun setVisible(view: android.view.View) = view.setVisible()
/**
 * Inside this package, setGone(view) resolves to this one-argument function, while view.setGone()
 * still reaches the extension, because the two differ in receiver and parameters.
 */
internal fun setGone(view: android.view.View) = view.setGone()
