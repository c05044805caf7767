/*
 * Callbacks for notices being shown, tapped or failing, each empty by default.
 */
package notice

import android.view.View
import com.melnovel.common.entity.MainNoticeMsgType

/**
 * 通告监听
 */

interface NoticeListener {
    fun onNoticeShown(notice: MainNoticeMsgType) {}

    fun onNoticeClick(view: View, notice: MainNoticeMsgType) {}

    fun onError() {}

}
