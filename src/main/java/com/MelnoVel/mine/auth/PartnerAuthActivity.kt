/*
 * Collects a partner certification request from three inputs: skill tags picked in a wrapping
 * flexbox list, a fixed three-slot photo grid, and a description capped at 200 characters. Confirm
 * checks all three, then uploads the filled photo slots through OssUploadUtil. The submit request
 * is sent only from the upload listener's all-uploaded callback, using the comma-joined tag ids,
 * the text and the returned URLs. selectedTags must match the adapter's select flags, and images
 * must keep filled slots first and blank placeholders after, with imageCount counting the filled
 * ones.
 */
package com.melnovel.mine.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.adapter.SelectTagAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LabelListEntity
import com.melnovel.common.entity.SelectTagEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.entity.AuthEntity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import album.AlbumAdapter
import app.api.ApiService
import app.base.BaseActivity
import app.http.RequestBodies
import app.http.ResultCallback
import app.oss.OssUploadUtil
import app.ui.binding.ButtonEditListBinding
import imagepicker.SelectImagesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Partner certification: pick up to three skill tags, add certification photos
 * and describe the skills, then upload the photos and submit for review.
 */
@ARouter(path = "/module_mine/PartnerAuthActivity")
class PartnerAuthActivity : BaseActivity<ButtonEditListBinding>() {

    /**
     * Created on first use and shared by the label-list request and the certification submit.
     */
    private val mineApi by lazy { retrofit.createService(ApiService::class.java) }

    private val tagAdapter by lazy { SelectTagAdapter(false) }
    /**
     * Holds the tags currently marked selected; the click handler stops it from growing past
     * three.
     */
    private val selectedTags by lazy { mutableListOf<SelectTagEntity>() }

    // image grid
    private var images = ArrayList<ImageBean>()
    private var imageAdapter: AlbumAdapter? = null
    /**
     * Number of filled slots; they always sit at indices 0 until imageCount - 1 of images.
     */
    private var imageCount = 0
    private val maxImages = 3

    override fun createBinding(): ButtonEditListBinding =
        ButtonEditListBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(binding.iconImage)
        binding.secondList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.secondList.adapter = tagAdapter
        // Seeds maxImages blank beans so the grid always has three slots; a blank slot opens the
        // picker when tapped.
        repeat(maxImages) { images.add(ImageBean()) }
        imageAdapter = AlbumAdapter(this, images, imageListener)
        binding.listView.setAdapter(imageAdapter)
        // Registers uploadListener, which receives the result of the upload started by the confirm
        // button.
        OssUploadUtil.getInstance().initWithListener(this, uploadListener)
        loadLabelTags()
    }

    private fun loadLabelTags() {
        addSubscription(
            HttpHelper.Builder.builder(mineApi.listLabels())
                .callback(object : ResultCallback<BaseEntity<List<LabelListEntity>>>() {
                    // Only the group whose typeName matches is used; if none matches, firstOrNull
                    // gives null and setNewData receives null.
                    override fun onData(entity: BaseEntity<List<LabelListEntity>>) {
                        // reuse the 游戏 group as the skill-tag source
                        entity.data?.let { data ->
                            tagAdapter.setNewData(data.firstOrNull { it.typeName == "游戏" }?.labelInfos)
                        }
                    }
                }).toSubscribe()
        )
    }

    override fun initViews() {
        clickWithTrigger(binding.iconImage) { finish() }
        binding.inputText.addTextChangedListener(object : TextWatcher {
            private val maxLength = 200
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len = s?.length ?: 0
                // %2d pads the count to two characters, so 7 characters shows " 7/200".
                binding.badgeText.text = String.format("%2d/$maxLength", len)
                // Pasting 250 characters keeps the first 200 and moves the cursor to the end;
                // setText fires this method again with length 200, so it does not loop.
                if (len > maxLength) {
                    binding.inputText.setText(s?.subSequence(0, maxLength))
                    binding.inputText.setSelection(maxLength)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        tagAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as SelectTagEntity
            // Adding a fourth tag is refused, but deselecting is always allowed.
            if (!item.select && selectedTags.size >= 3) {
                ToastUtils.show("最多选择3个技能"); return@setOnItemClickListener
            }
            // item still holds the pre-toggle state, so the line below removes by id when it was
            // selected and adds it otherwise.
            adapter.data[position] = item.copy(select = !item.select)
            adapter.notifyItemChanged(position)
            if (item.select) selectedTags.remove(selectedTags.firstOrNull { it.id == item.id }) else selectedTags.add(item)
        }
        clickWithTrigger(binding.confirmButton) {
            if (selectedTags.isEmpty()) { ToastUtils.show("请选择标签"); return@clickWithTrigger }
            if (imageCount == 0) { ToastUtils.show("请上传认证照片"); return@clickWithTrigger }
            if (binding.inputText.text.toString().isBlank()) { ToastUtils.show("请填写技能特色"); return@clickWithTrigger }
            // Blank placeholder slots are left out, so only picked photos are uploaded.
            val chosen = ArrayList(images.filter { !it.imagePath.isNullOrEmpty() })
            lifecycleScope.launch(Dispatchers.IO) {
                OssUploadUtil.getInstance().uploadImages(chosen, this@PartnerAuthActivity)
            }
        }
    }

    // ---- images ----
    private val imageListener = object : AlbumAdapter.AlbumListener {
        override fun onItemClick(position: Int, item: ImageBean) {
            if (item.imagePath.isNullOrBlank()) {
                // Passes the number of blank slots. For each picked item, one blank is dropped
                // from the end and the item is inserted at imageCount. Example: with one filled
                // slot, picking two gives [a, b, c], and the list stays at three entries.
                SelectImagesUtil.getInstance().pickMultiple(
                    this@PartnerAuthActivity, 1, maxImages - imageCount, 1,
                    { items -> items?.forEach { images.removeAt(maxImages - 1); images.add(imageCount, it); imageCount++ }
                        imageAdapter?.notifyDataSetChanged() })
            }
        }
        // The deleted slot is removed and a blank is appended, so later photos shift forward and
        // the list stays at three.
        override fun onItemDelete(position: Int) {
            images.removeAt(position); images.add(ImageBean()); imageCount--
            imageAdapter?.notifyDataSetChanged()
        }
    }

    private val uploadListener = object : OssUploadUtil.UploadListener {
        override fun onAllUploaded(uploadedUrls: ArrayList<String>) {
            // Tag ids are joined with commas, for example "4,9", and the request is started on the
            // IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) { submitAuth(selectedTags.map { it.id }.joinToString(","), binding.inputText.text.toString(), uploadedUrls) }
        }
        override fun onUploadFailed(message: String) { ToastUtils.show(message) }
    }

    /**
     * Builds the JSON body from labelIds, skills and imgList; on success it shows a toast and
     * closes the screen.
     */
    private fun submitAuth(labelIds: String, skills: String, imgUrls: ArrayList<String>) {
        val body: MutableMap<String, Any?> = HashMap()
        body["labelIds"] = labelIds
        body["skills"] = skills
        body["imgList"] = imgUrls
        addSubscription(
            HttpHelper.Builder.builder(mineApi.submitPlayerAuth(RequestBodies.create(body)))
                .callback(object : ResultCallback<BaseEntity<AuthEntity>>() {
                    override fun onData(entity: BaseEntity<AuthEntity>) {
                        ToastUtils.show("提交认证成功，审核通过即可生效"); finish()
                    }
                }).toSubscribe()
        )
    }
}
