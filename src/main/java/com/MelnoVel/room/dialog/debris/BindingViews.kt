package com.melnovel.room.dialog.debris

import app.binding.ItemDetailBinding2

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val ItemDetailBinding2.debrisDecomposeSvgaimage get() = animationView
