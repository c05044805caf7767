/*
 * Owns one ViewModelStore for its whole lifetime, so view models obtained through it share this
 * holder's scope.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreHolder : ViewModelStoreOwner {
    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store
}
