package app.zendavex

import app.binding.ExtendedProfileBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view (each guest's group of views stands in layout order:
// voice wave, gender, avatar, mic state, and its decoration then magic-gift animation).
internal val ExtendedProfileBinding.ivGuest1VoiceAnim get() = iconOne
internal val ExtendedProfileBinding.ivGuest1MicStatus get() = iconFour
internal val ExtendedProfileBinding.ivGuest2VoiceAnim get() = iconFive
internal val ExtendedProfileBinding.ivGuest2MicStatus get() = iconEight
internal val ExtendedProfileBinding.guest1SvgaMagic get() = svgaThird
internal val ExtendedProfileBinding.guest2SvgaMagic get() = svgaFifth
internal val ExtendedProfileBinding.tvGuest1UserName get() = goldText
internal val ExtendedProfileBinding.tvGuest2UserName get() = coinText
internal val ExtendedProfileBinding.tvSetRelation get() = footerText
