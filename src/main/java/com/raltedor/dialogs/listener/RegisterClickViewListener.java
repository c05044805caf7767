/*
 * Registers clickable view ids, each flagged with whether a click closes the dialog.
 */
package com.raltedor.dialogs.listener;

import java.util.Map;

/**
 * CustomDialog 登记可点击的控件：id -> 点击后是否关闭对话框
 */
public interface RegisterClickViewListener {

    void addClickListener(Map<Integer, Boolean> views);
}
