package com.melnovel.common

import app.binding4.WebPageBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val WebPageBinding.svgaImageView get() = animationView
