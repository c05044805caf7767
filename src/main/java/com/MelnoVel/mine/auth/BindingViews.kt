package com.melnovel.mine.auth

import app.ui.binding.DetailInfoBinding

// The auth popup reads its binding's views under the names it was written with; each name here is the
// binding field holding that view.

internal val DetailInfoBinding.tvAuthStatusPartner get() = submitButton
internal val DetailInfoBinding.tvAuthTimePartner get() = footerText

internal val app.ui.binding.ButtonEditListBinding.iconImage get() = coverImage
internal val app.ui.binding.ButtonEditListBinding.inputText get() = valueInput
internal val app.ui.binding.ButtonEditListBinding.listView get() = tableList
internal val app.ui.binding.ButtonEditListBinding.secondList get() = actionList
internal val app.ui.binding.ButtonEditListBinding.confirmButton get() = actionButton
internal val app.ui.binding.ButtonEditListBinding.badgeText get() = statusText

// The singer-auth recording screen reads AudioPlayerItemBinding under these names.
internal val app.ui.binding.AudioPlayerItemBinding.audioPlayView get() = audioWave
internal val app.ui.binding.AudioPlayerItemBinding.currentTimeView get() = currentTimeLabel
internal val app.ui.binding.AudioPlayerItemBinding.lyricView get() = lyricsLabel
internal val app.ui.binding.AudioPlayerItemBinding.modeIcon get() = playModeButton
internal val app.ui.binding.AudioPlayerItemBinding.moreIcon get() = optionsButton
internal val app.ui.binding.AudioPlayerItemBinding.prevIcon get() = previousButton
internal val app.ui.binding.AudioPlayerItemBinding.spreadView get() = playProgress
internal val app.ui.binding.AudioPlayerItemBinding.volumeIcon get() = volumeButton
internal val app.ui.binding.AudioPlayerItemBinding.tvRemainingTime get() = titleLabel
internal val app.ui.binding.AudioPlayerItemBinding.ivEmpty get() = coverIcon
internal val app.ui.binding.AudioPlayerItemBinding.tvEmpty get() = optionsLabel
