/*
 * Shows a medal leaderboard. initView wires up the list and asks MedalVM for the ranking, and each
 * non-null value of medalRanking flows into showMedalRank. That method fills the viewer's own row
 * and shows or hides the three podium slots by list length. It then binds the first three entries
 * to the podium and hands the rest to RankUserAdapter. The podium binders share one pattern: a
 * hidden-ranking flag swaps in a placeholder name and default avatar and disables the profile
 * click.
 */
package app.medal

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ImageLoader2
import app.rank2.RankUserAdapter
import ui.binding.FragmentMedalRankBinding
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.BaseMvvmFragment
import com.melnovel.common.entity.MedalRankEntity
import com.melnovel.common.entity.RankOneselfEntity
import com.melnovel.common.entity.RankUserEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.common.viewmodel.MedalVM
import formatting.NumberFormatUtils
import media.SvgaLoader
import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

class MedalRankFragment : BaseMvvmFragment<MedalVM, FragmentMedalRankBinding>() {

    /**
     * Created in initView before the observer is registered, so it is already set whenever
     * showMedalRank runs.
     */
    private var adapter: RankUserAdapter? = null

    private fun bindFirstRank(entity: RankUserEntity) {
        // Only a flag of 0 shows the real name; any other value shows a fixed placeholder, and the
        // avatar below follows the same test.
        val name = if (entity.privilegeHideRanking == 0) entity.name else "隐身用户"
        viewBinding.firstName.applyTextStyle(
            name,
            entity.privilegeNickname,
            R.color.FIRST_RANK
        )
        if (entity.privilegeHideRanking == 0)
            // An image-processing query is appended to the photo URL before it is loaded as a
            // circle.
            ImageLoader2.loadCircle(
                context,
                entity.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
                -1,
                -1,
                viewBinding.firstAvatar
            )
        else viewBinding.firstAvatar.setImageResource(R.drawable.DEFAULT)
        // The lambda captures this entity, so a tap opens the profile of the user bound here, and
        // a flag of exactly 1 makes the tap do nothing.
        viewBinding.firstAvatar.clickWithTrigger {
            if (entity.privilegeHideRanking == 1)
                return@clickWithTrigger
            RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                .withInt("userId", entity.userId)
                .navigation(requireContext())
        }
    }

    private fun bindSecondRank(entity: RankUserEntity) {
        val name = if (entity.privilegeHideRanking == 0) entity.name else "隐身用户"
        viewBinding.secondName.applyTextStyle(
            name,
            entity.privilegeNickname,
            R.color.SECOND_RANK
        )
        if (entity.privilegeHideRanking == 0)
            ImageLoader2.loadCircle(
                context,
                entity.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
                -1,
                -1,
                viewBinding.secondAvatar
            )
        else viewBinding.secondAvatar.setImageResource(R.drawable.DEFAULT)
        // Gaps above 10000 go through NumberFormatUtils with a "w" suffix. For example, 10000
        // itself shows as "10000", while 10001 takes the formatted branch.
        if (entity.gapToPrevScore > 10000)
            viewBinding.secondGap.text = NumberFormatUtils.format(entity.gapToPrevScore) + "w"
        else viewBinding.secondGap.text = entity.gapToPrevScore.toString()
        viewBinding.secondAvatar.clickWithTrigger {
            if (entity.privilegeHideRanking == 1)
                return@clickWithTrigger
            RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                .withInt("userId", entity.userId)
                .navigation(requireContext())
        }
    }

    private fun bindThirdRank(entity: RankUserEntity) {
        val name = if (entity.privilegeHideRanking == 0) entity.name else "隐身用户"
        viewBinding.thirdName.applyTextStyle(
            name,
            entity.privilegeNickname,
            R.color.THIRD_RANK
        )
        if (entity.privilegeHideRanking == 0)
            ImageLoader2.loadCircle(
                context,
                entity.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
                -1,
                -1,
                viewBinding.thirdAvatar
            )
        else viewBinding.thirdAvatar.setImageResource(R.drawable.DEFAULT)
        // This uses the same threshold as the second slot; bindFirstRank writes no gap text at
        // all.
        if (entity.gapToPrevScore > 10000) {
            viewBinding.thirdGap.text = NumberFormatUtils.format(entity.gapToPrevScore) + "w"
        } else viewBinding.thirdGap.text = entity.gapToPrevScore.toString()
        viewBinding.thirdAvatar.clickWithTrigger {
            if (entity.privilegeHideRanking == 1)
                return@clickWithTrigger
            RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                .withInt("userId", entity.userId)
                .navigation(requireContext())
        }
    }

