package com.melnovel.home.home.ranking

import ui.binding.ViewPagerBinding

// The ranking screen reads its binding's views under the names it was written with; each name here is
// the binding field holding that view.

internal val ViewPagerBinding.radiusText get() = label
internal val ViewPagerBinding.rankNoteImage get() = rightIcon
internal val ViewPagerBinding.ivMedalTips get() = logo
