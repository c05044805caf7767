package com.melnovel.mine.knapsack

import app.ui.binding.HomeFragmentBinding

// The knapsack screen reads its binding's views under the names it was written with; each name here is
// the binding field holding that view.

internal val HomeFragmentBinding.userHeadView get() = headView
internal val HomeFragmentBinding.floatingSvgaImageView get() = effectAnimation
internal val HomeFragmentBinding.qiPaoSvgaImageView get() = giftAnimation
