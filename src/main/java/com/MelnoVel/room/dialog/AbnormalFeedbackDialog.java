/*
 * Collects an in-room audio problem report through a bottom sheet and hands it to a
 * caller-supplied callback as an AgoraUploadLogBean. show() asks the Agora RTC engine to upload
 * its log and keeps the returned request id, then builds the main dialog. In that dialog, five
 * problem rows set problemMode and reveal a matching detail panel. The detail panels open a shared
 * date-time picker, a speaker sheet fed from the room's on-mic user map, and a sound-option sheet;
 * each writes into fields on this single instance (problemTime, selectedGuest, problemDesc).
 * Submitting validates those fields, builds the bean and fires the callback, and dismissing the
 * main dialog drops the singleton so the next getInstance() starts with default state.
 */
package com.melnovel.room.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raltedor.dialogs.helper.DialogHelper;
import com.raltedor.toolkit.date.DateUtils;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.entity.RoomKv.GuestInfo;
import com.melnovel.common.utils.DeviceUtils2;
import com.melnovel.room.beans.AgoraUploadLogBean;

import adapter.GuestSelectAdapter;
import app.agora.AgoraManager;
import app.core.RoomManager;
import app.picker.DateTimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import com.MelnoVel.app.R;

/**
 * 异常反馈。
 */
public class AbnormalFeedbackDialog {

    /**
     * Receives the filled bean on submit; only when a callback is set does submitting also close
     * the dialogs.
     */
    public interface FeedbackCallback {
        void onFeedbackReady(AgoraUploadLogBean bean);
    }

    /**
     * Shared instance; release() sets it back to null when the main dialog closes, so each report
     * begins from default field values and the callback has to be set again.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AbnormalFeedbackDialog instance;
    /**
     * Context from the last show(); the speaker sheet, the option sheet and the date picker are
     * all built with it.
     */
    private Context context;
    private MaterialDialog mainDialog;
    private MaterialDialog speakerDialog;
    private MaterialDialog optionDialog;
    private FeedbackCallback feedbackCallback;
    private DateTimePicker datePicker;
    /**
     * Guest confirmed in the speaker sheet; while null the report sends "0" as the problem user
     * id.
     */
    private GuestInfo selectedGuest;

    /**
     * Request id returned by the RTC engine's log upload in show(); it stays null when no engine
     * exists, which blocks submission with a toast.
     */
    private String uploadLogFile;
    /**
     * Base text of the chosen mode, optionally followed by " || " and the text of one sound
     * option; see updateModeSelection and updateSoundOption.
     */
    private String problemDesc;
    /**
     * 0, the default, means no mode is chosen yet, and submitFeedback ignores taps until it is 1
     * to 5.
     */
    private int problemMode; // 1:麦上用户声音（演唱）卡顿；2:听不到房间内所有声音；3:别人听不到我说话；4:自己漏麦(闭麦时别人听到我说话)；5:他人漏麦（房内出现非麦上用户声音）
    /**
     * Formatted time from the picker; a single value shared by all modes, so switching mode keeps
     * a time picked earlier.
     */
    private String problemTime;
    /**
     * Adapter position of the tapped guest, or -1 when nothing is tapped; confirmSpeaker also
     * derives the seat label from it.
     */
    private int selectedGuestIndex = -1;
    private String speakerLabel;
    /**
     * Sound option 1 to 3 chosen in the option sheet; 0 until one is tapped.
     */
    private int soundOption;

    private RelativeLayout modeLayoutOne;
    private RelativeLayout modeLayoutTwo;
    private RelativeLayout modeLayoutThree;
    private RelativeLayout modeLayoutFour;
    private RelativeLayout modeLayoutFive;

    private ImageView modeIconOne;
    private ImageView modeIconTwo;
    private ImageView modeIconThree;
    private ImageView modeIconFour;
    private ImageView modeIconFive;

    private LinearLayout detailLayoutOne;
    private RelativeLayout detailLayoutTwo;
    private RelativeLayout detailLayoutThree;
    private RelativeLayout detailLayoutFour;
    private RelativeLayout detailLayoutFive;

