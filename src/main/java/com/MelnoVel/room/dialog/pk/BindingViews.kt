/*
 * Aliases views of the PK screens' bindings. Every getter returns its field when read, so renaming
 * a binding field means changing its line here.
 */
package com.melnovel.room.dialog.pk

import app.binding4.GameItemBinding
import app.binding4.GameTypeItemBinding
import app.binding4.GameTypeItemBinding2
import app.binding4.ListPageBinding
import app.binding4.LiveRoomBinding
import app.binding4.RankListBinding
import app.binding4.SvgaOnlyBinding
import app.binding4.ToggleBarBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val LiveRoomBinding.ivRedRoom get() = moreIcon
/**
 * Blue-side views sit on micIcon, priceText and timeText, and red-side views on moreIcon,
 * countText and statusText. Swapping a pair here swaps what the two sides show.
 */
internal val LiveRoomBinding.ivBlueRoom get() = micIcon
internal val LiveRoomBinding.ivPkResult get() = shareIcon
internal val LiveRoomBinding.tvTitle get() = nameText
internal val LiveRoomBinding.tvRedRoomName get() = countText
internal val LiveRoomBinding.tvBlueRoomName get() = priceText
internal val LiveRoomBinding.tvRedPkValue get() = statusText
internal val LiveRoomBinding.tvBluePkValue get() = timeText
internal val LiveRoomBinding.rvContribute get() = messageList
internal val LiveRoomBinding.sbPkProgress get() = volumeSeekBar
internal val LiveRoomBinding.svgaLightning get() = effectAnimation
internal val LiveRoomBinding.svgaPkTag get() = giftAnimation

/**
 * The four toggle-bar aliases each map to their own field; none shares a field with another.
 */
internal val ToggleBarBinding.layoutEndPk get() = cameraImgLayout
internal val ToggleBarBinding.tbForbidRemoteListen get() = frontBackVb
internal val ToggleBarBinding.tbNotListenRemote get() = realtimeVb
internal val ToggleBarBinding.tvApplyPkEndCount get() = takePhotoTv

/**
 * ivRoomCover is declared for three binding types (this one, GameTypeItemBinding and
 * GameItemBinding below). Each receiver reaches its own icon field.
 */
internal val GameTypeItemBinding2.ivRoomCover get() = iconLeft

internal val GameTypeItemBinding.ivRoomCover get() = firstIcon

internal val GameItemBinding.ivRoomCover get() = iconImageOne

internal val RankListBinding.selectMonth get() = titleText

internal val SvgaOnlyBinding.pkSvga get() = svgaView

internal val ListPageBinding.tvMore get() = captionText
