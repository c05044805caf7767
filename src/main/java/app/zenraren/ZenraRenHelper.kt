/*
 * Opens recharge-bag, gift-list and sign-in dialogs from WalletRepository callbacks, each sent as
 * a SignCallback subclass, and a juvenile dialog when called directly. The sign-in and juvenile
 * paths share one MMKV key holding a JSON list of per-user records, each with a last-shown date
 * for sign-in and one for the juvenile dialog. Each path reads the list, updates or appends the
 * current user's record, shows its dialog once per date unless forced, and writes the whole list
 * back.
 */
package app.zenraren

import android.app.Activity
import android.content.Context
import com.melnovel.common.dialog.JuvenileDialog
import com.melnovel.common.dialog.SignDialog
import com.melnovel.common.entity.RechargeBagPopEntity
import com.melnovel.common.entity.SaveToDaySignMMKV
import com.melnovel.common.entity.SignConfigEntity
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.google.gson.reflect.TypeToken
import app.constants.FunType
import app.dialog.GiftListDialog
import app.dialog.RechargeBagDialog2
import pay.PayRequest
import app.json.GsonProvider

object ZenraRenHelper {

    /**
     * 加载用户充值套餐包信息
     */
    fun loadUserPackageConfig(context: Context, delayLoadRecharge: Int) {
        // delayLoadRecharge is passed through unchanged; BagPopCallback acts only on
        // onRechargeBagPop.
        WalletRepository.getInstance().popRechargeBag(delayLoadRecharge, BagPopCallback(context))
    }

    /**
     * 加载充值成功弹窗。
     */
    fun loadRechargeBagPop(context: Context, delayLoadRecharge: Int) {
        // The fixed 4 goes as the first argument; ZenraRenCallback turns the returned bag list
        // into a GiftListDialog.
        WalletRepository.getInstance().rechargeBagSuccess(4, delayLoadRecharge, ZenraRenCallback(context))
    }

    /**
     * 加载签到配置信息
     */
    fun loadSignConfig(context: Context, isSignDialogAndRechargeShow: Boolean = false) {
        // The flag becomes SignConfigCallback.force, which lets showSignDialogIfNeeded skip both
        // the signed-today check and the per-date record.
        WalletRepository.getInstance().receiveSignPrize(SignConfigCallback(context, isSignDialogAndRechargeShow))
    }

    /**
     * 核心逻辑：判断是否显示弹窗
     * @param isForceShow 是否强制显示
     */
    private fun showSignDialogIfNeeded(context: Context, data: SignConfigEntity, isForceShow: Boolean) {
        // Returns before touching storage when already signed today and not forced, so the stored
        // date stays as it was.
        val signState = data.isSignToday
        if (signState && !isForceShow) return

        val currentDate = AppUtils.currentDate
        val type = object : TypeToken<List<SaveToDaySignMMKV>>() {}.type
        var list: MutableList<SaveToDaySignMMKV> = mutableListOf()

        // Missing or empty stored text leaves the list empty; showTeenagersPopup reads and
        // rewrites the same key, so both keep each other's date fields intact.
        val find = MmkvStore.getString("_showSignOrTeenagers")
        if (!find.isNullOrEmpty()) {
            list = GsonProvider.getGson().fromJson(find, type) as ArrayList<SaveToDaySignMMKV>
        }

        val user = UserInfoCache.getCachedUserInfo()
        val userId = user?.userId
        var isFind = false
        var isCanShow = false

        // Only the first record whose userId string matches is used, and a null cached user
        // compares as "null". A record with another date is stamped with today and marks the
        // dialog as due.
        for (entity in list) {
            if (userId.toString() != entity.userId) continue
            if (entity.showToDaySign != currentDate) {
                isCanShow = true
                entity.showToDaySign = currentDate
            }
            isFind = true
            break
        }

        // Unforced: no record shows the dialog once and appends one dated today, a record dated
        // yesterday shows once and is re-dated, and a record dated today shows nothing. Forced
        // always shows once but appends nothing for a new user.
        if (!isForceShow) {
            if (!isFind) {
                SignDialog(context, data).show()
                val mmkv = SaveToDaySignMMKV().apply {
                    this.userId = userId.toString()
                    showToDaySign = currentDate
                }
                list.add(mmkv)
            }
            if (isCanShow) {
                SignDialog(context, data).show()
            }
        } else {
            SignDialog(context, data).show()
        }

        // Written back on every path past the early return, even when nothing changed.
        val json = GsonProvider.getGson().toJson(list)
        MmkvStore.putString("_showSignOrTeenagers", json)
    }

