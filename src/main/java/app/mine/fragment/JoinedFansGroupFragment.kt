/*
 * Lists the fan groups the user has joined in a room and lets the user wear or take off one
 * group's badge. initView builds the adapter, whose click callback leads to wearFansGroup, then
 * runs the joined-groups query, which fills the list or shows the empty view. wearFansGroup sends
 * the chosen wear state. On success it updates the cached user info and stores it as JSON under
 * "userInfo", then updates wear flags in the adapter. The callbacks dereference adapter with !!,
 * so they rely on initView having run first.
 */
package app.mine.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.SimpleItemAnimator
import album.MyJoinedFansGroupAdapter
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.MelnoVel.app.R
import app.ui.binding.EmptyListBinding2
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.AnchorRoom.MyJoinedFansGroupEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.google.gson.reflect.TypeToken
import app.json.setGone
import app.json.setVisible

/**
 * roomId is fixed per instance and sent with the joined-groups query; one the system recreates
 * has 0 (not in a room).
 */
class JoinedFansGroupFragment(private val roomId: Int = 0) : BaseFragment() {

    private lateinit var binding: EmptyListBinding2
    /**
     * Readable from outside but set only in initView; it stays null until then.
     */
    var adapter: MyJoinedFansGroupAdapter? = null
        private set

    override val layoutResId: Int = R.layout.layoutJoinedFansGroup

    override fun initView(savedInstanceState: Bundle?, arguments: Intent?) {
        binding = EmptyListBinding2.bind(requireView())
        adapter = MyJoinedFansGroupAdapter(requireContext(),
            onClick = { entity, wear, position ->
                wearFansGroup(entity, wear, position)
            }
        )
        binding.joinedFansGroupRecyclerView.adapter = adapter
        (binding.joinedFansGroupRecyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // Runs after the adapter is attached so a fast response has a list to fill.
        loadJoinedFansGroups()
    }

    private fun loadJoinedFansGroups() {
        val params = RequestParams2("chatroom/broadcast/queryMyJoinFansGroup", false).apply {
            addParam("roomId", roomId)
        }
        RequestClient.getInstance().request(showToast = true, params = params, callback = object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<ArrayList<MyJoinedFansGroupEntity>>>() {}.type
                val entity: BaseEntity<ArrayList<MyJoinedFansGroupEntity>> = GsonProvider.getGson().fromJson(result, type)
                LogUtils.d("JoinedFansGroupFragment", "requestSuccess: ${GsonProvider.getGson().toJson(entity)}")
                // The list is shown only for a success code with at least one group; a success
                // code with an empty list and any other code both show the empty view.
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && !entity.data.isNullOrEmpty()) {
                    adapter!!.setNewItem(entity.data!!)
                    binding.joinedFansGroupEmptyView.setGone()
                    binding.joinedFansGroupRecyclerView.setVisible()
                } else {
                    binding.joinedFansGroupEmptyView.setVisible()
                    binding.joinedFansGroupRecyclerView.setGone()
                }
            }
        })
    }

    /**
     * wear 1 means wear this group, and any other value takes the badge off and clears the cached
     * badge fields. Example: wear 1 on position 2 while position 0 is worn sets item 0 to 2, item
     * 2 to 1, and refreshes both rows.
     */
    private fun wearFansGroup(entity: MyJoinedFansGroupEntity, wear: Int, position: Int) {
        val params = RequestParams2("chatroom/broadcast/wear", false).apply {
            addParam("roomId", entity.roomId!!)
            addParam("type", wear)
        }
        RequestClient.getInstance().request(showToast = true, params = params, callback = object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<String>>() {}.type
                val baseEntity: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
                LogUtils.d("JoinedFansGroupFragment", "requestSuccess: ${GsonProvider.getGson().toJson(baseEntity)}")
                if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // If no user info is cached, the ?. assignments below are skipped, but the
                    // adapter is still updated.
                    val userData = UserInfoCache.getCachedUserInfo()
                    if (wear == 1) {
                        userData?.imgUrl = entity.imgUrl
                        // Throws if the worn group has no name.
                        userData?.fansGroupName = entity.fansGroupName!!
                        val itemList = adapter!!.allItem
                        // Every other group still marked as worn (1) is switched to 2
                        for (i in itemList.indices) {
                            if (i != position) {
                                // Items are cast one by one, so the adapter must hold only
                                // MyJoinedFansGroupEntity.
                                val item = itemList[i] as MyJoinedFansGroupEntity
                                if (item.wear.toInt() == 1) {
                                    item.wear = 2
                                    adapter!!.notifyItemChanged(i)
                                }
                            }
                        }
                    } else {
                        userData?.imgUrl = ""
                        userData?.fansGroupName = ""
                    }
                    MmkvStore.putString("userInfo", GsonProvider.getGson().toJson(userData))
                    (adapter!!.getItem(position) as MyJoinedFansGroupEntity).wear = wear.toLong()
                    adapter!!.notifyItemChanged(position)
                }
            }
        })
    }
}
