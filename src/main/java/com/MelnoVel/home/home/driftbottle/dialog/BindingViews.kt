package com.melnovel.home.home.driftbottle.dialog

import ui.binding.GiftPanelBinding
import ui.binding.TextStatsBinding

// The drift-bottle dialogs read their bindings' views under the names they were written with; each name
// here is the binding field holding that view.

internal val GiftPanelBinding.svgaWave get() = mSvgPopularity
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
internal val GiftPanelBinding.avatarIcon get() = imageView12

internal val TextStatsBinding.titleView get() = diy
internal val TextStatsBinding.subtitleView get() = mSvgPopularity2
internal val TextStatsBinding.valueView get() = tvJL
