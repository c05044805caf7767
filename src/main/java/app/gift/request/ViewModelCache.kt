/*
 * Keeps view models in a process-wide map by string key. When persist is true and a store has been
 * set through setAppModelStore, putViewModel also registers the model there; get and remove touch
 * only the map.
 */
package app.gift.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.viewmodel.ViewModelStoreHolder

class ViewModelCache {

    private var appModelStore: ViewModelStoreHolder? = null

    private val viewModels = mutableMapOf<String, ViewModel>()

    fun putViewModel(key: String, viewModel: ViewModel, persist: Boolean = false) {
        // Also registers the view model with the app-wide store when one is set
        if (persist) appModelStore?.let {
            // The factory returns the given instance; if the store already holds a model of this
            // class, get keeps that one instead.
            ViewModelProvider(it, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
            }).get(viewModel::class.java)
        }
        viewModels[key] = viewModel
    }

    fun getViewModel(key: String): ViewModel? {
        return viewModels[key]
    }

    fun removeViewModel(key: String) {
        viewModels.remove(key)
    }

    fun setAppModelStore(appModelStore: ViewModelStoreHolder) {
        this.appModelStore = appModelStore
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViewModelCache() }
    }

}
