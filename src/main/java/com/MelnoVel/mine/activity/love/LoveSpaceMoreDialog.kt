/*
 * Shows a popup menu attached to an anchor, with actions on the current user's "perfect match"
 * relation: hide or show it, extend hiding with a hide card, unbind with an unbind card, or open
 * an intro page. Opening the popup loads the relation record into perfectMatch, and refreshViews
 * then fills in the labels. The hide, show and card actions read that cached record before they
 * call the server. Hide actions reload the record when they succeed, while a finished unbind tells
 * the owner through onRefreshListener instead. Every request goes through addSubscription so it
 * can be cancelled when the popup is detached.
 */
package com.melnovel.mine.activity.love

import android.annotation.SuppressLint
import android.content.Context
import app.api.ApiService
import app.room.callback.SuccessCallback
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.entity.PerfectMatchEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.web.WebActivity
import com.lxj.xpopup.core.AttachPopupView
import app.constants.CardType
import app.ui.binding.StatsBinding
import app.http.RequestBodies
import app.http.ResultCallback
import zaldenia.PropUseHelper
import com.MelnoVel.app.R
import rx.Subscriber
import rx.Subscription
import rx.subscriptions.Subscriptions
import rx.subscriptions.CompositeSubscription
import app.json.setVisible

class LoveSpaceMoreDialog(val mContext: Context) : AttachPopupView(mContext) {

    private lateinit var binding: StatsBinding
    /**
     * Holds the last relation record the server returned and stays null until the first fetch
     * succeeds. Every action returns early or does nothing while it is null.
     */
    private var perfectMatch: PerfectMatchEntity? = null

