/*
 * Renames fields of four generated bindings for the room-manage dialogs. Each getter reads the
 * receiver's field on every call, and a name shared by two bindings, such as titleText or
 * subtitleText, resolves by receiver type.
 */
package com.melnovel.mine.room_manage.view

// The room-manage dialogs read their bindings' views under the names they were written with; each name
// here is the binding field holding that view.

internal val app.ui.binding.StatsGridBinding.titleView get() = fileNameText
internal val app.ui.binding.StatsGridBinding.subtitleView get() = filePathText
internal val app.ui.binding.StatsGridBinding.countView get() = lineCountText
internal val app.ui.binding.StatsGridBinding.timeView get() = fileTimeText

internal val app.ui.binding.StatsRowBinding.titleView get() = title
internal val app.ui.binding.StatsRowBinding.subtitleView get() = subtitle
internal val app.ui.binding.StatsRowBinding.valueView get() = value
/**
 * layoutSet and layoutDetail are firstRow and secondRow, in that order.
 */
internal val app.ui.binding.StatsRowBinding.layoutSet get() = firstRow
internal val app.ui.binding.StatsRowBinding.layoutDetail get() = secondRow

internal val app.ui.binding.RoomVideoBinding.titleText get() = homeTitle
internal val app.ui.binding.RoomVideoBinding.subtitleText get() = voiceText
internal val app.ui.binding.RoomVideoBinding.tvModify get() = videoChange
/**
 * The room-background names read voice-named fields: ivRoomBg is voiceChange and checkRoomBgImage
 * is voiceAdd.
 */
internal val app.ui.binding.RoomVideoBinding.ivRoomBg get() = voiceChange
internal val app.ui.binding.RoomVideoBinding.checkRoomBgImage get() = voiceAdd
internal val app.ui.binding.RoomVideoBinding.bgVideoPlayView get() = backVideo

/**
 * titleText and subtitleText also exist on RoomVideoBinding, where they return homeTitle and
 * voiceText rather than these section fields.
 */
internal val app.ui.binding.InfoRowBinding.titleText get() = sectionTitle
internal val app.ui.binding.InfoRowBinding.subtitleText get() = sectionSubtitle
internal val app.ui.binding.InfoRowBinding.valueText get() = sectionValue
internal val app.ui.binding.InfoRowBinding.iconImage get() = sectionImage
