/*
 * Lets the user browse songs by category or by search key and choose them for the current room.
 * initView wires a three-column grid of song types and a vertical song list, then calls
 * loadSongTypes. That call marks the first type selected and searches it with an empty key.
 * Picking a type keeps exactly one type selected and runs a new search. A non-blank key passed to
 * searchSongs hides the type grid. Choosing a song in the list asks the server to add it to the
 * room, marks that row selected and posts a MusicListEvent.
 */
package app.music.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.DualRecyclerBinding
import app.core.RoomManager
import app.json.GsonProvider
import app.room.callback.KtvSongApi
import app.song.SongActionListener
import app.song.adapter.KtvSongAdapter
import app.song.adapter.SongTypeAdapter
import com.MelnoVel.app.entity.CommondMsgEntity
import com.MelnoVel.app.entity.SendCmdMsgReq
import com.MelnoVel.app.entity.SendCmdMsgReqData
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.SongEntity
import com.melnovel.common.entity.SongTypeEntity
import com.melnovel.common.event.MusicListEvent
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class SongCategoryFragment : BaseFragment() {

    private lateinit var binding: DualRecyclerBinding

    /**
     * Both adapters are created in initView; the ?. calls below skip their update while an adapter
     * is still null.
     */
    private var typeAdapter: SongTypeAdapter? = null
    private var songAdapter: KtvSongAdapter? = null

    private var songTypes: List<SongTypeEntity> = ArrayList()
    private var songs: List<SongEntity> = ArrayList()

    override val layoutResId: Int get() {
        return R.layout.dual_recycler
    }

    /**
     * Fetches the hot-rank types; an empty result triggers no search and gives the grid an empty
     * list.
     */
    private fun loadSongTypes() {
        KtvSongApi.selectHotRankList(object :KtvSongApi.SongListener{
            override fun onSongTypesLoaded(songTypeList: List<SongTypeEntity>) {
                if(songTypeList.isNotEmpty()){
                    // The first type is flagged before the grid receives the list, so it is drawn
                    // already highlighted.
                    songTypeList[0].selected =true
                    searchSongs("",songTypeList[0].hotType)
                }
                typeAdapter?.setNewItem(songTypeList)
            }
        })
    }

    /**
     * Public so other code can search by key; the key and typeId both go to selectSongInfo.
     */
    fun searchSongs(searchKey: String, typeId: Int) {

        // The type list is only shown while no search key is entered
        if (binding.musicTypeRecyclerView!=null) {
            // Example: a key of "   " counts as blank, so the grid stays visible.
            if (searchKey.isBlank()) {
                binding.musicTypeRecyclerView.setVisible()
            } else {
                binding.musicTypeRecyclerView.setGone()
            }
        }

        KtvSongApi.selectSongInfo(searchKey,typeId,object:KtvSongApi.SongListener{
            override fun onSongInfoLoaded(songList: List<SongEntity>) {
                songAdapter?.setNewItem(songList)
                // New results start at the top instead of keeping the old scroll offset.
                binding.recyclerViewOne.scrollToPosition(0)
            }
        })

    }

    /**
     * Only makes the grid visible again; it neither reloads the types nor changes the selection.
     */
    fun showTypeList() {
        binding.musicTypeRecyclerView?.let {
            it.setVisible()
        }
    }

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        binding = DualRecyclerBinding.bind(requireView())

        val context = requireContext()

        this.typeAdapter = SongTypeAdapter(context).apply {

            setOnItemClickListener(object : OnItemClickListener<SongTypeEntity> {
                override fun onItemClick(v: View, item: SongTypeEntity, position: Int) {
                    // Nothing happens if the adapter has no list or the list is empty.
                    getAllItem()?.let { list ->
                        if (list.isNotEmpty()) {
                            val size = list.size
                            for (i in 0 until size) {
                                // Example: a tap at position 2 of five types leaves only index 2
                                // true and the other four false.
                                list[i].selected = i == position
                            }
                            // The whole set is refreshed because both the newly and the previously
                            // selected rows change.
                            notifyDataSetChanged()

                            // A type tap always searches with an empty key, so it never hides the
                            // grid.
                            searchSongs("", item.hotType)
                        }
                    }
                }

            })
        }

        binding.musicTypeRecyclerView.let {
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = typeAdapter
        }

        this.songAdapter = KtvSongAdapter(
            context, object : SongActionListener {
                override fun onItemDownload(item: SongEntity, position: Int) {

                    KtvSongApi.chooseSong(RoomManager.getInstance().roomInfo!!.roomId,item.songCode,object:KtvSongApi.SongListener{
                        override fun onChooseSongSuccess() {
                            // Marks the item object in place and redraws only its row.
                            item.selected = true
                            songAdapter?.notifyItemChanged(position)

                            // MusicListEvent carries no data; it only signals that the room's song
                            // list changed.
                            EventBus.getDefault().post(MusicListEvent())

                            // Builds a command message request for the chat room; the request is not sent here.
                            val commondMsgEntity = CommondMsgEntity(10001, "")

                            val reqData = SendCmdMsgReqData().apply {

                                // The target uses chatroomId, while chooseSong above used roomId.
                                targetId = RoomManager.getInstance().roomInfo!!.chatroomId.toString()
                                messageContent = GsonProvider.getGson().toJson(commondMsgEntity)

                            }

                            val req = SendCmdMsgReq()
                            req.data = reqData

                        }
                    })

                }
            }
        )
        this.binding.recyclerViewOne.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = songAdapter
        }

        // Runs last, because its callback uses typeAdapter and searchSongs uses the binding and
        // songAdapter.
        loadSongTypes()

    }

}
