/*
 * Shows a bottom popup listing the current room's fan group members and the price to join, and
 * lets a non-member join after confirming. onCreate binds the layout and the list adapter. Each
 * onShow then starts two independent requests: getData fills the member list, and getGuaDou fills
 * the price labels and stores discountDiamond. The confirmation prompt reads discountDiamond when
 * the user taps to join. RoomManager's isFansGroupFlag and the room owner id decide whether the
 * join area is visible, and joinFansGroup sets that flag to true once the server accepts the join.
 */
package com.melnovel.room.dialog.anchorRoom

import album.FansGroupMemberAdapter
import android.content.Context
import android.graphics.Paint
import app.callback3.RequestCallback2
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AnchorRoom.FansGroupMemberEntity
import com.melnovel.common.entity.AnchorRoom.FansGroupPriceEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import app.constants.HttpCode
import app.core.RoomManager
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import com.MelnoVel.app.R
import app.json.GsonProvider
import app.binding.ListLayoutBinding
import app.json.setGone
import app.json.setVisible

/**
 * joinCb may be null. It is invoked only after the server reports a successful join, and just
 * before the popup dismisses.
 */
class FansGroupMembersDialog(context: Context, var joinCb: (() -> Unit)?) : BottomPopupView(context) {

    private lateinit var binding: ListLayoutBinding
    private var adapter: FansGroupMemberAdapter? = null
    /**
     * Holds the discounted price as an Int. It stays 0 until a successful getGuaDou response sets
     * it, and the confirmation prompt text includes this value.
     */
    private var discountDiamond = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialogFansGroupMembers
    }

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit, so onCreate must run before onShow or any network callback touches
        // the views.
        binding = ListLayoutBinding.bind(popupImplView)
        adapter = FansGroupMemberAdapter(context)
        binding.fansGroupMembersRecyclerView.adapter = adapter
    }

    override fun onShow() {
        super.onShow()
        // The two requests are not chained, so their callbacks can finish in either order. They
        // update separate views, except that getData can also hide the join area.
        getData()
        getGuaDou()
        ImageLoader2.loadAvatar(
            context,
            UserInfoCache.getCachedUserInfo()?.avatar,
            imageView = binding.avatar
        )
        binding.subtitle.text = UserInfoCache.getCachedUserInfo()?.name
        // The prompt text is built when the user taps, so it uses whatever discountDiamond holds
        // at that moment. Confirm starts joinFansGroup, and cancel does nothing.
        binding.icon.clickWithTrigger {
            DialogLauncher.showPublishDialog(context, object : PublishDialogView.ButtonListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    joinFansGroup()
                }

            }, "取消", "确定",
                "加入粉丝团需要花费" + discountDiamond + "贝壳,是真的要加入吗?", "温馨提示")
        }
        // Original price is shown struck through
        binding.status.paint.flags = binding.status.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Forces a redraw so the strike-through flag just added to the paint becomes visible.
        binding.status.invalidate()

        // The owner check converts the cached userId to Int and compares it with the room's
        // ownerId. When they match, the join area is hidden and the early return skips the
        // membership check below.
        if (UserInfoCache.getCachedUserInfo()?.userId?.toInt() == RoomManager.getInstance().roomInfo?.ownerId) {
            binding.fansGroupMembersLayoutJoin.setGone()
            return
        }
        if (RoomManager.getInstance().isFansGroupFlag) {
            binding.fansGroupMembersLayoutJoin.setGone()
        } else {
            binding.fansGroupMembersLayoutJoin.setVisible()
        }
    }

    private fun getGuaDou() {
        val params = RequestParams2("chatroom/broadcast/queryJoinFansGroupDiamond", false)
        RequestClient.getInstance().request(
            showToast = true, params = params,
            callback = object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<FansGroupPriceEntity>>() {}.type
                    val entity =
                        GsonProvider.getGson().fromJson<BaseEntity<FansGroupPriceEntity>>(
                            result,
                            type
                        )
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
                        // Only the discounted amount is kept as an Int. The title shows it as
                        // received, and the struck-through status label shows the full diamondNum.
                        discountDiamond = entity.data!!.discountDiamondNum.toInt()
                        binding.title.text =
                            "加入粉团" + entity.data!!.discountDiamondNum + "贝壳"
                        binding.status.text = entity.data!!.diamondNum.toString() + "贝壳"
                    }
                }
            }
        )
    }

    private fun joinFansGroup() {
        val params = RequestParams2("wallet/user/account/joinFansGroup", false)
        params.addParam("roomId", RoomManager.getInstance().roomId)
        RequestClient.getInstance().request(
            showToast = true, params = params,
            callback = object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<String>>() {}.type
                    val entity =
                        GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
                    // On success the shared flag is set, so later shows and getData hide the join
                    // area. The toast with the server's msg is shown whether or not the code is a
                    // success.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        RoomManager.getInstance().isFansGroupFlag = true
                        joinCb?.invoke()
                        dismiss()
                    }
                    ToastUtils.show(entity.msg)
                }
            }
        )
    }

    private fun getData() {
        val params = RequestParams2("chatroom/broadcast/queryFansGroupMember", false)
        params.addParam("roomId", RoomManager.getInstance().roomId)
        RequestClient.getInstance().request(
            showToast = true, params = params,
            callback = object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type =
                        object : TypeToken<BaseEntity<List<FansGroupMemberEntity>>>() {}.type
                    val entity =
                        GsonProvider.getGson().fromJson<BaseEntity<List<FansGroupMemberEntity>>>(
                            result,
                            type
                        )
                    // A failure code, a null list and an empty list all lead to the empty-state
                    // branch below.
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && !entity.data.isNullOrEmpty()) {
                        // Because this is lazy, the owner lookup runs only when isFansGroupFlag is
                        // false. It dereferences roomInfo with !!.
                        val isOwner by lazy {
                            UserInfoCache.getCachedUserInfo()?.let {
                                it.userId.toInt() == RoomManager.getInstance().roomInfo!!.ownerId
                            } ?: false
                        }
                        if (RoomManager.getInstance().isFansGroupFlag || isOwner) {
                            binding.fansGroupMembersLayoutJoin.setGone()
                        } else {
                            // Users outside the group only see the first 10 members
                            if (entity.data!!.size > 10) {
                                // For example, with 25 members a non-member sees only members 1 to
                                // 10. The rank search below then covers only those 10.
                                entity.data = entity.data!!.take(10)
                            }
                        }

                        // The footer shows the current user's 1-based position in the displayed
                        // list. For example, a match at index 3 shows "4", and "-" stays when no
                        // match is found.
                        binding.footer.text = "-"
                        for (index in entity.data!!.indices) {
                            if (entity.data!![index].userId == UserInfoCache.getCachedUserInfo()?.userId) {
                                binding.footer.text = "" + (index + 1)
                                break
                            }
                        }
                        adapter!!.setNewItem(entity.data!!)
                        binding.fansGroupMembersEmpty.setGone()
                        binding.fansGroupMembersRecyclerView.setVisible()
                    } else {
                        binding.fansGroupMembersRecyclerView.setGone()
                        binding.fansGroupMembersEmpty.setVisible()
                        // Clears the adapter so members from an earlier show are not left behind.
                        adapter!!.cleanItem()
                    }
                }
            }
        )
    }
}
