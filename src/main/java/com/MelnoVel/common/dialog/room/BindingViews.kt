package com.melnovel.common.dialog.room

import app.binding4.ProfileEditBinding
import app.binding4.InfoRowBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val InfoRowBinding.layoutEmpty get() = listLayout
internal val InfoRowBinding.tvKnow get() = detailText
internal val ProfileEditBinding.toggleSwitch get() = settingSwitch
internal val ProfileEditBinding.textThree get() = labelText
internal val ProfileEditBinding.textTwo get() = sentCodeText
internal val ProfileEditBinding.textOne get() = hintText
internal val ProfileEditBinding.splitEditText get() = codeInput
internal val ProfileEditBinding.firstShapeText get() = actionButtonOne
internal val ProfileEditBinding.secondShapeText get() = actionButtonTwo
internal val ProfileEditBinding.rightImage get() = rightIcon
