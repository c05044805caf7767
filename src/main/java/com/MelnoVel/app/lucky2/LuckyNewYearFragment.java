/*
 * Runs a lucky-draw screen with a looping horizontal carousel of plates fetched from the server,
 * which rolls forward one item every 4 seconds while idle. The single-draw and ten-draw buttons
 * spend tickets through a server draw call. A successful draw claims the app-wide click flag in
 * AppContextHolder and either scrolls the carousel to the won plate or, in skip mode, goes
 * straight to a result dialog. Closing that dialog releases the flag and restarts the roll.
 * isIdle, canDraw and selectedType together gate clicks, the roll chain and resetView, so changes
 * must keep the order the draw path sets them in.
 */
package com.MelnoVel.app.lucky2;

import android.annotation.SuppressLint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.MelnoVel.app.adapter.LuckyNewYearAdapter;
import com.MelnoVel.app.entity.PlateListEntity;
import com.MelnoVel.app.entity.RadioGroupBean;
import com.MelnoVel.app.view.PathLayoutManager;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.PlateInfoEntity;
import com.melnovel.common.entity.TicketCountEntity;
import com.melnovel.common.utils.DeviceUtils2;
import com.melnovel.common.utils.MmkvStore;
import com.melnovel.common.utils.dialog.DialogLauncher;

