package com.melnovel.common.dialog

import app.binding4.ImageListBinding2
import app.binding4.InputFormBinding
import app.binding4.ActionBarBinding2
import app.binding4.ActionPanelBinding
import app.binding4.ContentPanelBinding
import app.binding4.FormDialogBinding
import app.binding4.InputSheetBinding
import app.binding4.PanelStatsBinding
import app.binding4.ProfileDetailBinding
import app.binding4.RecyclerSvgaBinding
import app.binding4.InputDialogBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val PanelStatsBinding.bodyPriceIcon get() = iconImage
internal val ActionPanelBinding.messageText get() = textView
internal val ActionPanelBinding.actionButton get() = shapeButton
internal val InputSheetBinding.inputField get() = editText
internal val InputSheetBinding.hintText get() = simpleHintView
internal val InputSheetBinding.primaryButton get() = confirmButton
internal val InputDialogBinding.inputField get() = editText
internal val InputDialogBinding.hintText get() = simpleHintView
internal val InputDialogBinding.primaryButton get() = confirmButton
internal val FormDialogBinding.inputField get() = shapeEditText
internal val FormDialogBinding.primaryButton get() = shapeTextView
internal val FormDialogBinding.confirmButton get() = shapeTextView2
internal val FormDialogBinding.labelTwo get() = textView
internal val FormDialogBinding.contentTv get() = textView2
internal val FormDialogBinding.labelOne get() = textView3
internal val InputFormBinding.inputField get() = editText
internal val InputFormBinding.descText get() = textView
internal val InputFormBinding.titleText get() = textView2
internal val InputFormBinding.linearLayout get() = shapeLinearLayout
internal val ActionBarBinding2.buttonOne get() = topLeftButton
internal val ActionBarBinding2.buttonTwo get() = topTwoButton
internal val ActionBarBinding2.buttonThree get() = topMiddleButton
internal val ProfileDetailBinding.cashLayout get() = relativeLayout
internal val ProfileDetailBinding.alipayLayout get() = relativeLayout2
internal val ProfileDetailBinding.wxLayout get() = relativeLayout3
internal val ProfileDetailBinding.badgeView get() = imageView2
internal val ProfileDetailBinding.iconView get() = imageView4
internal val ProfileDetailBinding.arrowIcon get() = imageView6
internal val ProfileDetailBinding.titleText get() = textView
internal val ProfileDetailBinding.labelOne get() = textView2
internal val ProfileDetailBinding.moneyText1 get() = textView3
internal val ProfileDetailBinding.actionText get() = shapeTextView
internal val RecyclerSvgaBinding.animationView get() = svgaView
internal val RecyclerSvgaBinding.recyclerList get() = recyclerView
internal val RecyclerSvgaBinding.titleText get() = svgaTitleText
internal val RecyclerSvgaBinding.subtitleText get() = svgaUrlText
internal val ContentPanelBinding.signRewardImage get() = imageView1
internal val ContentPanelBinding.lightImage get() = imageView2
internal val ContentPanelBinding.lightImage1 get() = imageView3
internal val ContentPanelBinding.signImage get() = imageView4
internal val ContentPanelBinding.otherLight get() = imageView5
internal val ContentPanelBinding.otherLight1 get() = imageView6
internal val ContentPanelBinding.closeImage get() = imageView7
internal val ContentPanelBinding.otherImage get() = imageView8
internal val ContentPanelBinding.otherImgBg get() = imageView9
internal val ContentPanelBinding.rewardText get() = textView1
internal val ContentPanelBinding.signSize get() = textView2
internal val ContentPanelBinding.otherName get() = textView3
internal val ContentPanelBinding.otherNumber get() = textView4
internal val ImageListBinding2.followBtn get() = pictureIv
internal val ImageListBinding2.list get() = pictureList