    private TextView timeTextOne;
    private TextView speakerText;
    private TextView selectedOptionText;
    private TextView timeTextTwo;
    private TextView timeTextThree;
    private TextView timeTextFour;
    private TextView timeTextFive;

    private Button submitButton;

    private ImageView firstOptionIcon;
    private ImageView secondOptionIcon;
    private ImageView thirdOptionIcon;

    private TextView firstOptionText;
    private TextView secondOptionText;
    private TextView thirdOptionText;

    private TextView confirmOptionButton;

    /**
     * Double-checked locking on the class; the volatile field keeps other threads from seeing a
     * half-built instance.
     */
    public static AbnormalFeedbackDialog getInstance() {
        if (instance == null) {
            synchronized (AbnormalFeedbackDialog.class) {
                if (instance == null) {
                    instance = new AbnormalFeedbackDialog();
                }
            }
        }
        return instance;
    }

    /**
     * The callback can be set before or after this call, because it is read only when the user
     * submits.
     */
    public void show(Context ctx) {
        this.context = ctx;
        // The log upload starts here, before the user fills anything in, so the request id is
        // ready by the time they submit.
        if (AgoraManager.Companion.getInstance().getRtcEngine() != null) {
            uploadLogFile = AgoraManager.Companion.getInstance().getRtcEngine().uploadLogFile();
        }

        // Dismissing this dialog for any reason runs release(), which discards the singleton.
        mainDialog = new DialogHelper.Builder(ctx)
                .dimAmount(0.7f)
                .gravity(Gravity.BOTTOM)
                .dismissListener(dialog -> {
                    //设置dialog dismiss的事件监听
                    this.onMainDialogDismiss(dialog);
                })
                .customView(R.layout.dialog_abnormal_feedback, false)
                .customAutoWidth(false)
                .build();

        View view = mainDialog.getCustomView();
        // Without the inflated custom view nothing can be bound, so the dialog is never shown.
        if (view == null) {
            return;
        }
        initMainViews(view);
    }

    /**
     * Caches every view that later mode, time and option updates write to, then wires the taps and
     * shows the dialog; the cached fields are only valid after this has run.
     */
    private void initMainViews(View view) {
        modeLayoutOne = view.findViewById(R.id.rl_mode_one);
        modeLayoutTwo = view.findViewById(R.id.rl_mode_two);
        modeLayoutThree = view.findViewById(R.id.rl_mode_three);
        modeLayoutFour = view.findViewById(R.id.rl_mode_four);
        modeLayoutFive = view.findViewById(R.id.rl_mode_five);

        modeIconOne = view.findViewById(R.id.iv_mode_one);
        modeIconTwo = view.findViewById(R.id.iv_mode_two);
        modeIconThree = view.findViewById(R.id.iv_mode_three);
        modeIconFour = view.findViewById(R.id.iv_mode_four);
        modeIconFive = view.findViewById(R.id.iv_mode_five);

        detailLayoutOne = view.findViewById(R.id.ll_detail_one);
        detailLayoutTwo = view.findViewById(R.id.rl_detail_two);
        detailLayoutThree = view.findViewById(R.id.rl_detail_three);
        detailLayoutFour = view.findViewById(R.id.rl_detail_four);
        detailLayoutFive = view.findViewById(R.id.rl_detail_five);

        timeTextOne = view.findViewById(R.id.tv_time_one);
        speakerText = view.findViewById(R.id.tv_speaker);
        selectedOptionText = view.findViewById(R.id.tv_sound_option);
        timeTextTwo = view.findViewById(R.id.tv_time_two);
        timeTextThree = view.findViewById(R.id.tv_time_three);
        timeTextFour = view.findViewById(R.id.tv_time_four);
        timeTextFive = view.findViewById(R.id.tv_time_five);

        submitButton = view.findViewById(R.id.btn_submit);

        bindClickListeners();
        mainDialog.show();
    }

