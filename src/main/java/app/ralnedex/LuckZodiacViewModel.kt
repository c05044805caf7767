/*
 * Fetches zodiac lottery data through ChatRoomService on the IO dispatcher and publishes it as
 * LiveData. getCoinData turns the comma-separated prize numbers into entities for the main list
 * and reward, or, for period -1, into a separate bonus pair. getLuckZodiacCount turns the prize
 * amount into four digit drawables.
 */
package app.ralnedex

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import room.ChatRoomService
import com.melnovel.common.entity.LuckZodiacEntity
import com.melnovel.common.entity.LuckZodiacRewordEntity
import com.MelnoVel.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class LuckZodiacViewModel :
    ViewModel() {
    private val mutableDigits = MutableLiveData<List<Int>>()
    val digits: LiveData<List<Int>> = mutableDigits

    private val mutableZodiacList = MutableLiveData<List<LuckZodiacEntity>>()
    val zodiacList: LiveData<List<LuckZodiacEntity>> = mutableZodiacList

    private val mutableReward = MutableLiveData<LuckZodiacRewordEntity>()
    val reward: LiveData<LuckZodiacRewordEntity> = mutableReward

    private val mutableBonusList = MutableLiveData<List<LuckZodiacEntity>>()
    val bonusList: LiveData<List<LuckZodiacEntity>> = mutableBonusList

    private val mutableBonusReward = MutableLiveData<LuckZodiacRewordEntity>()
    val bonusReward: LiveData<LuckZodiacRewordEntity> = mutableBonusReward

    /**
     * Maps a single digit 0 to 9 to its drawable; any other value falls back to the zero drawable.
     */
    private fun zodiacIconRes(zodiacCode: Int) = when(zodiacCode){
        0 -> R.drawable.DIGIT_0
        1 -> R.drawable.DIGIT_1
        2 -> R.drawable.DIGIT_2
        3 -> R.drawable.DIGIT_3
        4 -> R.drawable.DIGIT_4
        5 -> R.drawable.DIGIT_5
        6 -> R.drawable.DIGIT_6
        7 -> R.drawable.DIGIT_7
        8 -> R.drawable.DIGIT_8
        9 -> R.drawable.DIGIT_9
        else -> R.drawable.DIGIT_0
    }

    fun getCoinData(
        coinType: Int? = null,
        coupon: String? = null
    ) {
        // Once bonus data has loaded, a -1 request reposts the held values so observers receive
        // them again without a new query.
        if(coinType == -1 && mutableBonusReward.value != null) {// set local reward and data cache
            mutableBonusReward.postValue(mutableBonusReward.value)
            mutableBonusList.postValue(mutableBonusList.value)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            ChatRoomService.getInstance()?.queryZodiacCouponList(coinType, coupon) { it ->
                val prizeNumbers = it.prizeNumber.split(",").toMutableList()

                val coins: MutableList<LuckZodiacEntity> = mutableListOf()
                // Pads with "-1" so that at least five entries exist; for example "3,7" becomes 3,
                // 7, -1, -1, -1. Longer lists are kept whole.
                if(prizeNumbers.size < 5) {
                    val spaceSize = 5 - prizeNumbers.size
                    for(i in 0 until spaceSize) {
                        prizeNumbers.add("-1")
                    }
                }
                for(coin in prizeNumbers) {
                    coins.add(LuckZodiacEntity(coin, false))
                }
                // Null or any type other than -1 fills the main list and reward; only -1 fills the
                // bonus pair.
                if(coinType == null || coinType != -1) {
                    mutableZodiacList.postValue(coins)
                    mutableReward.postValue(it)
                }else{
                    mutableBonusList.postValue(coins)
                    mutableBonusReward.postValue(it)
                }
            }
        }
    }

    /** The coupons of a period: -1 the previous one, 0 the current one, 1 the next one. */
    fun changePeriod(period: Int) = getCoinData(period)

    fun getLuckZodiacCount() {
        viewModelScope.launch(Dispatchers.IO) {
            ChatRoomService.getInstance()?.queryZodiacPrizePeriodInfo { it ->
                val amount = if(it.prizeAmount > BigDecimal(9999000)) 9999 else it.prizeAmount.divide(BigDecimal(1000)).toInt()// to k
                // Each slot is then replaced by a drawable id, most significant digit first at
                // index 0; 1234 gives the icons for 1, 2, 3, 4.
                val digits = mutableListOf(0, 0, 0, 0)

                digits[3] = zodiacIconRes(amount % 10)
                digits[2] = zodiacIconRes(amount / 10 % 10)
                digits[1] = zodiacIconRes(amount / 100 % 10)
                digits[0] = zodiacIconRes(amount / 1000 % 10)

                mutableDigits.postValue(digits)
            }
        }
    }
}
