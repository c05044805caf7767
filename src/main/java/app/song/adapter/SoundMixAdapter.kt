/*
 * Shows sound-mix choices as tiles whose background and icons follow the entity's selected flag,
 * and spins the selected tile's type icon without end. The running AnimatorSet is kept both on the
 * entity and as a tag on the icon view. A later bind can then stop it whichever row that view now
 * shows.
 */
package app.song.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.SoundMixEntity
import io.rong.imkit.R

class SoundMixAdapter  : LayoutResAdapter<SoundMixEntity>(R.layout.item_sound_mix){


    private fun createRotateAnimator(targetView: View): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animator = ObjectAnimator.ofFloat(targetView, "rotation", 0f, 360f)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
        animator.interpolator = LinearInterpolator()
        animatorSet.playTogether(animator)
        // The set's duration is passed to its single animator, so each full turn takes 5000 ms and
        // then restarts from 0 degrees.
        animatorSet.duration = 5 * 1000
        return animatorSet
    }
    override fun convert(holder: BaseViewHolder, item: SoundMixEntity, position: Int) {
        holder.setTextSelected(R.id.tvMixType, item.title)

        holder.setImageResource2(R.id.ivMixType, item.resource)

        if(item.selected){
            // The previous animator is ended first so that it stops driving a view this row may no
            // longer own.
            item.animator?.end()
            item.animator = createRotateAnimator(holder.getView(R.id.ivMixType))
            holder.getView<View>(R.id.ivMixType).setTag(R.id.ivMixType, item.animator)
            item.animator?.start()

            holder.getView<RelativeLayout>(R.id.layoutItem).setBackgroundResource(R.mipmap.bg_sound_mix_on)
            holder.setImageResource2(R.id.ivSelect, R.mipmap.icon_sound_mix_select_on)
            holder.setImageResource2(R.id.ivMixStart, R.mipmap.icon_sound_mix_end)
        }else{
            item.animator?.end()
            (holder.getView<View>(R.id.ivMixType).getTag(R.id.ivMixType) as? AnimatorSet)?.end()
            holder.getView<RelativeLayout>(R.id.layoutItem).setBackgroundResource(R.mipmap.bg_sound_mix_off)
            holder.setImageResource2(R.id.ivSelect, R.mipmap.icon_sound_mix_select_off)
            holder.setImageResource2(R.id.ivMixStart, R.mipmap.icon_sound_mix_start)
        }
    }
}