    /**
     * Fills the viewer's own row, which showMedalRank binds on every update whatever the list
     * length.
     */
    private fun bindMyRank(entity: RankOneselfEntity) {
        // A rank of 0 means not ranked, so a fixed label at 13sp replaces the number, and a real
        // rank is drawn at 20sp. Both branches set the size because the same TextView is reused
        // across updates.
        if (entity.rank == 0) {
            viewBinding.myRankText.text = "未上榜"
            viewBinding.myRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            viewBinding.myRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            viewBinding.myRankText.text = entity.rank.toString()
        }
        ImageLoader2.loadCircle(
            context,
            entity.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png",
            -1,
            -1,
            viewBinding.myAvatar
        )
        val avatarDecoration = entity.avatarDecoration
        // The decoration is passed to SvgaLoader only when present, and the rank SVGA view is
        // hidden either way.
        if (avatarDecoration != null) {
            SvgaLoader.getInstance().loadDecoration(avatarDecoration)
        }
        viewBinding.svgaImageViewRank.setInvisible()
        // Unlike the podium names, no colour argument is passed here.
        viewBinding.userName.applyTextStyle(entity.name, entity.privilegeNickname)
        // Scores above 10000 use the formatted "w" form, and 10000 or less prints the plain
        // number.
        if (entity.score > 10000) {
            viewBinding.myScore.text = NumberFormatUtils.format(entity.score) + "w"
        } else viewBinding.myScore.text = entity.score.toString()
    }

    /**
     * The adapter is cleared first and refilled at the end, so rows from an earlier ranking never
     * mix with the new one.
     */
    private fun showMedalRank(data: MedalRankEntity) {
        val rankList = data.userRankList
        adapter?.cleanItem()
        val myRank = data.myRank
        bindMyRank(myRank!!)
        // Visibility follows list length: 0 hides centerLayout, twoLayout and threeLayout, 1 shows
        // only centerLayout, 2 adds twoLayout, and 3 or more show all three. A hidden slot is not
        // rebound below, so it keeps its earlier contents out of sight.
        if (rankList?.size == 0) {
            viewBinding.centerLayout.setInvisible()
            viewBinding.twoLayout.setInvisible()
            viewBinding.threeLayout.setInvisible()
        } else if (rankList?.size == 1) {
            viewBinding.centerLayout.setVisible()
            viewBinding.twoLayout.setInvisible()
            viewBinding.threeLayout.setInvisible()
        } else if (rankList?.size == 2) {
            viewBinding.centerLayout.setVisible()
            viewBinding.twoLayout.setVisible()
            viewBinding.threeLayout.setInvisible()
        } else {
            viewBinding.centerLayout.setVisible()
            viewBinding.twoLayout.setVisible()
            viewBinding.threeLayout.setVisible()
        }
        // The top three go to the podium, the rest to the list
        if (rankList!!.size > 0) bindFirstRank(rankList[0])
        if (rankList.size > 1) bindSecondRank(rankList[1])
        if (rankList.size > 2) bindThirdRank(rankList[2])
        // The adapter only gets rank four onward; data.userRankList itself is kept whole, as the
        // same ranking may be shown again. For example, 5 entries give 2 rows and 2 entries none.
        adapter?.setItem(rankList.drop(3))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMedalRankBinding {
        return FragmentMedalRankBinding.inflate(layoutInflater)
    }

    override fun onLazyLoad() {

    }

    /**
     * The adapter is attached before the observer is registered, and the request comes last, so
     * any delivered ranking finds the list ready.
     */
    override fun initView() {
        adapter = RankUserAdapter(requireContext())
        viewBinding.rankRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rankRecyclerView.adapter = adapter
        // Opens a fixed web page, passing an empty string as the third argument.
        viewBinding.protocolLink.clickWithTrigger {
            WebActivity.start(
                requireContext(),
                "https://protocol.rankapp.example/h5_lnik.html?id=114",
                ""
            )
        }
        // The observer is tied to the fragment's own lifecycle, and null values are ignored.
        viewModel.medalRanking.observe(this){
            it?.let { entity -> showMedalRank(entity) }
        }
        viewModel.getMedalRankList()
    }

}
