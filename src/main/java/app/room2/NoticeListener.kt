/*
 * Optional notice callbacks for shown, clicked (with its view) and error; each defaults to doing
 * nothing.
 */
package app.room2

import android.view.View
import com.melnovel.common.entity.MainNoticeMsgType

interface NoticeListener {
    fun onNoticeShown(notice: MainNoticeMsgType) {
    }

    fun onNoticeClicked(view: View, notice : MainNoticeMsgType) {
    }

    fun onError() {

    }
}
