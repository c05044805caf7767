package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Locale;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/** Stand-in for the kit's conversation screen: the title bar named after the user or group, over a ConversationFragment. */
public class RongConversationActivity extends io.rong.imkit.activity.RongBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        String typeName = getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE);
        String title = targetId;
        if (typeName != null && Conversation.ConversationType.valueOf(typeName.toUpperCase(Locale.US)) == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            if (group != null) title = group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (user != null) title = user.getName();
        }
        mTitleBar.setTitle(title);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new ConversationFragment()).commit();
        }
    }
}
