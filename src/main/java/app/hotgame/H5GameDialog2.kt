/*
 * Shows a bottom dialog with a four-column grid of H5 games loaded from the API, and passes a
 * tapped game to an optional listener. initView builds the H5GameAdapter and attaches it to the
 * RecyclerView, and loadData then sends the request whose result replaces the adapter's items. The
 * request is kept in a CompositeSubscription that onDismiss clears, so dismissing the dialog
 * unsubscribes it.
 */
package app.hotgame

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiService
import app.binding.DialogH5GameBinding
import app.http.ResultCallback
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.base.dialog.BottomMvvmDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.H5GameEntity
import com.melnovel.common.viewmodel.RoomViewModel
import rx.subscriptions.CompositeSubscription

class H5GameDialog2 :
        BottomMvvmDialog<RoomViewModel, DialogH5GameBinding>() {

    private val api: ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }

    /**
     * Stays null until setOnGameClickListener is called, so taps made before that are ignored.
     */
    private var clickListener: OnGameClickListener? = null
    private val subscriptions = CompositeSubscription()

    /**
     * Returns the dialog itself so the setter can be chained after construction.
     */
    fun setOnGameClickListener(clickListener: OnGameClickListener): H5GameDialog2 {
        this.clickListener = clickListener
        return this
    }

    /**
     * Assigned only in initView, and only when context is non-null; onData reads it, so the grid
     * must be built before the response arrives.
     */
    private lateinit var mAdapter: H5GameAdapter

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DialogH5GameBinding {
        return DialogH5GameBinding.inflate(layoutInflater)
    }

    override fun initView() {
        context?.let {
            mAdapter = H5GameAdapter(it)
            mAdapter.setOnItemClickListener(object : OnItemClickListener<H5GameEntity> {
                override fun onItemClick(view: View, item: H5GameEntity, position: Int) {
                    clickListener?.onGameClick(item)
                }
            })
            viewBinding.recyclerView.adapter = mAdapter
            viewBinding.recyclerView.layoutManager = GridLayoutManager(it, 4)
        }
    }

    override fun loadData() {
        loadHotGames()
    }

    override fun onShow(dialog: DialogInterface?) {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears this dialog's subscriptions, including the game-list request.
        subscriptions.clear()
    }

    private fun loadHotGames() {
        // The request is registered with this dialog's subscriptions so that onDismiss can drop it.
        subscriptions.add(
                HttpHelper.Builder
                        .builder(api.queryCompanyGameList("900000000000000001"))
                        .callback(object : ResultCallback<BaseEntity<List<H5GameEntity>>>() {
                            // A response whose data is null leaves the grid unchanged; otherwise
                            // the list replaces the current items.
                            override fun onData(t: BaseEntity<List<H5GameEntity>>) {
                                t.data?.let {
                                    mAdapter.setNewItem(it)
                                }
                            }
                        }).toSubscribe()
        )
    }

    /**
     * Receives the tapped H5GameEntity from the grid's item click handler.
     */
    interface OnGameClickListener {
        fun onGameClick(item: H5GameEntity)
    }
}
