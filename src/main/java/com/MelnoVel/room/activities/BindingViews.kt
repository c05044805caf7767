package com.melnovel.room.activities

import app.binding.PlayerControlBinding
import app.binding.RoomFragmentBinding
import app.binding.UserProfileBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val PlayerControlBinding.constraintLayout get() = layoutTop
internal val PlayerControlBinding.llStartCountDown get() = layoutBottom

internal val UserProfileBinding.userIdText get() = idText
internal val UserProfileBinding.ivImage get() = avatar
internal val UserProfileBinding.ivHappyEveryday get() = badgeImage
internal val UserProfileBinding.llGold get() = tagLayout
internal val UserProfileBinding.ivBack get() = levelImage

internal val RoomFragmentBinding.ivLeftUserHeader get() = icon2
internal val RoomFragmentBinding.ivRightUserHeader get() = icon3
internal val RoomFragmentBinding.recyclerView get() = list
