/*
 * Holds the room screen's online-reward state: a one-second countdown for the current reward, the
 * reward list with its statuses, claimed awards, and flags for the online window and the
 * red-packet-rain and welfare-goods popups. Data comes from ChatRoomService callbacks requested on
 * the IO dispatcher, and results are written to LiveData. A refresh asks the service for the
 * reward control; showFlag 1 with status 0 resets the countdown to its duration and starts it. At
 * zero, the reward is saved as unclaimed, marked status 2, and the window is refreshed. isRunning,
 * remainingSeconds and timerJob are shared by all these paths.
 */
package com.melnovel.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import room.ChatRoomService
import com.melnovel.common.entity.RedPacketRainEntity
import com.melnovel.common.entity.WelfareGoodsEntity
import com.melnovel.common.entity.online.OnlineAwardEntity
import com.melnovel.common.entity.online.OnlineGiftEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reward items use status 0 for not started, 2 once the countdown has finished but nothing is
 * claimed, and 1 after claimAward succeeds.
 */
class RoomViewModel : ViewModel() {

    /**
     * Countdown text as MM:SS, "00:00" once finished, or empty when no reward is shown.
     */
    private val _onlineTime = MutableLiveData<String>()
    val onlineTime: LiveData<String> = _onlineTime

    private val _isOnlineWindowVisible = MutableLiveData<Boolean>()
    val isOnlineWindowVisible: LiveData<Boolean> = _isOnlineWindowVisible

    private val _isOnlineGiftData= MutableLiveData<List<OnlineGiftEntity>>()
    val isOnlineGiftData: LiveData<List<OnlineGiftEntity>> = _isOnlineGiftData

    private val _isOnlineAwardData= MutableLiveData<List<OnlineAwardEntity>>()
    val isOnlineAwardData: LiveData<List<OnlineAwardEntity>> = _isOnlineAwardData

    private val _isOnlineReceiveAwardData= MutableLiveData<List<OnlineAwardEntity>>()
    val isOnlineReceiveAwardData: LiveData<List<OnlineAwardEntity>> = _isOnlineReceiveAwardData

    private val _isCloseOnlineGiftPopup = MutableLiveData<Boolean>()
    val isCloseOnlineGiftPopup: LiveData<Boolean> = _isCloseOnlineGiftPopup

    /**
     * Holds the last showFlag seen by refreshOnlineRewardCountdown; refreshOnlineWindow queries
     * the service only while this is true.
     */
    private val _onlineWindowVisibleKv = MutableLiveData<Boolean>()

    private var timerJob: Job? = null
    /**
     * Seconds left on the current countdown; pauseTimer keeps the value, and 0 is read as "nothing
     * counting" by getOnlineGiftData and refreshOnlineWindow.
     */
    private var remainingSeconds: Int = 0
    private var initialSeconds: Int = 0
    /**
     * Checked by startTimer and both refresh methods so a second countdown is not launched while
     * one is active.
     */
    private var isRunning = false

