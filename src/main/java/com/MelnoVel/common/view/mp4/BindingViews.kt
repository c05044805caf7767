package com.melnovel.common.view.mp4

import app.binding4.FrameOverlayBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val FrameOverlayBinding.videoView get() = innerLayout
