/*
 * Keeps its own ViewModelStore, so view models can be scoped to it and cleared together on demand.
 */
package com.melnovel.common.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RoomViewModelStoreOwner : ViewModelStoreOwner {
    private val mViewModelStore = ViewModelStore()
    override fun getViewModelStore(): ViewModelStore = mViewModelStore

    fun clearViewModelStore() {
        viewModelStore.clear()
    }
}
