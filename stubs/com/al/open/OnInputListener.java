// Stand-in for the split code input's listener, com.al.open.OnInputListener (no registry here serves it).
package com.al.open;

public abstract class OnInputListener {
    /** The last box is filled: the whole code. */
    public abstract void onInputFinished(String content);

    public void onInputChanged(String text) {
    }
}
