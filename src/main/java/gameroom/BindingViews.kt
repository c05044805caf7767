package gameroom

import app.binding.HomeTabBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view. The guest's seat (magic gift, voice wave,
// decoration, avatar, mic state) comes first in the layout, then the step bar, then the compere's seat.
internal val HomeTabBinding.ivGuestSvgMagic get() = svgaHeader
internal val HomeTabBinding.ivGuestVoiceAnim get() = imageBack
internal val HomeTabBinding.guestSvgaImageView get() = svgaBadge
internal val HomeTabBinding.ivGuestMicStatus get() = imageFollow
internal val HomeTabBinding.ivVoiceAnim get() = imageGift
internal val HomeTabBinding.svgaImageView get() = svgaFrame
internal val HomeTabBinding.ivMicStatus get() = imageRank
internal val HomeTabBinding.ivSvgMagic get() = svgaBackground
internal val HomeTabBinding.tvGuestUserName get() = textNotice
internal val HomeTabBinding.tvUserName get() = textTag
internal val HomeTabBinding.layoutCountDounTime get() = layoutBottom
