package app.gameroom

import app.binding.RoomBackgroundBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val RoomBackgroundBinding.bgVideoPlayView get() = videoView
internal val RoomBackgroundBinding.roomBg get() = imageView
