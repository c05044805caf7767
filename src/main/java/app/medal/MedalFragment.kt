/*
 * Shows one medal's page: a collector's photo, name, collection time and up to two gift rows, plus
 * a ranking list and the viewer's own ranking row. initView creates the three list adapters, and
 * loadData then registers observers on MedalVM and requests both data sets for medalId. Each
 * non-null result goes to bindTalent or bindRank, which write straight into the view binding.
 * Before gift user lists reach their adapters, they are padded to three entries.
 */
package app.medal

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.SingleMvvmFragment
import com.melnovel.common.entity.MedalRankEntity
import com.melnovel.common.entity.RankOneselfEntity
import com.melnovel.common.entity.medal.MedalTalentModel
import com.melnovel.common.entity.medal.UserList
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.viewmodel.MedalVM
import ui.binding.MedalFragmentBinding
import formatting.NumberFormatUtils
import app.image.ImageLoader2
import app.image.ImageUtils
import app.rank2.MedalUserAdapter
import app.rank2.RankUserAdapter2
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * If the system recreates this fragment, it uses the no-argument constructor, so medalId falls
 * back to 0.
 */
class MedalFragment() : SingleMvvmFragment<MedalVM, MedalFragmentBinding>() {


    /**
     * The initializer medalId = 0 runs in the primary constructor before this body, so the
     * assigned id is kept.
     */
    constructor(medalId: Int) : this() {
        this.medalId = medalId
    }

