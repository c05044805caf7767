/*
 * Aliases fields of several bindings under the names this package's screens use. Each getter
 * rereads the field, so it holds nothing, and changing a line here retargets every caller.
 */
package com.melnovel.mine.activity

import app.ui.binding.RecyclerLayoutBinding

// The screens of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.

internal val RecyclerLayoutBinding.recyclerView get() = carouselRecycler
internal val RecyclerLayoutBinding.iconImage get() = bannerBackground
internal val RecyclerLayoutBinding.titleText get() = titleOverlay
internal val RecyclerLayoutBinding.footerLayout get() = indicatorWrapper

/**
 * layoutTop is declared on four bindings (MainPage, SearchBar2, EditPanel and SearchFilter), each
 * mapped to a different field, and the receiver type picks which one applies.
 */
internal val app.ui.binding.MainPageBinding.layoutTop get() = bottomBar
internal val app.ui.binding.MainPageBinding.versionText get() = viewPager

internal val app.ui.binding.SearchBarBinding2.layoutTop get() = controlBar

internal val app.ui.binding.EditPanelBinding.layoutTop get() = includedBar
internal val app.ui.binding.EditPanelBinding.svgaImageView get() = svgaView

internal val app.ui.binding.ImageButtonListBinding.recyclerView get() = listView

/**
 * Only the fourth input and rows four and five of this form get aliases.
 */
internal val app.ui.binding.EditFormBinding.etMobile get() = input4
internal val app.ui.binding.EditFormBinding.layoutMobile get() = row4
internal val app.ui.binding.EditFormBinding.layoutCode get() = row5

internal val app.ui.binding.ChoiceItemBinding.checkBox get() = selectCheck
internal val app.ui.binding.ChoiceItemBinding.shapeButton get() = metaText
internal val app.ui.binding.ChoiceItemBinding.subtitleView get() = messageText

internal val app.ui.binding.SearchFilterBinding.editSearchView get() = editSearch
/**
 * The three radios map by number, and the alias radioGroup names viewType.
 */
internal val app.ui.binding.SearchFilterBinding.firstRadio get() = radio1
internal val app.ui.binding.SearchFilterBinding.secondRadio get() = radio2
internal val app.ui.binding.SearchFilterBinding.thirdRadio get() = radio3
internal val app.ui.binding.SearchFilterBinding.layoutTop get() = viewTopRight
internal val app.ui.binding.SearchFilterBinding.radioGroup get() = viewType
internal val app.ui.binding.SearchFilterBinding.resultList get() = viewWhereView
/**
 * This binding comes from app.binding4, unlike the app.ui.binding types around it.
 */
internal val app.binding4.ToolbarLayoutBinding.tvLine get() = titleText

/**
 * The numbered fields map by position: input1 and input2 back the two inputs, and value1 to value4
 * back the four texts, in that order.
 */
internal val app.ui.binding.ProfileFormBinding.ivBack get() = iconView
internal val app.ui.binding.ProfileFormBinding.etAlipayAccount get() = input1
internal val app.ui.binding.ProfileFormBinding.etPhone get() = input2
internal val app.ui.binding.ProfileFormBinding.tvAction get() = value1
internal val app.ui.binding.ProfileFormBinding.tvProtocol get() = value2
internal val app.ui.binding.ProfileFormBinding.tvRealName get() = value3
internal val app.ui.binding.ProfileFormBinding.tvIdCard get() = value4
