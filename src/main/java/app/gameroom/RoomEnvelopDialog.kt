/*
 * Shows one envelope item as a page inside a host dialog and redraws it whenever its state
 * changes. The secondary constructor supplies the item, the shared view model and the host dialog.
 * initView binds the views, registers with EventBus and observes the view model's list. A matching
 * change event makes the view model reload the room's list; the observer then takes the entry with
 * the same id, and updateView re-runs the branch for its status, restarting the one shared
 * countdown. onDestroy cancels that countdown and unregisters from EventBus, undoing what initView
 * set up.
 */
package app.gameroom

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.widget.TextView
import app.binding.EnvelopDialogBinding
import app.core.RoomManager
import app.room.callback.RedPacketManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.entity.EnvelopItemModel
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.event.EnvelopChangeEvent
import com.melnovel.common.utils.CountDownTimerUtils
import com.melnovel.common.viewmodel.EnevelopViewModel
import com.melnovel.room.activities.RoomEnvelopActivity
import com.melnovel.room.dialog.EnvelopeDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import com.MelnoVel.app.R
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible

class RoomEnvelopDialog() : BaseFragment2() {

    /**
     * Created on the first startCountDown call and reused by every later one, so each redraw
     * drives the same timer object.
     */
    private var countDownTimer: CountDownTimerUtils? = null
    /**
     * The item being drawn. The list observer replaces it with a refreshed entry of the same id,
     * and while it is null updateView draws nothing.
     */
    private var envelopItem: EnvelopItemModel? = null
    /**
     * The host dialog. It is dismissed before the details page opens, and it is notified when a
     * countdown started with isOpen true finishes.
     */
    private var dialog: EnvelopeDialog? = null
    private var viewModel: EnevelopViewModel? = null

    private lateinit var viewBinding: EnvelopDialogBinding
    /**
     * If the fragment is created through the no-argument constructor, all three fields stay null.
     * The safe calls then skip drawing, the view model calls and the dialog calls.
     */
    constructor(mViewModel: EnevelopViewModel, data: EnvelopItemModel, dialog: EnvelopeDialog) : this() {
        envelopItem = data
        this.dialog = dialog
        viewModel = mViewModel
    }

    override fun getLayoutResId(): Int {
        return R.layout.envelop_dialog
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binding is built from requireView(), so this must run once the view exists. Because
        // viewBinding is lateinit, calling updateView before this line would throw.
        viewBinding = EnvelopDialogBinding.bind(requireView())
        // The EnvelopChangeEvent subscriber below only receives events after this registration,
        // which onDestroy undoes.
        EventBus.getDefault().register(this)

        // The fragment is the lifecycle owner, so updates are delivered only while it is active.
        viewModel?.envelopListModel?.observe(
            this
        ) { entityList: ArrayList<EnvelopItemModel>? ->
            // first entry of the refreshed list that matches the shown envelope
            val item: EnvelopItemModel? = entityList?.firstOrNull { it.id == envelopItem?.id }
            // If the refreshed list no longer holds this id, the shown envelope and its last drawn
            // state are kept.
            envelopItem = item ?: return@observe
            updateView()
        }
        // Draws the item passed to the constructor at once, without waiting for the list to emit.
        updateView()
    }


