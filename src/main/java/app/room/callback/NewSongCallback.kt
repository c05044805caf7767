/*
 * Loads a list of new songs from the reply. The JSON is parsed as
 * BaseEntity<ArrayList<NewSongEntity>>. When the code is success and the list exists, it goes to
 * the optional NewSongListener; otherwise the message is toasted.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewSongEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2
import java.util.ArrayList

/**
 * 功能描述：新歌曲回调
 *
 */
class NewSongCallback(private val listener: NewSongListener?) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = NewSongResultType().type
        val entity: BaseEntity<ArrayList<NewSongEntity>> = GsonProvider.getGson().fromJson(result, type)
        // A missing list counts as failure and shows the message. An empty list still passes this
        // check and reaches the listener.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            listener?.onNewSongs(entity.data)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * The TypeToken subclass records the nested ArrayList<NewSongEntity> element type for Gson.
     */
    class NewSongResultType : TypeToken<BaseEntity<ArrayList<NewSongEntity>>>()
}
