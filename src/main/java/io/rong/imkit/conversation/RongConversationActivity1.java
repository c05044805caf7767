/*
 * Runs one chat screen for the conversation named by the launch extras targetId, ConversationType
 * and type, shown either full screen or, with isDialog, as a bottom panel whose space above closes
 * it on touch. onCreate reads the extras, sizes the window, inflates the layout and calls
 * setTitleText, which sets the title, the right-hand menu icon and a global portrait-click
 * listener from the conversation type and target id. Typing updates from ConversationViewModel and
 * user or group changes from RongUserInfoManager redraw the title bar while the screen lives.
 * onResume re-registers the click listener and refreshes the follow banner. onDestroy undoes the
 * registrations that onCreate and setTitleText made.
 */
package io.rong.imkit.conversation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.entity.CheckChatEntity;
import com.melnovel.common.event.FreshConversationEvent;
import com.melnovel.common.utils.EventBusHelper;
import com.melnovel.common.utils.KeyboardVisibilityHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import app.room.callback.ChatCheckCallback;
import app.room.callback.UserApi;
import app.constants.FunType;
import follow.FollowHelper;
import core.AppContextHolder;
import app.media.PlayerManager;
import app.gift.request.ActivityStack;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.activity.RongBaseActivity;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.model.TypingInfo;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.widget.TitleBar;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Collections;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the router path below rather than by class name, so callers supply every launch
 * extra as a string or boolean.
 */
@ARouter(path = "/module_kit/RongConversationActivity1")
public class RongConversationActivity1 extends RongBaseActivity {
    //气泡内容主体背景的高度
    private int activityHeight;
    /**
     * Set only in dialog mode, together with activityHeight; both stay 0 in full-screen mode,
     * which keeps the tap-outside check in onTouchEvent from ever firing.
     */
    private int screenHeight;
    protected ConversationFragment mConversationFragment;
    private ConversationViewModel conversationViewModel;
    protected Conversation.ConversationType mConversationType;
    protected String mTargetId;


    /**
     * The follow banner; setTitleText looks it up and onResume shows or hides it from the follow
     * state.
     */
    private ShapeLinearLayout followLayout;
    private ShapeTextView followText;
    /**
     * The "type" extra; the value "custom" gives private chats a fixed title, no menu icon and no
     * follow check.
     */
    private String fromType;

    private TextView isHiTextView;

    /**
     * Kept so onDestroy can tell whether the global listener is still this screen's, and so
     * onResume can register it again.
     */
    private ConversationClickListener mConversationClickListener;

    /**
     * Runs only for private conversations; the callback ignores the result it receives.
     */
    private void getChatCheck() {
        if (Conversation.ConversationType.PRIVATE.equals(mConversationType)) {
            UserApi userApi = UserApi.Companion.getInstance();
            ChatCheckCallback chatCheckCallback = new ChatCheckCallback() {
                @Override
                public void checkChat(CheckChatEntity entity) {
                }
            };
            userApi.checkChat(mTargetId, chatCheckCallback);
        }
    }

    /**
     * The LiveData observer is tied to this activity's lifecycle, so updates stop once the screen
     * is destroyed.
     */
    private void initViewModel() {
        conversationViewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        conversationViewModel.getTypingStatusInfo().observe(this, new Observer<TypingInfo>() {
            @Override
            public void onChanged(TypingInfo typingInfo) {
                if (typingInfo == null) {
                    return;
                }
                String targetId = mTargetId;
                if (targetId == null) {
                    return;
                }
                Conversation.ConversationType conversationType = mConversationType;
                // Typing events arrive for every conversation; only those whose type and target id
                // match this screen change the title bar.
                if (typingInfo.conversationType == conversationType && targetId.equals(typingInfo.targetId)) {
                    if (typingInfo.typingList == null) {
                        // 如果没有用户在输入，则聊天界面显示的是用户信息与在线信息
                        mTitleBar.getMiddleView().setVisibility(View.VISIBLE);
                        mTitleBar.getTypingView().setVisibility(View.GONE);
                    } else {
                        // 如果有用户在输入，则聊天界面按最后一个输入者的类型显示输入或讲话状态
                        mTitleBar.getMiddleView().setVisibility(View.GONE);
                        mTitleBar.getTypingView().setVisibility(View.VISIBLE);

                        // Only the last typer in the list decides the label; a type other than
                        // text or voice leaves the previous typing text in place.
                        TypingInfo.TypingUserInfo userInfo = typingInfo.typingList.get(typingInfo.typingList.size() - 1);
                        TypingInfo.TypingUserInfo.Type type = userInfo.type;
                        if (type == TypingInfo.TypingUserInfo.Type.text) {
                            mTitleBar.setTyping(R.string.rc_conversation_remote_side_is_typing);
                        } else if (type == TypingInfo.TypingUserInfo.Type.voice) {
                            mTitleBar.setTyping(R.string.rc_conversation_remote_side_speaking);
                        }
                    }
                }
            }
        });
    }

