/*
 * Sound entry whose selection flag and optional AnimatorSet can be reassigned in place.
 */
package com.melnovel.common.entity

import android.animation.AnimatorSet

class SoundMixEntity(
    var id: Int,
    var title: String,
    var resource: Int,
    var selected: Boolean,
    var animator: AnimatorSet?
)
