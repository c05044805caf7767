/*
 * Factory that returns a fresh, empty ArrayList of Fragments per call.
 */
package com.melnovel.mine.activity.userinfo

import androidx.fragment.app.Fragment

internal object NewFragmentListProvider : () -> ArrayList<Fragment> {
    override fun invoke(): ArrayList<Fragment> = ArrayList()
}