    /**
     * Skipped for an empty target id, and onDestroy checks the same condition before removing the
     * observer, so the two stay paired.
     */
    private void observeUserInfoChange() {
        if (!TextUtils.isEmpty(mTargetId)) {
            RongUserInfoManager.getInstance().addUserDataObserver(mUserDataObserver);
        }
    }


    /**
     * Also rerun from the user-data observer whenever this target's user or group info changes, so
     * every step here must tolerate running more than once.
     */
    private void setTitleText() {
        followLayout = (ShapeLinearLayout) findViewById(R.id.followLayout);
        followText = (ShapeTextView) findViewById(R.id.followText);

        // The user-info path covers every non-group type and also group chats with an empty target
        // id; only groups with an id take the group branch below.
        if (TextUtils.isEmpty(mTargetId) || !Conversation.ConversationType.GROUP.equals(mConversationType)) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
            // Falls back to the raw target id while the user info is not yet cached; the observer
            // redraws the title once it arrives.
            mTitleBar.setTitle(userInfo == null ? mTargetId : userInfo.getName());
            if (Conversation.ConversationType.PRIVATE.equals(mConversationType)) {
                if ("custom".equals(fromType)){
                    mTitleBar.setTitle("星河客服");
                    mTitleBar.getRightView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    mTitleBar.getRightView().setVisibility(View.GONE);
                }else {
                    //单独添加的title
                    mTitleBar.setTitle(userInfo == null ? mTargetId : userInfo.getName());
                    mTitleBar.getRightView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.rc_title_bar_more, 0);
                    mTitleBar.getRightView().setVisibility(View.VISIBLE);
                    mTitleBar.setOnRightIconClickListener(new TitleBar.OnRightIconClickListener() {
                        @Override
                        public void onRightIconClick(View v) {
                            BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_MESSAGE_MORE, Collections.singletonList(mTargetId));
                        }
                    });
                }

            } else if (Conversation.ConversationType.GROUP.equals(mConversationType) || Conversation.ConversationType.SYSTEM.equals(mConversationType)) {
                //单独处理的title
                mTitleBar.getRightView().setVisibility(View.GONE);
                // For system-style conversations these fixed target ids get fixed titles; any
                // other id keeps the title set from user info above.
                if ("2501".equals(mTargetId)){
                    mTitleBar.setTitle("系统通知");
                    mTitleBar.getRightView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    mTitleBar.getRightView().setVisibility(View.GONE);
                }else if("2502".equals(mTargetId)){
                    mTitleBar.setTitle("互动通知");
                    mTitleBar.getRightView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    mTitleBar.getRightView().setVisibility(View.GONE);
                }else if("2503".equals(mTargetId)){
                    mTitleBar.setTitle("钱包通知");
                    mTitleBar.getRightView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    mTitleBar.getRightView().setVisibility(View.GONE);
                }else if("2504".equals(mTargetId)){
                    mTitleBar.setTitle("邀请通知");
                    mTitleBar.getRightView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    mTitleBar.getRightView().setVisibility(View.GONE);
                }else if("2506".equals(mTargetId)){
                    mTitleBar.setTitle("贺卡通知");
                    mTitleBar.getRightView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    mTitleBar.getRightView().setVisibility(View.GONE);
                }
            }
        } else {
            // A group with an empty name leaves the current title unchanged, while a group not yet
            // cached shows the target id instead.
            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(mTargetId);
            if (groupInfo != null) {
                if (!TextUtils.isEmpty(groupInfo.getName())) {
                    mTitleBar.setTitle(groupInfo.getName());
                }
            } else {
                mTitleBar.setTitle(groupInfo == null ? mTargetId : groupInfo.getName());
            }
            mTitleBar.getRightView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.rc_title_bar_more, 0);
            mTitleBar.getRightView().setVisibility(View.VISIBLE);
            mTitleBar.setOnRightIconClickListener(new TitleBar.OnRightIconClickListener() {
                @Override
                public void onRightIconClick(View v) {
                    BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_GROUP_MESSAGE_MORE, Collections.singletonList(mTargetId));
                }
            });
        }
        // Runs after the branches above, so customer-service and chatroom screens lose the right
        // icon whichever branch set it.
        if (Conversation.ConversationType.CUSTOMER_SERVICE.equals(mConversationType) || Conversation.ConversationType.CHATROOM.equals(mConversationType)) {
            mTitleBar.setRightVisible(false);
            mTitleBar.getRightView().setVisibility(View.GONE);
        }


        // The listener is a single global slot in IMCenter; storing the new instance in the field
        // on each run keeps the identity check in onDestroy matching the latest one.
        IMCenter.setConversationClickListener(mConversationClickListener = new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
                if ((conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.GROUP) && userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                    // Expects numeric user ids; Integer.parseInt throws NumberFormatException for
                    // any other id, for example one containing letters.
                    RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", Integer.parseInt(userInfo.getUserId())).navigation(context);
                }

                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo s, String s1) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });

        //关注
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the banner is hidden right away; the lambda returns null to satisfy a
                // callback that returns a value.
                FollowHelper.follow(RongConversationActivity1.this, mTargetId, false, () -> {
                    followLayout.setVisibility(View.GONE);
                    return null;
                });
            }
        });
    }

    /**
     * Logs the keyboard height on show, and on the first hide releases the helper from inside its
     * own callback.
     */
    protected void backgroundLayoutListener() {
        // 获取键盘弹出隐藏监听
        KeyboardVisibilityHelper softKeyBoardListener = KeyboardVisibilityHelper.getInstance(this);
        /** 键盘显示隐藏状态监听，可以根据状态值做调整布局参数等操作 */
        softKeyBoardListener.setKeyboardListener(new KeyboardVisibilityHelper.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.d("TAG", "键盘显示 高度" + height);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.d("TAG", "键盘隐藏 高度" + height);
                // 销毁软键盘监听
                softKeyBoardListener.release();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshConversation(FreshConversationEvent event) {
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaves orientation as declared on API 26 and clears the request to unspecified on every
        // other API level.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Clears the activity title so the text shown comes only from mTitleBar.setTitle in
        // setTitleText.
        setTitle(null);

        // 设置软键盘模式为平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置页面监听、管理
        ActivityStack.Companion.pushActivity(this);
        // With no intent, type and target id stay null and setup continues, so every later step
        // has to cope with null values.
        if (getIntent() != null) {
            mTargetId = getIntent().getStringExtra("targetId");
            String conversationTypeStr = getIntent().getStringExtra("ConversationType");
            if (TextUtils.isEmpty(conversationTypeStr)) {
                // An empty ConversationType returns before the layout, title, event registration
                // and observers are set up.
                return;
            }
            // valueOf needs the exact enum name, so the extra is upper-cased first; an unknown
            // name such as "foo" throws IllegalArgumentException.
            mConversationType = Conversation.ConversationType.valueOf(conversationTypeStr.toUpperCase(Locale.US));
            fromType = getIntent().getStringExtra("type");
            //判断是否是以气泡的方式进入页面
            if (getIntent().getBooleanExtra("isDialog", false)) {
                Window window = getWindow();
                // 获取布局参数
                WindowManager.LayoutParams params = window.getAttributes();
                // Worked example: a 2400 px screen where dip2px(180) gives 540 yields a 1200 + 540
                // = 1740 px window anchored to the bottom.
                screenHeight = ScreenUtils.getScreenHeight(this);
                activityHeight = screenHeight / 2 + ScreenUtils.dip2px(this, 180);
                params.height = activityHeight;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                //设置背景颜色-圆角
                window.setBackgroundDrawableResource(R.drawable.bg_top_round_white);
                // 设置布局参数
                window.setAttributes(params);
                // 设置窗口位置
                // 设置对话框在底部显示
                window.setGravity(Gravity.BOTTOM);
            }
        }
        mTitleBar.setBackgroundResource(R.color.color_transparent);
        setContentView(R.layout.rc_conversation_activity_1);
        // Must follow setContentView, since it looks up followLayout and followText in the
        // inflated layout.
        setTitleText();

        // The fragment comes from the layout, so this lookup is only valid after setContentView.
        mConversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        mTitleBar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // Finishes only when a fragment exists and its onBackPressed returns false;
                // otherwise the press is left alone.
                if (mConversationFragment == null || (mConversationFragment != null && mConversationFragment.onBackPressed())) {

                } else {
                    finish();
                }
            }
        });

        EventBusHelper.INSTANCE.register(this);

        isHiTextView = findViewById(R.id.isHiTextView);

        // Runs after the extras are read, because all three use the target id or conversation
        // type.
        getChatCheck();
        initViewModel();
        observeUserInfoChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (!TextUtils.isEmpty(mTargetId)) {
            RongUserInfoManager.getInstance().removeUserDataObserver(mUserDataObserver);
        }

        // Another conversation screen may have set its own listener since; that one stays.
        if (IMCenter.getConversationClickListener() == mConversationClickListener) {
            IMCenter.setConversationClickListener(null);
        }

        // Clears the app-wide current target id that other parts of the app read.
        AppContextHolder.INSTANCE.setCurrentTargetId("");
        EventBusHelper.INSTANCE.unregister(this);
        //退出页面，移除监听
        ActivityStack.Companion.removeActivity(this);
        //退出页面，暂停播放声音
        PlayerManager.Companion.getInstance().pause();
    }

    /**
     * User and group callbacks are filtered by this screen's target id, and setTitleText touches
     * views, so it is posted with runOnUiThread.
     */
    private final RongUserInfoManager.UserDataObserver mUserDataObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            if (TextUtils.equals(mTargetId, info.getUserId())) {
                RongConversationActivity1.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTitleText();
                    }
                });
            }
        }

        @Override
        public void onGroupUpdate(Group group) {
            if (TextUtils.equals(mTargetId, group.getId())) {
                RongConversationActivity1.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTitleText();
                    }
                });
            }
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo info) {
        }

    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            // Same back rule as the title bar's back button.
            if (mConversationFragment == null || (mConversationFragment != null && mConversationFragment.onBackPressed())) {

            } else {
                finish();
            }
        }

        // Returns false for every key, back included, without calling super.
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A null type means onCreate returned early, so neither the listener nor the follow check
        // applies.
        if (null != mConversationType) {
            // Set again, since a conversation screen opened on top replaces it.
            IMCenter.setConversationClickListener(mConversationClickListener);
            if (Conversation.ConversationType.PRIVATE.equals(mConversationType) && !"custom".equals(fromType)) {
                // The banner shows only when the target is not followed, and the check repeats on
                // every resume, so a follow made elsewhere is reflected on return.
                FollowHelper.checkFollowState(this, mTargetId, false, isFollow -> {
                    if (isFollow) {
                        followLayout.setVisibility(View.GONE);
                    } else {
                        followLayout.setVisibility(View.VISIBLE);
                    }
                    return null;
                });
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 仅在触摸屏幕的按下动作能够执行，其他监听动作，向上、滑动、抬起都不响应
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前点击位置
            int resLocation = screenHeight - activityHeight;
            // Uses raw Y because the dialog window sits at the bottom of the screen;
            // window-relative Y would not line up with screenHeight.
            float x = event.getX();
            float y = event.getRawY();
            // With the 2400 and 1740 example above, a touch with raw Y below 660, in the space
            // above the panel, finishes the screen.
            if (y < resLocation) { //背景的位置
                finish();
            }
        }
        return super.onTouchEvent(event);
    }
}