    private void bindClickListeners() {
        // Each mode row only sets problemMode, while all five time fields open the same picker.
        modeLayoutOne.setOnClickListener(v -> selectModeOne(v));
        modeLayoutTwo.setOnClickListener(v -> selectModeTwo(v));
        modeLayoutThree.setOnClickListener(v -> selectModeThree(v));
        modeLayoutFour.setOnClickListener(v -> selectModeFour(v));
        modeLayoutFive.setOnClickListener(v -> selectModeFive(v));
        timeTextOne.setOnClickListener(v -> pickTimeOne(v));
        speakerText.setOnClickListener(v -> showSpeakerDialog(v));
        selectedOptionText.setOnClickListener(v -> showSoundOptionDialog(v));
        timeTextTwo.setOnClickListener(v -> pickTimeTwo(v));
        timeTextThree.setOnClickListener(v -> pickTimeThree(v));
        timeTextFour.setOnClickListener(v -> pickTimeFour(v));
        timeTextFive.setOnClickListener(v -> pickTimeFive(v));
        submitButton.setOnClickListener(v -> submitFeedback(v));
    }

    private void onMainDialogDismiss(DialogInterface dialogInterface) {
        //释放资源
        this.release();
    }

    public AbnormalFeedbackDialog setFeedbackCallback(FeedbackCallback callback) {
        this.feedbackCallback = callback;
        return this;
    }

    /**
     * The equality guard keeps a repeat tap on the current mode from calling updateModeSelection,
     * which would reset problemDesc and drop a chosen sound option.
     */
    private void selectModeOne(View view) {
        if (problemMode != 1) {
            problemMode = 1;
            updateModeSelection();
        }
    }

    private void selectModeTwo(View view) {
        if (problemMode != 2) {
            problemMode = 2;
            updateModeSelection();
        }
    }

    private void selectModeThree(View view) {
        if (problemMode != 3) {
            problemMode = 3;
            updateModeSelection();
        }
    }

    private void selectModeFour(View view) {
        if (problemMode != 4) {
            problemMode = 4;
            updateModeSelection();
        }
    }

    private void selectModeFive(View view) {
        if (problemMode != 5) {
            problemMode = 5;
            updateModeSelection();
        }
    }

    /**
     * Where the picked time is shown depends on problemMode, not on which field was tapped.
     */
    private void pickTimeOne(View view) {
        showDateTimePicker();
    }

    /**
     * A fresh sheet is built on every tap and replaces the previous speakerDialog reference; the
     * guest list is rebuilt from the current on-mic map each time.
     */
    private void showSpeakerDialog(View view) {
        speakerDialog = new DialogHelper.Builder(this.context)
                .dimAmount(0.7f)
                .gravity(Gravity.BOTTOM)
                .dismissListener(dialog -> {
                    //设置dialog dismiss的事件监听
                    this.onSpeakerDialogDismiss(dialog);
                })
                .customView(R.layout.dialog_feedback_speaker, false)
                .dismissListener(dialog -> {
                    //设置dialog dismiss的事件监听
                    this.resetSpeakerSelection(dialog);
                })
                .customAutoWidth(false)
                .build();

        View v = speakerDialog.getCustomView();
        if (v == null) {
            return;
        }
        populateSpeakerList(v);
        speakerDialog.show();
    }

    /**
     * Clears the tapped position so that a later confirm without a new tap does nothing;
     * selectedGuest and the shown label keep their confirmed values.
     */
    private void resetSpeakerSelection(DialogInterface dialogInterface) {
        selectedGuestIndex = -1;
    }

    private void onSpeakerDialogDismiss(DialogInterface dialogInterface) {
        this.hideSpeakerDialog();
    }

    /**
     * Built anew on each tap; soundOption and problemDesc keep whatever earlier sheets set.
     */
    private void showSoundOptionDialog(View view) {
        optionDialog = new DialogHelper.Builder(this.context)
                .dimAmount(0.7f)
                .gravity(Gravity.BOTTOM)
                .dismissListener(dialog -> {
                    //设置dialog dismiss的事件监听
                    this.onSoundOptionDismiss(dialog);
                })
                .customView(R.layout.dialog_feedback_sound_option, false)
                .customAutoWidth(false)
                .build();

        View v = optionDialog.getCustomView();
        if (v == null) {
            return;
        }
        initOptionViews(v);
        optionDialog.show();
    }

    private void onSoundOptionDismiss(DialogInterface dialogInterface) {
        this.hideSoundDialog();
    }

    private void pickTimeTwo(View view) {
        this.showDateTimePicker();
    }

