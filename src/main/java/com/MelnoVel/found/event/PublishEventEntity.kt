/*
 * Mutable holder for the details of a publish event: type, URL, position, optional bitmap and
 * sound length.
 */
package com.melnovel.found.event

import android.graphics.Bitmap

class PublishEventEntity(var type: String, var url: String = "", var position: Int = 0, var bitmap: Bitmap? = null, var soundLength: Int = 0)
