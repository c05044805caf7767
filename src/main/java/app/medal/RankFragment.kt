/*
 * Shows a ranking screen: four radio buttons pick a rank type, and each pick fetches up to 100
 * entries from RankRepository. When the fetch returns, loadRank binds the user's own rank to the
 * bottom panel, fills the top three places in fixed podium views, and passes the remaining entries
 * to RankListAdapter. The fields rankType and dateType are read at fetch time, so the radio
 * listener must update rankType before calling loadRank. Users whose privilegeHideRanking flag is
 * set get a placeholder name and avatar instead of their own.
 */
package app.medal

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.RankEntity
import com.melnovel.common.entity.RankOneselfEntity
import com.melnovel.common.entity.RankUserEntity
import com.melnovel.common.utils.clickWithTrigger
import app.constants.FunType
import app.image.ImageLoader2
import app.rank.RankRepository
import app.rank2.RankListAdapter
import core.AppContextHolder
import media.SvgaLoader
import com.MelnoVel.app.R
import formatting.NumberFormatUtils
import ui.binding.FilterPanelBinding
import app.json.setGone
import app.json.setVisible

class RankFragment : BaseFragment() {

    /**
     * Rank type code sent with each fetch; the initial 5 matches radioButton1, which starts
     * checked, and only the radio listener changes it afterwards.
     */
    private var rankType = 5
    /**
     * Sent unchanged with every fetch; nothing in this class reassigns it.
     */
    private var dateType = 1
    /**
     * Created in initView and attached to listView; it only ever receives the entries after the
     * top three.
     */
    private var adapter: RankListAdapter? = null
    private lateinit var binding: FilterPanelBinding
    override val layoutResId: Int get() {
        return R.layout.rankFragment
    }

