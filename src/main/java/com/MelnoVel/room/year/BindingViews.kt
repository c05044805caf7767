package com.melnovel.room.year

import app.binding.ItemSelectBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val ItemSelectBinding.dayCheckBox get() = checkBox
