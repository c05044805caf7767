/*
 * Runs a form for creating an AI companion from a nickname, a gender, a model picked from a server
 * list and one of that model's photos. Choosing a gender asks the server for that gender's models;
 * picking a model fills the persona prompt and shows its photos; picking a photo gives the submit
 * button its enabled colours. The fields gender, modelId, selectedPhoto and the two selection
 * indexes hold the choices, and each earlier step resets the ones after it. Submitting checks the
 * form, sends the create request, records the new id and opens a chat with the companion.
 */
package com.melnovel.home.ai

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import api.ApiService
import app.base.BaseActivity
import app.http.RequestBodies
import app.http.ResultCallback
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.melnovel.common.dialog.AIChatDialog
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.AIPartnerPhotoEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RandomNickEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.home.ai.adapter.AIModelNameAdapter
import com.melnovel.home.ai.adapter.AIModelPhotoAdapter
import com.gyf.immersionbar.ImmersionBar
import ui.binding.ScrollFormBinding
import okhttp3.RequestBody
import com.MelnoVel.app.R

/**
 * AI 伴侣创建页面
 * 用于创建和配置 AI 虚拟伴侣
 */
@ARouter(path = "/module_home/AICreateActivity")
class AICreateActivity : BaseActivity<ScrollFormBinding>() {

