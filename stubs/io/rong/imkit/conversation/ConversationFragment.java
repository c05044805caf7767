package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for the kit's conversation screen body, built in code: the conversation's stored messages
 * (each shown by the provider that accepts it) above the input bar. The conversation comes from the
 * screen's extras "targetId" and "ConversationType"; new messages of it are added as they arrive or are
 * sent through the kit, and its unread count is cleared.
 */
public class ConversationFragment extends Fragment {
    private static final int HISTORY_COUNT = 50;

    private final List<UiMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private RecyclerView list;
    private RongExtension extension;
    private Conversation.ConversationType type;
    private String targetId;

    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                messages.add(new UiMessage(message));
                adapter.notifyItemInserted(messages.size() - 1);
                list.scrollToPosition(messages.size() - 1);
                RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
            }
            return false;
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(requireContext());
        root.addView(extension);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String typeName = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        if (targetId == null || typeName == null) return;
        type = Conversation.ConversationType.valueOf(typeName.toUpperCase(Locale.US));
        extension.bindToConversation(this, type, targetId);
        IMCenter.getInstance().addOnReceiveMessageListener(receiver);
        IMCenter.getInstance().addMessageEventListener(receiver);
        // This stub loads up to 50 stored messages once, with no way to load older ones, unlike
        // the kit's conversation screen, which loads more history on demand.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, HISTORY_COUNT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> history) {
                List<UiMessage> loaded = new ArrayList<>();
                for (Message message : history) loaded.add(new UiMessage(message));
                Collections.reverse(loaded);
                messages.addAll(0, loaded);
                adapter.notifyDataSetChanged();
                if (!messages.isEmpty()) list.scrollToPosition(messages.size() - 1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeOnReceiveMessageListener(receiver);
        IMCenter.getInstance().removeMessageEventListener(receiver);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        extension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /** True when the fragment handled the back press; the screen closes otherwise. */
    public boolean onBackPressed() {
        return false;
    }

    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> implements IViewProviderListener<UiMessage> {
        private final List<BaseMessageItemProvider<?>> viewTypes = new ArrayList<>();

        private BaseMessageItemProvider<?> providerOf(UiMessage uiMessage) {
            return RongConfigCenter.conversationConfig().findMessageProvider(uiMessage);
        }

        @Override
        public int getItemViewType(int position) {
            BaseMessageItemProvider<?> provider = providerOf(messages.get(position));
            int index = viewTypes.indexOf(provider);
            if (index < 0) {
                viewTypes.add(provider);
                index = viewTypes.size() - 1;
            }
            return index;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewTypes.get(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UiMessage uiMessage = messages.get(position);
            providerOf(uiMessage).bindViewHolder(holder, uiMessage, position, messages, this);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Message clicks are dropped in this stub, so the conversation click listener set on
         * IMCenter is never asked, unlike the kit, which passes message clicks to it.
         */
        @Override
        public void onViewClick(int clickType, UiMessage data) {
        }

        @Override
        public boolean onViewLongClick(int clickType, UiMessage data) {
            return false;
        }
    }
}
