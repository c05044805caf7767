/*
 * Shows one medal collection for a given user in a full-width centered popup. onCreate wires the
 * buttons and the adapter, then loads the collection's title, small image and medal grid. When
 * dismissable is true, the second button only closes the popup. Otherwise it asks the server for a
 * random chat room, passes the room id to BaseManager to jump there, and then closes. Requests go
 * through the lazily created ApiService and are collected in a CompositeSubscription that is
 * cleared on detach.
 */
package com.melnovel.mine.dialog

import app.constants.FunType
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiService
import app.constants.RoomType
import app.decoration.GridSpacingDecoration
import com.MelnoVel.app.R
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageLoader2
import rx.subscriptions.CompositeSubscription
import app.ui.binding.RecyclerBinding
import com.melnovel.common.utils.DeviceUtils2
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.adapter.MedalDialogAdapter
import com.melnovel.mine.entity.MedalCollectionEntity
import com.lxj.xpopup.core.CenterPopupView
import java.util.HashMap

class MyMedalDialog(private val mContext: Context) : CenterPopupView(mContext) {

  /** 惰性初始化的 ApiService 实例 */
  private val api by lazy {
    RetrofitUtils.getInstance().createService(ApiService::class.java)
  }

  /** 展示用的用户 ID */
  private var userId: Int = 0

  /** 勋章合集 ID */
  private var collectionId: Int = 0

  /** 点击按钮时是否只关闭弹窗 */
  private var dismissable = false

  /** 绑定视图实例 */
  private var binding: RecyclerBinding? = null
  private val subscriptions = CompositeSubscription()

  /** 勋章适配器 */
  private var adapter: MedalDialogAdapter? = null

  /**
   * 构造函数，用于初始化必要参数
   *
   * @param mContext   上下文
   * @param userId     展示用户ID
   * @param medalColId 勋章合集ID
   * @param dismissable 点击按钮时是否只关闭弹窗
   */
  constructor(mContext: Context, userId: Int, medalColId: Int, dismissable: Boolean) : this(mContext) {
    this.userId = userId
    this.collectionId = medalColId
    this.dismissable = dismissable
  }

  override fun getImplLayoutId() = R.layout.dialog_my_medal

  /**
   * Caps the popup width at the full screen width.
   */
  override fun getMaxWidth(): Int {
    return DeviceUtils2.getScreenWidth(context)
  }

  override fun onCreate() {
    binding = RecyclerBinding.bind(popupImplView)
    // Starts empty; rows arrive through setNewData when the collection loads.
    adapter = MedalDialogAdapter(mContext, mutableListOf())
    binding?.run {
      iconThree.clickWithTrigger { dismiss() }
      iconTwo.clickWithTrigger {
        // Checked at tap time, so the flag fixed by the constructor decides between just closing
        // and fetching a room.
        if (dismissable) dismiss() else sendGameId()
      }
      recyclerView.adapter = adapter
    }
    loadMedalCollection()  // 加载勋章合集数据
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // 取消所有 RxJava 订阅
    subscriptions.clear()
  }

  /**
   * 加载勋章合集信息并更新UI
   */
  private fun loadMedalCollection() {
    val map = HashMap<String, Any>().apply {
      put("collectionId", collectionId)  // 勋章合集ID
      put("userId", userId)             // 用户ID
    }
    val subscribe = HttpHelper.Builder.builder(api.getMedalCollectionDetail(RequestBodies.create(map)))
      .callback(object : ResultCallback<BaseEntity<MedalCollectionEntity>>() {
        override fun onData(base: BaseEntity<MedalCollectionEntity>) {
          base.data?.let { medalCollection ->
            // 设置标题文本
            binding?.run {
              shapeTextView.text = medalCollection.title

              // 加载小图标
              ImageLoader2.load(mContext, medalCollection.smallImg, imageView = iconFour)
            }
            // 列数至少为 1，空列表时 GridLayoutManager 不接受 0 列
            val spanCount = if (medalCollection.giftList.size < 4) maxOf(medalCollection.giftList.size, 1) else 4

            // 配置 RecyclerView 的布局和间距
            binding?.recyclerView?.let {
              it.layoutManager = GridLayoutManager(mContext, spanCount)
              // Added on each load, but loadMedalCollection runs only from onCreate, so the grid
              // gets a single decoration.
              it.addItemDecoration(GridSpacingDecoration(spanCount, resources.getDimensionPixelSize(R.dimen.grid_spacing)))
            }
            adapter?.setNewData(medalCollection.giftList)
          }
        }
      })
      .toSubscribe()
    subscriptions.add(subscribe)
  }

  /**
   * 获取随机聊天房间ID并交给 BaseManager 处理，然后关闭对话框
   */
  private fun sendGameId() {
    val roomType = RoomType.ROOM_TYPE_CHAT
    val map = HashMap<String, Any>().apply {
      put("gameId", roomType.id.toString())
    }
    // The request is keyed by the chat room type's id.
    val subscribe = HttpHelper.Builder.builder(api.getRandomRoomByGame(roomType.id))
      .callback(object : ResultCallback<BaseEntity<String>>() {
        override fun onData(base: BaseEntity<String>) {
          base.data?.let { roomId ->
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, listOf(roomId.toInt()))
          }
          // Closes whether or not a room id came back.
          dismiss()
        }
      })
      .toSubscribe()
    subscriptions.add(subscribe)
  }
}
