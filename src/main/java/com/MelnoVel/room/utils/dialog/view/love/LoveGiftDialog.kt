/*
 * Bottom popup where the user chooses a confession gift, optionally types their own text, and
 * picks recipients. The recipient is either one fixed user passed in or, when that user is null, a
 * list of mic guests with per-guest and select-all toggles. On create it binds the views and
 * listeners, then starts two requests: one fills the latest-confession header with two avatars and
 * names, the other fills the gift list and preselects its first entry. Send validates the input,
 * closes the popup and hands a LoveResEntity to the callback. Selection state is kept as flags on
 * the guest and gift objects, which their adapters share.
 */
package com.melnovel.room.utils.dialog.view.love

import app.adapter2.GuestInfoAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import api.ApiService
import binding.DialogLoveGiftBinding
import com.bumptech.glide.Glide
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.GiftPanelMicUserEvent
import com.melnovel.common.event.SendLoveConfessionMsgEvent
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.room.adapter.LoveGiftAdapter
import com.melnovel.room.beans.ConfessionGiftEntity
import com.melnovel.room.beans.LatestConfessionEntity
import com.melnovel.room.beans.LoveResEntity
import com.lxj.xpopup.core.BottomPopupView
import app.http.ResultCallback
import options.ImageOptions
import manager.RxManager
import rx.subscriptions.CompositeSubscription
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.MelnoVel.app.R

