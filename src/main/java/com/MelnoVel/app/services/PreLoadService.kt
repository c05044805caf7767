/*
 * Background service that, when created, fetches the gifts and goods whose resources should be
 * cached and downloads each one whose URL has changed. A successful response is parsed, and each
 * entry becomes an (id, URL, directory) triple. A coroutine on the IO dispatcher then checks each
 * triple against the URL stored in PrefsManager under its id, and the rest are queued on a
 * single-thread executor. A successful download writes its URL back under the id, which lets later
 * runs skip it.
 */
package com.MelnoVel.app.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PreLoadEntity
import com.melnovel.common.utils.FileDownloader
import com.melnovel.common.utils.PrefsManager
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.callback3.RequestCallback2
import config.PathConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/**
 * 预加载礼物、礼物特效服务
 */
class PreLoadService : Service(), FileDownloader.DownloadListener2 {
    // 单线程池执行下载任务
    private val executor = Executors.newFixedThreadPool(1)
    /**
     * Gifts and goods both download into this same directory.
     */
    private val giftBaseUrl = PathConfig.baseUrl + "/guayou/gift/"

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        loadPreloadList()
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    private fun loadPreloadList() {
        val requestParams2 =
            RequestParams2("chatroom/chatroom/panel/queryLayzPropAndGift", false)
        RequestClient.getInstance().request(true, false, requestParams2, object : RequestCallback2 {
                    // The loading dialog is dismissed here rather than in requestSuccess.
                    override fun onFinished() {
                        LoadingDialogHelper.dismiss()
                    }

                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)
                        val type = object : TypeToken<BaseEntity<PreLoadEntity?>?>() {}.type
                        val baseEntity =
                            GsonProvider.getGson().fromJson<BaseEntity<PreLoadEntity>>(result, type)
                        // Nothing is downloaded unless the code equals the success code and data
                        // is present. giftInfos and goodsInfos are each optional and handled
                        // separately.
                        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.data != null) {
                            // 批量处理礼物下载
                            baseEntity.data!!.giftInfos?.let { gifts ->
                                batchProcessDownloads(gifts.map {
                                    // The id and resource URL are force-unwrapped, so an entry
                                    // missing either one throws inside this callback.
                                    Triple(it.giftId!!, it.resourceUrl!!, giftBaseUrl)
                                })
                            }

                            // 批量处理商品下载
                            baseEntity.data!!.goodsInfos?.let { goods ->
                                batchProcessDownloads(goods.map {
                                    Triple(it.goodsId!!, it.resourceUrl!!, giftBaseUrl)
                                })
                            }
                        }
                    }
                })
    }

    // 只下载资源地址与缓存记录不同的条目
    private fun batchProcessDownloads(items: List<Triple<Long, String, String>>) {
        // Moves the preference reads off the calling thread; the files themselves download on the
        // executor.
        GlobalScope.launch(Dispatchers.IO) {
            for ((id, url, baseUrl) in items) {
                val idStr = id.toString()
                val cachedUrl = PrefsManager.getInstance().getString(idStr, "")
                // An id with no stored URL, or a different one, is queued; the URL is recorded once
                // its file is downloaded, so a failed download is queued again next time.
                if (cachedUrl != url) {
                    downloadFile(id, url, baseUrl)
                }
            }
        }
    }

    /**
     * The service's own progress, success and failure callbacks do nothing. Per-file success is
     * handled by the listener built in downloadFileSync.
     */
    override fun onProgress(progress: Int) {

    }

    override fun onSuccess(result: String?) {

    }

    override fun onFailure2() {

    }

    private fun downloadFile(giftId: Long, resourceUrl: String, dirPath: String) {
        // After onDestroy shuts the executor down, new submissions are rejected and dropped
        // without a retry.
        try {
            // The single worker runs downloads one at a time, in queue order.
            executor.execute {
                downloadFileSync(resourceUrl, giftId, dirPath)
            }
        } catch (e: RejectedExecutionException) {
        }
    }

    // 以id加原扩展名作为文件名下载到指定目录
    private fun downloadFileSync(resourceUrl: String, giftId: Long, dirPath: String) {
        try {
            // The extension is everything from the last dot of the URL. For example, id 12 with
            // ".../fx.svga" gives the file "12.svga". A URL with no dot is skipped and never
            // recorded.
            val doxIndex: Int = resourceUrl.lastIndexOf(".")
            if (doxIndex != -1) {
                val doxName: String = resourceUrl.substring(doxIndex, resourceUrl.length)
                val fileName: String = "$giftId$doxName"
                // This listener delegates progress and failure to the service's empty handlers and
                // overrides only onSuccess.
                FileDownloader.getInstance().download(applicationContext, resourceUrl, dirPath, fileName, object : FileDownloader.DownloadListener2 by this@PreLoadService {
                    override fun onSuccess(path: String?) {
                        PrefsManager.getInstance().putString(giftId.toString(), resourceUrl)
                    }
                })
            }
        } catch (e: InterruptedException) {

        }
    }
}
