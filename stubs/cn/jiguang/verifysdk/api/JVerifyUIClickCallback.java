package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/** Stand-in for the one-click sign-in custom view click callback. */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
