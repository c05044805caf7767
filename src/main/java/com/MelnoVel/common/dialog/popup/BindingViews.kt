package com.melnovel.common.dialog.popup

import app.binding4.ThreeImageBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val ThreeImageBinding.ivStep1 get() = firstImage
internal val ThreeImageBinding.ivStep2 get() = secondImage
internal val ThreeImageBinding.ivStep3 get() = thirdImage
