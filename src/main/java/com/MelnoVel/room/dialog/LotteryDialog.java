/*
 * Shows a bottom-anchored lottery sheet for a music club and keeps it in step with live data.
 * show() registers the shared instance on the event bus, builds a new dialog from a layout, binds
 * its views and renders using the cached club status. Later LotteryInfoKv events posted on the bus
 * reach updateView, which re-renders with the event's own status while the dialog is showing.
 * renderState picks one of three layouts by status (0, 2, or any other value) and owns the two
 * countdown timers. dismissAll cancels those timers before clearing the shared instance.
 */
package com.melnovel.room.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.dialogs.helper.DialogHelper;
import com.melnovel.common.entity.RoomKv.LotteryInfoKv;
import com.melnovel.common.utils.EventBusHelper;
import com.melnovel.common.utils.PopupHelper2;
import com.melnovel.common.view.ColorGradientProgressBar;
import com.melnovel.common.view.TypefaceTextView;
import com.melnovel.room.beans.MusicClubTemp;

import options.ImageOptions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ixvidor.TimeFormatter;

import com.MelnoVel.app.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 乐会抽奖中对话框。
 */
public class LotteryDialog {
    /**
     * The shared instance holds the context and the bound views until dismissAll sets it back to
     * null.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile LotteryDialog instance;
    /**
     * Rebuilt on every show(). updateView and onCloseClick check it for null because it is unset
     * until the first show().
     */
    private MaterialDialog dialog;
    /**
     * Set by show() and used for image loading, routing and popups. renderState returns early
     * while it is null.
     */
    private Context context;
    private AppCompatImageView closeButton;
    private AppCompatImageView confirmButton;
    private ImageView timerIcon;
    private TypefaceTextView countdownText;
    private TypefaceTextView startCountdownText;
    private TextView tipText;
    private TextView userNameText;
    private ImageView userAvatar;
    private LinearLayout cutoffLayout;
    private TextView cutoffText;
    private ImageView singleStepIcon;
    private LinearLayout giftRowOne;
    private LinearLayout giftRowTwo;
    private LinearLayout giftRowThree;
    private LinearLayout giftRowFour;
    private RelativeLayout infoLayout;
    private LinearLayout progressLayout;
    private LinearLayout nextProgressRow;
    private LinearLayout timerLayout;
    /**
     * Counts down to the draw in the running state (any status other than 0 and 2). It is replaced
     * on each render.
     */
    private CountDownTimer countDownTimer;
    /**
     * Counts down to the club start time in status 0. Its ticks write styled text into
     * startCountdownText.
     */
    private CountDownTimer startTimer;
    private ImageView mainGiftIcon;
    private TextView mainGiftQuantityText;
    private TextView mainGiftNameText;
    private ImageView luckyGiftIcon;
    private TextView luckyGiftQuantityText;
    private TextView luckyGiftNameText;
    private TextView mainGiftPriceText;
    private TextView luckyGiftPriceText;
    private ImageView nextMainGiftIcon;
    private TextView nextMainGiftQuantityText;
    private TextView nextMainGiftNameText;
    private ImageView nextLuckyGiftIcon;
    private TextView nextLuckyGiftQuantityText;
    private TextView nextLuckyGiftNameText;
    private TextView nextMainGiftPriceText;
    private TextView nextLuckyGiftPriceText;
    private LinearLayout giftInfoLayout;
    private ImageView statusIcon;
    private ImageView arrowIcon;
    private ColorGradientProgressBar progressBar;
    private ColorGradientProgressBar nextProgressBar;
    private TextView totalUserText;
    private TextView luckyUserHintText;
    private RelativeLayout readyLayout;
    private RelativeLayout nextLayout;
    /**
     * Club data cached by show(). It supplies the status for the first render, and the start time
     * and step counts used in states 0 and 2, even during live updates.
     */
    private MusicClubTemp clubTemp;

