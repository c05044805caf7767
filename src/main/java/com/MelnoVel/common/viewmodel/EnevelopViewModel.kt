/*
 * Runs a room's red-packet actions for the UI by passing each request to the RedPacketManager
 * singleton on the IO dispatcher. Create and open pass the caller's callback straight through. The
 * three queries each supply their own callback, which switches to the main thread and stores the
 * result in one LiveData for observers. If getInstance() returns null, the call does nothing and
 * no LiveData changes.
 */
package com.melnovel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnovel.common.entity.EnvelopItemModel
import com.melnovel.common.entity.EnvelopSettingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.room.callback.RedPacketManager

class EnevelopViewModel: ViewModel() {
    /**
     * Each holder is written only by its matching query method below, and it keeps the latest
     * result until the next query replaces it.
     */
    val envelopSettingModel= MutableLiveData<EnvelopSettingEntity>()
    val envelopListModel= MutableLiveData<ArrayList<EnvelopItemModel>>()
    val redPacketDetailModel= MutableLiveData<EnvelopItemModel>()

    /**
     * The listener defaults to null, and the result goes only to that listener, so none of this
     * class's LiveData is updated.
     */
    fun createRoomRedPacket(roomId: Int, originalAmount: String, quantity: String, userType: Int, listener: RedPacketManager.RedPacketCallback?=null){
        viewModelScope.launch(Dispatchers.IO) {
            RedPacketManager.getInstance()?.createRedPacket(roomId,originalAmount,quantity,userType,listener)
        }
    }

    fun openRoomRedPacket(redPacketId:Int,listener: RedPacketManager.RedPacketCallback){
        viewModelScope.launch(Dispatchers.IO) {
            RedPacketManager.getInstance()?.openRedPacket(redPacketId,listener)
        }
    }

    fun queryDetailByRedPacketId(redPacketId:Int){
        viewModelScope.launch(Dispatchers.IO) {
            RedPacketManager.getInstance()?.queryRedPacketDetail(redPacketId,object : RedPacketManager.RedPacketCallback{
                override fun onGetDetailByRedPacket(model: com.melnovel.common.entity.EnvelopItemModel?) {
                    // LiveData.value may only be set on the main thread, so the callback launches
                    // on Dispatchers.Main, and a null model is stored as given.
                    viewModelScope.launch(Dispatchers.Main) {
                        redPacketDetailModel.value=model
                    }
                }

            })
        }
    }

    fun queryRoomRedPacketConfig(){
        viewModelScope.launch(Dispatchers.IO) {
            RedPacketManager.getInstance()?.queryRedPacketConfig(object : RedPacketManager.RedPacketCallback{
                override fun onGetRedPacketConfig(entity: com.melnovel.common.entity.EnvelopSettingEntity?) {
                    viewModelScope.launch(Dispatchers.Main) {
                        envelopSettingModel.value=entity;
                    }
                }

            })
        }
    }

    /**
     * Each call replaces the whole list value rather than merging it with earlier results.
     */
    fun queryRoomRedPacketList(roomId: Int){
        viewModelScope.launch(Dispatchers.IO) {
            RedPacketManager.getInstance()?.queryRedPacketList(roomId,object : RedPacketManager.RedPacketCallback{
                override fun onGetRedPacketList(list: ArrayList<EnvelopItemModel>?) {
                    viewModelScope.launch(Dispatchers.Main) {
                        envelopListModel.value=list;
                    }
                }

            })
        }
    }

}
