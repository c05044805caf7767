package com.raltedor.http.dialog;

/**
 * 显示网络请求对话框的接口.
 */
public interface HttpLoadable {
    /**
     * 显示.
     */
    void showDialog();

    /**
     * 隐藏.
     */
    void dismissHttpDialog();

    /**
     * 请求完成时是否保持对话框显示.
     *
     * @return ：true，请求完成时不调用dismissHttpDialog.
     */
    boolean isKeepShowing();

    /**
     * 显示标题.
     *
     * @param title ：标题.
     */
    void setHttpDialogTitle(String title);

    /**
     * 显示内容.
     *
     * @param content ：内容.
     */
    void setHttpDialogContent(String content);
}