    /**
     * Both close paths (the close button and the dialog's own dismiss listener) end here.
     * Cancelling both timers first stops their ticks from touching views after the window is gone.
     * Leaving the event bus lets it drop this instance, its context and views.
     * Clearing the instance makes the next getInstance() build a fresh dialog with fresh view
     * bindings.
     */
    private void dismissAll() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (startTimer != null) {
            startTimer.cancel();
        }
        dialog.dismiss();
        EventBusHelper.instance.unregister2(this);
        instance = null;
    }

    /**
     * Anchors the window to the bottom at full screen width, with height following the content. If
     * getWindow() returns null, the window keeps its defaults.
     */
    private void applyWindowLayout() {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * realtime selects where the status comes from: false on the first show reads the cached
     * clubTemp, and true on bus events reads the event itself. Status 0 draws a not-started view
     * with an optional start countdown. Status 2 draws a waiting view with the next-step progress
     * bar. Any other value draws the running view, filled from data, with a draw countdown. The
     * first two branches return after dialog.show() and never read data, so the running-state
     * texts keep their last values.
     */
    @SuppressLint("SetTextI18n")
    private void renderState(LotteryInfoKv data, boolean realtime) {
        // show() sets context before its first render, so this return only matters if a render
        // arrives before that.
        if (context == null) {
            return;
        }
        // Example: a first show with clubTemp status 2 renders the waiting view, and a later event
        // with status 1 switches to the running view.
        long status = realtime ? data.getStatus() : clubTemp.getStatus();
        // Each render replaces the running countdowns. Without these cancels, repeated updates would
        // stack timers that all write to the countdown texts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        // setOnClickListener replaces any earlier listener, so repeated renders leave exactly one
        // handler per button.
        closeButton.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onActionClick);
        if (status == 0L) {
            countdownText.setText("00:00");
            cutoffLayout.setVisibility(View.GONE);
            timerIcon.setVisibility(View.VISIBLE);
            timerLayout.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.lottery_not_started);
            // A start time of 0 or less means no start is known, and the start countdown is
            // hidden.
            if (clubTemp.getStartTime() > 0L) {
                startCountdownText.setVisibility(View.VISIBLE);
                // The start time is in epoch seconds. Example: start 1,700,000,060 s with now
                // 1,700,000,000,000 ms gives a 60,000 ms countdown. Math.max keeps the duration
                // non-negative, so a start time already passed finishes at once.
                long startMillis = clubTemp.getStartTime() * 1000L;
                long now = System.currentTimeMillis();
                startTimer = new CountDownTimer(Math.max(0L, startMillis - now), 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Unit characters 时 (hour), 分 (minute) and 秒 (second) each get a 30 px
                        // size span so they are sized differently from the digits. Text with none
                        // of them is shown unstyled.
                        String time = TimeFormatter.formatHourMinuteSecondCn(millisUntilFinished);
                        if (time.contains("时") || time.contains("分") || time.contains("秒")) {
                            int hourIndex = time.indexOf("时");
                            int minuteIndex = time.indexOf("分");
                            SpannableString spannableString = new SpannableString(time);
                            // With neither hour nor minute present, index 2 is sized. For text
                            // such as "45秒", that index holds 秒.
                            if (hourIndex == -1 && minuteIndex == -1) {
                                spannableString.setSpan(new AbsoluteSizeSpan(30), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                if (hourIndex != -1) {
                                    spannableString.setSpan(new AbsoluteSizeSpan(30), hourIndex, hourIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                if (minuteIndex != -1) {
                                    spannableString.setSpan(new AbsoluteSizeSpan(30), minuteIndex, minuteIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            // In this branch the final character is also sized. For text such as
                            // "1时05分30秒", spans fall on 时, 分 and the closing 秒.
                            spannableString.setSpan(new AbsoluteSizeSpan(30), time.length() - 1, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startCountdownText.setText(spannableString);
                        } else {
                            startCountdownText.setText(time);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // At zero only the start countdown hides. The not-started layout stays
                        // until a new render.
                        startTimer.cancel();
                        startCountdownText.setVisibility(View.GONE);
                    }
                };
                startTimer.start();
            } else {
                startCountdownText.setVisibility(View.GONE);
            }
            // The not-started view hides every gift, progress and winner section. arrowIcon uses
            // INVISIBLE rather than GONE, so it keeps its space in the layout.
            nextLayout.setVisibility(View.GONE);
            readyLayout.setVisibility(View.GONE);
            giftInfoLayout.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.INVISIBLE);
            tipText.setVisibility(View.GONE);
            userNameText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            totalUserText.setVisibility(View.GONE);
            nextProgressRow.setVisibility(View.GONE);
            dialog.show();
            return;
        }
        // Waiting view: the timer and status icon show with the gift info and next-step section,
        // while the start countdown is hidden.
        if (status == 2L) {
            countdownText.setText("00:00");
            cutoffLayout.setVisibility(View.GONE);
            startCountdownText.setVisibility(View.GONE);
            timerIcon.setVisibility(View.VISIBLE);
            timerLayout.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.lottery_stage_waiting);
            giftInfoLayout.setVisibility(View.VISIBLE);
            nextLayout.setVisibility(View.VISIBLE);
            readyLayout.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.INVISIBLE);
            tipText.setVisibility(View.GONE);
            userNameText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            totalUserText.setVisibility(View.GONE);
            nextProgressRow.setVisibility(View.GONE);
            // The bar is configured only when clubTemp has a positive next-step count. Otherwise
            // it keeps its earlier max and progress. Example: nextStepTimes 10 and currTimes 4
            // fill four tenths of the bar.
            if (clubTemp.getNextStepTimes() > 0L) {
                nextProgressBar.setBgColor("#241752");
                nextProgressBar.setGradientColors(new int[]{Color.parseColor("#D66CF9"), Color.parseColor("#FF67D5")});
                nextProgressBar.setMax(clubTemp.getNextStepTimes());
                nextProgressBar.setProgress(clubTemp.getCurrTimes());
            }
            dialog.show();
            return;
        }
        // Running view: the timer and status icon hide, and the winner, progress and reward
        // sections show.
        timerIcon.setVisibility(View.GONE);
        timerLayout.setVisibility(View.GONE);
        statusIcon.setVisibility(View.GONE);
        nextLayout.setVisibility(View.GONE);
        readyLayout.setVisibility(View.VISIBLE);
        giftInfoLayout.setVisibility(View.VISIBLE);
        arrowIcon.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        userNameText.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        totalUserText.setVisibility(View.VISIBLE);
        nextProgressRow.setVisibility(View.VISIBLE);
        // The gift name sits inside an HTML font tag and is parsed by Html.fromHtml, so only that
        // name is coloured.
        String tip = "倒计时结束，最后一位在星际探索中获得 <font color='#FFE8B7'>" + data.getGiftName() + "</font> 的用户为巡乐奖励者";
        tipText.setText(Html.fromHtml(tip));
        // A cutoff of 0 hides the cutoff row. Any other value is treated as epoch seconds,
        // multiplied to milliseconds and formatted as hours and minutes.
        if (data.getCutoffTime() == 0L) {
            cutoffLayout.setVisibility(View.GONE);
        } else {
            cutoffLayout.setVisibility(View.VISIBLE);
            cutoffText.setText(TimeFormatter.formatHourMinuteCn(data.getCutoffTime() * 1000L));
        }
        userNameText.setText(data.getCurrUserName());
        // Quantities get an "x" prefix, so 3 shows as "x3". Prices are shown as plain numbers.
        mainGiftQuantityText.setText("x" + data.getMainGiftQuantity());
        mainGiftNameText.setText(data.getMainGiftName());
        luckyGiftQuantityText.setText("x" + data.getLuckyGiftQuantity());
        luckyGiftNameText.setText(data.getLuckyGiftName());
        mainGiftPriceText.setText(String.valueOf(data.getMainGiftPrice()));
        luckyGiftPriceText.setText(String.valueOf(data.getLuckyGiftPrice()));
        nextMainGiftQuantityText.setText("x" + data.getNextMainGiftQuantity());
        nextMainGiftNameText.setText(data.getNextMainGiftName());
        nextLuckyGiftQuantityText.setText("x" + data.getNextLuckyGiftQuantity());
        nextLuckyGiftNameText.setText(data.getNextLuckyGiftName());
        nextMainGiftPriceText.setText(String.valueOf(data.getNextMainGiftPrice()));
        nextLuckyGiftPriceText.setText(String.valueOf(data.getNextLuckyGiftPrice()));
        totalUserText.setText("本阶段累计幸运用户：" + data.getTotalUser() + "人");
        luckyUserHintText.setText("将在升级下阶段获巡乐会结束抽出" + data.getLuckyUserQuantity() + "份");
        progressBar.setBgColor("#241752");
        progressBar.setGradientColors(new int[]{Color.parseColor("#D66CF9"), Color.parseColor("#FF67D5")});
        // When hasNext4Main is not 1, max and progress are both nextStepTimes, so the bar shows
        // full (20 of 20 for 20). The arrow and next-step row, made visible above, are hidden
        // again. When it is 1, currTimes 5 against 20 fills a quarter.
        if (data.getHasNext4Main() != 1L) {
            progressBar.setMax(data.getNextStepTimes());
            progressBar.setProgress(data.getNextStepTimes());
            arrowIcon.setVisibility(View.INVISIBLE);
            nextProgressRow.setVisibility(View.GONE);
        } else {
            progressBar.setMax(data.getNextStepTimes());
            progressBar.setProgress(data.getCurrTimes());
        }
        // A value of 1 shows the four gift rows and hides the single-step icon. Any other value
        // does the opposite.
        if (data.getHasNext4Main() == 1L) {
            singleStepIcon.setVisibility(View.GONE);
            giftRowOne.setVisibility(View.VISIBLE);
            giftRowTwo.setVisibility(View.VISIBLE);
            giftRowThree.setVisibility(View.VISIBLE);
            giftRowFour.setVisibility(View.VISIBLE);
        } else {
            giftRowOne.setVisibility(View.GONE);
            giftRowTwo.setVisibility(View.GONE);
            giftRowThree.setVisibility(View.GONE);
            giftRowFour.setVisibility(View.GONE);
            singleStepIcon.setVisibility(View.VISIBLE);
        }
        // ImageOptions are applied only to the avatar. All five images are center-cropped into
        // their views.
        ImageOptions options = ImageOptions.create();
        Glide.with(context).load(data.getCurrUserPhoto())
                .apply(options)
                .transform(new CenterCrop())
                .into(userAvatar);
        Glide.with(context).load(data.getMainGiftIcon())
                .transform(new CenterCrop())
                .into(mainGiftIcon);
        Glide.with(context).load(data.getLuckyGiftIcon())
                .transform(new CenterCrop())
                .into(luckyGiftIcon);
        Glide.with(context).load(data.getNextMainGiftIcon())
                .transform(new CenterCrop())
                .into(nextMainGiftIcon);
        Glide.with(context).load(data.getNextLuckyGiftIcon())
                .transform(new CenterCrop())
                .into(nextLuckyGiftIcon);
        dialog.show();
        // getCountDown() is read as an absolute end time in epoch seconds, not as a duration.
        // Example: an end of 1,700,000,090 s with now at 1,700,000,000,000 ms gives 90,000 ms,
        // shown as minutes and seconds on each one-second tick.
        countDownTimer = new CountDownTimer(data.getCountDown() * 1000L - System.currentTimeMillis(), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(TimeFormatter.formatMinuteSecond(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // At zero the running view collapses to the timer. The winner, progress, tip and
                // cutoff sections hide, while readyLayout, giftInfoLayout and the gift rows keep
                // their state.
                countdownText.setText("00:00");
                timerIcon.setVisibility(View.VISIBLE);
                timerLayout.setVisibility(View.VISIBLE);
                arrowIcon.setVisibility(View.INVISIBLE);
                tipText.setVisibility(View.GONE);
                userNameText.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                totalUserText.setVisibility(View.GONE);
                nextProgressRow.setVisibility(View.GONE);
                cutoffLayout.setVisibility(View.GONE);
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * Lazily creates the shared instance with double-checked locking on the volatile field. After
     * dismissAll clears it, the next call returns a new object.
     */
    public static LotteryDialog getInstance() {
        if (instance == null) {
            synchronized (LotteryDialog.class) {
                if (instance == null) {
                    instance = new LotteryDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up each view in the inflated custom layout. Every show() rebinds against the new
     * dialog's views, and renderState uses them without null checks.
     */
    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.close_button);
        confirmButton = view.findViewById(R.id.confirm_button);
        timerIcon = view.findViewById(R.id.timer_icon);
        countdownText = view.findViewById(R.id.countdown_text);
        startCountdownText = view.findViewById(R.id.start_countdown_text);
        tipText = view.findViewById(R.id.tip_text);
        userNameText = view.findViewById(R.id.user_name_text);
        userAvatar = view.findViewById(R.id.user_avatar);
        cutoffLayout = view.findViewById(R.id.cutoff_layout);
        cutoffText = view.findViewById(R.id.cutoff_text);
        singleStepIcon = view.findViewById(R.id.single_step_icon);
        giftRowOne = view.findViewById(R.id.gift_row_one);
        giftRowTwo = view.findViewById(R.id.gift_row_two);
        giftRowThree = view.findViewById(R.id.gift_row_three);
        giftRowFour = view.findViewById(R.id.gift_row_four);
        infoLayout = view.findViewById(R.id.info_layout);
        progressLayout = view.findViewById(R.id.progress_layout);
        nextProgressRow = view.findViewById(R.id.next_progress_row);
        timerLayout = view.findViewById(R.id.timer_layout);
        mainGiftIcon = view.findViewById(R.id.main_gift_icon);
        mainGiftQuantityText = view.findViewById(R.id.main_gift_quantity_text);
        mainGiftNameText = view.findViewById(R.id.main_gift_name_text);
        luckyGiftIcon = view.findViewById(R.id.lucky_gift_icon);
        luckyGiftQuantityText = view.findViewById(R.id.lucky_gift_quantity_text);
        luckyGiftNameText = view.findViewById(R.id.lucky_gift_name_text);
        mainGiftPriceText = view.findViewById(R.id.main_gift_price_text);
        luckyGiftPriceText = view.findViewById(R.id.lucky_gift_price_text);
        nextMainGiftIcon = view.findViewById(R.id.next_main_gift_icon);
        nextMainGiftQuantityText = view.findViewById(R.id.next_main_gift_quantity_text);
        nextMainGiftNameText = view.findViewById(R.id.next_main_gift_name_text);
        nextLuckyGiftIcon = view.findViewById(R.id.next_lucky_gift_icon);
        nextLuckyGiftQuantityText = view.findViewById(R.id.next_lucky_gift_quantity_text);
        nextLuckyGiftNameText = view.findViewById(R.id.next_lucky_gift_name_text);
        nextMainGiftPriceText = view.findViewById(R.id.next_main_gift_price_text);
        nextLuckyGiftPriceText = view.findViewById(R.id.next_lucky_gift_price_text);
        giftInfoLayout = view.findViewById(R.id.gift_info_layout);
        statusIcon = view.findViewById(R.id.status_icon);
        arrowIcon = view.findViewById(R.id.arrow_icon);
        progressBar = view.findViewById(R.id.progress_bar);
        nextProgressBar = view.findViewById(R.id.next_progress_bar);
        totalUserText = view.findViewById(R.id.total_user_text);
        luckyUserHintText = view.findViewById(R.id.lucky_user_hint_text);
        readyLayout = view.findViewById(R.id.ready_layout);
        nextLayout = view.findViewById(R.id.next_layout);
    }

    /**
     * dismissAll calls dialog.dismiss() without a null check, so the click does nothing before a
     * dialog exists.
     */
    private void onCloseClick(View view) {
        if (dialog != null) {
            dismissAll();
        }
    }

    /**
     * position comes from the popup menu. 1 opens the music club screen by route path, 2 opens the
     * tour page in a web dialog, and other values do nothing.
     */
    private void onOptionSelected(int position) {
        if (position == 1) {
            RouterManager.getInstance().build("/module_room/MusicClubActivity").navigation(context);
        } else if (position == 2) {
            TourWebDialog.getInstance().showUrl(context, "https://protocol.partyapp.example/tour.html");
        }
    }

    private void onActionClick(View view) {
        // Anchors the menu popup to the confirm button and passes the chosen position to
        // onOptionSelected.
        PopupHelper2.instance.showQuickPopup(context, confirmButton, R.layout.popup_lottery_menu, this::onOptionSelected);
    }

    /**
     * Runs on any dismissal, not only the close button, so timers and the bus registration are
     * released then too.
     */
    private void onDismiss(DialogInterface dialog) {
        dismissAll();
    }

    /**
     * 加载乐会抽奖对话框。
     *
     * @param context 上下文环境
     * @param data    乐会抽奖信息
     * @param clubTemp   临时缓存乐会信息
     */
    public void show(Context context, LotteryInfoKv data, MusicClubTemp clubTemp) {
        // Registration comes first. context and clubTemp are stored even when data is null, in
        // which case no dialog is built.
        EventBusHelper.instance.register2(this);
        this.context = context;
        this.clubTemp = clubTemp;
        if (data == null) {
            return;
        }
        // A new dialog is built on every call, with a 0.7 dim, bottom gravity, dismissal routed to
        // onDismiss, and the lottery layout as its custom view.
        dialog = new DialogHelper.Builder(context)
                .dimAmount(0.7F)
                .gravity(Gravity.BOTTOM)
                .dismissListener(this::onDismiss)
                .customView(R.layout.dialog_lottery, true)
                .build();
        // Overrides the built window's size: full width, height wrapping the content.
        applyWindowLayout();
        View view = dialog.getCustomView();
        if (view != null) {
            bindViews(view);
            // The first render passes realtime false, so the cached clubTemp status picks the
            // layout.
            renderState(data, false);
        }
    }

    /**
     * The event bus delivers on the main thread, so view updates here run on the UI thread. Events
     * arriving while no dialog is showing are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(LotteryInfoKv data) {
        if (dialog != null && dialog.isShowing()) {
            renderState(data, true);
        }
    }
}
