package com.melnovel.mine.medal

import app.ui.binding.EmptyStateListBinding
import app.ui.binding.MainListBinding

// The medal screens read their bindings' views under the names they were written with; each name here
// is the binding field holding that view.

internal val MainListBinding.collectionNameText get() = titleText
internal val MainListBinding.medalTitleText get() = subtitleText
internal val MainListBinding.ivUserHead get() = iconView
internal val MainListBinding.userLayout get() = footerBar
internal val MainListBinding.medalList get() = firstList
internal val MainListBinding.progressLabelText get() = countText
internal val MainListBinding.progressText get() = priceText
internal val MainListBinding.giftTipText get() = dateText

internal val EmptyStateListBinding.ivAvatar get() = topImage
internal val EmptyStateListBinding.ivWearingBadge get() = bottomImage
internal val EmptyStateListBinding.rvMedal get() = itemList
