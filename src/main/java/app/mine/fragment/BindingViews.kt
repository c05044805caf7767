package app.mine.fragment

// The mine fragments read their bindings under the names they were written with; each name here is the binding
// field holding that view.

internal val app.ui.binding.EmptyListBinding2.joinedFansGroupRecyclerView get() = listView
internal val app.ui.binding.EmptyListBinding2.joinedFansGroupEmptyView get() = emptyView

internal val app.ui.binding.EmptyPageBinding.createdFansGroupRecyclerView get() = recordList
internal val app.ui.binding.EmptyPageBinding.createdFansGroupEmptyView get() = emptyView
internal val app.ui.binding.EmptyPageBinding.createdFansGroupMyGroup get() = containerLayout
internal val app.ui.binding.EmptyPageBinding.createdFansGroupNum get() = subtitleText

internal val app.ui.binding.ItemDetailBinding.noBosomFriendText get() = subtitleText
internal val app.ui.binding.ItemDetailBinding.gotoTaImage get() = moreIcon
internal val app.ui.binding.ItemDetailBinding.ageTextRight get() = countText
internal val app.ui.binding.ItemDetailBinding.nameRight get() = timeText
internal val app.ui.binding.ItemDetailBinding.cpText get() = priceText
internal val app.ui.binding.ItemDetailBinding.userRightHint get() = statusText
internal val app.ui.binding.ItemDetailBinding.userRightHead get() = replyHead
