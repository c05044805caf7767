/*
 * After three seconds, closes the score dialog, resets the view and cancels the score timer, then
 * requests song details only for the solo singer when there is no host, or for the host.
 */
package app.gameroom

import androidx.lifecycle.lifecycleScope
import com.melnovel.room.dialog.KtvGreatResultDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 评分弹窗显示 3 秒后关闭，重置视图并取消打分定时器，
 * 随后根据当前用户与主持人、演唱者的关系决定是否请求歌曲详情。
 */
private suspend fun KtvRoomFragment2.showScoreDialogDelayed(dialog: KtvGreatResultDialog) {
    delay(3000)
    dialog.dismiss()
    resetViewFor()
    cancelScoreTimerFor()
    // A negative host id is treated as no host in this branch; users who are neither the host nor
    // that singer fall through without any request.
    if (compereUserId < 0 && ownUserId == currentSingerId) {
        requestSongDetail()
        return
    }
    if (ownUserId == compereUserId) {
        val currentUser = currentUser
        if (currentUser?.isContract == true) {
            requestSongDetail()
        } else if (font > 0) {
            // 延迟 2 秒后请求歌曲详情
            lifecycleScope.launch {
                delay(2000)
                requestSongDetail()
            }
            loadRoomDetailFor()
        } else {
            requestSongDetail()
        }
    }
}
