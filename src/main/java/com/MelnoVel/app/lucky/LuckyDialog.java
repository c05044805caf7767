/*
 * Bottom popup that holds two lottery wheel pages in a ViewPager2, plus a start button that opens
 * a further dialog for the page in view. Only a radio group switches pages. Views and fragments
 * are built in onShow every time the popup appears and are torn down in dismiss, which also sets
 * the shared click flag back to true. The dialog registers for EventBus events in onCreate and
 * unregisters in dismiss; while it is registered, events can enable or disable the radio buttons,
 * and marquee events are only logged.
 */
package com.MelnoVel.app.lucky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.MelnoVel.app.entity.RadioGroupBean;
import com.MelnoVel.app.lucky2.LuckyHigherFragment;
import com.MelnoVel.app.frgs.LuckyWheelFragment;
import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.entity.RoomKv.LotteryMarqueeKv;
import com.melnovel.common.utils.EventBusHelper;
import com.lxj.xpopup.core.BottomPopupView;

import app.adapter2.TabPagerAdapter;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ixvidor.DialogLauncher;

import core.AppContextHolder;

import app.json.GsonProvider;

/**
 * 幸运转盘
 */
public class LuckyDialog extends BottomPopupView {

    private final Context context;
    private List<Fragment> fragments;
    private ViewPager2 viewPager;
    /**
     * Page in view: 0 for the wheel fragment and 1 for the higher fragment. It starts at 0, which
     * matches the pager's first page.
     */
    private int currentIndex;
    private LuckyWheelFragment firstFragment;
    private LuckyHigherFragment secondFragment;
    private RadioGroup radioGroup;

    public LuckyDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return 2131493185;
    }

    @Override
    protected void onCreate() {
        fragments = new ArrayList<>();
        // Registration here pairs with unregister2 in dismiss, so the @Subscribe methods below
        // receive events only between those two points.
        EventBusHelper.instance.register2(this);
    }

    @Override
    protected void onShow() {
        // The views are built before the popup's own show logic runs. This happens on every show
        // because dismiss clears the fragments and the pager.
        initView();
        super.onShow();
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    private void initView() {
        RadioButton rbMyself = findViewById(R.id.rb_myself);
        RadioButton rbHigher = findViewById(R.id.rb_higher);
        radioGroup = findViewById(R.id.rgGroup);

        firstFragment = new LuckyWheelFragment();
        secondFragment = new LuckyHigherFragment();

        // dismiss sets the list to null, so a later show creates a new one here.
        if (fragments == null)
            fragments = new ArrayList<>();
        fragments.add(firstFragment);
        fragments.add(secondFragment);

        ImageView startImg = findViewById(R.id.luckStartImg);
        viewPager = findViewById(R.id.viewPager);
        LinearLayout layoutParent = findViewById(R.id.layoutParent);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(context, fragments);
        // Both pages stay alive. Swiping is turned off, so the radio group is the only way to
        // change page.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(tabPagerAdapter);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onCheckChanged(layoutParent, rbMyself, rbHigher, group, checkedId));
        startImg.setOnClickListener(v -> onLuckyClick(startImg, v));
    }

    private void onCheckChanged(LinearLayout layoutParent, RadioButton rbMyself, RadioButton rbHigher, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_myself:
                // Selecting the page already in view changes nothing, and that includes checking
                // rb_myself while currentIndex is still 0.
                if (currentIndex == 0)
                    return;

                currentIndex = 0;
                if (viewPager != null)
                    viewPager.setCurrentItem(currentIndex);
                layoutParent.setBackgroundResource(2131626217);
                rbMyself.setBackgroundResource(2131626278);
                rbHigher.setBackground(null);
                break;
            case R.id.rb_higher:
                if (currentIndex == 1)
                    return;

                currentIndex = 1;
                if (viewPager != null)
                    viewPager.setCurrentItem(currentIndex);
                layoutParent.setBackgroundResource(2131626225);
                rbHigher.setBackgroundResource(2131626277);
                rbMyself.setBackground(null);
                break;
        }
    }

    private void onLuckyClick(ImageView startImg, View v) {
        // Taps are ignored while the shared click flag is false; dismiss sets it back to true.
        if (!AppContextHolder.INSTANCE.getCanClick())
            return;

        // currentIndex tells the launched dialog which wheel page was in view.
        DialogLauncher.Companion.showWheelMoreDialog(context, startImg, currentIndex);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is restored here so start buttons in later dialogs respond again.
        AppContextHolder.INSTANCE.setCanClick(true);
        EventBusHelper.instance.unregister2(this);
        if (firstFragment != null) {
            firstFragment.reset();
            firstFragment = null;
        }
        if (secondFragment != null) {
            secondFragment.releaseResources();
            secondFragment = null;
        }
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (viewPager != null) {
            // Detaching the adapter and dropping the references leaves nothing from this show, so
            // the next onShow rebuilds everything.
            viewPager.setAdapter(null);
            viewPager = null;
        }
        System.gc();
    }

    /**
     * 更新单选按钮的可用状态
     *
     * @param bean RadioGroupBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRadioGroup(RadioGroupBean bean) {
        if (bean == null) {
            return;
        }
        // Every child of the group gets the same enabled state, so both page buttons switch
        // together.
        for (int i = 0, count = radioGroup.getChildCount(); i < count; i++) {
            radioGroup.getChildAt(i).setEnabled(bean.isEnable());
        }
    }

    /**
     * 监听跑马灯
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lotteryMarqueeKv(LotteryMarqueeKv kv) {
        // Marquee events are only serialised to JSON and logged; nothing on screen changes.
        LogUtils.e("lotteryMarqueeKv", GsonProvider.INSTANCE.getGson().toJson(kv));
    }

}
