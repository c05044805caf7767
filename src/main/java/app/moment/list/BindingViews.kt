package app.moment.list

import bindings.ListLayoutBinding

// The moment list reads its binding's views under the names it was written with; each name here is
// the binding field holding that view.

internal val ListLayoutBinding.rcvFollow get() = firstList
internal val ListLayoutBinding.rcvMoment get() = secondList
internal val ListLayoutBinding.tvExpand get() = actionText
internal val bindings.EmptyListBinding.recyclerView get() = recyclerList
internal val bindings.EmptyRecyclerBinding.recyclerView get() = recyclerList
