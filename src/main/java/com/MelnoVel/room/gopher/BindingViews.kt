package com.melnovel.room.gopher

import app.binding.GameRoomBinding
import app.binding.SvgaPairBinding

// The screens of this package read their bindings' views under the names they were written with;
// each name here is the binding field holding that view.

internal val GameRoomBinding.gopherFirst get() = row1
internal val GameRoomBinding.gopherSecond get() = row2
internal val GameRoomBinding.gopherThird get() = row3
internal val GameRoomBinding.gopherFourth get() = row4
internal val GameRoomBinding.gopherFifth get() = row5
internal val GameRoomBinding.gopherSixth get() = row6
internal val GameRoomBinding.hit1Layout get() = sectionOne
internal val GameRoomBinding.hit10Layout get() = sectionTwo
internal val GameRoomBinding.hit100Layout get() = sectionThree
internal val GameRoomBinding.ivLuckQuestionMark get() = icon1
internal val GameRoomBinding.ivQuestionMark get() = icon2
internal val GameRoomBinding.ivRampageQuestionMark get() = icon10
internal val GameRoomBinding.ivWheelHotGiftIcon get() = icon12

internal val SvgaPairBinding.svgHammer get() = animationFirst
internal val SvgaPairBinding.svgGopher get() = animationSecond
