package com.melnovel.room.dialog.gameGopher

import app.binding.ImageGridBinding2
import app.binding.TabHostBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val TabHostBinding.ivGiftIcon get() = imageTab1

internal val ImageGridBinding2.ivEmpty get() = centerIcon
internal val ImageGridBinding2.rvRecord get() = gridList
