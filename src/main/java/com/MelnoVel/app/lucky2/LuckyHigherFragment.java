/*
 * Runs a prize-wheel draw page. A horizontally cycling RecyclerView laid along a flat path
 * advances one gift at a time on its own, and three price tiers start a paid draw request; after a
 * result arrives, the wheel scrolls to the first won gift and then a result dialog appears.
 * initViews creates the service and starts loading gifts, ticket count and prices. A tier click
 * flows through startDraw, requestDraw, hideChosenPrice and updateWheelResult. The layout
 * manager's settle callback leads to resetView, and the dialog it opens calls back onSpinStopped
 * to re-enable clicks and auto scroll. These steps share currentIndex, selectedType, the
 * drawEnabled and autoScrollEnabled flags and a global can-click flag, while chat room KV updates
 * for one key drive showPrizeWheel's countdown and lucky-value display.
 */
package com.MelnoVel.app.lucky2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.binding3.GiftPanelBinding;
import chat.ChatUtils;
import app.constants.FunType;
import app.constants.HttpCode;
import app.http.RequestBodies;
import app.http.ResultCallback;
import app.image.ImageUtils;
import app.json.GsonProvider;

import com.MelnoVel.app.adapter.LuckyHigherAdapter;
import com.MelnoVel.app.entity.LuckyPriceEntity;
import com.MelnoVel.app.entity.RadioGroupBean;
import com.MelnoVel.app.view.PathLayoutManager;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.dialog.OhShitDialogView;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.LuckyInfoEntity;
import com.melnovel.common.entity.LuckyListEntity;
import com.melnovel.common.entity.LuckyResultEntity;
import com.melnovel.common.entity.RoomKv.NormalPrizeWheelHotCopy;
import com.melnovel.common.entity.TicketCountEntity;
import com.melnovel.common.utils.DeviceUtils2;
import com.melnovel.common.utils.MmkvStore;
import com.melnovel.common.utils.dialog.view.PublishDialogView;

import io.rong.imkit.biz.RongChatRoomHelper;
import io.rong.imlib.chatroom.base.RongChatRoomClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.SvgaLoader;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import api.ApiService;

import ixvidor.DialogLauncher;

import com.lxj.xpopup.XPopup;

import core.AppContextHolder;

public class LuckyHigherFragment extends BaseFragment<GiftPanelBinding> implements RongChatRoomClient.KVStatusListener {
    private PathLayoutManager pathLayoutManager;

    /**
     * Adapter position the wheel targets. It stays -1 until scheduleAutoScroll first runs, which
     * then keeps it within 0..gifts.size()-1. updateWheelResult overwrites it with the winning
     * gift's index, or steps it back by one when animations are skipped.
     */
    private int currentIndex = -1;
    /**
     * Gates scheduleAutoScroll. It is false from the start of a draw until onSpinStopped or a
     * failed request, and resetView only acts while it is false.
     */
    private boolean autoScrollEnabled = true;
    /**
     * Blocks the three price clicks while a draw runs. onWheelSettled, a skipped-animation result
     * or a failed request sets it back to true.
     */
    private boolean drawEnabled = true;
    /**
     * Quantity for the chosen tier; buildRequestBody sends it as "quantity" in every request, not
     * only the draw.
     */
    private int drawCount = 1;
    /**
     * Balance from loadTicketCount; startDraw compares it with drawCount before calling the
     * server.
     */
    private int ticketCount;
    /**
     * 1 to 3 while a tier's draw is shown, 0 otherwise. scrollToCurrent only moves the wheel while
     * it is 0, and onDelayedReset only resets when it is not.
     */
    private int selectedType;
    private boolean passAnimEnabled;//是否跳过动画

    private ApiService luckyService;
    /**
     * Holds the most recently posted auto-scroll runnable, so that cancelAutoScroll and onDetach
     * can remove it from handler.
     */
    private Runnable autoScrollRunnable;

