/*
 * Shows one room's ranking list in a paged RecyclerView, plus a separate row for the signed-in
 * user when that user appears among the loaded items. initView builds the binding, subscribes to
 * events, reads the cached user and wires the adapter. The adapter's load-more callback advances
 * page and calls loadRankList. Each response fills the adapter, switches between the list and the
 * empty view, and passes the user's index and entry to bindRankItem. A follow event restarts from
 * page 1, and the subscription made in initView is removed in onDestroy.
 */
package app.room4

import app.adapter2.RoomInnerRankAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.room.callback.RoomCallback
import room.ChatRoomService
import app.binding.RoomRankLayoutBinding
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.RoomInnerRankEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.FollowEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.UserInfoCache
import app.image.ImageLoader2
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class RoomRankFragment : BaseFragment {

    private var roomId = 0
    private var rankType = 0
    private var rankMode = 0
    /**
     * First page is 1; load-more increments it and a follow event resets it to 1.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Assigned only in initView, so loadRankList and bindRankItem must not run before it.
     */
    private lateinit var binding : RoomRankLayoutBinding
    private var adapter: RoomInnerRankAdapter? = null
    /**
     * Read once from the cache in initView; while it is null the user's own row is never bound or
     * shown.
     */
    private var userInfo: UserInfoEntity? = null

    constructor() : super()
    /**
     * The no-argument constructor leaves roomId, rankType and rankMode at 0; only this one sets
     * them.
     */
    constructor(roomId: Int, rankType: Int, rankMode: Int) : this() {
        this.roomId = roomId
        this.rankType = rankType
        this.rankMode = rankMode
    }

    private fun loadRankList() {
        ChatRoomService.getInstance()?.queryRoomRankList(roomId, rankType, page, pageSize, object :
            RoomCallback {

            override fun getRoomRankList(data: MutableList<RoomInnerRankEntity>) {
                // A short page ends paging: with pageSize 20, a reply of 12 items calls
                // loadMoreEnd, while 20 items keeps load-more enabled.
                if (data.size < pageSize) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreEnable()
                }

                adapter?.setItem(data)
                adapter?.notifyDataSetChanged()

                // Decided from the adapter's accumulated items, not from this reply alone.
                val isItem = !adapter?.allItem.isNullOrEmpty()
                if (isItem) {
                    binding.layoutEmpty.setGone()
                    binding.userRecyclerView.setVisible()

                    // The non-null assertion holds because isItem just confirmed the list is
                    // non-empty.
                    val itemArray = adapter?.allItem!!
                    // The position in the full list is the user's rank index, so every entry
                    // matching the user's userId is bound into the own-row views.
                    for (i in itemArray.indices) {
                        if (userInfo != null) {
                            if (itemArray[i].userId == userInfo!!.userId) {
                                bindRankItem(i, itemArray[i])
                                binding.layoutMine.setVisible()
                            }
                        }
                    }
                } else {
                    binding.layoutEmpty.setVisible()
                    binding.userRecyclerView.setGone()
                    binding.layoutMine.setGone()
                }
            }
        })
    }

    private fun bindRankItem(index: Int, item: RoomInnerRankEntity) {

        // Positions 0 to 2 get medal images; from position 3 on, the number is shown as text, so
        // index 3 displays "4".
        if (index < 3) {
            binding.ivSort.setVisible()
            binding.tvSort.setGone()

            when (index) {
                0 -> binding.ivSort.setImageResource(R.mipmap.img_rank_1)
                1 -> binding.ivSort.setImageResource(R.mipmap.img_rank_2)
                2 -> binding.ivSort.setImageResource(R.mipmap.img_rank_3)
            }

        } else {
            binding.ivSort.setGone()
            binding.tvSort.setVisible()

            binding.tvSort.text = (index + 1).toString()
        }

        ImageLoader2.loadCircle(context, item.photo, imageView = binding.avatarImage)
        // Gender 1 gets the male styling; any other value falls to the female styling.
        if (item.gender == 1) {
            binding.genderBackground.setBackgroundResource(R.drawable.oval_male_background)
            binding.genderIcon.setImageResource(R.mipmap.img_icon_male)
        } else {
            binding.genderBackground.setBackgroundResource(R.drawable.oval_female_background)
            binding.genderIcon.setImageResource(R.mipmap.img_icon_female)
        }
        if (!item.nobleMedal.isNullOrBlank()) {
            binding.nobleImage.setVisible()
            ImageLoader2.loadGif(context, item.nobleMedal, binding.nobleImage)
        } else {
            binding.nobleImage.setGone()
        }
        if (!item.risingStarLevelImageSmall.isNullOrBlank()) {
            binding.singerGradeView.setGrade(item.risingStarLevel, item.risingStarLevelImageSmall)
            binding.singerGradeView.setVisible()
        } else {
            binding.singerGradeView.setGone()
        }
        // When a level is null the text view keeps whatever it showed before.
        if (item.richLevel != null) {
            binding.richLevelText.text = item.richLevel.toString()
        }
        if (item.charmLevel != null) {
            binding.charmLevelText.text = item.charmLevel.toString()
        }
        binding.ageText.text = item.age.toString()

        // Scores above 9999 are shown in units of ten thousand
        var score = item.score.toString()
        // Example: 123456 becomes 12.3456 and is rounded half-up to two places, giving "12.35w";
        // 9999 stays "9999".
        if (item.score > 9999) {
            score = BigDecimal(item.score)
                .divide(BigDecimal(10000))
                .setScale(2, RoundingMode.HALF_UP)
                .toString() + "w"
        }
        binding.scoreText.text = score

        // rankType 4 to 6 and 1 to 3 get different score colours; any other value leaves the
        // colour unchanged.
        if (rankType in 4..6) {
            binding.scoreText.setTextColor(Color.parseColor("#FFE6A5"))
        } else if (rankType in 1..3) {
            binding.scoreText.setTextColor(Color.parseColor("#DFBEFF"))
        }

        if (!item.avatarDecoration.isNullOrBlank()) {
            binding.svgaImageView.setInvisible()
        } else {
            binding.svgaImageView.setInvisible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChange(event: FollowEvent) {
        // The page is reset before reloading so the request asks for the first page into the
        // freshly cleared adapter.
        page = 1
        adapter?.cleanItem()
        loadRankList()
    }

    override val layoutResId: Int get() = R.layout.room_rank_fragment

    override fun initView(savedInstanceState: Bundle?, arguments: Intent?) {
        // The binding must exist before the rest of this method and before any load touches views.
        binding = RoomRankLayoutBinding.bind(requireView())
        EventBusHelper.register(this)
        userInfo = UserInfoCache.getCachedUserInfo()
        adapter = RoomInnerRankAdapter(requireContext(), rankMode, rankType)
        binding.userRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.userRecyclerView.adapter = adapter
        // Each load-more request fetches the next page using the same room and rank type.
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                page++
                loadRankList()
            }
        })

        // Initial load of page 1 once the adapter is attached.
        loadRankList()
    }
}
