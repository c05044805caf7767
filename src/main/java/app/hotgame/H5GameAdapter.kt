/*
 * Binds each H5GameEntity row in the itemH5Game layout: the icon URL is loaded into ivIcon through
 * ImageLoader2 and appName is written to tvAppName.
 */
package app.hotgame

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.H5GameEntity
import com.MelnoVel.app.R

/**
 * The Context is held for the image load made on every bind.
 */
class H5GameAdapter(private val context: Context) :
    LayoutResAdapter<H5GameEntity>(R.layout.itemH5Game) {

    override fun convert(viewHolder: BaseViewHolder, item: H5GameEntity, position: Int) {
        ImageLoader2.ImageLoaderHolder.load(context,
            item.icon, imageView = viewHolder.getView<ImageView>(R.id.ivIcon))
        viewHolder.setText2(R.id.tvAppName, item.appName)
    }
}
