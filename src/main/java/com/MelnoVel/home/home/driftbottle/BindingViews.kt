package com.melnovel.home.home.driftbottle

import ui.binding.PagerPanelBinding

// The drift-bottle screens read their bindings' views under the names they were written with; each name
// here is the binding field holding that view.

internal val PagerPanelBinding.ivDel get() = imageRight