    /**
     * 展示防沉迷系统弹窗
     */
    fun showTeenagersPopup(context: Context) {
        val userEntity = UserInfoCache.getCachedUserInfo()
        userEntity?.let {
            val userId = userEntity.userId
            val currentDate = AppUtils.currentDate
            val type = object : TypeToken<List<SaveToDaySignMMKV>>() {}.type
            var list: MutableList<SaveToDaySignMMKV> = mutableListOf()

            val find = MmkvStore.getString("_showSignOrTeenagers")
            if (!find.isNullOrEmpty()) {
                list = GsonProvider.getGson().fromJson(find, type) as ArrayList<SaveToDaySignMMKV>
            }
            var isFind = false
            var isCanShow = false

            for (entity in list) {
                if (userId.toString() != entity.userId) continue
                if (entity.showTeenagersData != currentDate) {
                    isCanShow = true
                    entity.showTeenagersData = currentDate
                }
                isFind = true
                break
            }

            // Same per-user, per-date rule as the sign path but with no force option; when context
            // is not an Activity or is finishing, the dialog is skipped but today's date is still
            // saved.
            if (!isFind) {
                if (context is Activity && !context.isFinishing) {
                    JuvenileDialog.getInstance().show(context)
                }
                val mmkv = SaveToDaySignMMKV().apply {
                    this.userId = userId.toString()
                    this.showTeenagersData = currentDate
                }
                list.add(mmkv)
            }
            if (isCanShow) {
                if (context is Activity && !context.isFinishing) {
                    JuvenileDialog.getInstance().show(context)
                }
            }
            val json = GsonProvider.getGson().toJson(list)
            MmkvStore.putString("_showSignOrTeenagers", json)
        }
    }

    /**
     * 签到回调类
     */
    class SignConfigCallback(
        private val context: Context,
        private val force: Boolean
    ) : SignCallback {
        /**
         * Runs the SignCallback default first, then the shared display logic with this callback's
         * force flag.
         */
        override fun onSignConfig(data: SignConfigEntity) {
            super.onSignConfig(data)
            showSignDialogIfNeeded(context, data, force)
        }
    }

    /**
     * 充值回调类
     */
    class ZenraRenCallback(private val context: Context) : SignCallback {
        override fun onRechargeBagList(bagList: List<RechargeBagPopEntity.RechargeBagData>) {
            super.onRechargeBagList(bagList)
            GiftListDialog.getInstance().setBagList(bagList).show(context)
        }
    }

    class BagPopCallback(private val context: Context) : SignCallback {
        override fun onRechargeBagPop(data: RechargeBagPopEntity) {
            super.onRechargeBagPop(data)
            // Entities of any type other than 4 are ignored; the click action starts a PayRequest
            // with this bag's price text and id.
            if (4 == data.type) {
                RechargeBagDialog2.getInstance().setRechargeBag(data)
                    .setClickAction {
                        PayRequest.getInstance().setPrice(data.bagPrice.toString()).setBagId(data.bagId)
                            .setFunType(FunType.FUN_TYPE_RECHARGE_JUMP_TO_PAYMENT).send(context)
                    }.show(context)
            }
        }
    }
}
