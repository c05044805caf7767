/*
 * Holds activity URLs; explainUrl starts null, while each SVGA animation URL defaults to a bundled
 * asset path that can be replaced.
 */
package com.melnovel.common.entity

class ActivityConfigEntity {
    var explainUrl: String? = null
    var awaitSvgaUrl: String? = "file:///android_asset/halloween_bg.svga"
    var hitLeftSvgaUrl: String? = "file:///android_asset/halloween_strike_one.svga"
    var hitRightSvgaUrl: String? = "file:///android_asset/halloween_strike_two.svga"
    var dieSvgaUrl: String? = "file:///android_asset/halloween_death.svga"
    var deductBloodSvgaUrl: String? = "file:///android_asset/halloween_click.svga"
    var guideSvgaUrl: String? = "file:///android_asset/halloween_click_hint.svga"
    var goSvgaUrl: String? = "file:///android_asset/halloween_small.svga"
}
