/*
 * Permission callback used after choosing a song in KTV: on grant with a song selected, it
 * prepares the song and hides the guide finger, and on denial it shows a toast. It calls the
 * owning fragment directly, so that fragment must outlive the permission request.
 */
package app.gameroom

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.event.KtvChooseSongEvent
import com.melnovel.common.event.KtvGuideEvent
import org.greenrobot.eventbus.EventBus
import app.list.binding.AudioPermissionHelper.PermissionCallback2
import app.json.setGone

/**
 * KTV点歌后申请麦克风权限的回调
 *
 * 权限申请成功且用户已选歌曲时：
 * - 记录引导步骤，加载歌曲信息并隐藏引导手指
 * - 向引导界面发送 KtvGuideEvent
 *
 * @property event KtvChooseSongEvent 包含选歌与引导步骤信息
 * @property owner KtvRoomFragment2 外部Fragment引用，直接访问其成员方法和视图
 */
class SongGuideMicCallback(
    private val event: KtvChooseSongEvent,
    private val owner: KtvRoomFragment2
) : PermissionCallback2 {

    override fun onSuccess() {
        // Without a selected song, a granted permission has no effect.
        if (event.hasSelectedSong) {
            // 已选歌曲：记录引导步骤，加载歌曲信息
            owner.setPendingSongStart(event.guideStep == 1)
            owner.loadSongInfoFor(event.songCode)
            owner.binding.ivFinger.setGone()

            // 向引导界面发送事件
            val kvEntity = KtvGuideEvent(2, false)
            EventBus.getDefault().post(kvEntity)

        }
    }

    override fun onDenied() {
        ToastUtils.show("拒绝了麦克风权限")
    }
}
