package com.MelnoVel.app.task

import app.binding3.TabPagerBinding

// The task screen reads its binding's views under the names it was written with; each name here is the
// binding field holding that view.

internal val TabPagerBinding.llTitle get() = tvTitle1
internal val TabPagerBinding.tvCashValue get() = tvTitle3
internal val TabPagerBinding.tvXiamiValue get() = tvTitle4
