/*
 * Shows an incoming message as a popup at the top of the screen, with the sender title, text,
 * received time and avatar. The constructor only stores its arguments. onCreate binds the layout
 * and fills the views from them, so the message must be non-null by then. Tapping the popup opens
 * the message's conversation and closes the popup; otherwise it closes itself two seconds after
 * creation.
 */
package io.rong.imkit.notification;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melnovel.common.dialog.TopPopupView;
import com.melnovel.common.utils.TimeFormatUtils;

import io.rong.imkit.R;
import io.rong.imkit.databinding.PopNotificationBinding;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Message;

public class NotificationPopup extends TopPopupView {

    private String title;

    private String content;

    private Message message;

    private PopNotificationBinding binding;

    private Context context;

    private Uri avatarUri;

    public NotificationPopup(Context context, String title, String content, Uri avatarUri, Message message) {
        super(context);
        this.title = title;
        this.content = content;
        this.message = message;
        this.context = context;
        this.avatarUri = avatarUri;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_notification;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 300 dp is converted to pixels for the current screen density before being applied as the
        // minimum width.
        setMinimumWidth(ScreenUtils.dip2px(context, 300.0F));
        binding = PopNotificationBinding.bind(getPopupImplView());
        binding.tvName.setText(title);
        binding.tvContent.setText(content);
        binding.tvTime.setText(TimeFormatUtils.formatChatTime(message.getReceivedTime()));
        // The default avatar image is shown while the avatar loads and stays if loading fails.
        Glide.with(context)
                .load(avatarUri)
                .placeholder(R.mipmap.app_header_default_male)
                .error(R.mipmap.app_header_default_male)
                .into(binding.ivAvatar);

        binding.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChatActivity();
            }
        });
        // Posted on the root view, so the popup closes itself 2000 ms after onCreate without any
        // tap.
        binding.clRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void startChatActivity() {
        // Routes using the message's conversation type and target id, then dismisses so the popup
        // does not stay over the opened conversation.
        RouteUtils.routeToConversationActivity(context, message.getConversationType(), message.getTargetId());
        dismiss();
    }
}