    private void pickTimeThree(View view) {
        this.showDateTimePicker();
    }

    private void pickTimeFour(View view) {
        this.showDateTimePicker();
    }

    private void pickTimeFive(View view) {
        this.showDateTimePicker();
    }

    /**
     * Checks run in order: with no mode it returns silently, then a missing request id and a
     * missing time each show a toast; the speaker and the sound option are optional.
     */
    private void submitFeedback(View view) {
        if (problemMode == 0) {
            return;
        }
        if (TextUtils.isEmpty(uploadLogFile)) {
            ToastUtils.show("异常反馈失败，请稍候尝试！");
            return;
        }
        if (TextUtils.isEmpty(problemTime)) {
            ToastUtils.show("请选择异常发生时间！");
            return;
        }
        uploadFeedback();
    }

    /**
     * The phone model is sent as the device model followed by the OS version in parentheses.
     */
    private void uploadFeedback() {
        AgoraUploadLogBean bean = new AgoraUploadLogBean();
        bean.setProblemDesc(problemDesc);
        bean.setPhoneModel(DeviceUtils2.INSTANCE.getDeviceModel() + "(" + DeviceUtils2.INSTANCE.getOsVersion() + ")");
        // With no confirmed speaker the user id field is "0".
        if (selectedGuest != null) {
            bean.setProblemUserIds(String.valueOf(selectedGuest.getUserId()));
        } else {
            bean.setProblemUserIds("0");
        }
        bean.setRequestId(uploadLogFile);
        bean.setProblemTime(problemTime);

        // Without a callback the bean is dropped and every dialog stays open.
        if (feedbackCallback != null){
            feedbackCallback.onFeedbackReady(bean);
            // 关闭所有弹窗，主弹窗关闭时会释放资源
            if (speakerDialog != null && speakerDialog.isShowing()) {
                speakerDialog.dismiss();
            }
            if (optionDialog != null && optionDialog.isShowing()) {
                optionDialog.dismiss();
            }
            if (mainDialog != null && mainDialog.isShowing()) {
                mainDialog.dismiss();
            }
        }
    }


    /**
     * Runs from the main dialog's dismiss listener. Only the last picker created is detached.
     * Clearing instance means the next getInstance() returns a new object, so every field, view
     * and the callback start empty.
     */
    private void release() {
        if (mainDialog.isShowing()) {
            mainDialog.dismiss();
        }

        if (datePicker != null) {
            datePicker.setListener(null);
            datePicker = null;
        }

        instance = null;
    }

