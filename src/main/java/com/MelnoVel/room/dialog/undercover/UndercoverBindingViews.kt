package com.melnovel.room.dialog.undercover

import app.binding.ImageCaptionBinding

// The undercover popups read their header's views under the names they were written with; each
// name here is the binding field holding that view.
internal val ImageCaptionBinding.protocolButton get() = firstIcon
internal val ImageCaptionBinding.endIcon get() = secondIcon
internal val ImageCaptionBinding.closeIcon get() = thirdIcon
internal val ImageCaptionBinding.wordText get() = captionText
