package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.DataUtils;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for the kit's conversation list, built in code: the private, group and system
 * conversations of the in-process IM (top ones first, then newest), each with its name, portrait,
 * latest message and unread count; a tap opens the conversation (as a sheet when isDialog is set).
 * The list is reloaded on resume and when a message arrives or is sent through the kit, and is also kept
 * in DataUtils for search.
 */
public class ConversationListFragment extends Fragment {
    /** Opens conversations as a bottom sheet. */
    public static boolean isDialog;

    private final BaseDataProcessor<Conversation> dataProcessor = new BaseDataProcessor<>();
    private final List<BaseUiConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private FrameLayout emptyContainer;
    private View emptyView;

    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            refresh();
            return false;
        }
    };

    public void setEmptyView(View view) {
        emptyView = view;
        if (emptyContainer != null) showEmptyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        root.addView(list);
        emptyContainer = new FrameLayout(requireContext());
        root.addView(emptyContainer);
        showEmptyView();
        IMCenter.getInstance().addOnReceiveMessageListener(receiver);
        IMCenter.getInstance().addMessageEventListener(receiver);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeOnReceiveMessageListener(receiver);
        IMCenter.getInstance().removeMessageEventListener(receiver);
        emptyContainer = null;
        super.onDestroyView();
    }

    private void showEmptyView() {
        emptyContainer.removeAllViews();
        if (emptyView != null) {
            if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            emptyContainer.addView(emptyView);
        }
        emptyContainer.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                Context context = getContext();
                if (context == null) return;
                conversations.clear();
                for (Conversation conversation : dataProcessor.filtered(list)) {
                    conversation.setConversationTitle(titleOf(conversation));
                    conversations.add(new BaseUiConversation(context, conversation));
                }
                DataUtils.uiConversations = new ArrayList<>(conversations);
                adapter.notifyDataSetChanged();
                if (emptyContainer != null) showEmptyView();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, dataProcessor.supportedTypes());
    }

    private static String titleOf(Conversation conversation) {
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null) name = group.getName();
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null) name = user.getName();
        }
        return TextUtils.isEmpty(name) ? conversation.getTargetId() : name;
    }

    private static android.net.Uri portraitOf(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            return group == null ? null : group.getPortraitUri();
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        return user == null ? null : user.getPortraitUri();
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final int portraitId = View.generateViewId();
        private final int titleId = View.generateViewId();
        private final int summaryId = View.generateViewId();
        private final int unreadId = View.generateViewId();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView portrait = new ImageView(context);
            portrait.setId(portraitId);
            row.addView(portrait, new LinearLayout.LayoutParams(pad * 4, pad * 4));
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(pad, 0, pad, 0);
            TextView title = new TextView(context);
            title.setId(titleId);
            column.addView(title);
            TextView summary = new TextView(context);
            summary.setId(summaryId);
            summary.setSingleLine(true);
            column.addView(summary);
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // The row has no time of the latest message, unlike the kit's conversation rows.
            TextView unread = new TextView(context);
            unread.setId(unreadId);
            row.addView(unread);
            return new ViewHolder(context, row);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BaseUiConversation ui = conversations.get(position);
            Conversation conversation = ui.mCore;
            holder.setText(titleId, conversation.getConversationTitle());
            holder.setText(summaryId, ui.mConversationContent);
            int count = conversation.getUnreadMessageCount();
            holder.setText(unreadId, count > 0 ? String.valueOf(count) : "");
            Glide.with(holder.getContext()).load(portraitOf(conversation)).into((ImageView) holder.getView(portraitId));
            // Only a tap is handled here. The kit's list also offers a long-press menu to pin or
            // remove a conversation.
            holder.itemView.setOnClickListener(v -> {
                Bundle extras = new Bundle();
                extras.putBoolean("isDialog", isDialog);
                RouteUtils.routeToConversationActivity(v.getContext(), conversation.getConversationType(), conversation.getTargetId(), extras);
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
