package app.room

import app.ui.binding.RecyclerEmptyBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val RecyclerEmptyBinding.btnAdd get() = titleButton
