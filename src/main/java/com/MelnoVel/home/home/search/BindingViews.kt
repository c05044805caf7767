package com.melnovel.home.home.search

import ui.binding.CollapsingHeaderBinding

// The search screen reads its binding's views under the names it was written with; each name here is
// the binding field holding that view.

internal val CollapsingHeaderBinding.etSearch get() = searchInput
internal val CollapsingHeaderBinding.ivClear get() = clearButton
internal val CollapsingHeaderBinding.rvHotRoom get() = tertiaryList
internal val CollapsingHeaderBinding.rlHistory get() = loadingLayout
internal val CollapsingHeaderBinding.rlHotAnchor get() = emptyLayout
