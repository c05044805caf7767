/*
 * Treats each string in the list as an image URL and loads it into ivPhoto with all four corners
 * rounded at 8f; ExtendUserAdapter uses it for the album and the piazza pictures.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import app.constants.PositionType
import com.MelnoVel.app.R
import app.image.ImageUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter

class PhotoAdapter(private val context: Context) : LayoutResAdapter<String>(R.layout.photoItem) {

    override fun convert(holder: BaseViewHolder, item: String, position: Int) {
        val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)
        ImageUtils.loadWithCorners(context, item, PositionType.ALL, 8.0f, ivPhoto)
    }
}
