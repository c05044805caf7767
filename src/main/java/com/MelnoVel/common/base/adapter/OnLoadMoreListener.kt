/*
 * Both callbacks do nothing by default: onLoadMore runs when the footer is bound, onRetry when it
 * is clicked.
 */
package com.melnovel.common.base.adapter

interface OnLoadMoreListener {
    fun onLoadMore() {}
    fun onRetry() {}
}
