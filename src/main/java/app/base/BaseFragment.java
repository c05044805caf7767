/*
 * Provides the fragment counterpart of the binding base. onCreateView inflates through
 * createBinding and returns its root. onViewCreated then stores arguments, the Retrofit helper, a
 * fresh subscription group and the context before calling initViews and then bindEvents. The
 * subscription group is rebuilt on each view creation and is cancelled and cleared in onDestroy,
 * together with the binding.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.raltedor.http.dialog.HttpLoadable;
import com.raltedor.http.utils.RetrofitUtils;

import rx.Subscriber;

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public abstract class BaseFragment<V extends ViewBinding> extends com.melnovel.common.base.BaseFragment implements HttpLoadable {
    protected V binding;
    protected Bundle arguments;
    protected Context context;
    protected RetrofitUtils retrofit;
    protected CompositeSubscription subscriptions;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getRoot is called directly, so createBinding must never return null here.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    protected abstract V createBinding(LayoutInflater inflater, ViewGroup container);

    protected V getViewBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When there are no arguments, the field keeps whatever value it held before rather than
        // being cleared.
        if (getArguments() != null) {
            arguments = getArguments();
        }
        retrofit = RetrofitUtils.getInstance();
        // When the view is created again, the previous group is cancelled first so its
        // subscriptions do not outlive the view they served.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = new CompositeSubscription();
        // Assigned before the two hooks so that initViews and bindEvents can use context.
        context = getContext();
        initViews(savedInstanceState);
        bindEvents();
    }

    @Override
    protected void initView(Bundle bundle, Intent intent) {

    }

    /**
     * Runs only after the binding, subscriptions and context are ready.
     */
    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void bindEvents();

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is cleared in onDestroy, not onDestroyView, so it stays set between view
        // teardown and fragment destruction.
        binding = null;
        dismissHttpDialog();
        subscriptions.unsubscribe();
        subscriptions = null;
    }
}
