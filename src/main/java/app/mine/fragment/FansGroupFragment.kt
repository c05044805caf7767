/*
 * Loads the fans group for roomId and, when one exists, its member list. initView binds the
 * layout, attaches FansGroupMemberAdapter and starts queryMyFansGroup. A successful reply stores
 * the group, starts queryFansGroupMembers and switches from the empty view to the group views.
 * Tapping the icon opens UpdateFansGroupDialog with the stored group, and the name it returns is
 * passed to setGroupName.
 */
package app.mine.fragment

import android.content.Intent
import android.os.Bundle
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import app.json.GsonProvider
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import app.ui.binding.EmptyPageBinding
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.AnchorRoom.FansGroupMemberEntity
import com.melnovel.common.entity.AnchorRoom.JoinFansGroupEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.dialog.UpdateFansGroupDialog
import com.melnovel.mine.room_manage.MineRoomActivity
import com.google.gson.reflect.TypeToken
import album.FansGroupMemberAdapter
import app.callback3.RequestCallback2
import app.json.setGone
import app.json.setVisible

/**
 * Shows the fans group for roomId with its member list. When no group is returned, it shows an
 * empty view whose button opens MineRoomActivity. One the system recreates has roomId 0.
 */
class FansGroupFragment(private val roomId: Int = 0) : BaseFragment() {

    private lateinit var binding: EmptyPageBinding
    private var adapter: FansGroupMemberAdapter? = null
    /**
     * Stays null until a successful reply with data arrives; a click before then hands null to the
     * dialog.
     */
    private var fansGroup: JoinFansGroupEntity? = null

    override val layoutResId: Int get() = R.layout.fragment_created_fans_group

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        // requireView throws if there is no view yet, so binding depends on initView running after
        // the layout is inflated.
        binding = EmptyPageBinding.bind(requireView())
        adapter = FansGroupMemberAdapter(requireContext())
        binding.createdFansGroupRecyclerView.setAdapter(adapter)

        queryMyFansGroup()
        binding.createdFansGroupEmptyView.setBtnText("去开启")
        binding.createdFansGroupEmptyView.setNoDataClickListener {
            MineRoomActivity.start(requireContext())
        }
        binding.iconImage.clickWithTrigger {
            // The callback only changes titleText; fansGroup keeps its old name.
            val dialog = UpdateFansGroupDialog(requireContext(), fansGroup, {
                setGroupName(it)
            })
            // With both options off, the popup cannot be closed by tapping outside or pressing
            // back.
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show()
        }
    }

    private fun queryFansGroupMembers(roomId: Int) {
        // Called only from queryMyFansGroup, with the room id taken from the group reply rather
        // than the constructor argument.
        val params = RequestParams2("chatroom/broadcast/queryFansGroupMember", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance().request(showToast = true, params = params, callback = object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<List<FansGroupMemberEntity>>>() {}.type
                val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<List<FansGroupMemberEntity>>>(result, type)
                // An error code or an empty list returns early and leaves the count text and
                // adapter as they were.
                if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (baseEntity.data.isNullOrEmpty()) {
                        return
                    }
                    LogUtils.d("getData", "requestSuccess: ${GsonProvider.getGson().toJson(baseEntity.data)}")
                    // The count shows the list size, so three members give the suffix "(3)".
                    binding.createdFansGroupNum.text = "粉丝成员(${baseEntity.data!!.size})"
                    adapter!!.setNewItem(baseEntity.data!!)
                }
            }
        })
    }

    private fun queryMyFansGroup() {
        val params = RequestParams2("chatroom/broadcast/queryMyFansGroup", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance().request(showToast = true, params = params, callback = object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val userInfoEntityType = object : TypeToken<BaseEntity<JoinFansGroupEntity?>?>() {}.type
                val fansGroupEntity = GsonProvider.getGson().fromJson<BaseEntity<JoinFansGroupEntity?>>(result, userInfoEntityType)
                LogUtils.d("CreatedFragment", "requestSuccess: " + GsonProvider.getGson().toJson(fansGroupEntity))
                // Success with data shows the header, count and list and hides the empty view. Any
                // other reply, including success with null data, does the reverse.
                if (fansGroupEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && fansGroupEntity.data != null) {
                    fansGroup = fansGroupEntity.data
                    // The member count and list fill in later, when this second request answers.
                    queryFansGroupMembers(fansGroupEntity.data!!.roomId.toInt())
                    bindFansGroup(fansGroupEntity.data!!)
                    binding.createdFansGroupEmptyView.setGone()
                    binding.createdFansGroupMyGroup.setVisible()
                    binding.createdFansGroupNum.setVisible()
                    binding.createdFansGroupRecyclerView.setVisible()
                } else {
                    binding.createdFansGroupEmptyView.setVisible()
                    binding.createdFansGroupMyGroup.setGone()
                    binding.createdFansGroupNum.setGone()
                    binding.createdFansGroupRecyclerView.setGone()
                }
            }
        })
    }

    private fun setGroupName(s: String) {
        binding.titleText.text = s
    }

    /**
     * Loads the photo as a circle into backImage and sets the name on titleText, which
     * setGroupName later overwrites.
     */
    private fun bindFansGroup(data: JoinFansGroupEntity) {
        ImageLoader2.loadCircle(context, data.photo, imageView = binding.backImage)
        binding.titleText.text = data.fansGroupName
    }
}
