/*
 * Factory that builds a new TitleListAdapter on every invocation, never reusing one.
 */
package com.melnovel.mine.activity.userinfo

import com.melnovel.common.adapter.TitleListAdapter

internal object NewTitleListAdapterProvider : () -> TitleListAdapter {
    override fun invoke(): TitleListAdapter = TitleListAdapter()
}
