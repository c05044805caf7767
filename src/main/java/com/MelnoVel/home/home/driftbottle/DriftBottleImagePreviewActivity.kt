/*
 * Shows images passed in through Launcher.start in a full-screen ViewPager with a one-row
 * thumbnail strip below it, and both adapters are built on the same imageList. currentIndex tracks
 * the shown image. Page changes update currentIndex, the "n/total" title, every bean's selected
 * flag and the strip's scroll position, and thumbnail taps move the pager. The delete button
 * removes the current image, posts a removeImage event with its old position, and closes the
 * screen once the list is empty. initPager builds all of this from the intent extras.
 */
package com.melnovel.home.home.driftbottle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.beans.ImageBean
import com.melnovel.common.event.DriftBottlePublishEvent
import com.melnovel.common.event.DriftBottlePublishEventEntity
import app.adapter2.ImageListAdapter
import app.adapter2.ImagePagerAdapter
import app.base.BaseActivity
import ui.binding.PagerPanelBinding
import org.greenrobot.eventbus.EventBus
import app.json.setGone

@ARouter(path = "/module_home/DriftBottleImagePreviewActivity")
class DriftBottleImagePreviewActivity : BaseActivity<PagerPanelBinding>(), ImageListAdapter.OnItemClickListener {
    companion object Launcher {
        /**
         * The extra keys must match those read in initPresenter and initPager. index is
         * zero-based, so index 2 of 5 images opens on "3/5". Callers hide the delete button only
         * by passing showDelIcon = false.
         */
        fun start(activity: Activity, list: ArrayList<ImageBean>?, index: Int, showDelIcon: Boolean = true) {
            val intent = Intent(activity, DriftBottleImagePreviewActivity::class.java)
            intent.putExtra("imageList", list)
            intent.putExtra("index", index)
            intent.putExtra("showDelIcon", showDelIcon)
            activity.startActivity(intent)
        }
    }

    private var imageAdapter: ImagePagerAdapter? = null
    private var thumbnailAdapter: ImageListAdapter? = null
    private var currentIndex: Int = 0
    /**
     * Filled once in initPager and shared by both adapters, so an edit here appears in each after
     * notifyDataSetChanged.
     */
    private val imageList = arrayListOf<ImageBean>()

    override fun initViews() {
        viewBinding.imageLeft.setOnClickListener {
            finish()
        }

        viewBinding.ivDel.setOnClickListener {
            // Acts only when currentIndex points at an existing image.
            if(imageList.size > 0 && currentIndex < imageList.size) {
                val removedIndex = currentIndex
                imageList.removeAt(currentIndex)
                // With 3 images and currentIndex 2, the removal leaves 2 images, so currentIndex
                // drops to 1. Removing index 0 of 3 keeps currentIndex 0, which now shows the
                // former second image.
                if(currentIndex >= imageList.size && imageList.size > 0) {
                    currentIndex = imageList.size - 1
                }
                imageAdapter?.notifyDataSetChanged()
                if(imageList.size > 0) {
                    // Marks the new current bean for the strip. Flags on the other beans are not
                    // cleared here.
                    imageList[currentIndex].selected = true
                    viewBinding.titleText.text = "${currentIndex + 1}/${imageList.size}"
                } else {
                    finish()
                }
                // finish() only schedules closing, so this refresh and the event below still run
                // after the last image is removed.
                thumbnailAdapter?.notifyDataSetChanged()
                // removedIndex keeps the position that was just removed, even if currentIndex moved
                // back onto the new last image.
                EventBus.getDefault().post(DriftBottlePublishEvent(DriftBottlePublishEventEntity("removeImage", "", removedIndex)))
            }
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // The extra defaults to true, so the button stays visible unless the launcher passed
        // false.
        if(!intent.getBooleanExtra("showDelIcon", true)) {
            viewBinding.ivDel.setGone()
        }
        initPager()
    }

    override fun onItemClick(position: Int, item: ImageBean) {
        // ViewPager calls onPageSelected when the item changes, and that callback updates the
        // title, the flags and the strip.
        viewBinding.pager.currentItem = position
        currentIndex = position
    }


    override fun createBinding(): PagerPanelBinding {
        return PagerPanelBinding.inflate(layoutInflater)
    }

    fun initPager() {
        // A missing list leaves imageList empty, and the title then reads "1/0" with the default
        // index.
        val data: ArrayList<ImageBean>? = intent.getParcelableArrayListExtra("imageList")
        currentIndex = intent.getIntExtra("index", 0)

        if(data != null){
            imageList.addAll(data)
        }

        viewBinding.titleText.text = "${currentIndex + 1}/${imageList.size}"

        imageAdapter = ImagePagerAdapter(this, imageList)
        viewBinding.pager.adapter = imageAdapter
        viewBinding.pager.currentItem = currentIndex
        viewBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                viewBinding.titleText.text = "${currentIndex + 1}/${imageList.size}"

                // Clearing every flag before marking one leaves exactly one bean selected after
                // each page change.
                for(bean in imageList) {
                    bean.selected = false
                }
                imageList[position].selected = true
                thumbnailAdapter?.notifyDataSetChanged()
                // keep the thumbnail strip in step with the pager
                viewBinding.recyclerList.smoothScrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Nothing is marked when currentIndex is outside imageList, as with an empty list.
        imageList.getOrNull(currentIndex)?.selected = true
        // Created after the first selected flag is set, so the strip's first draw shows it. The
        // activity is passed in as the listener, so thumbnail taps reach onItemClick.
        thumbnailAdapter = ImageListAdapter(this, imageList, this)
        viewBinding.recyclerList.adapter = thumbnailAdapter
        // A span count of 1 with horizontal orientation makes the strip a single scrolling row.
        viewBinding.recyclerList.layoutManager = GridLayoutManager(this,1, RecyclerView.HORIZONTAL, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setImmersionEnabled(true)
        // setImmersionEnabled runs first, so the flag is already set when BaseActivity's onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }
}
