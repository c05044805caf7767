package com.melnovel.message.activity

import app.binding2.DetailPageBinding
import app.binding2.ListPageBinding
import app.binding2.SearchPageBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val SearchPageBinding.editSearchView get() = searchInput
internal val SearchPageBinding.searchClear get() = imageView
internal val SearchPageBinding.frendsHint get() = titleText

internal val ListPageBinding.editSearchView get() = searchInput
internal val ListPageBinding.searchClear get() = rightIcon

internal val DetailPageBinding.showAllMemberText get() = priceText
internal val DetailPageBinding.iconRight get() = avatarImage
