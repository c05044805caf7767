/*
 * Mutable share payload; tags and resourceUrls have no defaults, so callers must pass them,
 * possibly as null.
 */
package com.melnovel.common.entity.moment

import java.util.ArrayList

class ShareMomentModel(
    var contentId: Long = 0,
    var content: String = "",
    var type: Int = 0,
    var tags: ArrayList<String>?,
    var resourceUrls: ArrayList<String>?
)
