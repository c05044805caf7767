/*
 * A ViewPager adapter that creates one page per ImageBean from a single layout holding two
 * ImageViews. showImage picks which of the two is visible and loaded. Paths starting with "http"
 * go through loadJpg, and all others go through loadRounded. Only the second image forwards taps,
 * as the page position, to the optional listener.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.melnovel.beans.ImageBean
import app.image.ImageUtils
import app.R
import app.json.setGone
import app.json.setVisible

/**
 * 描述：图片轮播 ViewPager 适配器。
 */
class ImagePagerAdapter(
    private val mContext: Context,
    private val list:MutableList<ImageBean>,
    private val showImage:Boolean = true,
    private val listener:((Int)->Unit)? = null) : PagerAdapter(){
     private val views: MutableList<View> = mutableListOf()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page view is removed from the container, so a later instantiateItem for that
        // position inflates it anew.
        container.removeView(obj as View)
    }

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj




    //返回当前位置的view
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each page's view id is set to its position further down. A page still attached to the
        // container is found here and returned without inflating or adding it again.
        var view = container.findViewById<View>(position)
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.sport_pager_round,container,false)
            val img = view.findViewById<ImageView>(R.id.ivImg)
            val img1 = view.findViewById<ImageView>(R.id.scaleImgViewImg)
            if (showImage){
                img1.setGone()
                img.setVisible()
                // imagePath is force-unwrapped, so a bean with a null path throws here.
                if (list.get(position).imagePath!!.startsWith("http")){
                    ImageUtils.loadJpg(mContext,list.get(position).imagePath,img);
                }else {
                    ImageUtils.loadRounded(mContext,list.get(position).imagePath,img);
                }
            }else {
                img1.setVisible()
                img.setGone()
                if (list.get(position).imagePath!!.startsWith("http")){
                    ImageUtils.loadJpg(mContext,list.get(position).imagePath,img1);
                }else {
                    ImageUtils.loadRounded(mContext, list.get(position).imagePath, img1);
                }
            }

            // Storing the position as the view id is what lets the lookup above find this page
            // again.
            view.id = position
            container.addView(view)
            // Only img1 gets the click listener. When showImage is true img1 is gone, so no taps
            // reach the listener.
            img1.setOnClickListener {
                listener?.invoke(position)
            }
        }
        return view
    }

    override fun getItemPosition(obj: Any): Int {
        val i = list.indexOf(obj)
        if (i == -1) {
            return POSITION_NONE
        } else {
            return i
        }
    }
}
