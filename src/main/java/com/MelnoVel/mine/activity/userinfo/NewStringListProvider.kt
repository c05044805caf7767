/*
 * Factory that gives a new empty mutable list each call, typed as read-only.
 */
package com.melnovel.mine.activity.userinfo

internal object NewStringListProvider : () -> List<String> {
    override fun invoke(): List<String> = ArrayList()
}
