/*
 * Holds one Int in LiveData, which updateData replaces from the main thread.
 */
package com.melnovel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserInfoViewModel : ViewModel() {
    val data: MutableLiveData<Int> = MutableLiveData()

    fun updateData(entity: Int) {
        data.value = entity
    }
}
