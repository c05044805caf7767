package com.melnovel.room.dialog.ferriswheel

import app.binding.RecyclerScreenBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val RecyclerScreenBinding.noticeLayout get() = panel
internal val RecyclerScreenBinding.ivLeftUser get() = image2
internal val RecyclerScreenBinding.ivRightUser get() = image3
internal val RecyclerScreenBinding.ivGift get() = image4