    private List<LuckyInfoEntity> gifts;
    /**
     * Prizes from the last draw; resetView shows them in a dialog and then sets the field to null.
     */
    private List<LuckyResultEntity> results;
    /**
     * Tier list in the order of the three price layouts, so index type-1 gives tier type. It stays
     * empty until loadPrices succeeds, which startDraw checks.
     */
    private List<LuckyPriceEntity> prices = new ArrayList<>();
    private LuckyHigherAdapter adapter;

    private CountDownTimer countDownTimer;

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment.
     */
    private final Handler handler = new Handler();

    /**
     * Builds a horizontal line across the full screen width at one sixth of the screen height. The
     * control point has the same y, so the quadratic curve stays flat. Example: on a 1080x2340
     * screen all three points have y 390, the line runs from x 0 to x 1080, and the control x is
     * 1080/2-175 = 365.
     */
    private Path createWheelPath() {
        DeviceUtils2 deviceUtils = DeviceUtils2.INSTANCE.INSTANCE;
        float screenHeight = deviceUtils.getScreenHeight(context);
        float screenWidth = deviceUtils.getScreenWidth(context);

        Path path = new Path();

        // 起点在左侧，高度为屏幕高度的六分之一
        float startX = 0;
        float startY = screenHeight / 6;

        // 终点在右侧，与起点同高
        float endX = screenWidth;
        float endY = screenHeight / 6;

        // 控制点
        float controlX2 = screenWidth / 2 - 175;
        float controlY2 = screenHeight / 6;

        // 移动到起点
        path.moveTo(startX, startY);

        // 使用 quadTo 生成二次贝塞尔曲线
        path.quadTo(controlX2, controlY2, endX, endY);

        return path;
    }

    private void adjustTopMargin() {
        DeviceUtils2 deviceUtils = DeviceUtils2.INSTANCE.INSTANCE;
        int screenHeight = deviceUtils.getScreenHeight(context);

        // 获取 LayoutParams 来设置边距
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();

        // 设置 topMargin
        int topMargin;
        // The thresholds are raw pixels of screen height and pick a dp margin: above 2200 gives
        // 50dp, 1921 to 2200 gives 60dp, 1601 to 1920 gives 75dp, and 1600 or less gives 60dp.
        // Example: a height of 2340 gives 50dp.
        if (screenHeight > 2200) {
            topMargin = deviceUtils.dpToPx(context, 50f);
        } else if (screenHeight > 1920) {
            topMargin = deviceUtils.dpToPx(context, 60f);
        } else if (screenHeight > 1600) {
            topMargin = deviceUtils.dpToPx(context, 75f);
        } else {
            topMargin = deviceUtils.dpToPx(context, 60f);
        }

        // 应用新的 margin
        params.setMargins(0, topMargin, 0, 0);

        // 更新 RecyclerView 的 LayoutParams
        binding.recyclerView.setLayoutParams(params);
    }

    /**
     * Called back from the result dialog that resetView opens. It posts RadioGroupBean(true),
     * restores the global can-click flag and plays the stop animation unless animations are
     * skipped. It then re-enables auto scroll, and scheduleAutoScroll(false) posts the next step
     * with no delay.
     */
    private void onSpinStopped() {
        EventBus.getDefault().post(new RadioGroupBean(true));
        AppContextHolder.INSTANCE.setCanClick(true);
        if (!passAnimEnabled) {
            binding.effectSvgaEnd.setVisibility(View.VISIBLE);
            binding.effectSvgaBottom.setVisibility(View.GONE);
            SvgaLoader.getInstance()
                    .with(context)
                    .load("file:///android_asset/higher_stop.svga")
                    .into(binding.effectSvgaEnd);
        }
        autoScrollEnabled = true;
        scheduleAutoScroll(false);
    }

    /**
     * type 1 to 3 selects prices[type-1], and its quantity becomes drawCount before requestDraw
     * builds its body, so the request carries that tier's quantity. Example: tier 2 with quantity
     * 10 and ticketCount 5 shows a toast and sends nothing. All checks run before the flags are
     * cleared. The method requires prices to hold at least type entries.
     */
    private void startDraw(int type) {
        if (prices.isEmpty()) {
            ToastUtils.show("价格信息异常");
            return;
        }
        drawCount = prices.get(type - 1).getQuantity();
        if (ticketCount < drawCount) {
            ToastUtils.show("能量石不足");
            return;
        }
        if (!AppContextHolder.INSTANCE.getCanClick()) return;
        drawEnabled = false;
        autoScrollEnabled = false;
        requestDraw(type);
    }

