/*
 * Shows a dialog in the centre of the screen using XPopup's CenterPopupView, and acts as an
 * HttpLoadable so requests can drive a loading popup. The popup library calls getImplLayoutId for
 * the layout, then onCreate, which runs initView, and then onShow, which forwards to onShown.
 * Subclasses register request subscriptions through addSubscription. All subscriptions still
 * registered are unsubscribed when the view leaves the window.
 */
package com.melnovel.common.base.dialog

import com.lxj.xpopup.XPopup
import android.content.Context
import android.view.View
import com.raltedor.http.dialog.HttpLoadable
import com.raltedor.http.utils.RetrofitUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import androidx.viewbinding.ViewBinding
import rx.Subscriber
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * 居中dialog，屏幕的中部弹出一个对话框
 */
abstract class BaseCenterDialog2<V : ViewBinding>(val mContext: Context) : CenterPopupView(mContext),
    HttpLoadable {

    val viewCache : MutableMap<Int,View> = mutableMapOf()

    /**
     * 视图绑定对象
     */
    protected val binding: V by lazy {
        // Created on first access, so subclasses should read binding only once the layout exists,
        // for example from initView.
        createBinding()
    }

    /**
     * 获取创建视图绑定对象
     */
    protected abstract fun createBinding(): V


    /**
     * Uses the shared RetrofitUtils instance, resolved on first use.
     */
    protected val retrofit: RetrofitUtils by lazy { RetrofitUtils.getInstance() }

    /**
     * 订阅集合
     */
    private val subscriptions by lazy { CompositeSubscription() }

    /**
     * 加载对话框
     */
    private val loadingDialog: LoadingPopupView by lazy { XPopup.Builder(mContext).asLoading() }

    /**
     * 是否保持显示
     */
    override fun isKeepShowing(): Boolean {
        // False, so the popup is not kept on screen when it would otherwise be dismissed.
        return false
    }


    /**
     * 视图创建
     */
    override fun onCreate() {
        initView()
    }

    protected abstract fun initView()


    /**
     * 展示
     */
    override fun onShow() {
        onShown()
    }

    protected open fun onShown() {}

    /**
     * 视图移除
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() unsubscribes every request that is still registered and empties the set, but
        // keeps the composite usable if the popup is shown again.
        subscriptions.clear()
    }

    /**
     * 获取布局资源
     */
    override fun getImplLayoutId(): Int {
        return getLayoutRes()
    }

    protected abstract fun getLayoutRes(): Int

    /**
     * 展示等待对话框
     */
    override fun showDialog() {
        // The loading popup is built on first use here, so its lifetime is tied to this dialog's
        // mContext.
        loadingDialog.show()
    }

    /**
     * 关闭等待对话框
     */
    override fun dismissHttpDialog() {
        loadingDialog.dismiss()
    }

    /**
     * 设置对话框标题
     */
    override fun setHttpDialogTitle(title: String?) {

    }

    /**
     * 设置对话框内容文字
     */
    override fun setHttpDialogContent(content: String?) {

    }

    /**
     * 添加请求订阅，订阅取消时从集合中移除
     */
    protected open fun addSubscription(s: Subscription) {
        if (s is Subscriber<*>) {
            // Finished or cancelled subscribers take themselves out of the composite, so completed
            // requests do not pile up while the dialog stays open. Plain Subscriptions have no
            // such hook and stay in the composite until the next clear.
            s.add(rx.subscriptions.Subscriptions.create { subscriptions.remove(s) })
        }
        subscriptions.add(s)
    }
}
