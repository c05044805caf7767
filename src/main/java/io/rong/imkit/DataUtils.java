/*
 * Holds one process-wide, mutable list of conversation UI models in a static field.
 */
package io.rong.imkit;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {
        public static List<BaseUiConversation> uiConversations = new ArrayList<>();
    }
