/*
 * Shows the nobility ranking list and the current user's own rank. initPresenter registers with
 * EventBus, attaches a NobilityRankAdapter and requests page 1 of 30 entries through UserApi. The
 * callback fills the adapter with rankList and passes rankMine to bindMyRank, which sets the name,
 * avatar, an optional SVGA decoration, the nobility icon and the rank badge. While the screen is
 * registered, NobleNoticeEvent messages replace bioText with the notice text, highlighting the
 * user and noble names. onDestroy unregisters the EventBus subscription.
 */
package com.melnovel.mine.noble

import app.account.callback.UserApi
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import app.base.BaseActivity
import app.account.UserCenterView
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.NobilityRankBean
import com.melnovel.common.entity.NobilityRankListEntity
import com.melnovel.common.event.NobleNoticeEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.KeyWordUtils
import com.melnovel.common.utils.clickWithTrigger
import app.ui.binding.ProfileBinding2
import app.image.ImageLoader2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import nobility.rank.NobilityRankAdapter
import com.MelnoVel.app.R
import media.SvgaLoader
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

@ARouter(path = "/module_mine/NobleListActivity")
class NobleListActivity : BaseActivity<ProfileBinding2>() {

    private var adapter: NobilityRankAdapter? = null
    /**
     * Never changed in this class, so only the first page is ever requested.
     */
    private var page: Int = 1
    private val pageSize: Int = 30

    private fun initUI() {
        // Paired with the unregister in onDestroy, and done before loading so notices are received
        // from the start.
        EventBusHelper.register(this)
        adapter = NobilityRankAdapter(this)
        viewBinding.photoList!!.adapter = adapter
        loadRankList()
        viewBinding.bioText.requestFocus()
    }

    override fun initViews() {
        viewBinding.coverImage.clickWithTrigger { finish() }
    }

    override fun initPresenter(bundle: Bundle?) {

        initUI()

    }

    fun loadRankList() {
        val userApi = UserApi.getInstance()
        // With no UserApi instance no request is made and the list stays empty.
        if (userApi != null) {
            userApi.requestNobilityRank(page, pageSize, object : UserCenterView {
                override fun showNobilityRankList(nobilityRankListEntity: NobilityRankListEntity) {
                    super.showNobilityRankList(nobilityRankListEntity)
                    // A null rankList leaves the adapter untouched, but rankMine is still bound.
                    nobilityRankListEntity.rankList?.let {
                        adapter?.setItem(it)
                    }
                    bindMyRank(nobilityRankListEntity.rankMine)
                }
            })
        }
    }

    override fun createBinding(): ProfileBinding2 {
        return ProfileBinding2.inflate(getLayoutInflater())
    }

    fun bindMyRank(bean: NobilityRankBean?) {
        // Without the user's own entry the header keeps its layout defaults.
        if (bean == null) {
            return
        }
        val typeface = Typeface.createFromAsset(this.assets, "fonts/NotoSansHans-Bold.ttf")
        viewBinding.nobleText.setTypeface(typeface)
        viewBinding.nobleUserName.applyTextStyle(bean.userName, bean.privilegeNickname)

        // Seconds, to match expiredTime; -1 is treated as never expiring. Example: expiredTime
        // 1000 and now 1200 gives -200, so the decoration is hidden.
        val currentTimeMillis = System.currentTimeMillis() / 1000
        ImageLoader2.loadCircle(this, bean.photo, imageView = viewBinding.vipImage)

        if (!bean.avatarDecoration.isNullOrBlank()) {
            if (bean.expiredTime - currentTimeMillis < 0 && bean.expiredTime != -1L) {
                viewBinding.svgaImageView.setInvisible()
            } else {
                viewBinding.svgaImageView.setVisible()
                SvgaLoader.get().with(this).load(bean.avatarDecoration).into(viewBinding.svgaImageView)
            }
        } else {
            viewBinding.svgaImageView.setInvisible()
        }

        // Type 0 means no nobility and shows a placeholder; otherwise the icon is loaded as a GIF.
        if (bean.nobilityType == 0) {
            viewBinding.avatarImage.setImageResource(R.mipmap.ic_no_nobility)
        } else {
            ImageLoader2.loadGif(this, bean.nobilityIcon, viewBinding.avatarImage)
        }

        // Ranks 1 to 3 get medal images and are checked before nobilityType, so a top-three user
        // with type 0 still shows a medal.
        if (bean.rank == 1) {
            viewBinding.nobleIcon.setImageResource(R.mipmap.ic_rank_first)
            viewBinding.nobleIcon.setVisible()
            viewBinding.nobleText.setGone()
        } else if (bean.rank == 2) {
            viewBinding.nobleIcon.setImageResource(R.mipmap.ic_rank_second)
            viewBinding.nobleIcon.setVisible()
            viewBinding.nobleText.setGone()
        } else if (bean.rank == 3) {
            viewBinding.nobleIcon.setImageResource(R.mipmap.ic_rank_third)
            viewBinding.nobleIcon.setVisible()
            viewBinding.nobleText.setGone()
        } else if (bean.nobilityType == 0) {
            viewBinding.noNobleRank.setVisible()
            viewBinding.nobleIcon.setGone()
            viewBinding.nobleText.setGone()
        } else {
            // Example: rank 57 shows the text "57"; rank 0 or 150 shows noNobleRank instead, and
            // nobleIcon keeps its previous visibility in that branch.
            if (bean.rank <= 100 && bean.rank != 0) {
                viewBinding.noNobleRank.setGone()
                viewBinding.nobleText.text = "" + bean.rank
                viewBinding.nobleIcon.setGone()
                viewBinding.nobleText.setVisible()
            } else {
                viewBinding.noNobleRank.setVisible()
                viewBinding.nobleText.setGone()
            }
        }
    }

    /**
     * Delivered on the main thread, so the handler can update the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nobleNoticeEvent(msg: NobleNoticeEvent) {
        val notice = msg.notice
        val blue = resources.getColor(R.color.color_highlight)
        val content = notice.content
        val nobleName = notice.nobleName
        val nickName = notice.userName
        LogUtils.i("======noticeEvent==收到msg消息event", content)
        val spannableString = SpannableString(content)
        // The nickname is highlighted first, then the noble name is applied on top of that result,
        // so both highlights end up in the final text.
        val currentStr =
            KeyWordUtils.highlightAllOccurrences(spannableString, nickName, blue, true)
        val resultText = KeyWordUtils.highlightAllOccurrences(currentStr, nobleName, blue, true)
        viewBinding.bioText.setText(resultText)
    }

    /**
     * Unregisters from EventBus so no further notices reach this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
}
