/*
 * Lets a room manager set the percentage share for one collaborator and submit it to the server.
 * The starting share arrives in the intent extras written by start. Two buttons step the share by
 * 5 within 0 to 100, and the remaining percentage is kept in step with it. Submitting posts the
 * share; on success it broadcasts a RoomManagerEvent and closes the screen.
 */
package com.melnovel.mine.room_manage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.RoomManagerEvent
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.room_manage.view.DivideRuleDialog
import com.google.gson.reflect.TypeToken
import app.ui.binding.RelativeButtonBinding
import app.http2.RequestClient
import app.http2.RequestParams2
import app.image.ImageLoader2
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.XPopup
import app.json.GsonProvider

@ARouter(path = "/module_mine/DivideSetActivity")
class DivideSetActivity : BaseActivity<RelativeButtonBinding>() {

    /**
     * This is the percentage that gets submitted. It starts at 0, so the first updateRatio call
     * sets it to the value passed in the intent.
     */
    private var shareRatio = 0
    /**
     * Always kept at 100 minus shareRatio. It is only displayed and is never sent.
     */
    private var otherRatio = 100

    override fun createBinding(): RelativeButtonBinding {
        return RelativeButtonBinding.inflate(layoutInflater)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        ImageLoader2.loadCircle(
            this,
            intent.getStringExtra("photo"),
            imageView = binding.thirdImage
        )
        binding.footerText.text = intent.getStringExtra("userName")
        updateRatio(intent.getIntExtra("value", 0))
        binding.backButton.isSelected = true
        // The rule dialog can only be closed from inside itself, because back presses and outside
        // taps are disabled.
        binding.secondImage.clickWithTrigger {

            val dialog = DivideRuleDialog(this)
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog).show()
        }
    }

    /**
     * Adds value to the share, recomputes the other part and shows both. For example, a share of
     * 30 plus 5 shows 35% and 65%. Going above 95 deselects the increase button, and going below 5
     * deselects the decrease button.
     */
    private fun updateRatio(value: Int) {
        shareRatio += value
        otherRatio = 100 - shareRatio
        binding.titleText.text = "$shareRatio%"
        binding.subtitleText.text = "$otherRatio%"
        if (shareRatio > 95) {
            binding.backButton.isSelected = false
        }
        if (shareRatio < 5) {
            binding.menuButton.isSelected = false

        }
    }

    override fun initViews() {
        binding.firstImage.clickWithTrigger {
            finish()
        }
        binding.backButton.setOnClickListener {
            // This guard keeps the share at most 100: from 95 one step gives 100, and further
            // presses do nothing. Any increase re-enables the decrease button.
            if (shareRatio <= 95) {
                updateRatio(5)
                binding.menuButton.isSelected = true
            }
        }
        binding.menuButton.setOnClickListener {
            // Mirrors the increase guard: it keeps the share at 0 or more and re-enables the
            // increase button.
            if (shareRatio >= 5) {
                updateRatio(-5)
                binding.backButton.isSelected = true
            }
        }
        binding.submitButton.clickWithTrigger {
            //分成设置
            val params = RequestParams2("chatroom/chatroom/saveOrModifyRoomCollaborator", false)
            // The ids come from the extras set in start; a missing extra is sent as 0.
            params.addParam("roomId", intent.getIntExtra("roomId", 0))
            params.addParam("operationType", intent.getIntExtra("operationType", 0))
            params.addParam("type", 1)
            params.addParam("userId", intent.getIntExtra("userId", 0))
            params.addParam("operationStatus", 1)
            params.addParam("shareRatio", shareRatio)
            RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
                override fun onFinished() {
                }

                // On failure, only the error message is shown and the screen stays open.
                override fun connectFail(errCode: String, errMessage: String) {
                    super.connectFail(errCode, errMessage)
                    ToastUtils.show(errMessage)
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    val type = object : TypeToken<BaseEntity<String>>() {}.getType()
                    val jsonResult: BaseEntity<String> = GsonProvider.getGson().fromJson(result, type)
                    ToastUtils.show(jsonResult.msg)
                    // Code 1 is posted on the default EventBus before the screen closes, so
                    // subscribers learn the split was saved.
                    EventBus.getDefault().post(RoomManagerEvent(1))
                    finish()
                }
            })
        }
    }

    override fun initData() {
    }

    companion object {
        /**
         * Writes every extra this screen reads, under the same keys. The value extra is the
         * starting share percentage.
         */
        fun start(
            context: Context,
            roomId: Int,
            userName: String,
            userId: Int,
            photo: String,
            value: Int,
            operationType: Int
        ) {
            val intent = Intent(context, DivideSetActivity::class.java)
            intent.putExtra("roomId", roomId)
            intent.putExtra("userName", userName)
            intent.putExtra("userId", userId)
            intent.putExtra("photo", photo)
            intent.putExtra("value", value)
            intent.putExtra("operationType", operationType)
            context.startActivity(intent)
        }
    }
}
