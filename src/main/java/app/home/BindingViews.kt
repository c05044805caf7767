package app.home

import ui.binding.AppBarPagerBinding
import ui.binding.TabPagerBinding

// The home screens read their bindings' views under the names they were written with; each name here
// is the binding field holding that view.

// HomeFragment (homeFragment_3): the search, ranking and sign icons, the sign dot, the tab strip and pager.
internal val TabPagerBinding.ivSearch get() = icon1
internal val TabPagerBinding.ivRanking get() = icon2
internal val TabPagerBinding.ivSign get() = icon3
internal val TabPagerBinding.signDot get() = icon4
internal val TabPagerBinding.viewPager get() = pager
internal val TabPagerBinding.tabLayout get() = tabs

// HomeFragment2: the header above the game tabs (banners, the user and the matched partner, barrage, entries).
internal val AppBarPagerBinding.topView get() = toolbarInclude
