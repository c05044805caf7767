package com.melnovel.mine.view

import app.ui.binding.DialogButtonsBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.

internal val DialogButtonsBinding.recyclerView get() = firstList
internal val DialogButtonsBinding.recyclerView1 get() = secondList
internal val DialogButtonsBinding.textView3 get() = titleText
internal val DialogButtonsBinding.button1 get() = confirmButton
internal val DialogButtonsBinding.button2 get() = cancelButton
