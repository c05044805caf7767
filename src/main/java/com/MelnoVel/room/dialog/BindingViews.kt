/*
 * Extension properties that alias binding fields. Each getter reads its field on every call and
 * holds no view of its own, and aliases on different binding types may share a name.
 */
package com.melnovel.room.dialog

import app.binding.BoxLotteryDialogBinding
import app.binding.ItemDetailBinding
import app.binding.PlayerControlsBinding
import app.binding.RecordListBinding
import app.binding.SvgaBinding
import app.binding4.EmptyListBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val ItemDetailBinding.ivUserHeader get() = iconFirst

internal val SvgaBinding.svgaImageView get() = svgaImage

/**
 * The four rank labels run in order, from txtRank1 as labelOne through txtRank4 as labelFour.
 */
internal val RecordListBinding.txtRank1 get() = labelOne
internal val RecordListBinding.txtRank2 get() = labelTwo
internal val RecordListBinding.txtRank3 get() = labelThree
internal val RecordListBinding.txtRank4 get() = labelFour

internal val PlayerControlsBinding.trackLayout get() = topBar
internal val PlayerControlsBinding.songCut get() = nextButton
internal val PlayerControlsBinding.bottomSetting get() = bottomBar

internal val BoxLotteryDialogBinding.balanceText get() = countText
/**
 * Index 1 is the left gift view and index 2 the right one.
 */
internal val BoxLotteryDialogBinding.boxLotteryView1 get() = leftGiftView
internal val BoxLotteryDialogBinding.boxLotteryView2 get() = rightGiftView
internal val BoxLotteryDialogBinding.ivUserHead get() = rewardIcon4
internal val BoxLotteryDialogBinding.svgaImageView get() = effectView

internal val EmptyListBinding.recyclerView get() = listView
/**
 * This receiver is app.binding.EmptyListBinding, while the line above, through its import, is
 * app.binding4.EmptyListBinding. The receiver's type decides which recyclerView alias a call uses.
 */
internal val app.binding.EmptyListBinding.recyclerView get() = listView
