/*
 * Aliases fields of three bindings: a gift panel, a stats block and an audio-record panel. Each
 * getter returns the field on every read and holds no state.
 */
package com.melnovel.home.home.driftbottle.dialog

import ui.binding.AudioRecordBinding
import ui.binding.GiftPanelBinding
import ui.binding.TextStatsBinding

// The drift-bottle dialogs read their bindings' views under the names they were written with; each name
// here is the binding field holding that view.

internal val GiftPanelBinding.svgaWave get() = mSvgPopularity
/**
 * Several aliases name a role that differs from the field, for example layoutRecorded is
 * giftFollow. Callers use the alias, so changing a mapping here retargets all of them.
 */
internal val GiftPanelBinding.layoutRecorded get() = giftFollow
internal val GiftPanelBinding.giftIcon get() = giftCompassion
internal val GiftPanelBinding.nameView get() = textView147
internal val GiftPanelBinding.stickerIcon get() = giftLike
internal val GiftPanelBinding.badgeIcon get() = giftFrontLamp
internal val GiftPanelBinding.ivWave get() = hostGift
internal val GiftPanelBinding.ageText get() = avatarLanguage
internal val GiftPanelBinding.constellationText get() = giftSafe
internal val GiftPanelBinding.addressText get() = jiangli
internal val GiftPanelBinding.ivLine get() = imageView7
internal val GiftPanelBinding.tvContent get() = textView157
internal val GiftPanelBinding.ivPhoto get() = imageView11
internal val GiftPanelBinding.timeView get() = textView158
/**
 * imageView12 here and the one under playIcon are separate fields of two different bindings.
 */
internal val GiftPanelBinding.avatarIcon get() = imageView12

internal val TextStatsBinding.titleView get() = diy
internal val TextStatsBinding.subtitleView get() = mSvgPopularity2
internal val TextStatsBinding.valueView get() = tvJL

internal val AudioRecordBinding.bottomBar get() = mRelativeLayoutBottomBar
internal val AudioRecordBinding.inputEdit get() = messageViewInput
internal val AudioRecordBinding.messageList get() = messageListView
internal val AudioRecordBinding.hintView get() = zhphone
internal val AudioRecordBinding.countdownView get() = recordHint
internal val AudioRecordBinding.toolsLayout get() = linearRecord
/**
 * Names such as waveView recur on other receivers, but Kotlin resolves the getter by binding type,
 * so they do not clash.
 */
internal val AudioRecordBinding.waveView get() = mAudioWaveView
internal val AudioRecordBinding.micIcon get() = diyIv
internal val AudioRecordBinding.deleteIcon get() = picture
internal val AudioRecordBinding.sendIcon get() = ivImage
internal val AudioRecordBinding.playIcon get() = imageView12
