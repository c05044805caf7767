/*
 * Lets the user edit an automatic greeting in a centered popup. On creation it fills the text
 * field with the latest greeting from the server, and tapping the search icon sends the field's
 * text back. Both requests go through HttpHelper and are added to one CompositeSubscription, which
 * is cleared when the view leaves the window.
 */
package com.melnovel.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.api.ApiService
import app.http.RequestBodies
import app.http.ResultCallback
import manager.RxManager
import rx.subscriptions.CompositeSubscription
import com.MelnoVel.app.R
import app.ui.binding.SearchBarBinding
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewestGreetEntity
import com.lxj.xpopup.core.CenterPopupView
import java.util.HashMap

@SuppressLint("ViewConstructor")
class AutoMessageDialog(context: Context) : CenterPopupView(context) {

  /**
   * Set in initView during onCreate, and every listener and callback reads it, so none of them may
   * run before onCreate.
   */
  private lateinit var binding: SearchBarBinding
  private val subscriptions = CompositeSubscription()

  override fun getImplLayoutId(): Int = R.layout.dialog_auto_message

  override fun onCreate() {
    super.onCreate()
    initView()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Releases the requests registered with this popup's subscriptions, so their callbacks stop once the
    // popup has left the window.
    subscriptions.clear()
  }

  /**
   * 初始化视图组件
   */
  private fun initView() {
    // Keeps the keyboard hidden when the popup opens, even though the layout holds an editable
    // field.
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    binding = SearchBarBinding.bind(popupImplView).apply {
      bindListeners()
    }
    // Runs only after binding is assigned, because its callback writes into binding.searchInput.
    loadNewestGreet()
  }

  /**
   * 绑定视图点击监听器
   */
  private fun SearchBarBinding.bindListeners() {
    searchIcon.setOnClickListener { onSendClicked(it) }
  }

  /**
   * 处理发送按钮点击事件
   *
   * @param view 被点击的视图
   */
  private fun onSendClicked(view: View) {
    val content = binding.searchInput.text.toString()
    // Only an empty string is rejected; text made only of spaces is sent as it is.
    if (content.isEmpty()) {
      ToastUtils.show("请输入自动回复内容")
      return
    }
    hideKeyboard()
    sendAutoMessage(content)
  }

  /**
   * 加载最新的自动回复消息
   */
  private fun loadNewestGreet() {
    val subscribe = HttpHelper.Builder.builder(RxManager.getInstance().create(ApiService::class.java).newestGreet)
      .callback(object : ResultCallback<BaseEntity<NewestGreetEntity>>() {
        override fun onData(base: BaseEntity<NewestGreetEntity>) {
          // A response without data leaves the field unchanged.
          val data = base.data ?: return
          // Anything the user has typed before the response arrives is replaced.
          binding.searchInput.setText(data.content)
        }
      }).toSubscribe()
    subscriptions.add(subscribe)
  }

  /**
   * 发送自动回复消息到服务器
   *
   * @param content 自动回复内容
   */
  private fun sendAutoMessage(content: String) {
    val map = HashMap<String, Any?>().apply {
      // The map's single content key is wrapped into the request body by RequestBodies.create.
      put("content", content)
    }
    val subscribe = HttpHelper.Builder.builder(RxManager.getInstance().create(ApiService::class.java).submitChatGreet(RequestBodies.create(map)))
      .callback(object : ResultCallback<BaseEntity<String>>() {
        override fun onData(base: BaseEntity<String>) {
          ToastUtils.show("编辑成功，审核通过即可生效")
          // The popup closes only after the server returns data; in every other case it stays open
          // with the typed text.
          dismiss()
        }
      }).toSubscribe()
    subscriptions.add(subscribe)
  }

  /**
   * 隐藏软键盘
   */
  private fun hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
  }
}
