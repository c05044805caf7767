/*
 * Maps each name a room view reads to a field of a generated binding. Each getter reads that field
 * anew on every access and holds nothing.
 */
package com.melnovel.common.utils.dialog.view.room

import app.binding4.CheckItemBinding
import app.binding4.IconGridBinding
import app.binding4.ImageRowBinding
import app.binding4.StatusBarBinding
import app.binding4.SvgaItemBinding2

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val IconGridBinding.tvGame get() = titleText
/**
 * The three layouts map in order to firstLayout, secondLayout and thirdLayout.
 */
internal val IconGridBinding.linearLayoutTheSpy get() = firstLayout
internal val IconGridBinding.linearLayoutDigitalBomb get() = secondLayout
internal val IconGridBinding.linearLayoutGameWord get() = thirdLayout
internal val SvgaItemBinding2.tvGiftPrice get() = extraText
internal val CheckItemBinding.iconView get() = iconIv
internal val CheckItemBinding.titleView get() = nameTv
internal val CheckItemBinding.label get() = subTv
internal val CheckItemBinding.checkBox get() = dataCb
internal val CheckItemBinding.detailText get() = dataTv
internal val StatusBarBinding.checkIcon get() = imageView
/**
 * These two names lead to two different image fields: imageView2 and appCompatImageView.
 */
internal val StatusBarBinding.firstBottomGuide get() = imageView2
internal val StatusBarBinding.firstBottomGuide1 get() = appCompatImageView
internal val StatusBarBinding.titleText get() = textView3
internal val StatusBarBinding.subtitleText get() = textView4
internal val StatusBarBinding.tvTitleName get() = appCompatTextView
/**
 * The first two names read fields ending in 1; the third reads icon2.
 */
internal val ImageRowBinding.ivGuide get() = icon1
internal val ImageRowBinding.tvCount get() = label1
internal val ImageRowBinding.ivTips1 get() = icon2
