package com.melnovel.home.home.ralvivo.activity

import ui.binding.TabPagerBinding3

// The gift-star ranking screen reads its binding's views under the names it was written with; each
// name here is the binding field holding that view.

internal val TabPagerBinding3.listView get() = recyclerView
internal val TabPagerBinding3.tabLayout get() = tab
internal val TabPagerBinding3.backButton get() = back
internal val TabPagerBinding3.moreButton get() = diyeko
internal val TabPagerBinding3.sortIcon get() = ivIcon
internal val TabPagerBinding3.contentFrame get() = frameLayout
internal val TabPagerBinding3.filterIcon get() = iv