    private var medalId: Int = 0
    /**
     * The adapters stay null until initView runs, and every later call uses ?. so it silently does
     * nothing before then.
     */
    private var leftGiftAdapter: MedalUserAdapter? = null
    private var rightGiftAdapter: MedalUserAdapter? = null
    private var rankAdapter: RankUserAdapter2? = null
    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): MedalFragmentBinding {
        return MedalFragmentBinding.inflate(layoutInflater)
    }

    /**
     * The two gift rows use horizontal layout managers, while the rank list uses the default
     * vertical one.
     */
    override fun initView() {
        leftGiftAdapter = MedalUserAdapter(requireContext())
        // The gift user rows scroll sideways.
        viewBinding.rvLeftGift.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvLeftGift.adapter = leftGiftAdapter

        rightGiftAdapter = MedalUserAdapter(requireContext())
        viewBinding.rvRightGift.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvRightGift.adapter = rightGiftAdapter

        rankAdapter = RankUserAdapter2(requireContext())
        viewBinding.rvRank.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvRank.adapter = rankAdapter

    }

    /**
     * Each observer is registered before its request and is tied to this fragment's lifecycle. The
     * two requests are independent, and each result updates its own set of views.
     */
    override fun loadData() {
        viewModel.medalTalent.observe(this, ::onTalentChanged)
        viewModel.queryTalentTops(medalId)

        viewModel.medalUserRanking.observe(this, ::onRankChanged)
        viewModel.getMedalUserRanking(medalId)
    }


    /**
     * A null ranking result is ignored, and the list and own-rank row keep what they showed
     * before.
     */
    private fun onRankChanged(medalRankEntity: MedalRankEntity?) {
        medalRankEntity?.let {
            bindRank(it)
        }
    }

    private fun onTalentChanged(it: MedalTalentModel?) {
        it?.let {
            bindTalent(it)
        }
    }

    //绑定个人信息
    private fun bindMyRank(item: RankOneselfEntity) {
        //排名
        if (item.rank == 0) {
            // A rank of 0 means the viewer is not on the list, so it shows text at 13sp instead of
            // the 20sp number.
            viewBinding.tvRank.text = "未上榜"
            viewBinding.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            viewBinding.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            viewBinding.tvRank.text = item.rank.toString()
        }


        //头像
        ImageLoader2.loadCircle(
            context,
            item.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
            -1,
            -1,
            viewBinding.ivMyHead
        )

        //头像框不展示
        item.avatarDecoration?.isBlank()
        // The frame view is hidden whatever avatarDecoration holds.
        viewBinding.svgaImageViewRank.setInvisible()
        //昵称
        viewBinding.tvName.text = item.name
        // Only scores strictly above 10000 go through formatNumber with a "w" suffix. For example,
        // 10000 prints as "10000", while 10001 is formatted.
        if (item.score > 10000) {
            viewBinding.tvScore.text =
                "${NumberFormatUtils.formatNumber(item.score)}w"
        } else {
            viewBinding.tvScore.text = "${item.score}"
        }
    }

    /**
     * If userRankList is null the adapter keeps its old rows, and myRank!! throws when myRank is
     * null.
     */
    private fun bindRank(it: MedalRankEntity) {
        //排名
        it.userRankList?.let { rankList ->
            rankAdapter?.setNewItem(rankList)
        }
        //个人
        bindMyRank(it.myRank!!)
    }

    //绑定礼物头像
    private fun bindTalent(it: MedalTalentModel) {
        // A blank collector name selects the empty layout, but the gift rows below are still bound
        // in either case.
        if (it.name.isBlank()) {
            //什么都还没有
            viewBinding.topLayoutEmpty.setVisible()
            viewBinding.topLayoutData.setGone()
        } else {
            viewBinding.topLayoutEmpty.setGone()
            viewBinding.topLayoutData.setVisible()
            // 绘制礼物
            ImageUtils.load(requireContext(), it.goodsImg, viewBinding.ivMedal)

            viewBinding.tvGoodsName.text = it.goodsName

            //绘制头像
            ImageUtils.loadWithCache(requireContext(), it.photo, viewBinding.ivUserHead)
            viewBinding.tvUserName.text = it.name
            viewBinding.tvCollectTime.text = "收集时间:${it.createdAt}"
        }


        // With no gifts nothing changes, with one gift the right side keeps its previous content,
        // and any gifts past the second are ignored.
        it.giftUserList.let { giftlList ->
            //多个礼物
            if (giftlList.isNotEmpty()) {
                //左边的礼物
                viewBinding.tvLeftGiftName.text = giftlList[0].giftName
                ImageUtils.load(requireContext(), giftlList[0].giftIcon, viewBinding.ivLeftGiftIcon)

                // 尝试绘制三个头像
                bindLeftGiftUsers(giftlList[0].userList)
                //右边的礼物
                if (giftlList.size > 1) {
                    viewBinding.tvRightGiftName.text = giftlList[1].giftName
                    ImageUtils.load(requireContext(), giftlList[1].giftIcon, viewBinding.ivRightGiftIcon)
                    // 尝试绘制三个头像
                    bindRightGiftUsers(giftlList[1].userList)
                }
            }
        }
        //查看用户信息
        val model = it
        // The listener is set again on every bind and captures this model, so a tap opens the
        // profile of the latest userId.
        viewBinding.ivUserHead.clickWithTrigger {
            RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                .withInt("userId", model.userId).navigation(requireContext())
        }
    }

    /**
     * Pads the list to three entries with blank UserList items. For example, a size of 1 gives
     * more = 2 and ends with 3 items, a size of 5 gives more = -2 and passes the list through as
     * is, and null gives a new list of 3 blanks. A non-null list is padded in place, which also
     * changes the model's own userList.
     */
    private fun bindLeftGiftUsers(clude: MutableList<UserList>?) {
        var more = 0
        if (clude.isNullOrEmpty()) {
            more = 3
        } else {
            more = 3 - clude.size
        }
        if (more <= 0) {
            // clude is non-null here, because more <= 0 only happens when the list already has
            // three or more items.
            leftGiftAdapter?.setNewItem(clude!!)
        } else {
            val users = clude ?: mutableListOf()
            for (i in 0..more - 1) {
                users.add(UserList())
            }
            leftGiftAdapter?.setNewItem(users)
        }

    }


    /**
     * Uses the same padding to three entries as bindLeftGiftUsers, but feeds rightGiftAdapter.
     */
    private fun bindRightGiftUsers(clude: MutableList<UserList>?) {
        var more = 0
        if (clude.isNullOrEmpty()) {
            more = 3
        } else {
            more = 3 - clude.size
        }
        if (more <= 0) {
            rightGiftAdapter?.setNewItem(clude!!)
        } else {
            val users = clude ?: mutableListOf()
            for (i in 0..more - 1) {
                users.add(UserList())
            }
            rightGiftAdapter?.setNewItem(users)
        }
    }

}
