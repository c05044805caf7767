package app.music.ui

import app.binding3.DualRecyclerBinding
import app.binding3.EmptyListBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val EmptyListBinding.musicRecyclerView get() = recyclerView
internal val DualRecyclerBinding.musicTypeRecyclerView get() = recyclerViewTwo
