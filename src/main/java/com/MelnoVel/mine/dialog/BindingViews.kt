package com.melnovel.mine.dialog

import app.ui.binding.DetailCardBinding

// The dialogs of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.

internal val DetailCardBinding.avatar get() = avatarImage
internal val DetailCardBinding.userName get() = nameText
internal val DetailCardBinding.bindTime get() = timeText
internal val DetailCardBinding.totalRecharge get() = countText
internal val DetailCardBinding.rebatePercent get() = contentText

internal val app.ui.binding.SvgaPreviewBinding.svgaImageView get() = animationView
internal val app.ui.binding.SvgaPreviewBinding.svgaImageView2 get() = effectView
internal val app.ui.binding.SvgaPreviewBinding.centerBg get() = coverImage
