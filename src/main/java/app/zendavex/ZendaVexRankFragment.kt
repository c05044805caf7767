/*
 * Shows ranked pairs fed by a chat-room attribute rather than by a request. onAttach registers the
 * fragment with RongChatRoomHelper as attribute listener under the "love_planet" tag and as KV
 * listener, then fetches all attributes of the current room. That answer arrives in chatRoomAttrs
 * and goes through onChatRoomKVUpdate, the same path live updates take, which parses the
 * "zendaVexRelationUser" JSON into the adapter. onDetach removes both listeners.
 */
package app.zendavex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.RoomManager
import app.json.GsonProvider
import com.MelnoVel.app.R
import com.google.gson.reflect.TypeToken
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.ZendaVexRankEntity
import com.melnovel.common.event.ShowUserInfoEvent
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import org.greenrobot.eventbus.EventBus
import room.adapter.ZendaVexRankAdapter

/**
 * The love planet's rank tab: every pair the room's "zendaVexRelationUser" attribute ranks (the
 * relation page shows only the first), with their love values and magic gifts; a tap on a guest opens
 * that user's card.
 */
class ZendaVexRankFragment : BaseFragment(), ChatRoomAttrsListener, RongChatRoomClient.KVStatusListener {

    /**
     * Created in initView and used null-safely, so updates arriving before the view exists are
     * dropped.
     */
    private var adapter: ZendaVexRankAdapter? = null

    override val layoutResId get() = R.layout.zenda_vex_rank_fragment

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        // Only positive ids post ShowUserInfoEvent; zero or below does nothing.
        val showUser: (Int) -> Unit = { userId -> if (userId > 0) EventBus.getDefault().post(ShowUserInfoEvent(userId)) }
        // The item click, whose first argument is ignored, and the guest tap both post the same
        // event for the guest's id.
        adapter = ZendaVexRankAdapter(requireContext(), { _, guest -> showUser(guest.userId.toInt()) }) { guest -> showUser(guest.userId.toInt()) }
        val list = requireView().findViewById<RecyclerView>(R.id.zendaVexRankList)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    override fun onGiftSent(entity: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {
        super.onGiftSent(entity, receiverInfo)
        adapter?.distributeMagicGift(entity, receiverInfo)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val room = RoomManager.get().roomInfo ?: return
        // Registered before the fetch below so that the answer finds a listener.
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, "love_planet")
        RongChatRoomHelper.getInstance().chatRoomId(room.chatroomId.toString())
            .currentTag("love_planet")
            .getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        adapter?.markRecycled()
    }

    override fun chatRoomAttrs(map: MutableMap<String, String>?) {
        // The fetch answer carries no room id, so the current room's id is supplied.
        onChatRoomKVUpdate(RoomManager.get().roomInfo?.chatroomId?.toString(), map)
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {
    }

    override fun onChatRoomKVUpdate(chatRoomId: String?, entrys: MutableMap<String, String>?) {
        // Ignored when the map is null, the key is missing or empty, or the fragment is no longer
        // added.
        val value = entrys?.get("zendaVexRelationUser") ?: return
        if (TextUtils.isEmpty(value) || !isAdded) return
        val type = object : TypeToken<List<ZendaVexRankEntity>>() {}.type
        // JSON null parses to null and is ignored; malformed JSON throws from Gson.
        val ranks = GsonProvider.getGson().fromJson<List<ZendaVexRankEntity>>(value, type) ?: return
        // Rows the adapter can draw hold a pair: two guests.
        adapter?.setNewItem(ranks.filter { (it.list?.size ?: 0) >= 2 })
    }

    override fun onChatRoomKVRemove(chatRoomId: String?, entrys: MutableMap<String, String>?) {
        // Only removal of this key clears the rows; removals of other keys leave them.
        if (entrys?.containsKey("zendaVexRelationUser") == true) adapter?.setNewItem(emptyList())
    }
}
