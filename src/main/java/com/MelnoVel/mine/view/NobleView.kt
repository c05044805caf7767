/*
 * Shows a card with the user's nobility status, and tapping anywhere on it opens NobleNewActivity.
 * The layout is inflated into the view itself and bound during init, which happens only when a
 * non-null context is given. setData shows an offer to open nobility when the type is 0 or the
 * expiry has passed; otherwise it shows the title, an animated icon and the expiry date.
 */
package com.melnovel.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.image.ImageLoader2
import app.json.setGone
import app.json.setVisible
import com.MelnoVel.app.R
import app.ui.binding.CardBinding
import com.melnovel.common.entity.MyNobilityEntity
import com.melnovel.common.utils.NobleDataProvider
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.noble.NobleNewActivity

class NobleView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var rootView: View
    private lateinit var binding: CardBinding

    private var nobility: MyNobilityEntity? = null

    init {
        // With a null context nothing is inflated and the lateinit binding stays unset, so setData
        // and bindClickListeners need a view built with a context.
        context?.let { initView(it) }
    }

    private fun initView(context: Context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.viewNoble, this)
        binding = CardBinding.bind(rootView)

        bindClickListeners()
    }

    fun bindClickListeners() {
        binding.root.clickWithTrigger {
            val intent = Intent(context, NobleNewActivity::class.java)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(myNobilityEntity: MyNobilityEntity) {
        nobility = myNobilityEntity

        // Converted to seconds because expiredTime is compared in seconds; an expiredTime equal to
        // now already counts as expired.
        val currentTime = System.currentTimeMillis() / 1000

        // 未开通或已过期时显示开通入口
        if (myNobilityEntity.nobilityType == 0 || myNobilityEntity.expiredTime - currentTime <= 0) {
            setVisible(binding.extraLayout)
            setGone(binding.middleLayout)
        } else {
            setGone(binding.extraLayout)
            setVisible(binding.middleLayout)

            // 贵族名称
            binding.detailText.text = NobleDataProvider.getNobleTitle(myNobilityEntity.nobilityType)
            // 贵族图标
            ImageLoader2.loadGif(context, myNobilityEntity.nobilityIcon, binding.avatarImage)
            // 到期时间
            binding.nameText.text = TimeFormatUtils.formatTimestamp(myNobilityEntity.expiredTime.toString(), "yyyy年MM月dd日") + "到期"
        }

        invalidate()
    }
}
