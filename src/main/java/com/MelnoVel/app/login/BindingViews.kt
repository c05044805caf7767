package com.MelnoVel.app.login

import app.binding3.ConfirmDialogBinding
import app.binding3.ScrollFormBinding
import app.binding3.TitleInputBinding

// The screens of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.

internal val TitleInputBinding.etCode get() = editText
internal val TitleInputBinding.text1 get() = tvHint
internal val TitleInputBinding.text2 get() = tvText2
internal val TitleInputBinding.text3 get() = tvLabel
internal val TitleInputBinding.text4 get() = tvSubtext
internal val ConfirmDialogBinding.etMobile get() = input
internal val ScrollFormBinding.etNickName get() = inputSecond
