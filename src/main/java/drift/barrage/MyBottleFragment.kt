/*
 * Shows a paged list of drift bottles, loaded from the outList endpoint when bottleType is 2 or
 * from inputList when it is 1, and lets the user play each bottle's sound or delete it from a
 * pop-up menu. Both load callbacks parse the response into BaseEntity and pass it to showList,
 * which fills the adapter and swaps in the empty view when needed; refresh and load-more drive
 * loading by resetting or advancing page. togglePlay, the player callback and onFragmentInvisible
 * share playingPosition and playingState and keep them in step with each item's isPlaying flag.
 * initView must run before any load, since showList needs binding.
 */
package drift.barrage

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.json.setGone
import app.json.setVisible
import app.media.PlayerManager
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.adapter.OnItemChildClickListener
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.home.R
import com.melnovel.home.entity.SalvageBottleEntity
import com.melnovel.home.home.driftbottle.dialog.DriftBottleMoreDialog
import drift.SalvageBottleAdapter
import app.callback3.RequestCallback2
import player.PlayerEventListener
import com.lxj.xpopup.XPopup
import ui.binding.FragmentMyBottleBinding

class MyBottleFragment : BaseFragment, PlayerEventListener {

    constructor() {}

    constructor(bottleType: Int) {
        this.bottleType = bottleType
    }

    /**
     * Chooses the endpoint in loadData: 2 loads outList and 1 loads inputList; any other value,
     * including the 0 left by the no-argument constructor, loads nothing.
     */
    private var bottleType = 0
    private var pageSize = 20
    /**
     * One-based page number sent with each list request; refresh sets it back to 1 and load-more
     * increments it.
     */
    private var page = 1
    private var adapter: SalvageBottleAdapter? = null
    /**
     * While true, the next non-empty result replaces the adapter's items instead of appending; it
     * is cleared only after a non-empty page arrives.
     */
    private var firstLoad = true
    /**
     * -1 means no row is the current playback target.
     */
    private var playingPosition = -1

    // 0 = idle, 1 = playing, 2 = paused
    private var playingState = 0
    private var moreDialog: DriftBottleMoreDialog? = null
    private lateinit var binding: FragmentMyBottleBinding

