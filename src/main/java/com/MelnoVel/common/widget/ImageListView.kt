/*
 * Shows a list of images in a ViewPager and keeps one of two horizontal strips, a point list or a
 * thumbnail list, in step with the current page. setImages must run first. It fills the shared
 * images list, builds the pager adapter and picks which strip to show. The page listener it
 * installs then moves the selected flag, the counter text and the strip scroll on every page
 * change. Taps in the point strip come back through onItemClick, which moves the pager and so
 * drives the same listener.
 */
package com.melnovel.common.widget

import app.adapter2.ImageIndicatorAdapter
import app.adapter2.ImageListAdapter
import app.adapter2.ImagePagerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melnovel.beans.ImageBean
import app.binding4.AudioPlayerPageBinding
import app.json.setGone
import app.json.setVisible

class ImageListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    ImageListAdapter.OnItemClickListener {

    private lateinit var binding: AudioPlayerPageBinding
    /**
     * Cleared and refilled in place by setImages and passed to each adapter built there, so the
     * selected flags set here are the ones the strips read.
     */
    private var images = ArrayList<ImageBean>()
    private var pointAdapter: ImageListAdapter? = null
    private var thumbnailAdapter: ImageIndicatorAdapter? = null
    private var imagePagerAdapter: ImagePagerAdapter? = null

    private var currentPosition = 0

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = AudioPlayerPageBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Called by the point strip's adapter on a tap; changing currentItem lets the pager report the
     * new page to the listener from setImages, which updates the flags, counter and strip scroll.
     */
    override fun onItemClick(position: Int, item: ImageBean) {
        binding.pager.currentItem = position
        currentPosition = position
    }

    fun clearImages() {
        images.clear()
    }

    fun setImages(
        position: Int,
        list: List<ImageBean>,
        showImage: Boolean = true,
        showThumbnails: Boolean = false,
        showCount: Boolean = false,
        listener: ((Int) -> Unit)? = null
    ) {
        // position must lie in 0 until list.size, because images[currentPosition] further down
        // indexes it directly.
        clearImages()
        this.currentPosition = position
        images.addAll(list)
        // Example: 5 images with position 1 and showCount true show "2/5"; a single image leaves
        // the counter hidden, though onPageSelected still writes its text.
        if (showCount && images.size > 1) {
            setVisible(binding.titleText)
            binding.titleText.text = "${currentPosition + 1}/${images.size}"
        }
        imagePagerAdapter = ImagePagerAdapter(context, images, showImage, listener)
        binding.pager.adapter = imagePagerAdapter
        binding.pager.currentItem = currentPosition
        // Removing old listeners keeps repeated setImages calls from stacking one extra listener
        // per call.
        binding.pager.clearOnPageChangeListeners()
        binding.pager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                images.forEach {
                    it.selected = false
                }
                binding.titleText.text = "${currentPosition + 1}/${images.size}"
                images[position].selected = true
                pointAdapter?.notifyDataSetChanged()
                thumbnailAdapter?.notifyDataSetChanged()
                binding.listView.smoothScrollToPosition(position)
                binding.secondaryList.smoothScrollToPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // The start page was set before the listener was added, so the first selected flag is set
        // here by hand instead of through onPageSelected.
        images[currentPosition].selected = true
        // Only one strip is filled and shown; the notify calls in onPageSelected are null-safe, so
        // an adapter never built is skipped.
        if (showThumbnails) {
            setGone(binding.listView)
            thumbnailAdapter = ImageIndicatorAdapter(context, images)
            binding.secondaryList.adapter = thumbnailAdapter
            binding.secondaryList.layoutManager = GridLayoutManager(binding.secondaryList.context, 1, RecyclerView.HORIZONTAL, false)
        } else {
            setGone(binding.secondaryList)
            pointAdapter = ImageListAdapter(context, images, this)
            binding.listView.adapter = pointAdapter
            // A grid with one span and horizontal orientation gives a single scrolling row.
            binding.listView.layoutManager = GridLayoutManager(binding.listView.context, 1, RecyclerView.HORIZONTAL, false)
        }
    }

    fun alignToStart() {
        val layoutParams = binding.listView.layoutParams as RelativeLayout.LayoutParams
        // This cast requires recyclerView to sit directly in a
        // RelativeLayout.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        // Assigning the params back makes the view lay itself out again with the new alignment
        // rule.
        binding.listView.layoutParams = layoutParams
    }

    fun playAudio(url: String, position: Int) {
        setVisible(binding.audioPlayView)
        binding.audioPlayView.play(url, position, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

}
