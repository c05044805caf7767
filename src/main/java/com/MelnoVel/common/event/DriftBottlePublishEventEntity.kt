/*
 * Mutable payload that requires only type; every other field has a default value.
 */
package com.melnovel.common.event

import android.graphics.Bitmap

class DriftBottlePublishEventEntity(
    var type: String,
    var url : String ="",
    var position: Int = 0,
    var bitmap: Bitmap? = null,
    var soundLength: Int = 0
)