    /**
     * The selection flags on the GuestInfo objects are cleared first so that a highlight from an
     * earlier sheet does not carry over.
     */
    private void populateSpeakerList(View view) {
        TextView submitButton = view.findViewById(R.id.tv_speaker_submit);
        RecyclerView recyclerView = view.findViewById(R.id.rv_speaker_list);
        // The iteration order of this map decides list positions, and those positions decide the
        // seat label in confirmSpeaker.
        Map<String, GuestInfo> values = RoomManager.Companion.getInstance().getOnMicUserMap();

        List<GuestInfo> users = new ArrayList<>();
        for (String key : values.keySet()) {
            GuestInfo bean = values.get(key);
            if (bean != null) {
                bean.setSelect(false);
                users.add(bean);
            }
        }

        // With no guests the list and the confirm button stay unbound, but showSpeakerDialog still
        // shows the sheet.
        if (users.isEmpty()) {
            return;
        }

        GuestSelectAdapter adapter = new GuestSelectAdapter(users);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // users, adapter and the confirm button are captured so that the click handlers act on
        // this sheet's list.
        adapter.setOnItemClickListener((v, pos) -> onSpeakerSelected(users, adapter, submitButton, v, pos));

        submitButton.setOnClickListener(v -> confirmSpeaker(users, v));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onSpeakerSelected(List<GuestInfo> users, GuestSelectAdapter adapter, TextView submitButton, GuestInfo guestInfo, int pos) {
        selectedGuestIndex = pos;
        for (GuestInfo bean : users) {
            bean.setSelect(false);
        }

        guestInfo.setSelect(true);
        adapter.notifyDataSetChanged();
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Example: position 0 gives 主持, position 1 gives 嘉宾, and position 3 gives (3 - 1) = 2号.
     */
    private void confirmSpeaker(List<GuestInfo> users, View view) {
        if (selectedGuestIndex == -1) {
            return;
        }
        selectedGuest = users.get(selectedGuestIndex);
        /**
         * 0：主持
         * 1：嘉宾
         * 其余是其他麦序 麦序：2-1
         */
        if (selectedGuestIndex == 0) {
            speakerLabel = "主持";
        } else if (selectedGuestIndex == 1) {
            speakerLabel = "嘉宾";
        } else {
            speakerLabel = (selectedGuestIndex - 1) + "号";
        }

        speakerText.setText(speakerLabel);
        hideSpeakerDialog();
    }

    /**
     * Dismisses only while showing, so calling it on a sheet that is already closed does nothing.
     */
    private void hideSpeakerDialog() {
        if (speakerDialog.isShowing()) {
            speakerDialog.dismiss();
        }
    }

    /**
     * The icon, label and confirm fields are rebound to the new sheet's views each time it is
     * built, so updateSoundOption and confirmSoundOption act on the sheet that is currently open.
     */
    private void initOptionViews(View view) {
        RelativeLayout firstLayout = view.findViewById(R.id.rl_sound_option_one);
        RelativeLayout secondLayout = view.findViewById(R.id.rl_sound_option_two);
        RelativeLayout thirdLayout = view.findViewById(R.id.rl_sound_option_three);

        this.firstOptionIcon = view.findViewById(R.id.iv_sound_option_one);
        this.secondOptionIcon = view.findViewById(R.id.iv_sound_option_two);
        this.thirdOptionIcon = view.findViewById(R.id.iv_sound_option_three);

        this.firstOptionText = view.findViewById(R.id.tv_sound_option_one);
        this.secondOptionText = view.findViewById(R.id.tv_sound_option_two);
        this.thirdOptionText = view.findViewById(R.id.tv_sound_option_three);

        this.confirmOptionButton = view.findViewById(R.id.tv_sound_option_confirm);

        firstLayout.setOnClickListener(v -> selectSoundOne(v));
        secondLayout.setOnClickListener(v -> selectSoundTwo(v));
        thirdLayout.setOnClickListener(v -> selectSoundThree(v));
        confirmOptionButton.setOnClickListener(v -> confirmSoundOption(v));
    }

    /**
     * Each option tap only records the choice and updates problemDesc; the label in the main
     * dialog changes on confirm.
     */
    private void selectSoundOne(View view) {
        soundOption = 1;
        updateSoundOption();
    }

    private void selectSoundTwo(View view) {
        soundOption = 2;
        updateSoundOption();
    }

    private void selectSoundThree(View view) {
        soundOption = 3;
        updateSoundOption();
    }

    /**
     * Copies the chosen row's label into the main dialog; with soundOption 0 the label is left as
     * it was and the sheet just closes.
     */
    private void confirmSoundOption(View view) {
        switch (soundOption) {
            case 1:
                selectedOptionText.setText(firstOptionText.getText());
                break;
            case 2:
                selectedOptionText.setText(secondOptionText.getText());
                break;
            case 3:
                selectedOptionText.setText(thirdOptionText.getText());
                break;
        }
        this.hideSoundDialog();
    }

    private void hideSoundDialog() {
        if (optionDialog.isShowing()) {
            optionDialog.dismiss();
        }
    }

    /**
     * Every tap replaces any earlier suffix on problemDesc with the tapped option's text. A mode
     * change in updateModeSelection resets it to the base text.
     */
    private void updateSoundOption() {
        resetSoundIcons();
        // The confirm button is revealed once any option is tapped.
        confirmOptionButton.setVisibility(View.VISIBLE);
        // Example: mode 1 plus option 2 gives "<mode 1 text> || 有电流声"; a later tap on option 3
        // cuts at the index of " || " back to the mode text, then appends option 3's text.
        int suffixStart = problemDesc == null ? -1 : problemDesc.indexOf(" || ");
        if (suffixStart >= 0) {
            problemDesc = problemDesc.substring(0, suffixStart);
        }
        switch (soundOption) {
            case 1:
                problemDesc += " || 麦上用户声音（演唱）卡顿";
                firstOptionIcon.setImageResource(R.drawable.room_icon_mask_selected);
                break;
            case 2:
                problemDesc += " || 有电流声";
                secondOptionIcon.setImageResource(R.drawable.room_icon_mask_selected);
                break;
            case 3:
                problemDesc += " || 类似“咯噔咯噔”的声音抖动";
                thirdOptionIcon.setImageResource(R.drawable.room_icon_mask_selected);
                break;
        }
    }

    private void resetSoundIcons() {
        firstOptionIcon.setImageResource(R.drawable.room_icon_feedback_normal);
        secondOptionIcon.setImageResource(R.drawable.room_icon_feedback_normal);
        thirdOptionIcon.setImageResource(R.drawable.room_icon_feedback_normal);
    }

    /**
     * Needs a context from show(); each call makes a new picker that replaces the field, and its
     * result is routed by problemMode.
     */
    private void showDateTimePicker() {
        if (context == null) {
            return;
        }
        datePicker = new DateTimePicker(context);
        datePicker.setListener(calendar -> onDateSelected(calendar));
        datePicker.showDatePicker();
    }

    private void onDateSelected(Calendar calendar) {
        // The same formatted string from DateUtils.getTime is stored for submission and shown in
        // the field.
        problemTime = DateUtils.getTime(calendar.getTimeInMillis());
        updateProblemTimeText();
    }

    private void updateProblemTimeText() {
        // With problemMode 0 no field is updated, although problemTime is still stored.
        switch (problemMode) {
            case 1:
                timeTextOne.setText(problemTime);
                break;
            case 2:
                timeTextTwo.setText(problemTime);
                break;
            case 3:
                timeTextThree.setText(problemTime);
                break;
            case 4:
                timeTextFour.setText(problemTime);
                break;
            case 5:
                timeTextFive.setText(problemTime);
                break;
        }
    }

    /**
     * Hides every detail panel and resets every icon before showing the chosen one, so one panel
     * and one icon are active. problemDesc is overwritten with the mode's base text, which drops
     * any sound-option suffix, and the submit button's background changes once any mode is chosen.
     */
    private void updateModeSelection() {
        hideAllDetails();
        resetModeIcons();
        submitButton.setBackgroundResource(R.drawable.room_shape_primary_corner2);
        switch (problemMode) {
            case 1:
                problemDesc = "麦上用户声音（演唱）卡顿";
                modeIconOne.setImageResource(R.drawable.room_icon_mask_selected);
                detailLayoutOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                problemDesc = "听不到房间内所有声音";
                modeIconTwo.setImageResource(R.drawable.room_icon_mask_selected);
                detailLayoutTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                problemDesc = "别人听不到我说话";
                modeIconThree.setImageResource(R.drawable.room_icon_mask_selected);
                detailLayoutThree.setVisibility(View.VISIBLE);
                break;
            case 4:
                problemDesc = "自己漏麦（闭麦时别人听到我说话）";
                modeIconFour.setImageResource(R.drawable.room_icon_mask_selected);
                detailLayoutFour.setVisibility(View.VISIBLE);
                break;
            case 5:
                problemDesc = "他人漏麦（房内出现非麦上用户声音）";
                modeIconFive.setImageResource(R.drawable.room_icon_mask_selected);
                detailLayoutFive.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void resetModeIcons() {
        modeIconOne.setImageResource(R.drawable.room_icon_feedback_normal);
        modeIconTwo.setImageResource(R.drawable.room_icon_feedback_normal);
        modeIconThree.setImageResource(R.drawable.room_icon_feedback_normal);
        modeIconFour.setImageResource(R.drawable.room_icon_feedback_normal);
        modeIconFive.setImageResource(R.drawable.room_icon_feedback_normal);
    }

    private void hideAllDetails() {
        detailLayoutOne.setVisibility(View.GONE);
        detailLayoutTwo.setVisibility(View.GONE);
        detailLayoutThree.setVisibility(View.GONE);
        detailLayoutFour.setVisibility(View.GONE);
        detailLayoutFive.setVisibility(View.GONE);
    }
}
