/*
 * Callback for clicks on child views whose ids were added through addChildClickViewIds.
 */
package com.melnovel.common.base.adapter

import android.view.View

interface OnItemChildClickListener<T> {
    fun onItemClick(view: View, item: T, position: Int)
}
