/*
 * Holds the noble page's shared LiveData: a map from a type key to a destroyed flag for each
 * fragment, and the entity whose MP4 should play.
 */
package com.melnovel.mine.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnovel.mine.entity.noble.NobleEntity

/**
 * 类描述：贵族页相关viewmodel
 */
class NobleViewModel: ViewModel() {
    var fragmentDestroyed = MutableLiveData<MutableMap<Int,Boolean>>()
    var playNobleMp4 = MutableLiveData<NobleEntity>()

    fun updateFragmentDestroyed(type: Int, isDestroyed: Boolean) {
        // Reuses the current map or starts an empty one, so flags for other types stay; setValue
        // must run on the main thread.
        val value = fragmentDestroyed.value ?: mutableMapOf<Int,Boolean>()
        //更新共享资源
        value[type] = isDestroyed
        fragmentDestroyed.setValue(value)
    }

    fun updatePlayNobleMp4(nobleEntity: NobleEntity) {
        playNobleMp4.setValue(nobleEntity)
    }
}
