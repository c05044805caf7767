package com.melnovel.mine.room

import app.ui.binding.LinearListBinding

// The create-room screen reads its binding's views under the names it was written with; each name here
// is the binding field holding that view.

internal val LinearListBinding.gameTagRecyclerView get() = listView
internal val LinearListBinding.roomGameTag get() = titleText
