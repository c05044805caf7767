/*
 * Holds the matching config and show list as LiveData filled from BriviVexApi callbacks, while
 * startMatch passes its callback straight through.
 */
package brivivex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnovel.common.entity.match.MatchConfig
import com.melnovel.common.entity.match.MatchEntity

class BriviVexViewModel : ViewModel() {
     val configLiveData  = MutableLiveData<MatchConfig>() //匹配配置

     val showListLiveData = MutableLiveData<List<MatchEntity>>() //匹配展示列表

     /**
      * On a failed request or a non-success code, configLiveData keeps its previous value.
      */
     fun loadConfig(){
         BriviVexApi.fetchConfig(object :BriviVexApi.Callback2{
             override fun onConfig(config: MatchConfig?) {
                 configLiveData.value = config
             }
         })
     }

    fun startMatch(callback:BriviVexApi.Callback2){
        BriviVexApi.startMatch(callback)
    }

    /**
     * Failures leave showListLiveData unchanged, and only a toast reports a non-success code.
     */
    fun loadShowList() {
        BriviVexApi.fetchUserShowList(object :BriviVexApi.Callback2{
            override fun onShowList(data: List<MatchEntity>?) {
                showListLiveData.value = data
            }
        })
    }

}