    /**
     * Gives both flags a defined false value before the first observer attaches.
     */
    init {
        _isOnlineWindowVisible.value = false
        _isCloseOnlineGiftPopup.value = false
    }
    /**
     * Splits seconds into minutes and seconds and uses three minute digits from 100 minutes up:
     * 125 gives "02:05", and 6005 gives "100:05".
     */
    private fun formatTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainder = seconds % 60
        return if (minutes >= 100) {
            String.format("%03d:%02d", minutes, remainder)
        } else {
            String.format("%02d:%02d", minutes, remainder)
        }
    }
    /**
     *   保存领取记录
     */
    private fun saveUnReward(id: Int) {
        // When the service confirms, the running flag is cleared so refreshOnlineWindow is not
        // skipped, the window is queried again for the next reward, and the gift popup is told to
        // close.
        viewModelScope.launch(Dispatchers.IO) {
            ChatRoomService.getInstance()
                ?.saveUnReward(id) {
                    isRunning = false
                    refreshOnlineWindow()
                    _isCloseOnlineGiftPopup.value = true
                }
        }
    }

    /**
     * This cancels an existing timer job along with resetting the running flag.
     */
    private fun setCountdownSeconds(seconds: Int) {
        // Cancelling first stops an old loop from decrementing the new value; clearing isRunning
        // lets the startTimer call that follows pass its guard.
        timerJob?.cancel()
        initialSeconds = seconds
        remainingSeconds = seconds
        _onlineTime.value = formatTime(seconds)
        isRunning = false
    }

    private fun startTimer(giftId: Int) {
        // Returns unchanged if a countdown is active or nothing is left, so repeated refreshes
        // cannot start parallel loops.
        if (isRunning || remainingSeconds <= 0) return

        isRunning = true
        timerJob = viewModelScope.launch {
            // Emits before each one-second wait: with 3 seconds it shows 00:03, 00:02 and 00:01,
            // then 00:00 after about three seconds. A cancel during delay ends the coroutine, so
            // the save below is skipped.
            while (remainingSeconds > 0) {
                _onlineTime.value = formatTime(remainingSeconds)
                delay(1000)
                remainingSeconds--
            }
            _onlineTime.value = formatTime(0)

            // Reached only when the loop ran down to zero: the reward is stored as unclaimed and
            // marked status 2 locally.
            saveUnReward(giftId)
            updateOnlineGiftList(giftId, 2)
        }
    }

    /**
     *     更新在线奖励进度
     */
    private fun updateOnlineGiftList(giftId: Int, status: Int) {
        // toMutableList copies the list but not its items, so the status is set on the same item
        // object; assigning the new list instance notifies observers. With no list loaded, null is
        // written back.
        val currentList = _isOnlineGiftData.value?.toMutableList()
        currentList?.find { it.id == giftId }?.apply {
            this.status = status
        }
        _isOnlineGiftData.value = currentList
    }

    /**
     *  领取奖励
     */
    fun claimAward(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            ChatRoomService.getInstance()
                ?.receiveOnlineReward(id) {
                    // Switches to Main before writing LiveData, then marks the claimed item status
                    // 1.
                    viewModelScope.launch(Dispatchers.Main) {
                        _isOnlineReceiveAwardData.value = it
                        updateOnlineGiftList(id, 1)
                    }
                }
        }
    }

    /**
    *  清空领取奖励数据
    */
    fun clearOnlineAwardData() {
        _isOnlineAwardData.value = ArrayList()
    }

    /**
     *  清空在线时间展示
     */
    fun clearOnlineTime() {
        // Writes only when there is text, so observers are not notified again for a value that is
        // already empty.
        if (!_onlineTime.value.isNullOrBlank()) {
            _onlineTime.value = ""
        }
    }

    /**
     *  领取到的奖励清空
     */
    fun clearReceiveAwardData(){
        _isOnlineReceiveAwardData.value= ArrayList()
    }
    /**
     *   获取在线奖励列表未领取的奖励
     */
    fun getOnlineAwardData(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            ChatRoomService.getInstance()
                ?.queryOnLineRewardDistribution(id) {
                    viewModelScope.launch(Dispatchers.Main) {
                        _isOnlineAwardData.value = it
                    }
                }
        }
    }

    fun getOnlineGiftData() {
        viewModelScope.launch(Dispatchers.IO) {
            ChatRoomService.getInstance()
                ?.queryOnlineRewardList {
                    // Applies only when no countdown remains. If no item is already status 2, the
                    // first status-0 item is switched to 2 and saved as unclaimed before the list
                    // is published.
                    if (remainingSeconds == 0) { // 倒计时是0
                        val hasPending = it.any { item -> item.status == 2 }
                        if (!hasPending) {
                            val firstIncomplete = it.firstOrNull { item -> item.status == 0 } // 第一个是未开始
                            firstIncomplete?.apply {
                                status = 2 // 设置为未领取
                                saveUnReward(id)
                            }
                        }
                    }
                    viewModelScope.launch(Dispatchers.Main) {
                        _isOnlineGiftData.value = it
                    }
                }
        }
    }

    /**
     * The red-packet-rain and welfare-goods entries and their close flags are plain holders set by
     * the update methods below; writing null clears an entry.
     */
    private val _isRedPacketRain = MutableLiveData<RedPacketRainEntity?>()
    val redPacketRain: LiveData<RedPacketRainEntity?> = _isRedPacketRain

    private val _isWelfareGoods = MutableLiveData<WelfareGoodsEntity?>()
    val welfareGoods: LiveData<WelfareGoodsEntity?> = _isWelfareGoods

    private val _isCloseRedPacketRain= MutableLiveData<Boolean?>()
    val closeRedPacketRain: LiveData<Boolean?> = _isCloseRedPacketRain

    private val _isCloseWelfareGoods= MutableLiveData<Boolean?>()
    val closeWelfareGoods: LiveData<Boolean?> = _isCloseWelfareGoods

    fun updateCloseRedPacketRain(isClose: Boolean){
        _isCloseRedPacketRain.value = isClose
    }

    fun updateCloseWelfareGoods(isClose: Boolean){
        _isCloseWelfareGoods.value = isClose
    }

    fun updateRedPacketRain(newRain: RedPacketRainEntity?) {
        _isRedPacketRain.value = newRain
    }

    fun updateWelfareGoods(newGoods: WelfareGoodsEntity?) {
        _isWelfareGoods.value = newGoods
    }

    /**
     * Reads false until updateOnlineWindowVisibleKv has stored a value.
     */
    val onlineWindowVisibleKv: Boolean
        get() = _onlineWindowVisibleKv.value ?: false

    fun updateOnlineWindowVisibleKv(visible: Boolean) {
        _onlineWindowVisibleKv.value = visible
    }

    fun showOnlineWindow() {
        _isOnlineWindowVisible.value = true
    }

    fun hideOnlineWindow() {
        _isOnlineWindowVisible.value = false
    }

    fun updateCloseOnlineGiftPopup(isVisible:Boolean){
        _isCloseOnlineGiftPopup.value=isVisible
    }

    fun isFinishOnlineAward(): Boolean {
        // True when no item has status 0 or 2, and also when the list has not been loaded yet.
        return _isOnlineGiftData.value?.find{it.status==0||it.status==2} == null
    }
    override fun onCleared() {
        super.onCleared()
        // Stops the countdown and hides the window as the ViewModel is cleared.
        pauseTimer()
        hideOnlineWindow()
    }

    fun pauseTimer() {
        // Clearing the flag lets the refresh methods start a countdown again, while
        // remainingSeconds keeps its value.
        isRunning = false
        timerJob?.cancel() // 2. 取消当前正在运行的计时任务
    }

    fun startNextTimer() {
        // Takes the first status-0 item in list order and restarts the countdown from that item's
        // full duration.
        val nextItem = _isOnlineGiftData.value?.find { it.status == 0 }
        nextItem?.let {
            setCountdownSeconds(it.duration)
            startTimer(it.id)
        }
    }

    /**
     * 刷新在线奖励倒计时
     */
    fun refreshOnlineRewardCountdown() {
        // Skips the query while a countdown runs, so that countdown is not reset to its full
        // duration.
        if (isRunning) return

        viewModelScope.launch(Dispatchers.IO) {
            ChatRoomService.getInstance()?.queryOnlineRewardControl {
                viewModelScope.launch(Dispatchers.Main) {
                    // The showFlag result is stored as the window flag that refreshOnlineWindow
                    // checks.
                    val shouldShow = it.showFlag == 1
                    updateOnlineWindowVisibleKv(shouldShow)
                    // 有奖励且开放
                    if (shouldShow && it.status == 0) {
                        setCountdownSeconds(it.duration)
                        startTimer(it.id)
                    } else if (it.showFlag == 1 && it.status == 2) { //    显示在线奖励完成状态
                        _onlineTime.value = "00:00"
                        /**
                         *   暂无在线奖励时，清除旧的计时显示
                         */
                    } else if (!_onlineTime.value.isNullOrBlank()) {
                        _onlineTime.value = ""
                    }
                }
            }
        }
    }

    fun refreshOnlineWindow() {
        // Queries only when idle and the window flag is on; the visibility LiveData is written
        // only when its value changes.
        if (!isRunning && onlineWindowVisibleKv) {
            viewModelScope.launch(Dispatchers.IO) {
                ChatRoomService.getInstance()
                    ?.queryOnlineRewardControl {
                        viewModelScope.launch(Dispatchers.Main) {
                            if (_isOnlineWindowVisible.value != (it.showFlag == 1 )) {
                                _isOnlineWindowVisible.value = it.showFlag == 1
                            }
                            if (it.showFlag == 1 && it.status == 0) {
                                setCountdownSeconds(it.duration)
                                startTimer(it.id)
                            }
                        }
                    }
            }
        }
        // Runs at once, before the query above answers: with no seconds left, the text is set to
        // "00:00" unless it already shows that.
        if (remainingSeconds == 0) {
            // 已结束
            if (!_onlineTime.value.equals("00:00")) {
                _onlineTime.value = "00:00"
            }
        }
    }

}
