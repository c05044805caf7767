/*
 * Shows a gift ranking taken from the fragment's arguments: the first three entries fill fixed
 * header slots with avatar, name, a sent-or-received label and a count, and the rest go to the
 * recycler list. newInstance builds the bundle, and initViews reads it back, fills the header,
 * then passes the remaining entries to showData. Tapping a header avatar or a row's userEntry
 * child opens the user-info route for that entry's user id.
 */
package ralvivo.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerFragment2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.RalviVoUserInfo
import com.melnovel.home.home.ralvivo.adapter.RalviVoRankingAdapter
import com.MelnoVel.app.R
import ui.binding.FileUtils2

class RalviVoRankingFragment :
    BaseRecyclerFragment2<RalviVoUserInfo, FileUtils2>() {

    private var giftName: String = ""
    /**
     * Holds the whole ranking including the top three; the header slots and the header click
     * handlers index it from 0.
     */
    private var rankingList: List<RalviVoUserInfo> = ArrayList()

    override fun initViews(savedInstanceState: Bundle?) {
        arguments?.let {
            giftName = it.getString(ARG_GIFT_NAME, "")
            // When arguments are present the list key must be set, because the non-null assertion
            // throws otherwise; with no arguments both fields keep their empty defaults.
            rankingList = it.getParcelableArrayList<RalviVoUserInfo>(ARG_RANKING_LIST)!!
        }

        initRecyclerView4()
        // With five entries the header shows entries 0 to 2 and the list gets entries 3 and 4;
        // with two entries the third slot stays unset and the list is empty.
        bindTopThree()
        // The first three are shown in the header, the list holds the rest
        showData(rankingList.drop(3))
    }

    override fun bindEvents() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.userEntry -> {
                    // position indexes the adapter's own data rather than rankingList, so the user
                    // is read from the adapter.
                    val user = adapter.data[position] as RalviVoUserInfo
                    openUserInfo(user.userId)
                }
            }
        }

        viewBinding.ivAvatarFirst.setOnClickListener {
            rankingList.getOrNull(0)?.let { openUserInfo(it.userId) }
        }
        viewBinding.ivAvatarSecond.setOnClickListener {
            rankingList.getOrNull(1)?.let { openUserInfo(it.userId) }
        }
        viewBinding.ivAvatarThird.setOnClickListener {
            rankingList.getOrNull(2)?.let { openUserInfo(it.userId) }
        }
    }

    override fun createAdapter(): BaseAdapter<RalviVoUserInfo> {
        // Reads giftName and the full list at call time, so both hold argument values only after
        // initViews has read them.
        return RalviVoRankingAdapter(giftName, rankingList)
    }

    override fun createRecyclerView(): RecyclerView {
        return viewBinding.recyclerView
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FileUtils2 {
        return FileUtils2.inflate(layoutInflater)
    }

    private fun bindTopThree() {
        val options = RequestOptions.circleCropTransform()
        rankingList.getOrNull(0)?.let {
            Glide.with(requireContext()).load(it.photo)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewBinding.ivAvatarFirst)
            viewBinding.tvNameFirst.text = it.userName
            // A type of 1 gives the sent label 送出 and any other value the received label 收到, so a
            // gift named Rose shows 送出 Rose; a giftNum of 12 renders as 12个.
            viewBinding.tvGiftFirst.text = String.format("%s %s", if (it.type == 1) "送出" else "收到", giftName)
            viewBinding.tvGiftCountFirst.text = String.format("%d个", it.giftNum)
        }

        rankingList.getOrNull(1)?.let {
            Glide.with(requireContext()).load(it.photo)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewBinding.ivAvatarSecond)
            viewBinding.tvNameSecond.text = it.userName
            viewBinding.tvGiftSecond.text = String.format("%s %s", if (it.type == 1) "送出" else "收到", giftName)
            viewBinding.tvGiftCountSecond.text = String.format("%d个", it.giftNum)
        }

        rankingList.getOrNull(2)?.let {
            Glide.with(requireContext()).load(it.photo)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewBinding.ivAvatarThird)
            viewBinding.tvNameThird.text = it.userName
            viewBinding.tvGiftThird.text = String.format("%s %s", if (it.type == 1) "送出" else "收到", giftName)
            viewBinding.tvGiftCountThird.text = String.format("%d个", it.giftNum)
        }
    }

    private fun openUserInfo(userId: Int) {
        RouterManager.getInstance()
            .build("/module_mine/UserInfoActivity")
            .withInt("userId", userId)
            .navigation(this)
    }

    companion object {
        private const val ARG_GIFT_NAME = "giftName"
        private const val ARG_RANKING_LIST = "rankingList"

        fun newInstance(
            giftName: String,
            list: List<RalviVoUserInfo>
        ): RalviVoRankingFragment {
            // The list is copied into an ArrayList because the bundle stores parcelable lists only
            // as ArrayList; the keys match the ones initViews reads.
            return RalviVoRankingFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(ARG_GIFT_NAME, giftName)
                        putParcelableArrayList(ARG_RANKING_LIST, ArrayList(list))
                    }
            }
        }
    }
}