    /**
     * Runs only after a successful draw response. If the global can-click flag is already false it
     * returns, and selectedType stays 0, which later makes updateWheelResult stop early. Otherwise
     * it claims the flag, records the tier, posts RadioGroupBean(false) and hides that tier's
     * texts. A value outside 1 to 3 changes only the flags.
     */
    private void hideChosenPrice(int index) {
        if (!AppContextHolder.INSTANCE.getCanClick()) return;
        selectedType = index;
        AppContextHolder.INSTANCE.setCanClick(false);
        EventBus.getDefault().post(new RadioGroupBean(false));
        switch (selectedType) {
            case 1: {
                // 隐藏第一档价格视图
                binding.titleText.setVisibility(View.GONE);
                binding.nameText.setVisibility(View.GONE);
                binding.moreImage.setImageResource(2131626214);
                break;
            }
            case 2: {
                // 隐藏第二档价格视图
                binding.subtitleText.setVisibility(View.GONE);
                binding.textOne.setVisibility(View.GONE);
                binding.shareImage.setImageResource(2131626211);
                break;
            }
            case 3: {
                // 隐藏第三档价格视图
                binding.descriptionText.setVisibility(View.GONE);
                binding.textTwo.setVisibility(View.GONE);
                binding.favoriteImage.setImageResource(2131626208);
                break;
            }
        }
    }


    private void initWheel() {
        // 创建 Path
        Path path = createWheelPath();
        // Item spacing is the screen width divided by 2.16; for example, (int)(1080 / 2.16) gives
        // 500 px. Cycling is on, so scrolling past the last gift wraps to the first. Each settle
        // reports to onWheelSettled.
        pathLayoutManager = new PathLayoutManager(path, 150);
        pathLayoutManager.setScaleInterpolator(0.3f, 0.f, 1.f, 0.5f, 0.3f, 1.0f);
        pathLayoutManager.setAlphaInterpolator(0.3f, 0.f, 1.f, 0.5f, 0.3f, 1.0f);
        pathLayoutManager.setFadeEnabled(true);
        pathLayoutManager.setScaleEnabled(true);
        pathLayoutManager.setAlphaEnabled(true);
        pathLayoutManager.setItemSpacing((int) (DeviceUtils2.INSTANCE.getScreenWidth(context) / 2.16));
        pathLayoutManager.setVisibleCount(2);
        pathLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        pathLayoutManager.setCycleEnabled(true);
        pathLayoutManager.setOnSettleListener(this::onWheelSettled);
        binding.recyclerView.setLayoutManager(pathLayoutManager);

        // The three layouts map to types 1, 2 and 3 in the same order that loadPrices fills them
        // from indexes 0, 1 and 2.
        binding.panelLayout.setOnClickListener(this::onFirstPriceClicked);
        binding.contentLayout.setOnClickListener(this::onSecondPriceClicked);
        binding.bottomLayout.setOnClickListener(this::onThirdPriceClicked);

        // Loads the stop and oh_shit animations into their views when the wheel is set up.
        SvgaLoader.getInstance()
                .with(context)
                .load("file:///android_asset/higher_stop.svga")
                .into(binding.effectSvgaEnd);
        SvgaLoader.getInstance()
                .with(context)
                .load("file:///android_asset/oh_shit.svga")
                .into(binding.effectSvgaMedium);
    }

