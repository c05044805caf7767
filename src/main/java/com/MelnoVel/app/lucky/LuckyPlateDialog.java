/*
 * Bottom popup showing a single plate wheel page in a ViewPager2, with a start button that opens a
 * follow-up dialog and a close button. The page and pager are rebuilt on each show and released in
 * dismiss, which also sets the shared click flag back to true.
 */
package com.MelnoVel.app.lucky;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.MelnoVel.app.lucky2.LuckyPlateFragment;
import com.lxj.xpopup.core.BottomPopupView;

import app.adapter2.TabPagerAdapter;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import ixvidor.DialogLauncher;

import core.AppContextHolder;

public class LuckyPlateDialog extends BottomPopupView {

    private final Context context;
    private List<Fragment> fragments;
    private ViewPager2 viewPager;
    private LuckyPlateFragment plateFragment;

    public LuckyPlateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return 2131493184;
    }

    @Override
    protected void onCreate() {
        fragments = new ArrayList<>();
    }

    @Override
    protected void onShow() {
        // The views are built before the popup's own show logic, on every show, because dismiss
        // clears them.
        initView();
        super.onShow();
    }

    private void initView() {
        plateFragment = new LuckyPlateFragment();

        // dismiss sets the list to null, so a reopened popup creates a new one here.
        if (fragments == null)
            fragments = new ArrayList<>();
        fragments.add(plateFragment);

        ImageView startImg = findViewById(R.id.luckStartImg);
        ImageView closeImg = findViewById(R.id.closeImg);
        viewPager = findViewById(R.id.viewPager);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(context, fragments);
        viewPager.setOffscreenPageLimit(1);
        // Swiping is disabled, so the single page cannot be dragged.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(tabPagerAdapter);
        startImg.setOnClickListener(v -> onImageClick(startImg, v));
        closeImg.setOnClickListener(this::onCloseClick);
    }

    private void onImageClick(ImageView startImg, View v) {
        // Taps are ignored while the shared click flag is false; dismiss resets it.
        if (!AppContextHolder.INSTANCE.getCanClick())
            return;

        DialogLauncher.Companion.showPlateMore(context, startImg);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // After the popup is dismissed, the fragment's resources are released and the adapter is
        // detached, so the next onShow starts from nothing.
        super.dismiss();
        AppContextHolder.INSTANCE.setCanClick(true);
        if (plateFragment != null) {
            plateFragment.releaseResources();
            plateFragment = null;
        }
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
        System.gc();
    }
}
