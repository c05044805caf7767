/*
 * Renames fields of four generated bindings for the room-manage screens. Each getter returns the
 * field of the receiver it is called on, so nothing is cached, and a newly bound binding yields
 * its own views.
 */
package com.melnovel.mine.room_manage

import app.ui.binding.TabPagerBinding4

// The room-manage screens read their bindings' views under the names they were written with; each name
// here is the binding field holding that view.

internal val TabPagerBinding4.tvBlackList get() = textShape
internal val TabPagerBinding4.layoutModify get() = linearLayout
internal val TabPagerBinding4.tvRoomBg get() = textSu1

/**
 * On RelativeButtonBinding, thirdImage is overflowImage, a field separate from overflowButton,
 * which menuButton returns.
 */
internal val app.ui.binding.RelativeButtonBinding.backButton get() = navigationButton
internal val app.ui.binding.RelativeButtonBinding.menuButton get() = overflowButton
internal val app.ui.binding.RelativeButtonBinding.firstImage get() = iconImage
internal val app.ui.binding.RelativeButtonBinding.secondImage get() = actionImage
internal val app.ui.binding.RelativeButtonBinding.thirdImage get() = overflowImage
internal val app.ui.binding.RelativeButtonBinding.footerText get() = descriptionText
internal val app.ui.binding.RelativeButtonBinding.submitButton get() = actionButton

internal val app.ui.binding.ListScreenBinding2.iconView get() = watermark
internal val app.ui.binding.ListScreenBinding2.recyclerView get() = resultsList
internal val app.ui.binding.ListScreenBinding2.subtitleView get() = headerLabel
internal val app.ui.binding.ListScreenBinding2.countView get() = footerPrimaryText
internal val app.ui.binding.ListScreenBinding2.timeView get() = footerSecondaryText

/**
 * firstImage and footerText are also declared on RelativeButtonBinding above. The receiver type
 * decides which field is returned: searchImage and statusText here.
 */
internal val app.ui.binding.RelativeListBinding.searchInput get() = queryInput
internal val app.ui.binding.RelativeListBinding.firstImage get() = searchImage
internal val app.ui.binding.RelativeListBinding.secondImage get() = menuImage
internal val app.ui.binding.RelativeListBinding.contentLayout get() = listLayout
internal val app.ui.binding.RelativeListBinding.markRecycleView get() = listView
internal val app.ui.binding.RelativeListBinding.summaryText get() = promptText
internal val app.ui.binding.RelativeListBinding.footerText get() = statusText
internal val app.ui.binding.RelativeListBinding.subtitleText get() = countText
/**
 * Text set through titleText lands in emptyText, and text set through subtitleText lands in
 * countText.
 */
internal val app.ui.binding.RelativeListBinding.titleText get() = emptyText
