package com.raltedor.http.dialog;

/**
 * 显示文件对话框的接口.
 */
public interface FileLoadable {
    /**
     * 显示.
     */
    void showProgressDialog();

    /**
     * 隐藏.
     */
    void dismissFileDialog();

    /**
     * 进度条的最大值.
     *
     * @param max ：最大值.
     */
    void setDialogMaxProgress(int max);

    /**
     * 进度值.
     *
     * @param progress ：当前进度.
     */
    void setDialogProgress(int progress);

    /**
     * 显示标题.
     *
     * @param title ：标题.
     */
    void setFileDialogTitle(String title);

    /**
     * 显示内容.
     *
     * @param content ：内容.
     */
    void setFileDialogContent(String content);
}
