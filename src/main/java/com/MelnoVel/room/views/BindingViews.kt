package com.melnovel.room.views

import app.binding.ImageLayoutBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val ImageLayoutBinding.llPointRoot get() = contentLayout
internal val ImageLayoutBinding.vProgress get() = footerView
