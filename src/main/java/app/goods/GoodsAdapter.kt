/*
 * Binds a goods row from a GoodsEntity into the item_goods layout: a price with a honor or coin
 * icon for type ids 14 and 15, then a title, a small image, an optional corner image and a honor
 * marker. The props JSON is read into GoodsAnyProps once for the price on types 14 and 15, and
 * again for the honor marker on every row. The action button is always hidden in this adapter.
 */
package app.goods

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import app.image.ImageUtils
import app.json.GsonProvider
import com.MelnoVel.app.R
import com.google.gson.reflect.TypeToken
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.GoodsAnyProps
import com.melnovel.common.entity.GoodsEntity
import com.hjq.shape.view.ShapeTextView
import app.json.setGone
import app.json.setVisible

class GoodsAdapter :
    LayoutResAdapter<GoodsEntity>(R.layout.item_goods) {
    /**
     * Holds the honor view of the row bound most recently; convert reassigns it at the start of
     * each call before using it.
     */
    private lateinit var hornorImageView: ImageView

    override fun convert(holder: BaseViewHolder, item: GoodsEntity, position: Int) {
        hornorImageView = holder.getView(R.id.iv_honor) as ImageView
        val tvPrice = holder.getView(R.id.tv_desc) as TextView
        val vIvCorner = holder.getView(R.id.iv_corner) as ImageView

        // Only types 14 and 15 carry a price here; other types just have the price view's
        // drawables removed.
        if (item.typeId != 14 && item.typeId != 15) {
            tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        } else {
            val propsAdapter = GsonProvider.getGson().fromJson<GoodsAnyProps>(
                item.props,
                object : TypeToken<GoodsAnyProps>() {}.type
            ) as GoodsAnyProps

            val list = propsAdapter.list
            // A null or empty list clears the price view, and the title, image, corner and honor
            // views are still bound for this row.
            if (!list.isNullOrEmpty()) {
                // Payment types are a comma list. "1" is dropped and the first remaining entry
                // picks the currency, so "1,3" gives honor, while "1,2" gives coin. "1" alone also
                // gives coin, because firstOrNull is null there and null never equals "3".
                val paymentTypeList = propsAdapter.paymentType.split(",")
                val filteredList = paymentTypeList.filter {
                    it != "1"
                }
                if (filteredList.firstOrNull().equals("3")) {
                    tvPrice.text = list[0].honorPrice ?: "0"
                    tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.ic_honor,
                        0
                    )
                } else {
                    tvPrice.text = list[0].price ?: "0"
                    tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.ic_coin,
                        0
                    )
                }
            } else {
                tvPrice.text = ""
                tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }


        val tvTitle = holder.getView(R.id.tv_title) as TextView
        if (!item.title.isNullOrBlank()) {
            tvTitle.text = item.title
        } else {
            tvTitle.text = ""
        }

        val byChangeTV = holder.getView(R.id.btn_action) as ShapeTextView
        byChangeTV.setGone()

        val ivManager = holder.getView(R.id.iv_image) as ImageView
        ImageUtils.loadWebp(holder.itemView.context, item.smallImg, ivManager)

        val props =
            GsonProvider.getGson().fromJson<GoodsAnyProps>(item.props, GoodsAnyProps::class.java) as GoodsAnyProps
        // The test is on the raw props string, so any paymentType containing "3", such as "1,3",
        // shows the honor view.
        if (props.paymentType.contains("3")) {
            hornorImageView.visibility = View.VISIBLE
        } else {
            hornorImageView.visibility = View.GONE
        }

        if (item.cornerImg.isNullOrBlank()) {

            vIvCorner.setGone()

        } else {

            ImageLoader2.instance.display(holder.itemView.context, item.cornerImg, vIvCorner)
            vIvCorner.setVisible()
        }


    }

}
