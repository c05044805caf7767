/*
 * Shows the current room's queue of chosen songs and lets the user act on each entry. loadSongs
 * fetches the queue for the room id held by RoomManager and hands it to SongListAdapter. It also
 * posts the song count on EventBus and swaps between the list and the empty layout. Each adapter
 * action (click, long click, play) calls one KtvSongApi method for that song. On success it builds
 * a room command request and reloads the queue. initView must run first, because loadSongs relies
 * on the binding and the adapter that initView creates.
 */
package app.music.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.EmptyListBinding
import app.core.RoomManager
import app.json.GsonProvider
import app.room.callback.KtvSongApi
import app.song.SongActionListener
import app.song.adapter.SongListAdapter
import com.MelnoVel.app.entity.CommondMsgEntity
import com.MelnoVel.app.entity.SendCmdMsgReq
import com.MelnoVel.app.entity.SendCmdMsgReqData
import com.MelnoVel.app.event.GoSelectMusicEvent
import com.MelnoVel.app.event.MusicCountEvent
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.SongEntity
import com.melnovel.common.utils.UserInfoCache
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * These flags only reach SongListAdapter, which decides what the list allows for the current user;
 * one the system recreates has false for both.
 */
class RoomSongFragment(
    private val canEdit: Boolean = false,
    private val canRemove: Boolean = false,
) : BaseFragment() {

    /**
     * Bound in initView from the fragment's own view; lateinit, so any read before initView
     * throws.
     */
    private lateinit var binding: EmptyListBinding

    private val songList = LinkedList<SongEntity>()

    /**
     * Stays null until initView builds it, and stays null for good when no cached user exists.
     */
    private var adapter: SongListAdapter? = null

    /**
     * Posts a new GoSelectMusicEvent with no payload; this fragment does nothing else on the tap.
     */
    private fun onSelectMusicClick(v: View) {
        EventBus.getDefault().post(GoSelectMusicEvent())
    }

    // Builds a command message request for the chat room; the request is not sent here.
    private fun sendRoomUpdate() {
        // Gson serializes this entity into the request's message content below.
        val entity = CommondMsgEntity(
            10001,
            ""
        )

        val reqData = SendCmdMsgReqData().apply {

            // The target is the room's chatroomId, not the roomId the song calls use; roomInfo!!
            // throws when RoomManager holds no room.
            targetId = RoomManager.getInstance().roomInfo!!.chatroomId.toString()
            messageContent = GsonProvider.getGson().toJson(entity)

        }

        val req = SendCmdMsgReq()
        req.data = reqData

    }


    /**
     * Public reload, also called after every successful adapter action; it expects initView to
     * have created the adapter and the binding.
     */
    fun loadSongs() {
        KtvSongApi.selectChooseSongList(RoomManager.getInstance().roomInfo!!.roomId,object :KtvSongApi.SongListener{
            override fun onChooseSongListLoaded(songList: List<SongEntity>) {
                // setNewItem receives the whole loaded list, so the adapter's contents follow the
                // server's order on every reload.
                adapter!!.setNewItem(songList)
                // The count is posted even when it is zero, so listeners also learn that the queue
                // became empty.
                EventBus.getDefault().post(MusicCountEvent(songList.size))
                // Example: three songs show the list and hide the empty layout; zero songs show
                // only the empty layout.
                if(songList.isNotEmpty()){
                    binding.musicRecyclerView.setVisible()
                    binding.layoutEmpty.setGone()
                }else{
                    binding.musicRecyclerView.setGone()
                    binding.layoutEmpty.setVisible()
                }
            }
        })

    }

    override val layoutResId: Int get() {
        return R.layout.empty_list
    }

    /**
     * requireView throws if the fragment has no view yet, so this runs after the layout is
     * inflated.
     */
    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        binding = EmptyListBinding.bind(requireView())

        // Without a cached user the method returns here, leaving no adapter, no layout manager and
        // no click listener on the empty text.
        val user = UserInfoCache.getCachedUserInfo() ?: return

        this.adapter = SongListAdapter(requireContext(),canEdit, canRemove, user, object : SongActionListener {

            override fun onItemClick(item: SongEntity, position: Int) {

                // Click moves the song to the top of the queue; the song is identified by room id
                // plus songCode.
                KtvSongApi.toppingChooseSong(RoomManager.getInstance().roomInfo!!.roomId,item.songCode,object:KtvSongApi.SongListener{
                    override fun onToppingSuccess() {
                        sendRoomUpdate()
                        loadSongs()
                    }
                })

            }

            override fun onItemLongClick(item: SongEntity, position: Int) {

                // Long click calls setSongMySing for the song, then follows the same
                // rebuild-and-reload path on success.
                KtvSongApi.setSongMySing(RoomManager.getInstance().roomInfo!!.roomId,item.songCode,object:KtvSongApi.SongListener{
                    override fun onSetMySingSuccess() {
                        sendRoomUpdate()
                        loadSongs()
                    }
                })

            }

            override fun onItemPlay(item: SongEntity, position: Int) {
                // Play calls cutSong for the song; only its success callback triggers the request
                // and reload.
                KtvSongApi.cutSong(RoomManager.getInstance().roomInfo!!.roomId,item.songCode,object:KtvSongApi.SongListener{
                    override fun onCutSongSuccess() {
                        sendRoomUpdate()
                        loadSongs()
                    }
                })

            }
        })

        this.binding.musicRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The this@ label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@RoomSongFragment.adapter
        }

        binding.textEmpty.setOnClickListener(this::onSelectMusicClick)

    }

}
