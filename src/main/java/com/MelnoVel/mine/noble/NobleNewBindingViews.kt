package com.melnovel.mine.noble

// The new noble page reads its binding under the names it was written with; each name here is the binding field
// holding that view.

internal val app.ui.binding.ProfileTabsBinding.layoutTop get() = headerInclude
internal val app.ui.binding.ProfileTabsBinding.mp4View get() = videoView
