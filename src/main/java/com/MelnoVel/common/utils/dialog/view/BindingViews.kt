package com.melnovel.common.utils.dialog.view

import app.binding4.SearchInputBinding
import app.binding4.SpreadItemBinding

// The popups of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view (the icons and labels by their order).

internal val SearchInputBinding.inputField get() = countryPrefixText
internal val SearchInputBinding.iconOne get() = countryArrowIcon
internal val SearchInputBinding.iconThree get() = regionIcon
internal val SearchInputBinding.iconFour get() = passwordIcon
internal val SearchInputBinding.labelOne get() = passwordInputText
internal val SearchInputBinding.labelThree get() = availableRegionText
internal val SpreadItemBinding.layoutTopic get() = footerPanel
