/*
 * Exposes medal data to observers through one LiveData per kind of result. Each query method calls
 * a GiftCollectionApi fetch with an anonymous CollectionListener that overrides only the callback
 * for that query and writes the result into the matching LiveData. Observers see only the latest
 * result of each query, and a null result from the API is stored as a null value.
 */
package com.melnovel.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.room.callback.GiftCollectionApi
import com.melnovel.common.entity.MedalRankEntity
import com.melnovel.common.entity.medal.MedalDetailModel
import com.melnovel.common.entity.medal.MedalListModel
import com.melnovel.common.entity.medal.MedalNameModel
import com.melnovel.common.entity.medal.MedalTalentModel
import com.melnovel.common.entity.medal.MedalUser

class MedalVM : ViewModel() {

    val medalNames = MutableLiveData<List<MedalNameModel>>()
    val medalUsers = MutableLiveData<List<MedalUser>>()
    val medalList = MutableLiveData<MedalListModel>()
    val medalTalent = MutableLiveData<MedalTalentModel>()
    val medalDetail = MutableLiveData<MedalDetailModel>()
    /**
     * Both ranking queries report through onSuccess, but each passes its own listener, so a
     * general ranking result never lands in the per-user ranking and the reverse.
     */
    val medalRanking = MutableLiveData<MedalRankEntity>()
    val medalUserRanking = MutableLiveData<MedalRankEntity>()

    fun getMedalRankList() {
        GiftCollectionApi.fetchRanking(object : GiftCollectionApi.CollectionListener {
            override fun onSuccess(entity: MedalRankEntity?) {
                // Setting value on a MutableLiveData must happen on the main thread, so these
                // callbacks have to be delivered there.
                medalRanking.value = entity
            }
        })
    }

    fun medalNameList() {
        GiftCollectionApi.fetchNameList(object : GiftCollectionApi.CollectionListener {
            override fun onMedalNameList(list: List<MedalNameModel>?) {
                medalNames.value = list
            }
        })
    }

    fun collectionMedalDetail(userId: Int, medalId: Int) {
        // The API takes the medal id before the user id, the reverse of this method's parameter
        // order.
        GiftCollectionApi.fetchMedalDetail(medalId, userId, object : GiftCollectionApi.CollectionListener {
            override fun onCollectionMedalDetail(model: MedalDetailModel?) {
                medalDetail.value = model
            }
        })
    }

    fun collectionMedalList(userId: Int) {
        GiftCollectionApi.fetchMedalList(userId, object : GiftCollectionApi.CollectionListener {
            override fun onCollectionMedalList(model: MedalListModel?) {
                medalList.value = model
            }
        })
    }

    fun queryMedalUserRecord(newIsRecharge: Long, newMedalId: Int) {
        GiftCollectionApi.fetchMedalUserRecord(newIsRecharge, newMedalId, object : GiftCollectionApi.CollectionListener {
            override fun onMedalUserList(list: List<MedalUser>?) {
                medalUsers.value = list
            }
        })
    }

    fun queryTalentTops(medalId: Int) {
        GiftCollectionApi.fetchTalentTops(medalId, object : GiftCollectionApi.CollectionListener {
            override fun onGetMedalTalent(model: MedalTalentModel?) {
                medalTalent.value = model
            }
        })
    }

    fun getMedalUserRanking(userId: Int) {
        GiftCollectionApi.fetchWealthRanking(userId, object : GiftCollectionApi.CollectionListener {
            override fun onSuccess(entity: MedalRankEntity?) {
                medalUserRanking.value = entity
            }
        })
    }
}
