package com.melnovel.room.dialog.gameWord

import app.binding.BannerItemBinding
import app.binding.ChatInputBinding
import app.binding.ImageGridBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val BannerItemBinding.ivChange get() = iconB
internal val BannerItemBinding.ivConfirm get() = iconC
internal val BannerItemBinding.ivTitle get() = iconD

internal val ImageGridBinding.ivChoose get() = firstImage
internal val ImageGridBinding.tvRound get() = titleView
internal val ImageGridBinding.tvTip get() = subtitleView

internal val ChatInputBinding.edit get() = inputField
internal val ChatInputBinding.bgEdit get() = inputRow
internal val ChatInputBinding.btnAnswer get() = giftIcon
internal val ChatInputBinding.btnEnd get() = backIcon
internal val ChatInputBinding.btnNext get() = imageIcon
internal val ChatInputBinding.btnSure get() = sendIcon
internal val ChatInputBinding.icZero get() = emojiIcon
internal val ChatInputBinding.subtitleText get() = hintText
internal val ChatInputBinding.txtAnswer get() = labelText
internal val ChatInputBinding.txtTag get() = tipText
internal val ChatInputBinding.txtTime get() = countText
