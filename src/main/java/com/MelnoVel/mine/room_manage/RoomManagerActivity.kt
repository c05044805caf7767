/*
 * Runs the room management screen: it reads the room's name, id, creator flag, announcement, cover
 * and game id from intent extras, asks the server whether the current user may manage the room,
 * and then builds the edit controls and a two-tab pager of collaborators. initPresenter starts
 * loadRoomManage, and that request's onFinished callback calls initUI and setupViewPager, so both
 * read the shared manager flag only after the query has ended. The edit buttons open XPopup
 * dialogs whose listeners call modifyAnnouncement, modifyRoomName, modifyRoomCover or the
 * companion modifyRoomBg. Each of these posts a single field to a chatroom endpoint and toasts the
 * server's message.
 */
package com.melnovel.mine.room_manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api.ApiService
import app.base.BaseActivity
import app.callback3.RequestCallback2
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.common.utils.dialog.IxviDor
import com.melnovel.mine.room_manage.view.DivideRuleDialog
import com.melnovel.mine.room_manage.view.ModifyRoomAnnouncementDialog
import com.melnovel.mine.room_manage.view.ModifyRoomBgDialog
import com.melnovel.mine.room_manage.view.ModifyRoomCoverDialog
import com.melnovel.mine.room_manage.view.ModifyRoomNameDialog
import com.melnovel.mine.view.EditTagPopupView
import app.constants.HttpCode
import app.constants.RoomType
import app.ui.binding.TabPagerBinding4
import app.json.GsonProvider
import app.http2.RequestClient
import app.http2.RequestParams2
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import app.room.RoomCollaboratorFragment
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/RoomManagerActivity")
class RoomManagerActivity : BaseActivity<TabPagerBinding4>() {

