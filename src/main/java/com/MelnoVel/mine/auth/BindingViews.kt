package com.melnovel.mine.auth

import app.ui.binding.DetailInfoBinding

// The auth popup reads its binding's views under the names it was written with; each name here is the
// binding field holding that view.

internal val DetailInfoBinding.tvAuthStatusPartner get() = submitButton
internal val DetailInfoBinding.tvAuthTimePartner get() = footerText

internal val app.ui.binding.ButtonEditListBinding.iconImage get() = coverImage
internal val app.ui.binding.ButtonEditListBinding.inputText get() = valueInput
internal val app.ui.binding.ButtonEditListBinding.listView get() = tableList
internal val app.ui.binding.ButtonEditListBinding.secondList get() = actionList
internal val app.ui.binding.ButtonEditListBinding.confirmButton get() = actionButton
internal val app.ui.binding.ButtonEditListBinding.badgeText get() = statusText
