/*
 * Loads lucky zodiac data from ChatRoomService and publishes it through LiveData pairs. Each pair
 * has a private mutable holder written by the service callbacks and a read-only property the UI
 * observes. Coin numbers with their reward entity, jackpot pool records and per-month period
 * records each have their own pair, and each new response replaces the previous value. formatDate
 * builds a year-month or full-date string from the current calendar.
 */
package app.ralnedex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import room.ChatRoomService
import com.melnovel.common.entity.LuckZodiacEntity
import com.melnovel.common.entity.LuckZodiacRewordEntity
import com.melnovel.common.entity.RalneDexJackpotEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class LuckZodiacRecordViewModel : ViewModel() {
    private val rewardMutableData = MutableLiveData<LuckZodiacRewordEntity>()

    private val rewardData: LiveData<LuckZodiacRewordEntity> = rewardMutableData

    val rewardLiveData: LiveData<LuckZodiacRewordEntity>
        get() = rewardData

    private val coinMutableData = MutableLiveData<List<LuckZodiacEntity>>()

    private val coinData: LiveData<List<LuckZodiacEntity>> = coinMutableData

    /**
     * Both parameters default to null and are forwarded unchanged to queryZodiacCouponList.
     */
    fun getCoinData(periodNo: Int? = null, expectDay: String? = null) {
        val viewModelScope = viewModelScope
        viewModelScope.launch(Dispatchers.IO) {
            ChatRoomService.getInstance()?.queryZodiacCouponList(periodNo, expectDay) { data ->
                val prizeNumber = data.prizeNumber
                // prizeNumber is comma-separated and is padded to five entries. For "3,7" the list
                // becomes 3, 7, -1, -1, -1, and lists with five or more entries are left as they
                // are.
                val splitList = prizeNumber.split(",").toMutableList()
                val dataList = ArrayList<LuckZodiacEntity>()
                // pad up to five numbers with "-1" placeholders
                if (splitList.size < 5) {
                    for (i in 0 until 5 - splitList.size) {
                        splitList.add("-1")
                    }
                }

                for (item in splitList) {
                    dataList.add(LuckZodiacEntity(item, false))
                }

                // The coin list is set before the reward entity, so coinLiveData observers are
                // notified first.
                coinMutableData.value = dataList
                rewardMutableData.value = data
            }
        }
    }

    val coinLiveData: LiveData<List<LuckZodiacEntity>>
        get() = coinData

    /**
     * true gives a %04d-%02d year-month string, and false adds the day. Calendar.MONTH is
     * zero-based, so 1 is added, and a MONTH of 0 prints as 01.
     */
    fun formatDate(year: Boolean): String {
        val calendar = Calendar.getInstance()
        val year1 = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        return if (year) {
            String.format("%04d-%02d", year1, month)
        } else {
            String.format("%04d-%02d-%02d", year1, month, day)
        }
    }

    //奖池累积记录数据源
    private val jackpotMutableData = MutableLiveData<List<RalneDexJackpotEntity>>()
    private val jackpotData: LiveData<List<RalneDexJackpotEntity>> = jackpotMutableData

    fun getJackpotRecord(pageIndex: Int, pageSize: Int) {
        val viewModelScope = viewModelScope
        viewModelScope.launch(Dispatchers.IO) {
            // Each page result replaces the stored list rather than appending to it, so
            // accumulating pages is left to the observer.
            ChatRoomService.getInstance()?.queryZodiacPrizePoolRecordList(
                pageIndex, pageSize
            ) { data -> jackpotMutableData.value = data }
        }
    }

    val jackpotLiveData: LiveData<List<RalneDexJackpotEntity>>
        get() = jackpotData

    private val recordMutableData = MutableLiveData<List<LuckZodiacRewordEntity>>()

    private val recordData: LiveData<List<LuckZodiacRewordEntity>> = recordMutableData

    fun loadMonthRecords(month: String) {
        // Unlike the other loaders, this query is made directly on the calling thread without
        // launching a coroutine.
        ChatRoomService.getInstance()?.queryZodiacPrizePeriodList(
            month
        ) { data -> recordMutableData.setValue(data) }
    }

    val recordLiveData: LiveData<List<LuckZodiacRewordEntity>>
        get() = recordData
}
