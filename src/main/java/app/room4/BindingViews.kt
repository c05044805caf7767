package app.room4

import app.binding.AvatarListBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val AvatarListBinding.ivClearRepo get() = avatar
internal val AvatarListBinding.recyclerViewGift get() = list
