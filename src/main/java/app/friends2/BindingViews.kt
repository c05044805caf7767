package app.friends2

// The greeting page reads its binding and the two bindings it includes under the names it was written with;
// each name here is the binding field holding that view.

internal val app.binding2.RefreshPageBinding.includeKuo get() = headerBinding
internal val app.binding2.RefreshPageBinding.includeView get() = panelBinding
internal val app.binding2.RefreshPageBinding.swipeRefreshLayout get() = refreshLayout
internal val app.binding2.HeaderBinding.titleTv get() = titleView
internal val app.binding2.HeaderBinding.screenTv get() = actionView
internal val app.binding2.PanelBinding.titleText get() = titleView
internal val app.binding2.PanelBinding.space1 get() = spaceTop
internal val app.binding2.PanelBinding.space2 get() = spaceBottom
internal val app.binding2.PanelBinding.friendsRecyclerView get() = recyclerView
internal val app.binding2.PanelBinding.friendsHintText get() = subtitleView