import api.ApiService;
import app.base.BaseFragment;
import app.binding3.VoiceItemBinding;
import core.AppContextHolder;
import app.http.RequestBodies;
import app.http.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LuckyNewYearFragment extends BaseFragment<VoiceItemBinding> {


    private PathLayoutManager layoutManager;
    private LuckyNewYearAdapter adapter;  //适配器
    private ApiService apiService;
    private int ticketCount;                //入场券数量
    private int drawCount;                  //抽奖次数
    /**
     * Index the next roll tick scrolls to, where -1 means nothing has been scheduled yet.
     * scheduleRoll advances it before posting, so it usually sits one ahead of the item on screen.
     */
    private int currentIndex = -1;
    private List<PlateInfoEntity> plateList;
    private List<PlateInfoEntity> resultList;   //结果列表
    private boolean isIdle = true;     //是否空闲状态
    private boolean canDraw = true;     //是否可以抽奖
    private CountDownTimer countDownTimer;
    /**
     * When true, a draw shows its result without scrolling to the won plate. The value is
     * persisted under the isPassAnimPlate key.
     */
    private boolean skipAnim;
    /**
     * 0 while no draw result is pending; otherwise the draw type (1 single, 2 ten) whose button is
     * hidden. A non-zero value also stops rollTick from scrolling.
     */
    private int selectedType;


    @Override
    protected void bindEvents() {
        binding.tipsImage.setOnClickListener(this::playFlyAnimation);
        binding.layoutThree.setOnClickListener(this::toggleSkipAnim);
        binding.checkBox.setOnCheckedChangeListener(this::onSkipAnimChanged);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // plateList must exist before fetchPlateList's callback appends to it. The layout manager
        // must be attached before that callback sets the adapter and starts rolling.
        apiService = retrofit.createService(ApiService.class);
        plateList = new ArrayList<>();
        initLayoutManager();
        fetchPlateList();
        fetchTicketCount();
        adjustTopMargin();


    }

    @Override
    protected VoiceItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VoiceItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Remove any pending auto-roll Runnable from the Handler
        if (handler != null && scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }
    }

    @Override
    public void onResume() {
        // Reads the persisted flag on each resume and mirrors it into the checkbox, so the box and
        // skipAnim agree before any draw.
        skipAnim = MmkvStore.Companion.getBoolean("isPassAnimPlate");
        binding.checkBox.setChecked(skipAnim);
        super.onResume();
    }

    /**
     * Main-thread handler that runs the roll chain; scrollRunnable keeps the last posted tick so
     * it can be removed.
     */
    private final Handler handler = new Handler();
    private Runnable scrollRunnable;

    /**
     * Advances currentIndex with wrap-around and posts the next rollTick, doing nothing while a
     * draw is in progress. With 5 plates, -1 becomes 0 and then 1, so the first tick targets index
     * 1; from 4 the increment gives 5, which wraps to 0.
     */
    private void scheduleRoll(boolean withAnim) {
        if (!isIdle || plateList == null) return;

        if (currentIndex == -1) {
            currentIndex = 0;
        }

        if (++currentIndex >= plateList.size()) {
            currentIndex =  0;

        }

        // A zero delay starts rolling at once after the list loads or a draw ends, while chained
        // ticks wait 4000 ms.
        long delay = withAnim ? 4000 : 0;
        scrollRunnable = this::rollTick;
        handler.postDelayed(scrollRunnable, delay);
    }

    /**
     * Each tick scrolls and schedules the next one, forming a loop. The loop ends once a result is
     * pending or scheduleRoll finds the fragment busy.
     */
    private void rollTick() {
        if (selectedType != 0 || layoutManager == null) return;

        layoutManager.smoothScrollToItem(currentIndex);

        scheduleRoll(true);
    }

    private void cancelScheduledRoll() {
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * Undoes what a click did before startDraw refused it: the checkbox becomes clickable again,
     * and if skipAnim made the click cancel the roll, the last tick is reposted 4000 ms out.
     */
    private void restoreRefusedDraw() {
        binding.checkBox.setClickable(true);
        if (skipAnim && scrollRunnable != null) {
            handler.postDelayed(scrollRunnable, 4000);
        }
    }

    /**
     * Returns to idle after a draw with nothing to show. Cancelling first keeps a leftover tick
     * from running beside the new zero-delay one.
     */
    private void endDrawWithoutResult() {
        canDraw = true;
        isIdle = true;
        binding.checkBox.setClickable(true);
        cancelScheduledRoll();
        scheduleRoll(false);
    }


    private void initLayoutManager() {
        ImageLoader2.companion.loadImage(context, 2131626464, binding.imageView);
        Path path = createCurvePath();
        layoutManager = new PathLayoutManager(path, 150);
        layoutManager.setScaleRatio(0.3f, 0f, 1f, 0.5f, 0.3f, 1f);
        layoutManager.setAlphaRatio(0.3f, 0f, 1f, 0.5f, 0.3f, 1f);
        layoutManager.setAutoSelect(true);
        layoutManager.setFlingEnabled(true);
        layoutManager.setItemDirectionFixed(true);
        // Item spacing is the screen width divided by 2.16 and truncated, so a 1080 px wide screen
        // gives 500 px.
        layoutManager.setItemOffset((int) (DeviceUtils2.INSTANCE.getScreenWidth(context) / 2.16));
        layoutManager.setScrollMode(2);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setLoopEnabled(true);
        // onPositionSettled is the item-selected callback, and on the animated draw path it is
        // where the result dialog is opened.
        layoutManager.setOnItemSelectedListener(this::onPositionSettled);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.layoutOne.setOnClickListener(this::onSingleDrawClick);
        binding.layoutTwo.setOnClickListener(this::onTenDrawClick);
    }

    private void startDraw(int type) {
        // Checked against the last fetched count: type 1 needs at least 1 ticket and type 2 at
        // least 10, so with 9 tickets only the single draw passes.
        if ((type == 1 && ticketCount < 1) || (type == 2 && ticketCount < 10)) {
            ToastUtils.show("圣诞袜不足");
            restoreRefusedDraw();
            return;
        }

        // The shared flag is only read here; hideSelectedButton claims it later, once the server
        // returns data.
        if (!AppContextHolder.INSTANCE.getCanClick()) {
            restoreRefusedDraw();
            return;
        }

        // Both flags drop before the request, so repeat clicks return early and scheduleRoll stops
        // posting ticks.
        canDraw = false;
        isIdle = false;
        drawPlates(type);
    }

    /**
     * Claims the app-wide click flag, records the draw type, and hides that button's label with a
     * swapped background. The EventBus post tells RadioGroupBean listeners to disable themselves.
     * If the flag is already taken, nothing changes and selectedType stays 0.
     */
    private void hideSelectedButton(int type) {
        if (!AppContextHolder.INSTANCE.getCanClick()) {
            return;
        }
        selectedType = type;
        AppContextHolder.INSTANCE.setCanClick(false);
        EventBus.getDefault().post(new RadioGroupBean(false));
        if (selectedType == 1) {
            binding.textOne.setVisibility(View.GONE);
            binding.layoutOne.setBackgroundResource(2131626248);
        } else if (selectedType == 2) {
            binding.textTwo.setVisibility(View.GONE);
            binding.layoutTwo.setBackgroundResource(2131626248);
        }
    }

    private Path createCurvePath() {
        // Start, control and end points all share y = height / 6, so the path is a horizontal line
        // across the full width; on a 2400 px tall screen it lies at y 400.
        float height = DeviceUtils2.INSTANCE.getScreenHeight(context);
        float width = DeviceUtils2.INSTANCE.getScreenWidth(context);
        Path path = new Path();
        path.moveTo(0, height / 6);
        path.quadTo(width / 2 - 175, height / 6, width, height / 6);
        return path;
    }

    private void adjustTopMargin() {
        int screenHeight = DeviceUtils2.INSTANCE.getScreenHeight(context);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
        int margin;
        // The top margin follows screen height in px: above 2200 gives 50 dp, 1921 to 2200 gives
        // 60 dp, 1601 to 1920 gives 75 dp, and 1600 or less gives 60 dp. A 1920 px screen
        // therefore gets 75 dp.
        if (screenHeight > 2200) {
            margin = DeviceUtils2.INSTANCE.dpToPx(context, 50);
        } else if (screenHeight > 1920) {
            margin = DeviceUtils2.INSTANCE.dpToPx(context, 60);
        } else if (screenHeight > 1600) {
            margin = DeviceUtils2.INSTANCE.dpToPx(context, 75);
        } else {
            margin = DeviceUtils2.INSTANCE.dpToPx(context, 60);
        }
        params.setMargins(0, margin, 0, 0);
        binding.recyclerView.setLayoutParams(params);
    }

    /**
     * 抽卡
     *
     * @param type 类型
     */
    private void drawPlates(int type) {
        addSubscription(
                HttpHelper.Builder.builder(apiService.luckyDraw(buildDrawRequestBody()))
                        .callback(new ResultCallback<BaseEntity<List<PlateInfoEntity>>>() {
                            @Override
                            public void onErrorCode(int errorCode) {
                                // Errors only reopen drawing and the checkbox; hideSelectedButton
                                // has not run, so the shared flag and selectedType are untouched.
                                canDraw = true;
                                isIdle = true;
                                binding.checkBox.setClickable(true);
                            }

                            @Override
                            public void onErrorMessage(int errorCode) {
                                canDraw = true;
                                isIdle = true;
                                binding.checkBox.setClickable(true);

                            }

                            @Override
                            public void onData(BaseEntity<List<PlateInfoEntity>> data) {
                                resultList = data.getData();
                                // Non-null data claims the button and moves on to onDrawResult,
                                // while a null list ends the draw and restarts the roll at once.
                                if (resultList != null) {
                                    hideSelectedButton(type);
                                    onDrawResult();
                                } else {
                                    endDrawWithoutResult();
                                }

                            }
                        }).toSubscribe());
    }

    /**
     * 单抽按钮点击事件
     */
    private void onSingleDrawClick(View v) {
        // Ignored while a draw is in flight or its result has not settled.
        if (!canDraw) {
            return;
        }
        drawCount = 1;
        // Locks the skip checkbox so skipAnim cannot change mid-draw; the paths out of a draw make
        // it clickable again.
        binding.checkBox.setClickable(false);
        // In skip mode the pending tick is removed now, so the carousel holds still for the
        // result.
        if (skipAnim) {
            cancelScheduledRoll();
        }
        startDraw(1);
    }

    /**
     * 十连按钮点击事件
     */
    private void onTenDrawClick(View v) {
        if (!canDraw) {
            return;
        }
        drawCount = 10;
        binding.checkBox.setClickable(false);
        if (skipAnim) {
            cancelScheduledRoll();
        }
        startDraw(2);
    }

    private void toggleSkipAnim(View view) {
        // setChecked also fires onSkipAnimChanged when the state flips, which stores the same
        // value a second time.
        skipAnim = !skipAnim;
        binding.checkBox.setChecked(skipAnim);
        MmkvStore.Companion.putBoolean("isPassAnimPlate", skipAnim);
    }

    private void onSkipAnimChanged(CompoundButton buttonView, boolean isChecked) {
        skipAnim = isChecked;
        MmkvStore.Companion.putBoolean("isPassAnimPlate", skipAnim);
    }

    /**
     * Runs when the carousel settles on an item. Drawing reopens when idle or when a result is
     * pending, and a pending result is shown through resetView.
     */
    private void onPositionSettled(int index) {
        if (isIdle || selectedType != 0) {
            canDraw = true;
        }
        if (selectedType != 0) {
            resetView();
        }
    }

    /**
     * 重置View
     */
    private void resetView() {
        // isIdle is false from startDraw until onDialogClosed, so this acts only during a draw. It
        // restores the hidden button, clears selectedType and opens the single or multiple dialog
        // depending on list size. resultList is then nulled so a second settle cannot show it
        // again.
        if (isIdle || binding == null)
            return;
        if (selectedType == 1) {
            binding.textOne.setVisibility(View.VISIBLE);
            binding.layoutOne.setBackgroundResource(2131626243);
        } else if (selectedType == 2) {
            binding.textTwo.setVisibility(View.VISIBLE);
            binding.layoutTwo.setBackgroundResource(2131626242);
        }
        selectedType = 0;
        // A null list, as set in onDrawResult's empty branch, restores the buttons without a
        // dialog.
        if (resultList == null) return;
        if (resultList.size() == 1) {
            DialogLauncher.DialogLauncherCompanion.showLuckyPlateSingle(requireContext(), resultList.get(0), this::onDialogClosed);
        } else {
            DialogLauncher.DialogLauncherCompanion.showLuckyPlateMultiple(requireContext(), resultList, this::onDialogClosed);
        }
        binding.checkBox.setClickable(true);
        resultList = null;
    }

    /**
     * Ends the draw: it releases the flag claimed in hideSelectedButton, returns to idle and
     * restarts the roll with no delay.
     */
    private void onDialogClosed() {
        // 通知恢复 RadioGroup 状态
        EventBus.getDefault().post(new RadioGroupBean(true));
        AppContextHolder.INSTANCE.setCanClick(true);
        isIdle = true;
        scheduleRoll(false);
    }


    private void playFlyAnimation(View view) {
        if (!AppContextHolder.INSTANCE.getCanClick())
            return;

        int[] location = new int[2];
        binding.tipsImage.getLocationInWindow(location);
        // The end point is the window x plus a fixed 257 px plus half the width. The y is the
        // window y plus two thirds of the height, with integer division first, so a 100 px tall
        // view gives 33 * 2 = 66, not 67.
        int x = location[0] + 257 + binding.tipsImage.getWidth() / 2;
        int y = location[1] + binding.tipsImage.getHeight() / 3 * 2; // 终点在2/3高度处

        PointF endPoint = new PointF(x, y);

        ixvidor.DialogLauncher.Companion.showNewYear(context,binding.tipsImage,endPoint);
    }

    /*==================UI赋值=================*/
    @SuppressLint("SetTextI18n")
    private void fetchTicketCount() {
        // Refreshes the ticket count that startDraw checks and shows it as x followed by the
        // number.
        addSubscription(
                HttpHelper.Builder.builder(apiService.getTicketCount(buildDrawRequestBody()))
                        .callback(new ResultCallback<BaseEntity<TicketCountEntity>>() {
                            @Override
                            public void onData(BaseEntity<TicketCountEntity> data) {
                                if (data.getData() != null) {
                                    ticketCount = data.getData().getCount();
                                    binding.textThree.setText("x" + ticketCount);
                                }
                            }
                        }).toSubscribe());
    }

    /**
     * One body shared by the plate list, ticket count and draw requests, always carrying type 4
     * and the channel name. quantity appears once a click has set drawCount, so requests before
     * the first draw omit it and later ones repeat the last count.
     */
    private RequestBody buildDrawRequestBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        params.put("channel", DeviceUtils2.INSTANCE.getChannelName());
        if (drawCount > 0) {
            params.put("quantity", drawCount);
        }
        return RequestBodies.fromMap(params);
    }

    private void onDrawResult() {
        // If the button was claimed, nulling resultList first makes resetView restore the buttons
        // without a dialog. The flag and RadioGroup state are then released here, because no
        // dialog will close.
        if (resultList.isEmpty() || plateList.isEmpty()) {
            if (selectedType != 0) {
                resultList = null;
                resetView();
                EventBus.getDefault().post(new RadioGroupBean(true));
                AppContextHolder.INSTANCE.setCanClick(true);
            }
            endDrawWithoutResult();
            return;
        }

        // Animated mode takes the first plate whose id matches the first result; if none matches,
        // currentIndex stays where the roll left it.
        if (!skipAnim) {
            for (int i = 0; i < plateList.size(); i++) {
                if (plateList.get(i).getId() == resultList.get(0).getId()) {
                    currentIndex = i;
                    break;
                }
            }
        } else {
            // Skip mode steps back one with wrap-around, undoing scheduleRoll's pre-increment:
            // with 5 plates, 0 becomes (0 - 1 + 5) % 5 = 4.
            currentIndex = (currentIndex - 1 + plateList.size()) % plateList.size();
        }

        // selectedType stays 0 when hideSelectedButton found the shared action flag already taken.
        // In that case no result is shown, the ticket count is not refreshed and the fragment returns
        // to idle.
        if (selectedType == 0) {
            endDrawWithoutResult();
            return;
        }
        // Skip mode shows the dialog now; otherwise the carousel scrolls to the won plate and
        // onPositionSettled shows the dialog once it settles.
        if (skipAnim) {
            canDraw = true;
            resetView();
        } else if (layoutManager != null) {
            layoutManager.selectItem(currentIndex, true);
        }

        // Refreshed after each shown draw so the next startDraw check uses the server's count.
        fetchTicketCount();
    }


    /**
     * Appends the server's goods list to plateList, hands that same list to a new adapter and
     * starts the roll with no delay.
     */
    private void fetchPlateList() {
        addSubscription(HttpHelper.Builder.builder(apiService.getPlateList(buildDrawRequestBody()))
                .callback(new ResultCallback<BaseEntity<PlateListEntity>>() {
                    @Override
                    public void onData(BaseEntity<PlateListEntity> data) {
                        if (data.getData() != null) {
                            plateList.addAll(data.getData().getGoodsList());
                            adapter = new LuckyNewYearAdapter(plateList);
                            binding.recyclerView.setAdapter(adapter);
                            scheduleRoll(false);

                        }
                    }
                }).toSubscribe());
    }

    /**
     * Releases the layout manager, empties plateList and any pending result list, and cancels the
     * timer if one exists.
     */
    public void releaseResources() {
        if (layoutManager != null) {
            layoutManager.release();
        }
        if (plateList != null) {
            plateList.clear();
        }
        if (resultList != null)
            resultList.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
