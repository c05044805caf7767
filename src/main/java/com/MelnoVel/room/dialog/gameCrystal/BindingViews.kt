package com.melnovel.room.dialog.gameCrystal

import app.binding.PageLayoutBinding
import app.binding4.EmptyListBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val PageLayoutBinding.btnFirst get() = includeFirst
internal val PageLayoutBinding.btnSecond get() = includeSecond
internal val PageLayoutBinding.btnThird get() = includeThird
internal val PageLayoutBinding.hiddenView get() = imageFirst

internal val EmptyListBinding.recordRecyclerView get() = listView
internal val EmptyListBinding.tips get() = searchTv
