/*
 * Binds each followed user's room row: the name, a circular avatar, and a room type label and icon
 * chosen from the item's gameId, then starts a looping pulse on the icon. The running AnimatorSet
 * is kept as a tag on the icon view. When a recycled row is bound again, the previous set is
 * cancelled before a new one starts.
 */
package app.follow

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.FollowUserRoomVOList
import com.melnovel.common.utils.RoomTypeUtils
import com.MelnoVel.app.R

class FollowUserRoomAdapter(private val context: Context) :
    LayoutResAdapter<FollowUserRoomVOList>(R.layout.itemFollowUserRoom) {
    /**
     * Cancelling the stored set first keeps a rebound view from running several pulses at once.
     */
    private fun startPulseAnimation(view: View) {
        (view.getTag(R.id.ivRoomType) as? AnimatorSet)?.cancel()
        // 创建缩放和透明度动画
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f)
        scaleX.setRepeatCount(ObjectAnimator.INFINITE)
        scaleX.setRepeatMode(ObjectAnimator.REVERSE)

        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f)
        scaleY.setRepeatCount(ObjectAnimator.INFINITE)
        scaleY.setRepeatMode(ObjectAnimator.REVERSE)

        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f)
        alpha.setRepeatCount(ObjectAnimator.INFINITE)
        alpha.setRepeatMode(ObjectAnimator.REVERSE)

        // 将动画组合成一个AnimatorSet
        val animatorSet = AnimatorSet()
        // Each animator runs 1000 ms one way and reverses forever, so the icon scales from 1 to
        // 1.05 and back while its alpha goes from 0.2 to 1 and back, every 2 seconds.
        animatorSet.playTogether(scaleX, scaleY, alpha)
        animatorSet.setDuration(1000)
        view.setTag(R.id.ivRoomType, animatorSet)
        animatorSet.start()
    }

    override fun convert(holder: BaseViewHolder, item: FollowUserRoomVOList, position: Int) {
        holder.setText2(R.id.tvUserName, item.userName!!)
        ImageLoader2.loadCircle(
            context,
            item.photo,
            -1,
            -1,
            holder.getView<ImageView>(R.id.ivAvatar)
        )

        val textView = holder.getView<TextView>(
            R.id.tvRoomType
        )
        val imageView = holder.getView<ImageView>(
            R.id.ivRoomType
        )
        textView.setText(RoomTypeUtils.getRoomTypeName(item.gameId))
        RoomTypeUtils.bindRoomType(item.gameId, textView, imageView)
        startPulseAnimation(imageView)
    }
}