    /**
     * Read from the cache once, on first use, so later changes to the cached user are not seen by
     * this screen.
     */
    private val userInfoLazy: Lazy<UserInfoEntity?> = lazy { UserInfoCache.getCachedUserInfo() }
    private val apiLazy: Lazy<ApiService> = lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }

    private var nameAdapter: AIModelNameAdapter? = null
    private var photoAdapter: AIModelPhotoAdapter? = null
    /**
     * 1 or 2, set only by setGender, where isMale true gives 1 and false gives 2; it is sent both
     * when listing models and when creating.
     */
    private var gender: Int = 1
    /**
     * -1 means no model is picked, and submit refuses while it is negative.
     */
    private var modelId: Long = -1L
    /**
     * Null until a photo is tapped, and cleared whenever the model or gender changes.
     */
    private var selectedPhoto: String? = null
    /**
     * Position of the highlighted item in the name and photo lists, -1 for none; used to clear the
     * old highlight before setting a new one.
     */
    private var selectedNameIndex = -1
    private var selectedPhotoIndex = -1

    override fun createBinding(): ScrollFormBinding = ScrollFormBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.btnBack.clickWithTrigger { finish() }
        binding.ivEditor.clickWithTrigger { loadRandomNick() }
        binding.segmentedClickable.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.secondOption.id -> setGender(true)
                binding.firstOption.id -> setGender(false)
            }
        }
        // The button colour is only a cue; these checks decide whether the request is sent, in
        // order name, model, photo, stopping at the first one missing.
        binding.btnSubmit.clickWithTrigger {
            val name = binding.edtCustomName.text.toString()
            if (name.isEmpty()) {
                ToastUtils.show("请输入陪伴昵称")
                return@clickWithTrigger
            }
            if (modelId < 0) {
                ToastUtils.show("请选择陪伴")
                return@clickWithTrigger
            }
            if (selectedPhoto.isNullOrEmpty()) {
                ToastUtils.show("请选择陪伴头像")
                return@clickWithTrigger
            }
            createPartner()
        }
    }

    /**
     * Runs the nickname request and, through setGender, the model request, so both lists fill
     * without user action.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        applyTopMargin(binding.llMinor)
        initAdapters()
        loadRandomNick()

        // With no cached user nothing is selected here and the model list stays empty until a
        // gender option is tapped.
        getUserInfo()?.let { user ->
            setGender(user.gender == 2)
            binding.secondOption.isChecked = user.gender == 2
            binding.firstOption.isChecked = user.gender == 1
        }
    }

    private fun initAdapters() {
        nameAdapter = AIModelNameAdapter(this).also {
            binding.firstList.setAdapter(it)
        }
        photoAdapter = AIModelPhotoAdapter(this).also {
            binding.pics.setAdapter(it)
        }

        // Choosing another model makes the old photo choice invalid, so the photo state and button
        // colour are reset before the new model is recorded.
        nameAdapter?.setOnItemClickListener { adapter, _, pos ->
            val typedAdapter = adapter as AIModelNameAdapter
            if (selectedNameIndex > -1) {
                typedAdapter.data[selectedNameIndex].select = false
                adapter.notifyItemChanged(selectedNameIndex)
            }
            selectedPhoto = null
            selectedPhotoIndex = -1
            binding.btnSubmit.shapeDrawableBuilder.setStrokeWidth(0)
                .setSolidGradientColors(
                    ContextCompat.getColor(this, R.color.submitDisabledStart),
                    ContextCompat.getColor(this, R.color.submitDisabledEnd)
                ).intoBackground()
            selectedNameIndex = pos
            modelId = typedAdapter.data[pos].id
            typedAdapter.data[pos].select = true
            adapter.notifyItemChanged(pos)

            val nameEntity = typedAdapter.data[pos]
            binding.edtDetailPrompt.setText(nameEntity.personaPrompt)
            // New photo entities all start unselected, so no highlight carries over from the
            // previous model's list.
            val photos = mutableListOf<AIPartnerPhotoEntity>()
            for (photo in nameEntity.photos) {
                photos.add(AIPartnerPhotoEntity(photo, false))
            }
            photoAdapter?.setNewData(photos)
            setPhotoSectionVisible(true)
        }

        photoAdapter?.setOnItemClickListener { adapter, _, pos ->
            val typedAdapter = adapter as AIModelPhotoAdapter
            // The index always refers to the current photo list, because a model change resets it
            // to -1 when it replaces the list.
            if (selectedPhotoIndex > -1) {
                typedAdapter.data[selectedPhotoIndex].select = false
                adapter.notifyItemChanged(selectedPhotoIndex)
            }
            selectedPhotoIndex = pos
            selectedPhoto = typedAdapter.data[pos].photo
            typedAdapter.data[pos].select = true
            adapter.notifyItemChanged(pos)
            // Picking a photo is the last choice the form needs, so the button takes its enabled
            // gradient here.
            binding.btnSubmit.shapeDrawableBuilder.setStrokeWidth(0)
                .setSolidGradientColors(
                    ContextCompat.getColor(this, R.color.submitEnabledStart),
                    ContextCompat.getColor(this, R.color.submitEnabledEnd)
                ).intoBackground()
        }
    }

    /**
     * Replaces the whole model list with the server's answer for the current gender; a response
     * with null data leaves the old list in place.
     */
    private fun loadModelNames() {
        addSubscription(HttpHelper.Builder.builder(getApi().queryAiPartnerModels(buildGenderBody())).callback(object : ResultCallback<BaseEntity<MutableList<AIPartnerEntity>>>() {
            override fun onData(response: BaseEntity<MutableList<AIPartnerEntity>>) {
                response.data?.let { names ->
                    nameAdapter?.setNewData(names)
                }
            }
        }).toSubscribe())
    }

    /**
     * Fills the nickname box with a server-suggested name, overwriting what the user typed; also
     * bound to the editor icon.
     */
    private fun loadRandomNick() {
        addSubscription(HttpHelper.Builder.builder(getApi().fetchRandomNickname()).callback(object : ResultCallback<BaseEntity<RandomNickEntity>>() {
            override fun onData(response: BaseEntity<RandomNickEntity>) {
                response.data?.let { nick ->
                    binding.edtCustomName.setText(nick.nickName)
                }
            }
        }).toSubscribe())
    }

    /**
     * Shows the chosen option as checked and the other as unchecked, starts a fresh model request
     * and clears every later choice, since models depend on gender.
     */
    private fun setGender(isMale: Boolean) {
        gender = if (isMale) 1 else 2
        binding.secondOption.setBackgroundResource(if (isMale) R.drawable.optionChecked else R.drawable.optionUnchecked)
        binding.secondOption.setTextColor(if (isMale) Color.parseColor("#FFFFFF") else Color.parseColor("#80FFFFFF"))
        binding.firstOption.setBackgroundResource(if (isMale) R.drawable.optionUnchecked else R.drawable.optionChecked)
        binding.firstOption.setTextColor(if (isMale) Color.parseColor("#80FFFFFF") else Color.parseColor("#FFFFFF"))
        loadModelNames()
        setPhotoSectionVisible(false)
        selectedPhoto = null
        modelId = -1L
        selectedNameIndex = -1
        selectedPhotoIndex = -1
        binding.btnSubmit.shapeDrawableBuilder.setStrokeWidth(0)
            .setSolidGradientColors(
                ContextCompat.getColor(this, R.color.submitDisabledStart),
                ContextCompat.getColor(this, R.color.submitDisabledEnd)
            ).intoBackground()
    }

    /**
     * Photo title, grid, tip and persona detail appear together, only once a model is picked.
     */
    private fun setPhotoSectionVisible(visible: Boolean) {
        binding.llMetaTitle.visibility = if (visible) View.VISIBLE else View.GONE
        binding.pics.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvPhotoTip.visibility = if (visible) View.VISIBLE else View.GONE
        binding.llDetail.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sends only the current gender value, e.g. {gender=2}.
     */
    private fun buildGenderBody(): RequestBody {
        val params = HashMap<String, Any>()
        params["gender"] = gender
        return RequestBodies.formatBody(params)
    }

    /**
     * Reads the name box again at request time, so the value sent matches the text when submit was
     * tapped.
     */
    private fun buildCreateBody(): RequestBody {
        val params = HashMap<String, Any>()
        val filtered = SensitiveWordFilter.filter(binding.edtCustomName.text.toString())
        // After filtering, every space is removed, e.g. "Ann Lee" becomes "AnnLee".
        val finalName = filtered.result.replace(" ", "")
        params["name"] = finalName
        params["gender"] = gender
        params["modelId"] = modelId
        // Submit has already checked for a non-empty photo, so the fallback empty string is never
        // used there.
        params["photo"] = selectedPhoto ?: ""
        return RequestBodies.formatBody(params)
    }

    /**
     * Nothing happens on the screen when the response has no data; the form stays open for another
     * try.
     */
    private fun createPartner() {
        addSubscription(HttpHelper.Builder.builder(getApi().createAiPartner(buildCreateBody())).callback(object : ResultCallback<BaseEntity<AIPartnerEntity>>() {
            override fun onData(response: BaseEntity<AIPartnerEntity>) {
                val partner = response.data ?: return
                ToastUtils.show("创建陪伴成功!")
                // Stored under a fixed key so other screens can read whether the user now has a
                // companion.
                MmkvStore.putInt("has_ai_partner_id", partner.id.toInt())
                // The chat with the new partner opens over this screen, and closing it closes this
                // screen too, so the form is not returned to.
                XPopup.Builder(this@AICreateActivity).dismissOnBackPressed(false).enableDrag(false)
                    .setPopupCallback(object : SimpleCallback() { override fun onDismiss(popupView: BasePopupView?) = finish() })
                    .asCustom(AIChatDialog(this@AICreateActivity, getUserInfo()?.userId ?: 0L)).show()
            }
        }).toSubscribe())
    }

    /**
     * Retrofit service is created lazily on the first request and reused for every later call.
     */
    private fun getApi(): ApiService = apiLazy.value

    private fun getUserInfo(): UserInfoEntity? = userInfoLazy.value
}
