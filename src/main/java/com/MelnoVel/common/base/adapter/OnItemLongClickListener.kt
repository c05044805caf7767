/*
 * Type for a long-click callback; it declares no methods.
 */
package com.melnovel.common.base.adapter

interface OnItemLongClickListener<T>
