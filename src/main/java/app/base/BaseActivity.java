/*
 * Provides a view-binding activity base. onCreate sets up the binding, context, Retrofit helper
 * and subscription group, then installs the binding root, optionally applies ImmersionBar, and
 * calls initPresenter and then initViews. Rx work registered through addSubscription is held in
 * one CompositeSubscription until onDestroy cancels it and clears the field, after which new
 * registrations are dropped. The HttpLoadable dialog methods and the init hooks are empty defaults
 * for subclasses to fill in. Permission results go to PermissionManager, and a settings return
 * with the matching request code calls onSettingsReturned.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.raltedor.http.dialog.HttpLoadable;
import com.raltedor.http.utils.RetrofitUtils;
import com.raltedor.permission.core.PermissionManager;
import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.utils.StatusBarUtils;
import com.gyf.immersionbar.ImmersionBar;

import rx.Subscriber;

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public abstract class BaseActivity<V extends ViewBinding> extends com.melnovel.common.base.BaseActivity implements HttpLoadable {

    protected Context context;
    protected V binding;
    private CompositeSubscription subscriptions;
    /**
     * Read only once, inside onCreate, so it takes effect only if set before that check runs, for
     * example in a subclass onCreate before it calls super.
     */
    private boolean immersionEnabled = false;

    /**
     * Filled from the shared RetrofitUtils instance in onCreate, so it is null until then.
     */
    protected RetrofitUtils retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which runs initView, initData and initListener that read them. A null binding
        // leaves the content view for the subclass to set.
        binding = createBinding();
        context = this;
        retrofit = RetrofitUtils.getInstance();
        subscriptions = new CompositeSubscription();
        super.onCreate(savedInstanceState);

        if (binding != null) {
            setContentView(binding.getRoot());
        }

        if (immersionEnabled) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
        adjustStatusBarMargin();
        // initPresenter runs before initViews, so view setup can already use whatever the
        // presenter hook created; list subclasses rely on this for their PageState.
        initPresenter(savedInstanceState);
        initViews();
    }

    @Override
    public void initView(Bundle savedInstances) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Ignored once onDestroy has nulled the group. For Subscriber instances, a success listener removes
     * the entry from the group so finished subscriptions don't accumulate.
     */
    public void addSubscription(rx.Subscription subscription) {
        if (subscriptions == null) {
            return;
        }
        if (subscription != null) {
            if (subscription instanceof Subscriber) {
                ((Subscriber) subscription).add(Subscriptions.create(() -> removeSubscription(subscription)));
            }
            if (subscriptions != null) {
                subscriptions.add(subscription);
            }
        }
    }

    private void removeSubscription(rx.Subscription subscription) {
        subscriptions.remove(subscription);
    }

    @Override
    public int getLayoutResId() {
        // Returns 0 because the content view comes from the binding root set in onCreate, not from
        // a layout resource.
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the subscriptions are cancelled; both happen after the
        // parent's own onDestroy.
        dismissHttpDialog();
        // Cancels every subscription still registered. Nulling the field makes any later
        // addSubscription call return without registering.
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    @Override
    public boolean isKeepShowing() {
        return false;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void setHttpDialogTitle(String title) {
    }

    @Override
    public void setHttpDialogContent(String content) {
    }

    @Override
    public void dismissHttpDialog() {
    }

    /**
     * Called from onCreate after the content view and status bar setup, with the same saved state.
     */
    protected abstract void initPresenter(Bundle savedInstanceState);

    /**
     * Called before super.onCreate, so it must not depend on anything the parent onCreate sets up.
     * Returning null skips setContentView here.
     */
    protected abstract V createBinding();

    protected V getViewBinding() {
        return binding;
    }

    protected void initViews() {
    }

    /**
     * Builds full-width, wrap-content params whose top margin equals the status bar height. For
     * example, a 63 px status bar gives topMargin 63, pushing the view just below the bar.
     */
    protected LinearLayout.LayoutParams createLinearLayoutParams() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.topMargin = statusBarHeight;
        return layoutParams;
    }

    protected RelativeLayout.LayoutParams createRelativeLayoutParams() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.topMargin = statusBarHeight;
        return layoutParams;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after the framework's own handling, so both see every result.
        PermissionManager.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the return from the system permission settings
        if (requestCode == 666) {
            LogUtils.e("permission request from phone setting");
            onSettingsReturned();
        }
    }

    /**
     * Empty hook; subclasses override it to recheck state after the user returns from the settings
     * screen.
     */
    protected void onSettingsReturned() {

    }

    /**
     * Only affects the ImmersionBar setup in onCreate; calling it later changes nothing on screen.
     */
    public void setImmersionEnabled(boolean immersionEnabled) {
        this.immersionEnabled = immersionEnabled;
    }

    protected void applyTopMargin(View view) {
        // The cast requires the view to already have margin-capable layout params, so call this
        // only after the view is inflated into a parent. setLayoutParams is called again so the
        // new margin is applied.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        view.setLayoutParams(layoutParams);
    }
}