    /**
     * On a success code the whole list is reloaded from page 1 through refresh; otherwise the
     * server message is shown. Only code and msg are read from the parsed response.
     */
    private fun deleteBottle(driftBottleId: Int) {
        val params = RequestParams2("chatroom/drift/bottle/delete", false)
        LogUtils.d(TAG, "doDelete: $driftBottleId")
        params.addParam("driftBottleId", driftBottleId)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val dataType = DeleteResultType().type
                val entity: BaseEntity<*> =
                    GsonProvider.getGson().fromJson<BaseEntity<ArrayList<SalvageBottleEntity>>>(
                        result,
                        dataType
                    )
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    refresh()
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    private fun togglePlay(entity: SalvageBottleEntity, position: Int) {
        // Tapping the row that is already current cycles the state 0 → 1 → 2 → 1 → 2, so the first
        // tap starts playback and later taps alternate between pause and resume. Only that row is
        // redrawn.
        if (playingPosition == position) {
            when (playingState) {
                0 -> {
                    PlayerManager.getInstance()?.play(entity.soundUrl, false)
                    playingState = 1
                    entity.isPlaying = true
                }

                1 -> {
                    PlayerManager.getInstance()?.pause()
                    playingState = 2
                    entity.isPlaying = false
                }

                2 -> {
                    PlayerManager.getInstance()?.resume()
                    playingState = 1
                    entity.isPlaying = true
                }
            }
            adapter?.notifyItemChanged(position)
        } else {
            if (playingPosition >= 0) {
                val item = adapter?.getItem(playingPosition) as? SalvageBottleEntity
                item?.isPlaying = false
            }
            PlayerManager.getInstance()?.play(entity.soundUrl, false)
            entity.isPlaying = true
            playingState = 1
            adapter?.notifyDataSetChanged()
        }
        // Recorded in both branches, so a tap on another row always makes it the current one.
        playingPosition = position
    }

    private fun loadData() {
        when (bottleType) {
            2 -> {
                loadOutList()
            }

            1 -> {
                loadInputList()
            }
        }
    }

    private fun loadOutList() {
        val params = RequestParams2("chatroom/drift/bottle/outList", false)
        params.addParam("page", page)
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {

            @Suppress("UNCHECKED_CAST")
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val dataType = OutListType().type
                val entity = GsonProvider
                    .getGson().fromJson<BaseEntity<ArrayList<SalvageBottleEntity>>>(result, dataType)

                LogUtils.d(TAG, "requestSuccess2: ${GsonProvider.getGson().toJson(entity)}")
                showList(entity)
            }
        })
    }

    private fun loadInputList() {
        val params = RequestParams2("chatroom/drift/bottle/inputList", false)
        params.addParam("page", page)
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {

            @Suppress("UNCHECKED_CAST")
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val dataType = InputListType().type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<SalvageBottleEntity>>>(
                    result,
                    dataType
                )
                showList(entity)
            }
        })
    }

    /**
     * Always stops the pull-to-refresh spinner first, whether the response succeeded or failed.
     */
    private fun showList(entity: BaseEntity<ArrayList<SalvageBottleEntity>>) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            val list: ArrayList<SalvageBottleEntity>? = entity.data
            // A null data field is handled the same way as an empty list.
            if (list.isNullOrEmpty()) {
                adapter?.loadMoreEnd()
                setGone(binding.emptyView)
                setVisible(binding.myBottleRecycleView)
                // An empty first page means there are no bottles at all. Any items kept from
                // before the refresh are cleared and the empty view is shown. An empty later page
                // keeps the current list visible.
                if (firstLoad) {
                    adapter?.cleanItem()
                    setVisible(binding.emptyView)
                    setGone(binding.myBottleRecycleView)
                }
            } else {
                setGone(binding.emptyView)
                setVisible(binding.myBottleRecycleView)
                if (firstLoad) {
                    adapter?.setNewItem(list)
                    firstLoad = false
                } else {
                    adapter?.setItem(list)
                }

                // A short page marks the end of the list. For example, 12 items with pageSize 20
                // means load-more stops; exactly 20 items lets it ask for the next page.
                if (list.size < pageSize) {
                    adapter?.loadMoreEnd()
                }
            }
        } else {
            // On an error code the list is hidden and further paging stops, even if earlier pages
            // had loaded.
            setVisible(binding.emptyView)
            setGone(binding.myBottleRecycleView)
            ToastUtils.show(entity.msg)
            adapter?.loadMoreEnd()
        }
    }

    /**
     * Pauses playback and clears the current row. playingPosition is set to -1, so the next tap
     * goes through the play branch of togglePlay and not through resume.
     */
    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        PlayerManager.getInstance()?.pause()
        if (playingPosition >= 0) {
            val item = adapter?.getItem(playingPosition) as? SalvageBottleEntity
            item?.isPlaying = false
            adapter?.notifyItemChanged(playingPosition)
        }
        playingState = 0
        playingPosition = -1
    }

    fun refresh() {
        // Makes showList replace the existing items with page 1 instead of appending it.
        firstLoad = true
        page = 1
        loadData()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // State 3 starts the handler's 100 ms loop. State 4 resets the current row the same way
        // onFragmentInvisible does, which also lets that loop stop.
        when (playbackState) {
            3 -> {
                // Uses the same what value that handleMessage checks, so the loop can send itself
                // the message again.
                handler.sendEmptyMessageDelayed(2023111320, 100)
            }

            4 -> {
                if (playingPosition >= 0) {
                    val item = adapter?.getItem(playingPosition) as? SalvageBottleEntity
                    item?.isPlaying = false
                    adapter?.notifyItemChanged(playingPosition)
                }
                playingState = 0
                playingPosition = -1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PlayerManager.getInstance()?.setListener(this)
    }

    override fun onPause() {
        // Cleared while paused; onResume registers this fragment again.
        PlayerManager.getInstance()?.setListener(null)
        super.onPause()
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_my_bottle
    }

    override fun initView(savedInstanceState: Bundle?, intentData: Intent?) {
        // Binds to the already inflated layout. This must happen before loadData, because showList
        // reads binding.
        binding = FragmentMyBottleBinding.bind(requireView())

        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        adapter = SalvageBottleAdapter(requireContext(), bottleType)
        // Only taps on these two child views reach the listener below; the listener then tells
        // them apart by view id.
        adapter?.addChildClickViewIds(R.id.playLayout)
        adapter?.addChildClickViewIds(R.id.moreView)
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener<SalvageBottleEntity> {

            override fun onItemClick(view: View, item: SalvageBottleEntity, position: Int) {
                val data = item
                when (view.id) {
                    R.id.playLayout -> {
                        togglePlay(data, position)
                    }

                    R.id.moreView -> {
                        // The dialog reports an action type and a bottle id. Only type 1 is
                        // handled: it asks for confirmation, and on confirm it deletes that bottle
                        // and closes the menu. Cancel just closes the menu.
                        moreDialog = DriftBottleMoreDialog(
                            adapter!!.context, data.driftBottleId
                        ) { ty, bid ->
                            when (ty) {
                                1 -> {
                                    DialogLauncher.showPublishDialog(
                                        requireContext(),
                                        object : PublishDialogView.ButtonListener {

                                            override fun onCancel() {
                                                moreDialog?.dismiss()
                                            }

                                            override fun onConfirm() {
                                                deleteBottle(bid)
                                                moreDialog?.dismiss()
                                            }

                                        },
                                        "取消",
                                        "确定",
                                        "销毁后瓶子无法再被捞取,确认销毁么?",
                                        "温馨提示"
                                    )
                                }
                            }
                        }
                        XPopup.Builder(adapter!!.context)
                            .hasShadowBg(false)
                            .hasBlurBg(false)
                            .hasStatusBarShadow(false)
                            .atView(view.findViewById(R.id.moreView))
                            .asCustom(moreDialog)
                            .show()
                    }
                }
            }
        })
        binding.myBottleRecycleView.adapter = adapter
        // With no item animator, the many notifyItemChanged calls from playback toggles redraw
        // rows without change animations.
        binding.myBottleRecycleView.itemAnimator = null
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {

            override fun onLoadMore() {
                // Advances the page before loading, so showList appends the result because
                // firstLoad is already false.
                page++
                loadData()
            }
        })
        // First load for this fragment, using page 1 and firstLoad set to true.
        loadData()
    }

    // Keeps ticking every 100 ms while an item is playing
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The message re-posts itself only while a row is current. Once playingPosition drops
            // to -1, through state 4 or through invisibility, the loop ends after one more tick.
            if (msg.what == 2023111320 && playingPosition >= 0) {
                sendEmptyMessageDelayed(2023111320, 100)
            }
        }
    }

    companion object {
        private const val TAG = "MyBottleFragment"
    }
}