    private void showLuckyTip(View view) {
        if (!AppContextHolder.INSTANCE.getCanClick()) return;
        int[] location = new int[2];
        binding.tipsImage.getLocationInWindow(location);
        // The anchor is offset from the image's window position by a fixed 257 px plus half its
        // width. Its y uses integer division; for example, a height of 90 gives 90/3*2 = 60.
        int x = location[0] + 257 + (binding.tipsImage.getWidth() / 2);
        int y = location[1] + binding.tipsImage.getHeight() / 3 * 2;
        PointF centerPoint = new PointF(x, y);
        DialogLauncher.Companion.showWishStoneDialog(context, binding.tipsImage, centerPoint);
    }

    /**
     * Unlike the tip and rule dialogs, this one is not gated by the global can-click flag. It also
     * can't be dismissed by touching outside.
     */
    private void showOhShitDialog(View view) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.dismissOnTouchOutside(Boolean.FALSE).isRequestFocus(false).hasShadowBg(Boolean.TRUE)
                .asCustom(new OhShitDialogView(context, 1)).show();
    }

    private void showRuleDialog(View view) {
        if (!AppContextHolder.INSTANCE.getCanClick()) return;
        DialogLauncher.Companion.buildDebrisPopup(context).show();
    }

    private void onPassAnimChanged(CompoundButton buttonView, boolean isChecked) {
        passAnimEnabled = isChecked;
        // Persists the choice under "isPassAnim", which onResume reads back.
        MmkvStore.Companion.putBoolean("isPassAnim", isChecked);
    }

    private void onDelayedReset() {
        // A selectedType of 0 means the draw was already reset, for example on the skip path, so
        // nothing is left to restore.
        if (selectedType != 0) resetView();
    }

    /**
     * Fires on every settle, including moves from auto scroll. The 2000 ms delay keeps the landed
     * gift visible before resetView opens the dialog. The post goes to a new Handler, so
     * cancelAutoScroll and onDetach do not remove it.
     */
    private void onWheelSettled(int position) {
        drawEnabled = true;

        new Handler().postDelayed(this::onDelayedReset, 2000);
    }

    private void onFirstPriceClicked(View view) {
        if (!drawEnabled) return;
        // The skip checkbox is locked before the draw so the mode can't change mid-draw. In skip
        // mode the pending auto-scroll step is cancelled because the wheel will not animate to the
        // result.
        binding.passCheckBox.setClickable(false);
        if (passAnimEnabled) {
            cancelAutoScroll();
        }
        startDraw(1);
    }

    /**
     * Same steps as tier 1, for tier 2.
     */
    private void onSecondPriceClicked(View view) {
        if (!drawEnabled) return;
        binding.passCheckBox.setClickable(false);
        if (passAnimEnabled) {
            cancelAutoScroll();
        }
        startDraw(2);
    }

    /**
     * Same steps as tier 1, for tier 3.
     */
    private void onThirdPriceClicked(View view) {
        if (!drawEnabled) return;
        binding.passCheckBox.setClickable(false);
        if (passAnimEnabled) {
            cancelAutoScroll();
        }
        startDraw(3);
    }

    private void handleKvUpdate(String key, String kvValue) {
        // Only this key is parsed with Gson; every other key is ignored.
        if ("premiumPrizeWheelHot".equals(key)) {
            NormalPrizeWheelHotCopy data = GsonProvider.INSTANCE.getGson().fromJson(kvValue, NormalPrizeWheelHotCopy.class);
            showPrizeWheel(data);
        }
    }

    /**
     * The auto-scroll runnable. It jumps without animation to currentIndex and queues the next
     * step 4000 ms later. While a tier is selected it does nothing, which also ends the chain
     * until onSpinStopped or a failed draw schedules again.
     */
    private void scrollToCurrent() {
        if (selectedType == 0 && pathLayoutManager != null) {
            pathLayoutManager.scrollTo(currentIndex);
            scheduleAutoScroll(true);
        }
    }

    @SuppressLint("SetTextI18n")
    private void loadPrices() {
        addSubscription(HttpHelper.Builder
                .builder(luckyService.getPrices(buildRequestBody()))
                .callback(new ResultCallback<BaseEntity<List<LuckyPriceEntity>>>() {
                    @Override
                    public void onData(BaseEntity<List<LuckyPriceEntity>> entity) {
                        // prices is replaced only by non-empty data. The first three entries fill
                        // the three layouts, each showing a ticket price and a draw count. Entries
                        // past the third are stored but not shown.
                        if (null != entity.getData() && !entity.getData().isEmpty()) {
                            prices = entity.getData();
                            for (int i = 0; i < prices.size(); i++) {
                                if (i == 0) {
                                    binding.panelLayout.setVisibility(View.VISIBLE);
                                    // 价格
                                    binding.titleText.setText(String.valueOf(prices.get(i).getTicket()));
                                    // 探索次数
                                    binding.nameText.setText("探索" + prices.get(i).getQuantity() + "次");
                                } else if (i == 1) {
                                    binding.contentLayout.setVisibility(View.VISIBLE);
                                    // 价格
                                    binding.subtitleText.setText(String.valueOf(prices.get(i).getTicket()));
                                    // 探索次数
                                    binding.textOne.setText("探索" + prices.get(i).getQuantity() + "次");
                                } else if (i == 2) {
                                    binding.bottomLayout.setVisibility(View.VISIBLE);
                                    // 价格
                                    binding.descriptionText.setText(String.valueOf(prices.get(i).getTicket()));
                                    // 探索次数
                                    binding.textTwo.setText("探索" + prices.get(i).getQuantity() + "次");
                                }
                            }
                        }
                    }
                }).toSubscribe());
    }

    /** The draw this page runs: 2, the higher wheel. */
    protected int drawType() {
        return 2;
    }

    /**
     * All four requests send the draw type. quantity is sent only when drawCount > 0; drawCount starts at
     * 1, so the first loads send 1.
     */
    private RequestBody buildRequestBody() {
        // The channel name is sent too. drawCount keeps its last value, so after a tier draw the
        // later gift, price and ticket loads carry that tier's quantity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", drawType());
        params.put("channel", DeviceUtils2.INSTANCE.getChannelName());
        if (drawCount > 0) {
            params.put("quantity", drawCount);
        }
        return RequestBodies.fromMap(params);
    }

    /**
     * In normal mode it finds the first gift whose id equals the first result's id; for example,
     * gift ids [7, 9, 12] with a result id of 12 give currentIndex 2, and no match leaves the
     * index unchanged. In skip mode it goes straight to resetView, which opens the dialog.
     * Otherwise it swaps to the start animation and smooth scrolls, and the settle leads through
     * onWheelSettled to resetView two seconds later.
     */
    private void updateWheelResult() {
        if (results.isEmpty() || gifts.isEmpty()) return;

        if (!passAnimEnabled) {
            for (int i = 0; i < gifts.size(); i++) {
                if (gifts.get(i).getId() == results.get(0).getId()) {
                    currentIndex = i;
                    break;
                }
            }
        } else {
            currentIndex--;
        }
        // selectedType is 0 here only when hideChosenPrice found the global flag already false. In
        // that case no scroll, reset or ticket refresh happens.
        if (selectedType == 0) return;
        if (passAnimEnabled) {
            drawEnabled = true;
            resetView();
        } else {
            binding.effectSvgaEnd.setVisibility(View.GONE);
            binding.effectSvgaBottom.setVisibility(View.VISIBLE);

            SvgaLoader.getInstance()
                    .with(context)
                    .load("file:///android_asset/higher_start.svga")
                    .into(binding.effectSvgaBottom);
            if (pathLayoutManager != null)
                pathLayoutManager.smoothScrollTo(currentIndex, true);
        }

        // Refreshes the balance after every handled draw, because the server has deducted the
        // tickets.
        loadTicketCount();
    }

    private void loadGifts() {
        addSubscription(HttpHelper.Builder
                .builder(luckyService.getGifts(buildRequestBody()))
                .callback(new ResultCallback<BaseEntity<LuckyListEntity>>() {
                    @Override
                    public void onData(BaseEntity<LuckyListEntity> entity) {
                        if (null == entity.getData()) return;
                        // Appends to the list created in initViews. A new adapter is then set, and
                        // auto scroll starts right away.
                        gifts.addAll(entity.getData().getGifts());
                        ChatUtils.prepareGifts(gifts);
                        adapter = new LuckyHigherAdapter(gifts);
                        binding.recyclerView.setAdapter(adapter);
                        scheduleAutoScroll(false);
                    }
                }).toSubscribe());
    }

    private void requestDraw(int type) {
        addSubscription(HttpHelper.Builder
                .builder(luckyService.drawLucky(buildRequestBody()))
                .callback(new ResultCallback<BaseEntity<List<LuckyResultEntity>>>() {
                    @Override
                    public void onErrorCode(int code) {
                        // Both error paths restore the flags and the checkbox. They cancel the
                        // pending step before posting one 4000 ms out, so only one chain is
                        // queued. The global can-click flag is not touched because it is cleared
                        // only on success.
                        drawEnabled = true;
                        autoScrollEnabled = true;
                        binding.passCheckBox.setClickable(true);
                        cancelAutoScroll();
                        scheduleAutoScroll(true);
                        // Only the insufficient-balance code opens the prompt; confirming it asks
                        // BaseManager to jump to recharge.
                        if (code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.getCode()) {
                            com.melnovel.common.utils.dialog.DialogLauncher.DialogLauncherCompanion.showPublishDialog(context, new PublishDialogView.ButtonListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null);
                                }
                            }, "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示");
                        }
                    }

                    @Override
                    public void onErrorMessage(int code) {
                        drawEnabled = true;
                        autoScrollEnabled = true;
                        binding.passCheckBox.setClickable(true);
                        cancelAutoScroll();
                        scheduleAutoScroll(true);
                    }

                    @Override
                    public void onData(BaseEntity<List<LuckyResultEntity>> entity) {
                        results = entity.getData();
                        if (null != results && !results.isEmpty()) {
                            hideChosenPrice(type);
                            updateWheelResult();
                        } else {
                            onErrorMessage(0);
                        }
                    }
                }).toSubscribe());
    }

    @SuppressLint("SetTextI18n")
    private void startCountdown(long expireSeconds) {
        // Any previous timer is cancelled so only one runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // expireSeconds is epoch seconds, so the total is the milliseconds left until expiry.
        // Example: an expiry 100 s away gives 100000 ms, with a tick each second.
        long totalTime = expireSeconds * 1000 - new Date().getTime();
        countDownTimer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the fragment is removed; isAdded() skips the view updates
                // then.
                if (isAdded()) {
                    // The seconds are whole and truncated; for example, 99999 ms shows as 99.
                    int remainingSeconds = Integer.parseInt("" + millisUntilFinished / 1000);
                    binding.progressBarSmall.setProgress(remainingSeconds);
                    binding.textFive.setText("倒计时 " + remainingSeconds + "s");
                }

            }

            @Override
            public void onFinish() {
                // Expiry returns the page to the idle state through the null branch of
                // showPrizeWheel.
                showPrizeWheel(null);
            }
        }.start();
    }


    /**
     * Returns before initViews has created gifts, and while a draw holds auto scroll off. The
     * index is advanced before posting, and -1 is first treated as 0, so the first step targets 1.
     * Example: with 5 gifts, index 4 wraps to 0. With resume false the runnable is still posted,
     * with a delay of 0.
     */
    private void scheduleAutoScroll(boolean resume) {
        if (!autoScrollEnabled || gifts == null) return;

        if (currentIndex == -1) {
            currentIndex = 0;
        }
        currentIndex = (currentIndex + 1) >= gifts.size() ? 0 : currentIndex + 1;
        long delay = resume ? 4000 : 0;
        autoScrollRunnable = this::scrollToCurrent;
        handler.postDelayed(autoScrollRunnable, delay);
    }

    /**
     * Removes only the runnable last stored in autoScrollRunnable.
     */
    private void cancelAutoScroll() {
        if (autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
    }


    @SuppressLint("SetTextI18n")
    private void loadTicketCount() {
        addSubscription(HttpHelper.Builder
                .builder(luckyService.getTicketCount(buildRequestBody()))
                .callback(new ResultCallback<BaseEntity<TicketCountEntity>>() {
                    @Override
                    public void onData(BaseEntity<TicketCountEntity> entity) {
                        if (null == entity.getData()) return;
                        ticketCount = entity.getData().getCount();
                        // The label shows the balance as "x" followed by the count.
                        binding.textSix.setText("x" + ticketCount);
                    }
                }).toSubscribe());
    }

    private void resetView() {
        // Acts only while a draw holds auto scroll off and the binding exists. It restores the
        // chosen tier's texts and clears selectedType.
        if (!autoScrollEnabled && binding != null) {
            switch (selectedType) {
                case 1: {
                    // 恢复第一档价格视图
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.nameText.setVisibility(View.VISIBLE);
                    binding.moreImage.setImageResource(2131626213);
                    break;
                }
                case 2: {
                    // 恢复第二档价格视图
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.textOne.setVisibility(View.VISIBLE);
                    binding.shareImage.setImageResource(2131626210);
                    break;
                }
                case 3: {
                    // 恢复第三档价格视图
                    binding.descriptionText.setVisibility(View.VISIBLE);
                    binding.textTwo.setVisibility(View.VISIBLE);
                    binding.favoriteImage.setImageResource(2131626207);
                    break;
                }
            }

            selectedType = 0;
            // A second call for the same draw finds results null and stops here, so the dialog is
            // shown only once.
            if (results == null) return;
            // A single prize gets the single-result dialog and several get the list dialog. Both
            // call onSpinStopped back.
            if (results.size() == 1) {
                com.melnovel.common.utils.dialog.DialogLauncher.DialogLauncherCompanion.showLuckyResultSingle(requireContext(), results.get(0), this::onSpinStopped, false);
            } else {
                com.melnovel.common.utils.dialog.DialogLauncher.DialogLauncherCompanion.showLuckyResultMultiple(requireContext(), results, this::onSpinStopped, false);
            }
            binding.passCheckBox.setClickable(true);
            results = null;
        }
    }


    @Override
    protected void bindEvents() {
        binding.tipsImage.setOnClickListener(this::showLuckyTip);
        binding.effectSvgaMedium.setOnClickListener(this::showOhShitDialog);
        binding.badgeImage.setOnClickListener(this::showRuleDialog);
        binding.passCheckBox.setOnCheckedChangeListener(this::onPassAnimChanged);
    }

    @Override
    protected GiftPanelBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // container is not used, so the view is inflated without a parent.
        return GiftPanelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The service must exist before the loads run, and gifts must exist before loadGifts
        // appends to it. initWheel sets the layout manager before the gift adapter arrives.
        luckyService = retrofit.createService(ApiService.class);
        gifts = new ArrayList<>();
        initWheel();
        loadGifts();
        loadTicketCount();
        loadPrices();
        adjustTopMargin();
    }


    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public void showPrizeWheel(NormalPrizeWheelHotCopy wheelHotCopy) {
        if (binding == null) return;
        String size = "";
        if (null != wheelHotCopy && wheelHotCopy.getExpireTime() * 1000L > new Date().getTime()) {
            binding.backImage.setVisibility(View.GONE);
            binding.closeImage.setVisibility(View.GONE);
            // 显示
            binding.effectSvgaTop.setVisibility(View.VISIBLE);
            binding.effectSvgaSmall.setVisibility(View.VISIBLE);
            // The duration is converted to int through its string form, so a value beyond int
            // range throws NumberFormatException.
            binding.progressBarSmall.setMax(Integer.parseInt("" + wheelHotCopy.getDuration()));
            startCountdown(wheelHotCopy.getExpireTime());
            if (null != adapter) {
                adapter.setShowBoom(true);
                adapter.notifyDataSetChanged();
            }
            SvgaLoader.getInstance()
                    .with(context)
                    .load("file:///android_asset/turnplate_countdown.svga")
                    .into(binding.effectSvgaSmall);
            SvgaLoader.getInstance()
                    .with(context)
                    .load("file:///android_asset/turnplate_luckyvalue.svga")
                    .into(binding.effectSvgaTop);
        } else {
            binding.backImage.setVisibility(View.VISIBLE);
            binding.closeImage.setVisibility(View.VISIBLE);
            // 隐藏
            binding.textFive.setText("倒计时 0s");
            binding.progressBarSmall.setMax(60);
            binding.progressBarSmall.setProgress(0);
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            binding.effectSvgaTop.setVisibility(View.GONE);
            binding.effectSvgaSmall.setVisibility(View.GONE);
            if (null != adapter) {
                adapter.setShowBoom(false);
                adapter.notifyDataSetChanged();
            }
        }

        // Lucky value and progress update whenever data is present, even if it has expired.
        if (null != wheelHotCopy) {
            binding.textFour.setText("幸运值 " + wheelHotCopy.getCurrLuckyVal() + "/" + wheelHotCopy.getFullLuckyVal());
            binding.progressBar.setMax(wheelHotCopy.getFullLuckyVal());
            binding.progressBar.setProgress(wheelHotCopy.getCurrLuckyVal());
        }

        if (null != wheelHotCopy && !TextUtils.isEmpty(wheelHotCopy.getGiftName())) {
            binding.menuLayout.setVisibility(View.VISIBLE);
            binding.textThree.setText(wheelHotCopy.getGiftName());
            ImageUtils.Loader.load(context, wheelHotCopy.getGiftIcon(), binding.reportImage);

            // 根据倍数选择爆发动画
            switch (wheelHotCopy.getGiftMultiple()) {
                case 2: {
                    size = "file:///android_asset/turnplate_brust_x2.svga";
                    break;
                }
                case 3: {
                    size = "file:///android_asset/turnplate_brust_x3.svga";
                    break;
                }
                case 4: {
                    size = "file:///android_asset/turnplate_brust_x4.svga";
                    break;
                }
                case 5: {
                    size = "file:///android_asset/turnplate_brust_x5.svga";
                    break;
                }
            }
            if (!TextUtils.isEmpty(size)) {
                SvgaLoader.getInstance()
                        .with(context)
                        .load(size)
                        .into(binding.effectSvgaLarge);
            }
        } else {
            // A null argument, for example from the countdown finishing, hides the gift banner.
            binding.menuLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Releases the layout manager, clears both lists and stops the timer.
     */
    public void releaseResources() {
        if (pathLayoutManager != null) {
            pathLayoutManager.release();
        }
        if (gifts != null) {
            gifts.clear();
        }
        if (results != null) {
            results.clear();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 监听聊天室KV
        RongChatRoomHelper.getInstance().addChatRoomListener(this);
    }

    @Override
    public void onChatRoomKVSync(String roomId) {
    }

    @Override
    public void onChatRoomKVUpdate(String roomId, Map<String, String> chatRoomKvMap) {
        if (null != chatRoomKvMap && !chatRoomKvMap.isEmpty()) {
            for (String key : chatRoomKvMap.keySet()) {
                String kvValue = chatRoomKvMap.get(key);
                // An empty key or value, or a missing activity, ends the whole loop, so later
                // entries in the same map are skipped.
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(kvValue) || getActivity() == null)
                    return;
                // The UI work is posted to the main thread through the activity.
                getActivity().runOnUiThread(() -> handleKvUpdate(key, kvValue));
            }
        }
    }

    @Override
    public void onChatRoomKVRemove(String roomId, Map<String, String> chatRoomKvMap) {

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // 移除CountDownTimer
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 移除自动滚动回调
        if (handler != null && autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
            autoScrollRunnable = null;
        }
        // 取消聊天室监听
        RongChatRoomHelper.getInstance().removeChatRoomListener(this);
    }

    @Override
    public void onResume() {
        // Restores the skip choice saved by onPassAnimChanged. If setChecked changes the state,
        // that listener writes the same value back.
        passAnimEnabled = MmkvStore.Companion.getBoolean("isPassAnim");
        binding.passCheckBox.setChecked(passAnimEnabled);
        super.onResume();

    }
}
