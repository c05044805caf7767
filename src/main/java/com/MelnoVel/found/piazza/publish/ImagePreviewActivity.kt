/*
 * Shows a list of images full screen in a pager, with a horizontal strip of thumbnails, opening at
 * a given index and optionally allowing deletion. Launcher.start packs the list, start index and
 * delete flag into the Intent. initPresenter hides the delete button if needed and calls
 * setupViews, which copies the list into imageList; the pager adapter and the thumbnail adapter
 * both read that same list. currentIndex follows the visible page through page swipes, thumbnail
 * clicks and deletes. A delete removes the item from the shared list, refreshes both adapters and
 * posts a "removeImage" PublishEvent on EventBus; removing the last image closes the screen.
 */
package com.melnovel.found.piazza.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import app.base.BaseActivity

import com.raltedor.arouter.annotation.ARouter
import com.melnovel.beans.ImageBean
import com.melnovel.found.event.PublishEvent
import com.melnovel.found.event.PublishEventEntity

import databinding.ImagePreviewBinding


import org.greenrobot.eventbus.EventBus

import app.adapter2.ImageListAdapter
import app.adapter2.ImagePagerAdapter
import app.json.setGone

/**
 * 图片预览
 */
@ARouter(path = "/module_found/ImagePreviewActivity")
class ImagePreviewActivity : BaseActivity<ImagePreviewBinding>(),
    ImageListAdapter.OnItemClickListener {
    /**
     * Index of the page on screen, also used to index imageList; page selection, thumbnail clicks
     * and deletes all keep it matched to the pager.
     */
    private var currentIndex = 0
    /**
     * Both adapters are given this same list, so a change here shows in both views only after
     * their notifyDataSetChanged calls.
     */
    private val imageList: MutableList<ImageBean> = mutableListOf()
    private var viewPagerAdapter: ImagePagerAdapter? = null
    private var adapter: ImageListAdapter? = null

    companion object Launcher {
        fun start(
            activity: Activity,
            imageList: ArrayList<ImageBean>?,
            index: Int,
            showDel: Boolean = true
        ) {
            // These extra keys must match the ones read in initPresenter and setupViews, or the
            // defaults (true, 0, no list) apply.
            val intent =
                Intent(activity, ImagePreviewActivity::class.java).apply {
                    putExtra("imageList", imageList)
                    putExtra("index", index)
                    putExtra("showDelIcon", showDel)
                }
            activity.startActivity(intent)
        }
    }

    override fun initViews() {
        binding.back.setOnClickListener {
            this@ImagePreviewActivity.finish()
        }

        binding.ivDel.setOnClickListener {
            // Ignores the click when there is nothing at currentIndex, so removeAt cannot go out
            // of range.
            if (imageList.isNotEmpty() && currentIndex < imageList.size) {
                // The event below carries the position of the image that was just removed.
                val removedIndex = currentIndex
                imageList.removeAt(currentIndex)
                viewPagerAdapter?.notifyDataSetChanged()
                if (imageList.size > 0) {
                    // Clamps after removing the tail item: deleting index 2 of 3 leaves size 2, so
                    // currentIndex becomes 1.
                    if (currentIndex >= imageList.size) currentIndex = imageList.size - 1
                    imageList[currentIndex].selected = true
                    binding.tvIndex.text = "${currentIndex + 1}/${imageList.size}"
                } else {
                    // finish does not return from this handler, so the adapter refresh and the
                    // removal event below still run after the last image goes.
                    finish()
                }
                adapter?.notifyDataSetChanged()

                //通知删除了某个图片
                EventBus.getDefault()
                    .post(
                        PublishEvent(
                            PublishEventEntity(
                                "removeImage",
                                "",
                                removedIndex
                            )
                        )
                    )
            }
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // A missing extra counts as true, so the delete button stays visible by default.
        val showDel = intent.getBooleanExtra("showDelIcon", true)
        if (!showDel) {
            binding.ivDel.setGone()
        }
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setImmersionEnabled(true)
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(): ImagePreviewBinding {
        return ImagePreviewBinding.inflate(layoutInflater)
    }

    /**
     * 设置显示
     */
    fun setupViews() {
        val intentImageList = intent.getParcelableArrayListExtra<ImageBean>("imageList")
        // A missing index opens on the first image.
        currentIndex = intent.getIntExtra("index", 0)

        intentImageList?.let {
            imageList.addAll(it)
        }

        // The counter is 1-based: index 0 of 4 images reads "1/4".
        binding.tvIndex.text = "${currentIndex + 1}/${imageList.size}"
        viewPagerAdapter = ImagePagerAdapter(this, imageList)
        binding.viewPager.adapter = viewPagerAdapter
        // Set after the adapter is attached so the pager has pages to jump to.
        binding.viewPager.currentItem = currentIndex
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                binding.tvIndex.text = "${position + 1}/${imageList.size}"

                // Clears every flag before setting one, so exactly one thumbnail is marked after
                // each swipe.
                for (imageBean in imageList) {
                    imageBean.selected = false
                }
                imageList[position].selected = true
                adapter?.notifyDataSetChanged()
                binding.recyclerView.smoothScrollToPosition(position)
            }

            override fun onPageScrollStateChanged(arg0: Int) {}
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        })

        // Nothing is flagged when the launch index is outside imageList. The flag is set before the
        // thumbnail adapter is built, so the first draw already shows it selected.
        imageList.getOrNull(currentIndex)?.selected = true
        adapter = ImageListAdapter(this, imageList, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
    }

    /**
     * Changing the pager's current item fires onPageSelected when the page differs, which updates
     * the counter, flags and strip scroll; currentIndex is also set here directly.
     */
    override fun onItemClick(position: Int, item: ImageBean) {
        binding.viewPager.currentItem = position
        currentIndex = position
    }
}