    override fun initView(savedInstanceState: Bundle?, view: Intent?) {
        // requireView throws if the fragment has no view yet, so this must run after the layout is
        // inflated.
        binding = FilterPanelBinding.bind(requireView())
        adapter = RankListAdapter(hostContext!!, 1)
        // The button is checked before the listener is attached, so no change callback fires here
        // and the explicit loadRank below is the only initial fetch.
        binding.radioButton1.isChecked = true
        binding.radioButton1.getPaint().setFakeBoldText(true)
        // Each branch sets rankType first, because loadRank reads the field when it builds the
        // request, then bolds the chosen button.
        binding.radioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group: RadioGroup?, i: Int ->
            if (i == binding.radioButton1.id) {
                rankType = 5
                loadRank()
                highlightButton(binding.radioButton1)
            } else if (i == binding.radioButton2.id) {
                rankType = 6
                loadRank()
                highlightButton(binding.radioButton2)
            } else if (i == binding.radioButton3.id) {
                rankType = 7
                loadRank()
                highlightButton(binding.radioButton3)
            } else if (i == binding.radioButton4.id) {
                rankType = 8
                loadRank()
                highlightButton(binding.radioButton4)
            }
        })
        // The adapter is attached before the first load so the list has somewhere to show results.
        initView()
        loadRank()

        // The same font goes to the second-place gap text, the third-place gap text and the own
        // score text.
        val face = Typeface.createFromAsset(requireContext().getAssets(), "fonts/DIN-Medium.ttf")
        binding.nameText.setTypeface(face)

        binding.labelText.setTypeface(face)
        binding.includeWealthBottom.scoreText.setTypeface(face)

    }


    fun initView() {
        binding.listView.adapter = adapter
    }

    private fun bindFirstRank(entity: RankUserEntity) {
        // Flag 0 shows the real name and, when gameId is nonzero, the game label; any other value
        // hides the label and shows the placeholder name "隐身用户" with the privilege nickname.
        if (entity.privilegeHideRanking == 0) {
            binding.colorTextOne.setNameText(
                entity.userName,
                entity.privilegeNickname,
                R.color.rankTopName
            )
            if (entity.gameId == 0L) {
                binding.rankOneLabel.setGone()
            } else {
                binding.rankOneLabel.setDataInManage(entity.gameId)
                binding.rankOneLabel.setVisible()
            }
        } else {
            binding.rankOneLabel.setGone()
            binding.colorTextOne.setNameText(
                "隐身用户",
                entity.privilegeNickname,
                R.color.rankTopName
            )
        }
        if (entity.privilegeHideRanking == 0) {
            // Appends a resize-and-crop query to the photo address so the server returns a small
            // round image.
            val url: String =
                entity.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png"
            ImageLoader2.loadCircle(
                this.context,
                url,
                -1,
                -1,
                binding.iconFive
            )
        } else {
            binding.iconFive.setImageResource(R.drawable.hiddenUser)
        }

        // setOnClickListener replaces the listener set by an earlier load, so the click always
        // uses the entity from the latest result; the context is set first, then the room-jump
        // function gets roomId and userId.
        binding.rankOneLabel.setOnClickListener({ view: View? ->
            AppContextHolder.setCurrentContext(context)
            BaseManager.getInstance()
                .callFunction(
                    FunType.FUN_TYPE_JUMP_TO_ROOM,
                    listOf(entity.roomId, entity.userId)
                )
        })
    }

    /**
     * Fills the bottom panel with the current user's position, avatar, name and score. It runs on
     * every load, even when the ranking list is empty.
     */
    private fun bindSelfRank(rank: RankOneselfEntity) {
        // A rank of 0 means the user is not listed. The text "未上榜" uses 13sp and a numeric rank
        // uses 20sp.
        if (rank.rank == 0) {
            binding.includeWealthBottom.rankText.text = "未上榜"
            binding.includeWealthBottom.rankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else {
            binding.includeWealthBottom.rankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            binding.includeWealthBottom.rankText.text = rank.rank.toString()
        }
        val url2: String =
            rank.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png"
        ImageLoader2.loadCircle(
            this.context,
            url2,
            -1,
            -1,
            binding.includeWealthBottom.avatarImage
        )
        // The decoration is loaded only when the entity has one; a null value skips the loader
        // call.
        val avatarDecoration = rank.avatarDecoration
        if (avatarDecoration != null) {
            SvgaLoader.getInstance().loadDecoration(avatarDecoration)
        }
        // The decoration animation stays hidden in the own-rank panel
        binding.includeWealthBottom.svgaImageViewRank.setGone()
        binding.includeWealthBottom.userNameText.setNameText(
            rank.userName,
            rank.privilegeNickname,
            R.color.rankSelfName
        )
        // Only scores strictly above 10000 are shortened: 10000 shows as "10000", while 10001
        // shows as the formatTenThousand result followed by "w".
        if (rank.score > 10000) {
            val titleName: String = NumberFormatUtils.formatTenThousand(rank.score)
            binding.includeWealthBottom.scoreText.text = "$titleName"+"w"
        } else {
            binding.includeWealthBottom.scoreText.text = rank.score.toString()
        }
        binding.includeWealthBottom.scoreTitle.text = "财富值"
    }

    /**
     * All four buttons are un-bolded before the chosen one is bolded, so exactly one label stays
     * bold whichever was bold before.
     */
    private fun highlightButton(button: RadioButton) {
        binding.radioButton1.getPaint().setFakeBoldText(false)
        binding.radioButton2.getPaint().setFakeBoldText(false)
        binding.radioButton3.getPaint().setFakeBoldText(false)
        binding.radioButton4.getPaint().setFakeBoldText(false)
        button.getPaint().setFakeBoldText(true)
    }

    /**
     * Third place uses colorTextThree, threeGameType, iconSix and labelText; besides the name and
     * avatar it shows the gap to the place above and opens the profile on an avatar tap.
     */
    private fun bindThirdRank(entity: RankUserEntity) {
        if (entity.privilegeHideRanking == 0) {
            binding.colorTextThree.setNameText(
                entity.userName,
                entity.privilegeNickname,
                R.color.rankTopName
            )
            if (entity.gameId == 0L) {
                binding.threeGameType.setGone()
            } else {
                binding.threeGameType.setDataInManage(entity.gameId)
                binding.threeGameType.setVisible()
            }
        } else {
            binding.threeGameType.setGone()
            binding.colorTextThree.setNameText(
                "隐身用户",
                entity.privilegeNickname,
                R.color.rankTopName
            )
        }
        if (entity.privilegeHideRanking == 0) {
            val url: String =
                entity.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png"
            ImageLoader2.loadCircle(
                this.context,
                url,
                -1,
                -1,
                binding.iconSix
            )
        } else {
            binding.iconSix.setImageResource(R.drawable.hiddenUser)
        }
        // Same 10000 threshold as the own score, prefixed with "距上": a gap of 2500 gives "距上2500".
        if (entity.gapToPrevScore > 10000) {
            val titleName: String = NumberFormatUtils.formatTenThousand(entity.gapToPrevScore)
            binding.labelText.text = "距上" + "$titleName"+"w"
        } else {
            binding.labelText.text = "距上" + entity.gapToPrevScore.toString()
        }
        // The tap handler returns early only when the flag is exactly 1; otherwise it routes to
        // the user-info page with the entity's userId.
        binding.iconSix.clickWithTrigger {
            if (entity.privilegeHideRanking == 1) {
                return@clickWithTrigger
            }
            RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                .withInt("userId",entity.userId).navigation(requireContext())
        }

        binding.threeGameType.setOnClickListener({ view: View? ->
            AppContextHolder.setCurrentContext(context)
            BaseManager.getInstance()
                .callFunction(
                    FunType.FUN_TYPE_JUMP_TO_ROOM,
                    listOf(entity.roomId, entity.userId)
                )
        })
    }

    /**
     * Second place mirrors third place but binds to colorTextTwo, twoGameType, iconEight and
     * nameText.
     */
    private fun bindSecondRank(entity: RankUserEntity) {
        if (entity.privilegeHideRanking == 0) {
            binding.colorTextTwo.setNameText(
                entity.userName,
                entity.privilegeNickname,
                R.color.rankTopName
            )
            if (entity.gameId == 0L) {
                binding.twoGameType.setGone()
            } else {
                binding.twoGameType.setDataInManage(entity.gameId)
                binding.twoGameType.setVisible()
            }
        } else {
            binding.twoGameType.setGone()
            binding.colorTextTwo.setNameText(
                "隐身用户",
                entity.privilegeNickname,
                R.color.rankTopName
            )
        }
        if (entity.privilegeHideRanking == 0) {
            val url: String =
                entity.photo + "?x-oss-process=image/resize,m_fixed,h_300,w_300/circle,r_150/format,png"
            ImageLoader2.loadCircle(
                this.context,
                url,
                -1,
                -1,
                binding.iconEight
            )
        } else {
            binding.iconEight.setImageResource(R.drawable.hiddenUser)
        }
        if (entity.gapToPrevScore > 10000) {
            val titleName: String = NumberFormatUtils.formatTenThousand(entity.gapToPrevScore)
            binding.nameText.text = "距上" + "$titleName"+"w"
        } else {
            binding.nameText.text = "距上" + entity.gapToPrevScore.toString()
        }

        binding.iconEight.clickWithTrigger {
            if (entity.privilegeHideRanking == 1) {
                return@clickWithTrigger
            }
            RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                .withInt("userId",entity.userId).navigation(requireContext())
        }

        binding.twoGameType.setOnClickListener({ view: View? ->
            AppContextHolder.setCurrentContext(context)
            BaseManager.getInstance()
                .callFunction(
                    FunType.FUN_TYPE_JUMP_TO_ROOM,
                    listOf(entity.roomId, entity.userId)
                )
        })
    }

    /**
     * Requests up to 100 entries for the current rankType and dateType; the listener does all
     * binding when the result arrives.
     */
    fun loadRank() {
        RankRepository.getInstance().fetchRankList(
            this.rankType,
            this.dateType,
            100, object : RankRepository.RankListener {
                override fun onRankLoaded(list: RankEntity) {
                    val rankList = list.rankUserVOList
                    // Old rows are cleared before rebinding, so switching tabs never mixes entries
                    // from two rank types.
                    adapter?.cleanItem()
                    bindSelfRank(list.rankUserVO!!)
                    // Visibility matches the podium binds below: no entries hides all three
                    // layouts, one shows centerLayout, two add twoLayout, three or more show all.
                    if ((rankList?.size ?: 0) == 0) {
                        binding.centerLayout.setGone()
                        binding.twoLayout.setGone()
                        binding.threeLayout.setGone()
                    } else if (rankList?.size == 1) {
                        binding.centerLayout.setVisible()
                        binding.twoLayout.setGone()
                        binding.threeLayout.setGone()
                    } else if (rankList?.size == 2) {
                        binding.centerLayout.setVisible()
                        binding.twoLayout.setVisible()
                        binding.threeLayout.setGone()
                    } else {
                        binding.twoLayout.setVisible()
                        binding.centerLayout.setVisible()
                        binding.threeLayout.setVisible()
                    }

                    // Only the places that exist are bound; the rest go to the list
                    val rankCount = rankList?.size ?: 0
                    if (rankCount > 0) bindFirstRank(rankList!![0])
                    if (rankCount > 1) bindSecondRank(rankList!![1])
                    if (rankCount > 2) bindThirdRank(rankList!![2])

                    // Removes the podium entries from rankList in place; with 5 entries,
                    // subList(0, 3) is cleared and the adapter gets the last 2, while with 2
                    // entries both are removed and the adapter gets an empty list.
                    rankList?.subList(0, minOf(3, rankCount))?.clear()

                    // A null list becomes empty, so the adapter still receives a value when the
                    // response has no entries.
                    adapter?.setItem(rankList.orEmpty())
                }


            })
    }


}
