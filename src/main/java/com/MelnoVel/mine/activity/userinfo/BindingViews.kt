/*
 * Aliases fields of ButtonCardBinding and app.ui.binding.MainScreenBinding for the profile
 * screens, each getter returning the field on every read. This MainScreenBinding is a different
 * type from ui.binding.MainScreenBinding, so its aliases never mix with those of the gift-star
 * screens.
 */
package com.melnovel.mine.activity.userinfo

import app.ui.binding.ButtonCardBinding

// The profile screens read their bindings' views under the names they were written with; each name
// here is the binding field holding that view.

internal val ButtonCardBinding.iconImage get() = actionIcon
/**
 * The two preview icons, argb and colour, become firstImage and secondImage.
 */
internal val ButtonCardBinding.firstImage get() = argbPreviewIcon
internal val ButtonCardBinding.secondImage get() = colorPreviewIcon

internal val app.ui.binding.MainScreenBinding.actionRow get() = actionRay
internal val app.ui.binding.MainScreenBinding.coverImage get() = echIv
internal val app.ui.binding.MainScreenBinding.emptyState get() = descRay
internal val app.ui.binding.MainScreenBinding.footerRow get() = llAd
internal val app.ui.binding.MainScreenBinding.infoRow get() = llAda
internal val app.ui.binding.MainScreenBinding.searchBar get() = llAdaComm
internal val app.ui.binding.MainScreenBinding.tabBar get() = llComm
internal val app.ui.binding.MainScreenBinding.playIcon get() = imaPlus
internal val app.ui.binding.MainScreenBinding.captionText get() = actionText
internal val app.ui.binding.MainScreenBinding.emptyText get() = desTv
internal val app.ui.binding.MainScreenBinding.nameText get() = desTc
internal val app.ui.binding.MainScreenBinding.searchLabel get() = slTc
internal val app.ui.binding.MainScreenBinding.tabLabel get() = skuTla
internal val app.ui.binding.MainScreenBinding.headerText get() = skuTlb
/**
 * The six tvProgress aliases run over skuTlc, skuTld, skuTle, ratingText, reviewText and
 * sellerText in that order. Only this list links each label to its field.
 */
internal val app.ui.binding.MainScreenBinding.tvProgressHead get() = skuTlc
internal val app.ui.binding.MainScreenBinding.tvProgressBirthday get() = skuTld
internal val app.ui.binding.MainScreenBinding.tvProgressEmail get() = skuTle
internal val app.ui.binding.MainScreenBinding.tvProgressSign get() = ratingText
internal val app.ui.binding.MainScreenBinding.tvProgressMyVoice get() = reviewText
internal val app.ui.binding.MainScreenBinding.tvProgressTag get() = sellerText
/**
 * The grid and list aliases point at echRc and ralComm.
 */
internal val app.ui.binding.MainScreenBinding.gridView get() = echRc
internal val app.ui.binding.MainScreenBinding.listView get() = ralComm

