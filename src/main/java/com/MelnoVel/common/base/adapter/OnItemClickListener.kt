/*
 * Callback for a click on a whole row, receiving its item and position.
 */
package com.melnovel.common.base.adapter

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, item: T, position: Int)
}
