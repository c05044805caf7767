package com.melnovel.common.utils

/** The count formatter under the name the room and wallet screens use. */
typealias NumberFormatter = CountFormatter
