package com.melnovel.mine.activity.love

import app.ui.binding.ColorProgressCardBinding
import app.ui.binding.SimpleListBinding
import app.ui.binding.StatsBinding

// The love-space screens read their bindings' views under the names they were written with; each name
// here is the binding field holding that view.

internal val SimpleListBinding.recyclerView get() = rvList

internal val StatsBinding.tvTime get() = label1
internal val StatsBinding.tvContinue get() = label2
internal val StatsBinding.tvHide get() = label4
internal val StatsBinding.tvUnBind get() = label5
internal val StatsBinding.line1 get() = divider1
internal val StatsBinding.line2 get() = divider2
internal val StatsBinding.line3 get() = divider3

internal val ColorProgressCardBinding.btnPoked get() = footerLayout
internal val ColorProgressCardBinding.levelLayout get() = actionLayout
internal val ColorProgressCardBinding.ivUserHeader get() = imageFour
