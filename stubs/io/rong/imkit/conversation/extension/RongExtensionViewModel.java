package io.rong.imkit.conversation.extension;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Stand-in for the input bar's view model: its current input mode. */
public class RongExtensionViewModel extends ViewModel {
    private final MutableLiveData<InputMode> inputModeLiveData = new MutableLiveData<>(InputMode.NormalMode);

    public MutableLiveData<InputMode> getInputModeLiveData() {
        return inputModeLiveData;
    }
}