@SuppressLint("ViewConstructor")
class LoveGiftDialog(
    context: Context,
    private var user:UserInfoEntity?,
    private var giftMicList:List<GuestInfo>,
    val callback: (loveResEntity: LoveResEntity) -> Unit
) : BottomPopupView(context) {

    /**
     * This is set by the first loaded gift or by a tap in the gift list, and it is read by
     * bindGiftInfo and submit.
     */
    private var selectedGift: ConfessionGiftEntity? = null
    /**
     * Tracks whether every guest in giftMicList is selected. updateSelectAllState recomputes it,
     * the select-all button flips it, and submit passes it into the message event.
     */
    private var selectAll: Boolean = false
    /**
     * Assigned in initView; any access before onCreate throws.
     */
    private lateinit var binding :DialogLoveGiftBinding
    private var adapter: LoveGiftAdapter = LoveGiftAdapter(context)
    private var guestAdapter: GuestInfoAdapter = GuestInfoAdapter(context)
    /**
     * Filled only at send time, and only for customizable gifts; submit reads it.
     */
    private var content:String = ""
    private val subscriptions = CompositeSubscription()


    override fun getImplLayoutId(): Int {
        return R.layout.dialogLoveGift
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun micUserEvent(micUserEvent:GiftPanelMicUserEvent){
        guestAdapter.setNewItem(giftMicList)
        updateSelectAllState()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus rejects a second registration of the same subscriber, so this check lets
        // repeated attaches pass.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // initView must run first, because it creates binding and both load callbacks write to it.
        initView()
        loadLatestConfession()
        loadGifts()
    }

    //发送
    private fun submit(){
        val choseGift = selectedGift
        if (choseGift == null){
            return
        }
        // Customizable gifts (isCustomize == 1) send the typed text; other gifts send their
        // defaultContent. If the text is empty, the method ends without calling back.
        val txt = if (choseGift.isCustomize == 1){
            content
        }else{
            choseGift.defaultContent
        }
        if (txt.isEmpty()){return}
        // Only gifts with a chat bubble carry a SendLoveConfessionMsgEvent built from the sender
        // user, the select-all flag and the guest list. The event travels inside the LoveResEntity
        // rather than being posted here.
        if (choseGift.loveChatBubble.isNotEmpty()){
            val loveChat = SendLoveConfessionMsgEvent(txt,choseGift.loveChatBubble,user,selectAll,giftMicList)
            callback.invoke(LoveResEntity(choseGift,txt,loveChat))
        }else{
            callback.invoke(LoveResEntity(choseGift,txt))
        }

    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindListeners() {
        binding.ivSelectAll.setOnClickListener {
            // The icon is drawn with the new value before the flag flips. Every guest's flag is
            // then set to match, and the whole list is redrawn.
            updateSelectAllIcon(!selectAll)
            selectAll = !selectAll
            giftMicList.forEach {
                it.selected = selectAll
            }
            guestAdapter.notifyDataSetChanged()
        }

        binding.viewRule.setOnClickListener {
            WebActivity.start(
                context,
                "https://h5.app.example/act/declaration_of_love.html",
                "爱的宣言",
                false
            )
        }
        binding.llSend.clickWithTrigger {
            // This checks only that a recipient source exists, either a fixed user or a non-empty
            // guest list; it does not look at which guests are selected.
            if (user == null && giftMicList.isEmpty()){
                ToastUtils.show("请选择心仪的收礼用户")
                return@clickWithTrigger
            }
            if (selectedGift == null){
                ToastUtils.show("请选择心仪礼物")
                return@clickWithTrigger
            }
            // Typed text is read only for customizable gifts, which keeps content from holding
            // stale input for fixed-text gifts.
            if (selectedGift!!.isCustomize == 1) {
                content = binding.etContent.text.toString()
                if (content.isEmpty()) {
                    ToastUtils.show("请输入爱的宣言内容")
                    return@clickWithTrigger
                }
            }
            // The keyboard is hidden and the popup dismissed before submit hands the result to the
            // callback.
            hideKeyboard()
            dismiss()
            submit()
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ConfessionGiftEntity
            // Every gift's flag is cleared and then the tapped gift is marked, so at most one gift
            // shows as selected; its price and text are then shown.
            selectedGift = item ?: return@setOnItemClickListener
            (adapter.data).forEach {
                (it as ConfessionGiftEntity).selected = false
            }
            selectedGift!!.selected = true
            // The lambda parameter named adapter shadows the field, so this refers to the gift
            // adapter field explicitly.
            this.adapter.notifyDataSetChanged()
            bindGiftInfo(selectedGift)
        }
        guestAdapter.setOnItemClickListener(object :
            OnItemClickListener<GuestInfo> {
            override fun onItemClick(view: View, item: GuestInfo, position: Int) {
                //列表为空时点击item无效
                if (guestAdapter.allItem.isEmpty()) return
                item.selected = !item.selected //子项点击置反
                guestAdapter.notifyItemChanged(position)
                updateSelectAllState() //有一个item选中状态改变则重新判定全选等状态
            }
        })
    }

    private fun initView() {
        //弹窗打开时隐藏软键盘
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding = DialogLoveGiftBinding.bind(popupImplView)
        binding.rvGift.adapter = adapter
        binding.rvGuest.adapter = guestAdapter
        guestAdapter.setNewItem(giftMicList)
        bindListeners()
        // Only one recipient area is made visible here. With no fixed user, the guest list and
        // select-all button appear; otherwise the fixed user's avatar and name appear.
        if (user == null){
            binding.rvGuest.visibility = VISIBLE
            binding.ivSelectAll.visibility = VISIBLE
            updateSelectAllState()
        }else{
            binding.layoutUser.visibility = VISIBLE
            Glide.with(context).load(user!!.avatar).apply(ImageOptions().circleCrop()).into(binding.ivUserAvatar)
            setNameText(binding.tvUserName,user!!.name,user!!.gender==1)
        }
    }

    //根据用户的选中状态更新全选状态
    private fun updateSelectAllState() {
        // An empty list leaves selectAll and the icon unchanged. For example, guests flagged
        // [true, false] give selectAll false.
        if (giftMicList.isEmpty()) return
        selectAll = true
        giftMicList.forEach{
            if (!it.selected) selectAll = false
        }
        updateSelectAllIcon(selectAll)
    }

    private fun setNameText(text: TextView, name: String, isMale: Boolean) {
        text.text = name
        // Gender 1 takes the first color and any other value takes the second.
        text.setTextColor(Color.parseColor(if (isMale) "#43BAFF" else "#FF6792"))
    }

    private fun loadLatestConfession() {
        val disposable = HttpHelper.Builder.builder(
            RxManager.getInstance().create(ApiService::class.java).queryLatestConfession()
        ).callback(object :
            ResultCallback<BaseEntity<LatestConfessionEntity>>() {
            override fun onData(data: BaseEntity<LatestConfessionEntity>) {
                // Fills the header's left side with the sender's data and the right side with the
                // receiver's.
                bindLatestConfession(data.data!!)
            }
        }).toSubscribe()
        subscriptions.add(disposable)
    }

    private fun loadGifts() {
        val disposable = HttpHelper.Builder.builder(
            RxManager.getInstance().create(ApiService::class.java).queryConfessionGift()
        ).callback(object :
            ResultCallback<BaseEntity<List<ConfessionGiftEntity>>>() {
            override fun onData(data: BaseEntity<List<ConfessionGiftEntity>>) {
                adapter.setNewData(data.data)
                val list = data.data!!
                if (list.isNotEmpty()) {
                    // The first gift becomes the default choice, so send works without a tap.
                    selectedGift = list[0]
                    list[0].selected = true
                    bindGiftInfo(selectedGift)
                }
            }
        }).toSubscribe()
        subscriptions.add(disposable)
    }

    private fun updateSelectAllIcon(selectAll: Boolean) {
        binding.ivSelectAll.setImageResource(
            if (selectAll) R.drawable.selectAllChecked else R.drawable.selectAllUnchecked
        )
    }

    private fun bindLatestConfession(data: LatestConfessionEntity) {
        val options = ImageOptions.circleCropTransform()
        Glide.with(context).load(data.sendPhoto).apply(
            options
        ).into(binding.ivLeftAvatar)
        Glide.with(context).load(data.remotePhoto).apply(
            options
        ).into(binding.ivRightAvatar)
        setNameText(binding.tvLeftName, data.sendName, data.sendGender == 1)
        setNameText(binding.tvRightName, data.remoteName, data.remoteGender == 1)
    }

    private fun bindGiftInfo(gift: ConfessionGiftEntity?) {
        gift ?: return
        // currencyType 1 gets one unit label and any other value gets the other. For example,
        // price 10 with type 1 shows "10贝壳".
        binding.tvPrice.text = if (gift.currencyType == 1) {
            "${gift.price}贝壳"
        } else {
            "${gift.price}虾米"
        }
        // Customizable gifts show the input box; others show their fixed text in its place.
        if (gift.isCustomize == 1) {
            binding.etContent.visibility = View.VISIBLE
            binding.tvDefaultContent.visibility = View.GONE
        } else {
            binding.etContent.visibility = View.GONE
            binding.tvDefaultContent.visibility = View.VISIBLE
            binding.tvDefaultContent.text = gift.defaultContent
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only this dialog's two load requests are unsubscribed on detach; they are kept out of the
        // shared RxManager, so they are neither cancelled by other popups nor held after detach.
        subscriptions.clear()
        EventBus.getDefault().unregister(this)
    }

}

/** The list marks the chosen gift through isSelected; this dialog names it selected. */
private var ConfessionGiftEntity.selected: Boolean
    get() = isSelected
    set(value) { isSelected = value }
