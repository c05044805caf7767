/*
 * Pages through a list of VideoPhotoBean, showing each bitmap. instantiateItem reuses a container
 * child whose id equals the page position. Otherwise it inflates a page, sets the bitmap, gives
 * the page that id and adds it, and destroyItem removes it again. The page object is the view
 * itself, which isViewFromObject compares against.
 */
package bh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.melnovel.common.utils.image.VideoPhotoBean
import com.MelnoVel.app.R

class PhotoPagerAdapter(private val mContext: Context, private val list: List<VideoPhotoBean>) : PagerAdapter() {
    private val views = ArrayList<View>()
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        val index = list.indexOf(`object`)
        return if (index == -1) {
            POSITION_NONE
        } else {
            index
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        var view = container.findViewById<View?>(position)
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.itemPhotoPager, container, false)

            val image = view.findViewById<ImageView>(R.id.image)
            val bitmap = list[position].bitmap
            // A null bitmap throws here, so every bean paged to needs one.
            val width = bitmap?.width!!
            // Narrow portraits are cropped to fill. For example, 600x1000 gives 0.6 and crops,
            // while 800x1000 gives exactly 0.8 and keeps the layout's scale type.
            if (width.toFloat() / bitmap?.height!! < 0.8f) {
                image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            image.setImageBitmap(list[position].bitmap)
            // This id lets a later instantiateItem for the same position find and reuse this view.
            view.id = position
            container.addView(view)
        }

        return view
    }
}
