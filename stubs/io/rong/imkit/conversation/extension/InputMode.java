package io.rong.imkit.conversation.extension;

/** Stand-in for the input bar's modes. */
public enum InputMode {
    NormalMode, TextInput, PluginMode
}