    companion object {
        /**
         * Every extra written here is read back by the same string key across the activity, so a
         * renamed key must change in both places. A missing int extra reads as 0 and a missing
         * boolean as false.
         */
        fun launch(
            context: Context,
            roomName: String,
            roomId: Int,
            isCreator: Boolean,
            announcement: String,
            coverImage: String,
            gameId: Int
        ) {
            val intent = Intent(context, RoomManagerActivity::class.java)
            intent.putExtra("roomName", roomName)
            intent.putExtra("roomId", roomId)
            intent.putExtra("isCreator", isCreator)
            intent.putExtra("announcement", announcement)
            intent.putExtra("coverImage", coverImage)
            intent.putExtra("gameId", gameId)
            context.startActivity(intent)
        }

        /** The room's custom background (the room screen's host controls apply theirs the same way). */
        fun modifyRoomBg(roomId: Int, roomBg: String) {
            val params = RequestParams2("chatroom/chatroom/customRoomBg",false)
            params.addParam("roomId", roomId)
            params.addParam("bgUrl", roomBg)
            RequestClient.getInstance().request(true, true, params, object : RequestCallback2{
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
                override fun connectFail(errCode: String, errMessage: String) {
                    super.connectFail(errCode, errMessage)
                    ToastUtils.show(errMessage)
                }
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<String>>() {}.type
                    // The toast shows the server's msg for any parsed response, without checking
                    // its code, so a rejected change is reported through the same toast.
                    ToastUtils.show(GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type).msg)
                }
            })
        }
    }

    private var fragments: MutableList<Fragment>? = null
    private var service: ApiService? = null
    // Whether the current user may manage this room, as reported by the server
    private var manager: Boolean = false

    override fun initViews() {
        // clickWithTrigger is used for every button here; judging by its name it guards against
        // repeated taps.
        binding.imageLeft.clickWithTrigger {
            finish()
        }

        binding.imageRight.clickWithTrigger {
            val roomSettingView = DivideRuleDialog(this@RoomManagerActivity)
            // Neither an outside touch nor the back button closes this dialog, so it can only be
            // dismissed from inside DivideRuleDialog.
            XPopup.Builder(this@RoomManagerActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(roomSettingView).show()
        }

        binding.tvBlackList.clickWithTrigger {
            // Passes the roomId extra, or 0 when the extra is absent.
            IxviDor.showRoomBlackListNew(context, intent.getIntExtra("roomId", 0))
        }
    }

    override fun initPresenter(extras: Bundle?) {
        val isCreator: Boolean = intent.getBooleanExtra("isCreator", false)
        // Only the creator sees the black list at first. loadRoomManage can later show it for
        // managers too, but nothing here hides it again.
        binding.tvBlackList.visibility = if (isCreator) View.VISIBLE else View.GONE
        loadRoomManage()
    }

    /**
     * initUI and setupViewPager run from onFinished rather than requestSuccess, so they are not
     * tied to a success code. If the response carries any other code, manager stays false and the
     * screen is built read-only.
     */
    fun loadRoomManage() {
        val params = RequestParams2("chatroom/chatroom/queryRoomManage",false)
        params.addParam("roomId", intent.getIntExtra("roomId", 0))
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2{
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
                initUI()
                setupViewPager()
            }

            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<Boolean>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<Boolean>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // A success response is expected to carry non-null data; a null value throws
                    // here.
                    manager = entity.data!!
                    if(manager) {
                        binding.tvBlackList.setVisible()
                    }
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    override fun createBinding(): TabPagerBinding4 {
        return TabPagerBinding4.inflate(layoutInflater)
    }

    /**
     * Sends only roomId and the new announcement to modifyRoom. The announcement extra is not
     * updated, so reopening the dialog shows the text from launch again.
     */
    fun modifyAnnouncement(roomId: Int, announcement: String){
        val params = RequestParams2("chatroom/chatroom/modifyRoom",false)
        params.addParam("roomId", roomId)
        params.addParam("announcement", announcement)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2{
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<String>>() {}.type
                ToastUtils.show(GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type).msg)
            }
        })
    }

    override fun initData() {}

    /**
     * Builds the screen from the manager flag, so it must run after loadRoomManage has set that
     * flag; it is only called from that request's onFinished.
     */
    fun initUI() {
        val retrofitUtils = RetrofitUtils.getInstance()
        service = retrofitUtils?.createService(ApiService::class.java)

        findViewById<TextView>(R.id.tvRoomName).text = intent.getStringExtra("roomName")
        findViewById<TextView>(R.id.tvRoomId).text = "ID：" + intent.getIntExtra("roomId", 0)

        val gameId = intent.getIntExtra("gameId", 0)

        // Example: a manager in a chat-type room sees layoutModify and tvRoomBg. A manager in
        // another game type sees layoutModify with tvRoomBg gone. With gameId 0 (extra missing),
        // tvRoomBg keeps its layout visibility.
        if (manager) {
            binding.layoutModify.setVisible()

            if (gameId > 0) {
                if (gameId == RoomType.ROOM_TYPE_CHAT.id || gameId == RoomType.ROOM_TYPE_ANCHOR.id || gameId == RoomType.ROOM_TYPE_CUSTOM.id) {
                    binding.tvRoomBg.setVisible()
                } else {
                    binding.tvRoomBg.setGone()
                }
            }
        } else {
            binding.layoutModify.setGone()
        }

        // These listeners are attached even for non-managers, so each handler checks manager again
        // and otherwise shows a toast saying only room managers may do this.
        findViewById<TextView>(R.id.tvModifyAnnouncement).clickWithTrigger {
            if (manager) {
                val announcementListener: ModifyRoomAnnouncementDialog.AnnouncementListener =
                    object : ModifyRoomAnnouncementDialog.AnnouncementListener {
                        override fun submit(roomId: Int, announcement: String) {
                            modifyAnnouncement(roomId, announcement)
                        }
                    }
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    ModifyRoomAnnouncementDialog(
                        this@RoomManagerActivity, announcementListener,
                        intent.getIntExtra("roomId", 0), intent.getStringExtra("announcement")!!
                    )
                ).show()
            } else {
                ToastUtils.show("非房间管理员不能进行此操作")
            }
        }

        findViewById<TextView>(R.id.tvModifyName).clickWithTrigger {
            if (manager) {
                val nameSelectListener: ModifyRoomNameDialog.NameSelectListener =
                    object : ModifyRoomNameDialog.NameSelectListener {
                        override fun onNameConfirmed(roomId: Int, roomName: String) {
                            modifyRoomName(roomId, roomName)
                        }
                    }
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    ModifyRoomNameDialog(
                        this@RoomManagerActivity,
                        nameSelectListener,
                        intent.getIntExtra("roomId", 0)
                    )
                ).show()
            } else {
                ToastUtils.show("非房间管理员不能进行此操作")
            }
        }

        findViewById<TextView>(R.id.tvModifyCover).clickWithTrigger {
            if (manager) {
                val coverSelectListener: ModifyRoomCoverDialog.CoverSelectListener =
                    object : ModifyRoomCoverDialog.CoverSelectListener {
                        override fun onCoverSelected(roomId: Int, roomCover: String) {
                            modifyRoomCover(roomId, roomCover)
                        }
                    }
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    ModifyRoomCoverDialog(
                        this@RoomManagerActivity, coverSelectListener,
                        intent.getIntExtra("roomId", 0), intent.getStringExtra("coverImage")!!
                    )
                ).show()
            } else {
                ToastUtils.show("非房间管理员不能进行此操作")
            }
        }
        findViewById<TextView>(R.id.tvModifyBg).clickWithTrigger {
            // This uses the same three room types as the tvRoomBg visibility check above, and the
            // two checks must be kept in step. The room type is tested before the manager flag, so
            // in other room types everyone gets the room-type toast.
            if (gameId == RoomType.ROOM_TYPE_CHAT.id || gameId == RoomType.ROOM_TYPE_ANCHOR.id || gameId == RoomType.ROOM_TYPE_CUSTOM.id) {
                if (manager) {
                    val listener: ModifyRoomBgDialog.SelectListener = object : ModifyRoomBgDialog.SelectListener {
                        override fun onSelect(roomId: Int, roomBg: String) {
                            modifyRoomBg(roomId, roomBg)
                        }
                    }
                    XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                        ModifyRoomBgDialog(
                            this, listener,
                            intent.getIntExtra("roomId", 0)
                        )
                    )
                        .show()
                } else {
                    ToastUtils.show("非房间管理员不能进行此操作")
                }
            } else {
                ToastUtils.show("该房间玩法不能进行此操作")
            }
        }
        // The tag editor has no manager check, and unlike the other dialogs it does not turn off
        // dismissal by the back button.
        findViewById<TextView>(R.id.tvEditTag).clickWithTrigger {
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                EditTagPopupView(this, intent.getIntExtra("roomId", 0))
            ).show()
        }
    }


    /**
     * Shares the modifyRoom endpoint with name and announcement edits; each call sends only roomId
     * plus the one field being changed.
     */
    fun modifyRoomCover(roomId: Int, cover: String) {
        val params = RequestParams2("chatroom/chatroom/modifyRoom",false)
        params.addParam("roomId", roomId)
        params.addParam("coverImage", cover)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2{
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<String>>() {}.type
                ToastUtils.show(GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type).msg)
            }
        })
    }

    /**
     * The title TextView keeps showing the launch name after this call, because nothing here
     * updates it from the response.
     */
    fun modifyRoomName(roomId: Int, roomName: String) {
        val params = RequestParams2("chatroom/chatroom/modifyRoom",false)
        params.addParam("roomId", roomId)
        params.addParam("name", roomName)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2{
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<String>>() {}.type
                ToastUtils.show(GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type).msg)
            }
        })
    }

    /**
     * Both tabs are RoomCollaboratorFragment instances that differ only in their first argument, 1
     * for the host tab and 2 for the administrator tab. They pair with titles by index, so the
     * order of the two lists must match. Each tab gets a snapshot of manager taken at this point.
     */
    fun setupViewPager() {
        val titles: ArrayList<String> = ArrayList()
        titles.add("主持人")
        titles.add("管理员")
        fragments = ArrayList()
        fragments!!.add(
            RoomCollaboratorFragment(
                1,
                intent.getIntExtra("roomId", 0),
                intent.getBooleanExtra("isCreator", false),
                manager
            )
        )
        fragments?.add(
            RoomCollaboratorFragment(
                2,
                intent.getIntExtra("roomId", 0),
                intent.getBooleanExtra("isCreator", false),
                manager
            )
        )

        binding.viewPager.offscreenPageLimit = -1
        // The adapter receives the fragments list built just above, and the field keeps a
        // reference to that same list.
        binding.viewPager.adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        // This links the tabs to the pager, so tab labels come from the adapter's titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
