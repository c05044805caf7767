/*
 * Binds each salvaged drift bottle to one row: avatar, name, age badge, optional constellation,
 * hometown, text, voice clip and picture. The constructor's viewType picks the variant. Value 1
 * shows the pickup count, and value 2 makes the avatar open the sender's profile through the
 * router. Each optional field is hidden when empty and shown otherwise, because recycled rows must
 * undo the previous item's visibility. The voice clip icons follow each item's isPlaying flag.
 */
package drift

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.bumptech.glide.Glide
import com.raltedor.arouter.core.RouterManager
import com.melnovel.beans.ImageBean
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.home.entity.SalvageBottleEntity
import com.melnovel.home.home.driftbottle.DriftBottleImagePreviewActivity
import com.MelnoVel.app.R
import androidx.fragment.app.FragmentActivity
import android.view.View
import app.json.setGone
import app.json.setVisible

class SalvageBottleAdapter(val context: Context, viewType: Int) :
    LayoutResAdapter<SalvageBottleEntity>(R.layout.k0) {
    /**
     * Only the values 1 and 2 change behaviour. Any other value hides the pickup count and never
     * attaches an avatar click.
     */
    private val viewType: Int

    init {
        this.viewType = viewType
    }

    override fun convert(holder: BaseViewHolder, item: SalvageBottleEntity, position: Int) {
        val ivBroadcastIcon = holder.getView(R.id.w2) as ImageView
        val tvBroadcastNum = holder.getView(R.id.v5) as TextView
        // The text is set before the visibility check, so a num of 3 gives 已被捞取3次.
        tvBroadcastNum.setText("已被捞取" + item.num + "次")
        if (viewType == 1) {
            tvBroadcastNum.setVisible()
            ivBroadcastIcon.setVisible()
        } else {
            tvBroadcastNum.setGone()
            ivBroadcastIcon.setGone()
        }
        holder.setTextSelected(R.id.v6, item.content)
        if (item.content.isNullOrEmpty()) {
            holder.getView<View>(R.id.v6).setGone()
        } else {
            holder.getView<View>(R.id.v6).setVisible()
        }
        val tvUserAge = holder.getView(R.id.A5) as TextView
        tvUserAge.setText(item.age.toString())
        // A gender of 1 picks one background and leading icon pair, and every other value,
        // including 0, gets the other pair.
        if (item.gender.toInt() == 1) {
            tvUserAge.setBackgroundResource(R.drawable.f)
            tvUserAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.I, 0, 0, 0)
        } else {
            tvUserAge.setBackgroundResource(R.drawable.e)
            tvUserAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.N, 0, 0, 0)
        }
        val tvUserConstellation = holder.getView(R.id.n0) as TextView
        if (item.constellation.isNullOrBlank()) {
            tvUserConstellation.setGone()
        } else {
            tvUserConstellation.setVisible()
            tvUserConstellation.setText(item.constellation)
        }
        val tvBroadcastHome = holder.getView(R.id.c) as TextView
        if (item.hometown.isNullOrBlank()) {
            tvBroadcastHome.setGone()
        } else {
            tvBroadcastHome.setVisible()
            tvBroadcastHome.setText(item.hometown)
        }
        if (item.soundUrl.isNullOrBlank()) {
            holder.getView<View>(R.id.A3).setGone()
        } else {
            holder.getView<View>(R.id.A3).setVisible()
            // The clip length gets a trailing double quote, so 15 shows as 15".
            holder.setTextSelected(R.id.f7, item.soundLength.toString() + "\"")
        }
        holder.setTextSelected(R.id.e7, item.userName)
        if (item.photo.length > 0) {
            ImageLoader2.loadCircle(
                context,
                item.photo,
                -1,
                -1,
                holder.getView(R.id.q2) as ImageView
            )
            // Only the profile variant makes the avatar open the user info screen, passing userId
            // converted to Int.
            if (viewType == 2) {
                holder.getView<ImageView>(R.id.q2).clickWithTrigger {
                    val intent = RouterManager.getInstance()
                        .build("/module_mine/UserInfoActivity")
                        .withInt("userId", item.userId.toInt())
                    intent.navigation(context)
                }
            }
        } else {
            // With no photo, the pending Glide request, the image and the click listener are
            // cleared, so a recycled row does not keep the previous avatar.
            val ivAvatar = holder.getView(R.id.q2) as ImageView
            Glide.with(context).clear(ivAvatar)
            ivAvatar.setImageDrawable(null)
            ivAvatar.setOnClickListener(null)
        }
        val ivBroadcastFile = holder.getView(R.id.T1) as ImageView
        if (item.imgUrl.isNullOrBlank()) {
            ivBroadcastFile.setGone()
        } else {
            ivBroadcastFile.setVisible()
            ImageLoader2.loadRounded(
                context, item.imgUrl, -1, -1, 10.0F, -1, null,
                ivBroadcastFile
            )
        }
        // This listener is attached even with no picture, but the view is then gone and cannot be
        // tapped. The preview opens a one-item list at index 0, and the cast needs the context to
        // be a FragmentActivity.
        ivBroadcastFile.clickWithTrigger {
            val previewList = ArrayList<ImageBean>()
            previewList.addAll(listOf(ImageBean(null, item.imgUrl, item.imgUrl, null)))
            DriftBottleImagePreviewActivity.start(
                context as FragmentActivity,
                previewList,
                0,
                false
            )
        }
        val audioPlay = holder.getView(R.id.W1) as ImageView
        val audioClose = holder.getView(R.id.k3) as ImageView
        val audioPlaying = holder.getView(R.id.I5) as ImageView
        // The wave animation is loaded from assets on every bind, visible or not.
        Glide.with(context)
            .load("file:///android_asset/drift_bottle_wave.svga")
            .into(audioPlaying)
        // While playing, the play button swaps its image, the close icon hides and the wave shows,
        // and the else branch reverses all three.
        if (item.isPlaying) {
            audioPlay.setImageResource(R.drawable.v)
            audioClose.setGone()
            audioPlaying.setVisible()
        } else {
            audioPlay.setImageResource(R.drawable.w)
            audioClose.setVisible()
            audioPlaying.setGone()
        }
    }

}