    private fun updateView() {
        envelopItem?.apply {
            viewBinding.tvAmount.text = totalAmount.toString()
            // Every branch sets the button's click listener again, so a redraw after a status
            // change replaces the old handler. Branch 1 clears the bottom text's listener; the
            // other branches point it at the details page.
            when (status) {
                1 -> {
                    viewBinding.tvbtn.text = "等待"
                    viewBinding.tvTime.setVisible()
                    viewBinding.tvHint.setGone()
                    viewBinding.ivEnvelop.setImageResource(R.drawable.icon_open_red)
                    // Counts toward startTime0 with isOpen false, so reaching zero does not notify
                    // the dialog.
                    startCountDown(startTime0, viewBinding.tvTime,false)
                    viewBinding.tvBottomText.text = mContext?.getString(R.string.room_red_packet_surprise_tag)
                    viewBinding.tvBottomText.setOnClickListener(null)
                    viewBinding.tvbtn.setDebouncedClickListener {
                        ToastUtils.show(getString(R.string.room_red_packet_is_coming_tag))
                    }
                    // The gradient runs vertically from y 0 to the text size in pixels. With 48px
                    // text, it spans 0 to 48, and CLAMP keeps the end colour beyond that.
                    val width = viewBinding.tvAmount.textSize
                    val mLinearGradient = LinearGradient(0f, 0f, 0f, width,
                        intArrayOf(Color.parseColor("#FFFFFF"),  Color.parseColor("#FDD3A5")),
                        floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)

                    viewBinding.tvAmount.paint.shader = mLinearGradient
                }
                2 ->{
                    viewBinding.tvbtn.text = "開"
                    // Counts toward endTime0 with isOpen true, so when it finishes the dialog's
                    // onFragmentClosed receives this page.
                    startCountDown(endTime0, viewBinding.tvTime,true)
                    viewBinding.ivEnvelop.setImageResource(R.drawable.icon_open_red)
                    viewBinding.tvbtn.setDebouncedClickListener {
                        // On success the callback ignores the returned item. It dismisses the
                        // dialog and opens the details page with this envelope's id.
                        viewModel?.openRoomRedPacket(id,object : RedPacketManager.RedPacketCallback{
                            override fun onOpenRedPacket(item: EnvelopItemModel?) {
                                dialog?.dismiss()
                                mContext?.let { it1 -> RoomEnvelopActivity.start(it1,id) }
                            }
                        })
                    }
                    viewBinding.tvTime.setVisible()
                    viewBinding.tvHint.setVisible()
                    viewBinding.tvHint.text = mContext?.getString(R.string.room_remaining_seconds_tag)
                    viewBinding.tvBottomText.text = mContext?.getString(R.string.room_envelop_look_details_tag)
                    viewBinding.tvBottomText.setDebouncedClickListener {
                        dialog?.dismiss()
                        mContext?.let { it1 -> RoomEnvelopActivity.start(it1,id) }
                    }
                    val width = viewBinding.tvAmount.textSize
                    val mLinearGradient = LinearGradient(0f, 0f, 0f, width,
                        intArrayOf(Color.parseColor("#FFFFFF"),  Color.parseColor("#FDD3A5")),
                        floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
                    viewBinding.tvAmount.paint.shader = mLinearGradient
                }
                // Status 5 and the else branch share the opened image, the countdown and the
                // colours. They differ only in hint text, bottom text and the button's toast.
                5 -> {
                    viewBinding.tvbtn.text = "奖"
                    viewBinding.tvTime.setVisible()
                    viewBinding.tvHint.setVisible()
                    startCountDown(endTime0, viewBinding.tvTime,true)
                    viewBinding.ivEnvelop.setImageResource(R.drawable.icon_opened_red)
                    viewBinding.tvHint.text = mContext?.getString(R.string.room_remaining_seconds_tag)
                    viewBinding.tvBottomText.text = mContext?.getString(R.string.room_envelop_status_five_bottom_tag)
                    viewBinding.tvbtn.setDebouncedClickListener {
                        ToastUtils.show(getString(R.string.room_envelop_status_five_toast_tag))
                    }
                    viewBinding.tvBottomText.setDebouncedClickListener {
                        dialog?.dismiss()
                        mContext?.let { it1 -> RoomEnvelopActivity.start(it1,id) }
                    }
                    val width = viewBinding.tvAmount.textSize
                    val mLinearGradient = LinearGradient(0f, 0f, 0f, width,
                        intArrayOf(Color.parseColor("#B32F30"),  Color.parseColor("#7E0241")),
                        floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
                    viewBinding.tvAmount.paint.shader = mLinearGradient
                }
                else -> {
                    viewBinding.tvbtn.text = "奖"
                    viewBinding.tvTime.setVisible()
                    viewBinding.tvHint.setVisible()
                    startCountDown(endTime0, viewBinding.tvTime,true)
                    viewBinding.ivEnvelop.setImageResource(R.drawable.icon_opened_red)
                    viewBinding.tvHint.text = mContext?.getString(R.string.room_money_to_accounts_tag)
                    viewBinding.tvBottomText.text = mContext?.getString(R.string.room_envelop_look_details_tag)
                    viewBinding.tvbtn.setDebouncedClickListener {
                        ToastUtils.show(getString(R.string.room_envelope_to_account_tag))
                    }
                    viewBinding.tvBottomText.setDebouncedClickListener {
                        dialog?.dismiss()
                        mContext?.let { it1 -> RoomEnvelopActivity.start(it1,id) }
                    }
                    val width = viewBinding.tvAmount.textSize
                    val mLinearGradient = LinearGradient(0f, 0f, 0f, width,
                        intArrayOf(Color.parseColor("#B32F30"),  Color.parseColor("#7E0241")),
                        floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
                    viewBinding.tvAmount.paint.shader = mLinearGradient
                }
            }
        }
    }

    /**
     * isOpen is captured by the listener and decides only whether finishing notifies the host
     * dialog.
     */
    private fun startCountDown(endTime0: Long, view: TextView,isOpen: Boolean = false) {
        if (countDownTimer == null) {
            countDownTimer = CountDownTimerUtils()
        }
        countDownTimer?.startCountDown(endTime0, object : CountDownTimerUtils.CountDownListener {
            @SuppressLint("DefaultLocale")
            override fun onTick3(dd: Int, hh: Int, mm: Int, ss: Int) {

                // Only minutes and seconds are shown, so days and hours are dropped: 1h 2m 3s left
                // displays as 02:03. Locale.ENGLISH keeps the digits ASCII on any device locale.
                view.text = String.format(Locale.ENGLISH, "%02d:%02d", mm, ss)
            }

            override fun onFinish() {
                if(isOpen){
                    dialog?.onFragmentClosed(this@RoomEnvelopDialog)
                }
            }
        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EnvelopChangeEvent(event: EnvelopChangeEvent){
        // The event carries the id as a string, so the item's id is compared as text.
        if(event.roomRedPacketId == envelopItem?.id.toString()){
            // With no current room info the event is ignored. Otherwise the reloaded list reaches
            // this page through the envelopListModel observer, not directly.
            val entity: GetRoomInfoEntity? = RoomManager.getInstance().roomInfo

            entity?.let {
                viewModel?.queryRoomRedPacketList(it.roomId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared timer is stopped here so that no tick or finish callback runs for a destroyed
        // page.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

}
