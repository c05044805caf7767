package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;
import io.rong.imkit.model.UiMessage;

/** Stand-in for the kit's settings: the conversation screen's message providers and media choice, and the image engine. */
public final class RongConfigCenter {
    private static final ConversationConfig CONVERSATION_CONFIG = new ConversationConfig();
    private static final FeatureConfig FEATURE_CONFIG = new FeatureConfig();

    private RongConfigCenter() {
    }

    public static ConversationConfig conversationConfig() {
        return CONVERSATION_CONFIG;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE_CONFIG;
    }

    public static class ConversationConfig {
        public boolean rc_media_selector_contain_video = true;
        private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();
        private final BaseMessageItemProvider<?> unknownProvider = new UnknownMessageItemProvider();

        ConversationConfig() {
            providers.add(new TextMessageItemProvider());
        }

        /** Adds a provider; the last added that accepts a message shows it. */
        public void addMessageProvider(BaseMessageItemProvider<?> provider) {
            providers.add(0, provider);
        }

        public List<BaseMessageItemProvider<?>> getMessageListProvider() {
            return providers;
        }

        /** The provider that shows the message; the unknown-message provider when none accepts it. */
        public BaseMessageItemProvider<?> findMessageProvider(UiMessage uiMessage) {
            for (BaseMessageItemProvider<?> provider : providers) {
                if (provider.isItemViewType(uiMessage)) return provider;
            }
            return unknownProvider;
        }
    }

    public static class FeatureConfig {
        private KitImageEngine kitImageEngine = new KitImageEngine() {
        };

        public KitImageEngine getKitImageEngine() {
            return kitImageEngine;
        }
    }
}