    private val api: ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }
    private val mUserId: Long by lazy {
        // Falls back to 0 when no user info is cached, and that 0 is sent as the user id.
        UserInfoCache.getCachedUserInfo()?.userId ?: 0
    }

    private var subscriptionHolder: CompositeSubscription? = null
    /**
     * Only the unbind flow calls this, after a card is bought or used.
     */
    private var onRefreshListener: (() -> Unit)? = null

    constructor(mContext: Context, onRefreshListener: () -> Unit) : this(mContext) {
        this.onRefreshListener = onRefreshListener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_love_space_more

    override fun onCreate() {
        // Binding has to happen before the fetch, because the fetch callback calls refreshViews,
        // which reads binding.
        binding = StatsBinding.bind(popupImplView)
        fetchPerfectMatchInfo()
        initClickListeners()
    }

    private fun initClickListeners() {
        // The hide label and the time row both run the same toggle. The popup closes at once, and
        // the network callbacks that follow still use mContext.
        binding.tvHide.clickWithTrigger {
            toggleHideState()
            dismiss()
        }
        binding.tvTime.clickWithTrigger {
            toggleHideState()
            dismiss()
        }
        binding.tvContinue.clickWithTrigger {
            requestHideCardUse()
            dismiss()
        }
        binding.tvUnBind.clickWithTrigger {
            requestUnbindCardUse()
            dismiss()
        }
        binding.label3.clickWithTrigger {
            WebActivity.start(mContext, "https://protocol.app.example/h5_lnik.html?id=12", "天作之合介绍")
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshViews() {
        // Nothing is revealed until a record exists, so the actions stay hidden until the first
        // fetch succeeds.
        val pm = perfectMatch ?: return

        binding.tvHide.setVisible()
        binding.line1.setVisible()
        binding.line3.setVisible()
        binding.tvUnBind.setVisible()

        // A hideState of 1 means the relation is hidden, so the label offers to show it. Any other
        // value offers to hide it.
        if (pm.hideState == 1) {
            binding.tvHide.text = "显示关系"
        } else {
            binding.tvHide.text = "隐藏关系"
        }

        // The time row and the continue action appear only when the server sends a non-blank
        // hide-duration string. This block shows them but never hides them again.
        if (pm.relationHideDayStr.isNotBlank()) {
            binding.line2.setVisible()
            binding.tvTime.setVisible()
            binding.tvContinue.setVisible()
            binding.tvTime.text = pm.relationHideDayStr
        }
    }

    private fun requestHideCardUse() {
        // Queries the backpack for hide cards. An empty or null list opens the purchase flow, and
        // otherwise the owned cards are offered for selection. Either path reloads the relation
        // once it succeeds.
        addSubscription(HttpHelper.Builder.builder(api.listPackItems(CardType.PROP_TYPE.type, CardType.HIDE_CARD.type))
            .callback(object : ResultCallback<BaseEntity<List<KnapsackEntity>>>() {
                override fun onData(result: BaseEntity<List<KnapsackEntity>>) {
                    val pm = perfectMatch ?: return
                    val id = pm.id.toInt()
                    val packList = result.data

                    if (packList.isNullOrEmpty()) {
                        PropUseHelper.showHideCardPurchase(mContext, id, object : SuccessCallback {
                            override fun onSuccess() {
                                fetchPerfectMatchInfo()
                            }
                        })
                    } else {
                        DialogLauncher.showHideCardSelect(mContext, id, result.data?.toMutableList() ?: arrayListOf(), object : SuccessCallback {
                            override fun onSuccess() {
                                fetchPerfectMatchInfo()
                            }
                        })
                    }
                }
            })
            .toSubscribe())
    }

    private fun requestUnbindCardUse() {
        // Works like the hide-card flow but with unbind cards. When it succeeds it notifies the
        // owner rather than reloading the record.
        addSubscription(HttpHelper.Builder.builder(api.listPackItems(CardType.PROP_TYPE.type, CardType.UNBIND_CARD.type))
            .callback(object : ResultCallback<BaseEntity<List<KnapsackEntity>>>() {
                override fun onData(result: BaseEntity<List<KnapsackEntity>>) {
                    val pm = perfectMatch ?: return
                    val id = pm.id.toInt()
                    val packList = result.data

                    if (packList.isNullOrEmpty()) {
                        PropUseHelper.showUnbindCardPurchase(mContext, id, object : SuccessCallback {
                            override fun onSuccess() {
                                onRefreshListener?.invoke()
                            }
                        })
                    } else {
                        DialogLauncher.showUnbindCardSelect(mContext, id, result.data?.toMutableList() ?: arrayListOf(), object : SuccessCallback {
                            override fun onSuccess() {
                                onRefreshListener?.invoke()
                            }
                        })
                    }
                }
            })
            .toSubscribe())
    }

    private fun fetchPerfectMatchInfo() {
        addSubscription(HttpHelper.Builder.builder(api.getMyHeavenMadeMatch(mUserId))
            .callback(object : ResultCallback<BaseEntity<PerfectMatchEntity>>() {
                override fun onData(result: BaseEntity<PerfectMatchEntity>) {
                    val data = result.data
                    // A null payload is ignored, so the previous record and the current views stay
                    // as they were.
                    data?.let {
                        perfectMatch = it
                        refreshViews()
                    }
                }
            })
            .toSubscribe())
    }

    // Hiding may require a hide card first; otherwise the hide state is flipped directly.
    private fun toggleHideState() {
        val pm = perfectMatch
        if (pm != null && pm.needUseHideCard) {
            requestHideCardUse()
        } else {
            val relationId = pm?.id?.toInt() ?: return
            // Flips the state: 1 sends 0, and any other value, such as 0, sends 1.
            val newState = if (pm.hideState == 1) 0 else 1
            updateHideState(relationId, newState)
        }
    }

    private fun updateHideState(relationId: Int, hideState: Int) {
        // The server receives the values under the keys relationId and hideState as a request body
        // built from this map.
        val params = HashMap<String, Any>()
        params["relationId"] = relationId
        params["hideState"] = hideState

        addSubscription(HttpHelper.Builder.builder(api.switchHideState(RequestBodies.fromMap(params)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(result: BaseEntity<String>) {
                    // The string payload is ignored. The record is fetched again so the labels
                    // reflect the stored state.
                    fetchPerfectMatchInfo()
                }
            })
            .toSubscribe())
    }

    // Tracks the request; a subscriber removes itself from the holder once it is unsubscribed.
    fun addSubscription(s: Subscription?) {
        // When no holder is present, nothing is recorded and the request is not tracked here.
        if (subscriptionHolder == null) return
        s?.let {
            if (it is Subscriber<*>) {
                it.add(Subscriptions.create { subscriptionHolder?.remove(it) })
            }
            subscriptionHolder?.add(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing unsubscribes every tracked request. Setting the holder to null makes any later
        // addSubscription call return early.
        subscriptionHolder?.clear()
        subscriptionHolder = null
    }
}
