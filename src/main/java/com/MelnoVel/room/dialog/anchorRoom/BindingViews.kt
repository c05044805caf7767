package com.melnovel.room.dialog.anchorRoom

import app.binding.ListLayoutBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val ListLayoutBinding.fansGroupMembersEmpty get() = emptyState
internal val ListLayoutBinding.fansGroupMembersLayoutJoin get() = header
internal val ListLayoutBinding.fansGroupMembersRecyclerView get() = list
