/*
 * Centered popup that previews a fragment shop box: it shows the item's name and thumbnail and
 * lists the gifts the box holds. onCreate binds the views and sets the name once. beforeShow
 * builds a new adapter, loads the image and then fetches the gift list into that adapter.
 */
package com.melnovel.room.dialog.debris

import android.content.Context
import app.binding.ImageListBinding2
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import app.json.GsonProvider
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.room.beans.DebrisShopListEntity
import com.melnovel.room.beans.QueryBoxGiftDtlEntity
import com.lxj.xpopup.core.CenterPopupView
import app.callback3.RequestCallback2
import com.MelnoVel.app.R

/**
 * 宝箱预览
 */
class BoxPreviewDialog(context: Context, var itemData: DebrisShopListEntity): CenterPopupView(context) {

    private lateinit var binding: ImageListBinding2
    var itemAdapter: DebrisShopGiftAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_box_preview
    }

    override fun onCreate() {
        super.onCreate()
        binding = ImageListBinding2.bind(popupImplView)
        binding.emptyText.text = itemData.goodsName
    }

    override fun beforeShow() {
        super.beforeShow()
        // A fresh adapter is attached each time beforeShow runs, so a list from an earlier showing
        // is dropped before getData refills it.
        itemAdapter = DebrisShopGiftAdapter(context)
        binding.recyclerView.adapter = itemAdapter
        ImageLoader2.loadThumbnail(
            context,
            itemData.goodsImgSmall,
            -1,
            -1,
            imageView = binding.imageView
        )
        getData()
    }

    private fun getData() {

        val params = RequestParams2("wallet/debris/mall/queryBoxGiftDtl", false)
        // goodsId is converted to Int for the request; type is fixed at 1.
        params.addParam("goodsId", itemData.goodsId.toInt())
        params.addParam("type", 1)
        RequestClient.getInstance().request(
            true, true, params, object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<List<QueryBoxGiftDtlEntity>>>() {}.type
                    val entity = GsonProvider.getGson().fromJson<BaseEntity<List<QueryBoxGiftDtlEntity>>>(
                        result, type
                    )
                    // Only a non-null, non-empty list replaces the adapter's items; otherwise the
                    // newly created adapter stays empty. The response code is not checked.
                    entity.data?.let {
                        if (it.isNotEmpty()) {
                            itemAdapter!!.setNewItem(it)
                        }
                    }

                }
            }
        )
    }
}
