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

// The gift-star main screen (MainScreenBinding): the three ranking entries, the rules page, refresh and
// back, the status-bar spacer, the tab strip's container and separator, and the viewer's own place
// (includeRanking, a GameItemBinding).
internal val ui.binding.MainScreenBinding.backButton get() = navBack
internal val ui.binding.MainScreenBinding.firstRankingEntry get() = navSearch
internal val ui.binding.MainScreenBinding.secondRankingEntry get() = navMore
internal val ui.binding.MainScreenBinding.thirdRankingEntry get() = navShare
internal val ui.binding.MainScreenBinding.ralviVoWebEntry get() = navFavorite
internal val ui.binding.MainScreenBinding.refreshButton get() = navSettings
internal val ui.binding.MainScreenBinding.statusBarView get() = toolbar
internal val ui.binding.MainScreenBinding.tabContainer get() = headerContainer
internal val ui.binding.MainScreenBinding.tabSeparator get() = watermark
internal val ui.binding.GameItemBinding.avatarView get() = iconImage
internal val ui.binding.GameItemBinding.svgaImageView get() = animationView
internal val ui.binding.GameItemBinding.rankText get() = titleText
internal val ui.binding.GameItemBinding.nameText get() = colorText
internal val ui.binding.GameItemBinding.giftText get() = subtitleText
internal val ui.binding.GameItemBinding.giftCountText get() = priceText
