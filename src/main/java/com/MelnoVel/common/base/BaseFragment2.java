/*
 * Calls follow the fragment lifecycle. onAttach stores the host context, and onCreateView inflates
 * the subclass's layout. onViewCreated then calls initView before initData, so initData can use
 * the views initView has set up. Subscriptions gathered by addSubscription are cleared in
 * onDestroy. The HttpLoadable methods do nothing here, so a loading dialog exists only in
 * subclasses that override them.
 */
package com.melnovel.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnovel.common.entity.RoomGiftDataEntity;
import com.melnovel.common.entity.RoomGiftRecieverEntity;
import com.raltedor.http.dialog.HttpLoadable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment of a room or list built from a layout id: the view is inflated from getLayoutResId,
 * then initView and initData run. Requests added with addSubscription end with the fragment.
 */
public abstract class BaseFragment2 extends Fragment implements HttpLoadable {
    /**
     * Set in onAttach. It is null before the fragment is first attached and is never cleared on
     * detach.
     */
    protected Context mContext;
    /**
     * There is one composite per fragment. clear in onDestroy unsubscribes and drops what it
     * holds, and the composite stays usable for later adds.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract int getLayoutResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    public Context getHostContext() {
        return mContext;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only initView receives the saved state; initData runs right after it and gets none.
        initView(savedInstanceState);
        initData();
    }

    public void addSubscription(Subscription subscription) {
        // A null subscription is skipped rather than added.
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    /** A gift was sent in the room; fragments that show gifts override this. */
    public void onGiftSent(RoomGiftDataEntity entity, RoomGiftRecieverEntity receiverInfo) {
    }

    public void onCleanup() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissHttpDialog() {
    }

    @Override
    public boolean isKeepShowing() {
        return false;
    }

    @Override
    public void setHttpDialogTitle(String title) {
    }

    @Override
    public void setHttpDialogContent(String content) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }
}
