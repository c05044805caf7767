/*
 * Binds one goods entry to a list row: its title goes into a number image layout, the props JSON
 * is parsed to decide an honor image and an order number line, flags pick a sale or owned badge,
 * and an optional corner image is loaded. convert runs once per bound row on a recycled holder, so
 * each view's visibility is set in both branches to clear what a previous item left behind.
 */
package app.goods

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader2
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.MelnoVel.app.R.string as ResourceStrings
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.GoodsAnyProps
import com.melnovel.common.entity.GoodsEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.view.number.NumberImageLayout
import com.google.gson.Gson
import app.json.setGone
import app.json.setVisible

class GoodsItemAdapter : LayoutResAdapter<GoodsEntity> {

    constructor() : super(R.layout.goodsItem)

    /**
     * Reassigned on every convert call, so it only ever refers to the view of the row bound most
     * recently.
     */
    private lateinit var hornorImageView: ImageView

    override fun convert(holder: BaseViewHolder, item: GoodsEntity, position: Int) {

        hornorImageView = holder.getView(R.id.hornorImage)

        val numberImageLayout: NumberImageLayout = holder.getView(R.id.numberImageLayout)
        numberImageLayout.setNumberString(item.title)


        val ownerListType = object : com.google.gson.reflect.TypeToken<GoodsAnyProps>() {}.type
        // Props are parsed again on every bind; the fields read below come only from this parsed
        // object.
        val response = Gson().fromJson(item.props, ownerListType) as GoodsAnyProps

        // The honor image shows only when paymentType contains "3"; otherwise it is set to gone so
        // a recycled row does not keep it.
        if (response.paymentType.contains("3")) {
            hornorImageView.visibility = View.VISIBLE
        } else {
            hornorImageView.visibility = View.GONE
        }

        val orderNumberTextView = holder.getView<TextView>(R.id.orderNumberText)
        val firstNum = response.list?.firstOrNull()?.num
        // If the first list entry has num 5, the text is the prefix string, then 5, then the
        // suffix string; a missing list, empty list or null num gives empty text.
        orderNumberTextView.text = if (firstNum == null) "" else holder.itemView.context.getString(ResourceStrings.orderNumberPrefix) + firstNum + holder.itemView.context.getString(ResourceStrings.orderNumberSuffix)

        val TV_StateImageLayout = holder.getView<LinearLayout>(R.id.stateImageLayout)
        val baseTextView = holder.getView<TextView>(R.id.baseText)
        val imageTv = holder.getView<ImageView>(R.id.goodsImage)
        ImageUtils.load(holder.itemView.context, item.smallImg, imageTv)
        val layoutParams = baseTextView.layoutParams as LinearLayout.LayoutParams

        // Sale is checked first, so an item with saleFlag 1 and userId 7 shows the sale badge, not
        // the owned one.
        if (item.saleFlag > 0) {//特价
            TV_StateImageLayout.visibility = View.VISIBLE
            baseTextView.text = holder.itemView.context.getString(ResourceStrings.saleLabel) + " "
            TV_StateImageLayout.setBackgroundResource(R.mipmap.saleStateBackground)
            baseTextView.setTextColor(Color.parseColor("#FFD95B"))
            // The 10 dp end margin and 0 dp start margin are converted to pixels for the current
            // display.
            layoutParams.marginEnd = DeviceUtils2.dpToPx(holder.itemView.context, 10f)
            layoutParams.marginStart = DeviceUtils2.dpToPx(holder.itemView.context, 0f)

        } else if (item.userId > 0) {//已拥有

            TV_StateImageLayout.visibility = View.VISIBLE
            baseTextView.text = holder.itemView.context.getString(ResourceStrings.ownedLabel) + " "
            TV_StateImageLayout.setBackgroundResource(R.mipmap.ownedStateBackground)
            baseTextView.setTextColor(Color.parseColor("#F7F9FF"))
            layoutParams.marginEnd = DeviceUtils2.dpToPx(holder.itemView.context, 10f)
            layoutParams.marginStart = DeviceUtils2.dpToPx(holder.itemView.context, 0f)

        } else {
            // INVISIBLE keeps the badge's space in the layout; text, color and margins from an
            // earlier bind are not reset here, only hidden.
            TV_StateImageLayout.visibility = View.INVISIBLE
        }
        // Rotation is forced back to zero on every bind, whichever badge branch ran.
        TV_StateImageLayout.rotation = 0f
        val ivCorner: ImageView = holder.getView(R.id.cornerImage)

        // A null or blank corner image URL hides the corner view; otherwise the image is loaded
        // and the view is made visible.
        if (item.cornerImg == null || item.cornerImg!!.isBlank()) {
            ivCorner.setGone()
        } else {

            ImageLoader2.instance.display(holder.itemView.context, item.cornerImg!!, ivCorner)
            ivCorner.setVisible()
        }
    }
}
