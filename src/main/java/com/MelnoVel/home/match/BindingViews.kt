package com.melnovel.home.match

import ui.binding.RoomBackgroundBinding

// The match screen reads its binding's views under the names it was written with; each name here is
// the binding field holding that view.

internal val RoomBackgroundBinding.videoView get() = gVideo
internal val RoomBackgroundBinding.avatarImage get() = ivBack
internal val RoomBackgroundBinding.coverImage get() = ivWaiting
internal val RoomBackgroundBinding.roomTitleView get() = tvWaiting
internal val RoomBackgroundBinding.seatList get() = microphoneLayout
