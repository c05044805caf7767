package com.liulishuo.okdownload.core.file

/**
 * The file strategy the offline-package downloader hands OkDownload: OkDownload's own handling of the
 * files it writes.
 */
class CustomProcessFileStrategy : ProcessFileStrategy()
