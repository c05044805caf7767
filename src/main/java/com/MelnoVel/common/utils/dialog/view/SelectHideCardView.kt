/*
 * A bottom sheet that lists card items from the knapsack and lets the user spend one on the
 * relation given by relationId. goodsType chooses both the wording and the server call: the
 * unbind-card type uses the removal call, and every other value uses the hide call. Tapping an
 * item opens a CommonDialog that asks for confirmation. Commit sends the item's id and goodsId
 * with relationId to UserApi, and that call's completion lambda runs callback and then closes this
 * sheet. Cancel also closes the sheet.
 */
package com.melnovel.common.utils.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import app.binding4.RecyclerBinding
import app.constants.CardType
import app.room.callback.UserApi
import com.melnovel.common.adapter.SelectHideCardAdapter
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.KnapsackEntity
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R

class SelectHideCardView(
    context: Context,
    val relationId: Int,
    /**道具类型(隐藏卡, 解除绑定卡)*/
    val goodsType: Int,
    val list: List<KnapsackEntity>,
    val callback: () -> Unit,
) : BottomPopupView(context) {

    private lateinit var viewBinding: RecyclerBinding

    /**
     * The adapter is created on its first access, which happens in onCreate.
     */
    private val selectHideCardAdapter by lazy { SelectHideCardAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.recycler
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        viewBinding = RecyclerBinding.bind(popupImplView)
        viewBinding.listView.adapter = selectHideCardAdapter
        // The list is shown exactly as passed, with no filtering by goodsType. An empty list shows
        // no rows.
        selectHideCardAdapter.setNewData(list)
        // Only an exact match with UNBIND_CARD's type selects the unbind wording. Any other value
        // falls through to the hide-card header.
        if (goodsType == CardType.UNBIND_CARD.type){
            viewBinding.emptyText.text = "选择关系解除卡"
        }else{
            viewBinding.emptyText.text = "选择关系隐藏卡"
        }
        setItemClickListener()
    }

    private fun setItemClickListener() {
        selectHideCardAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as KnapsackEntity
            // The item title is placed inside the prompt text. The unbind variant adds a second
            // line saying the removal cannot be undone.
            val title = if (goodsType == CardType.UNBIND_CARD.type) {
                "使用1张“${item.title}”解除该关系\n（注：关系解除后不可恢复）"
            } else {
                "使用1张“${item.title}”隐藏该关系"
            }
            CommonDialog.Builder(context)
                .setTopTitle("提示")
                .setTitle(title)
                .setCancelText("取消")
                .setCommitText("使用")
                .setListener(object : CommonDialog.DialogListener {
                    override fun cancel() {
                        super.cancel()
                        // Cancelling closes this bottom sheet as well as the confirmation dialog,
                        // so the user does not go back to the card list.
                        dismiss()
                    }

                    override fun commit() {
                        if (goodsType == CardType.UNBIND_CARD.type) {
                            //解除绑定卡
                            UserApi.getInstance()?.costRelationRemoveCard(
                                item.id,
                                item.goodsId,
                                relationId
                            ) {
                                // callback runs before dismiss, and only when UserApi invokes this
                                // trailing lambda.
                                callback.invoke()
                                dismiss()
                            }
                        } else {
                            UserApi.getInstance()?.costRelationHideCard(
                                item.id,
                                item.goodsId,
                                relationId
                            ) {
                                callback.invoke()
                                dismiss()
                            }
                        }
                    }
                })
                .dialog.show()
        }
    }

}
