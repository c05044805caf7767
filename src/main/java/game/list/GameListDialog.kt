/*
 * Bottom-sheet dialog that lists games in a four-column grid and passes a tapped game to the
 * caller's listener. initView builds the adapter and subscribes to the game-list LiveData, while
 * loadData triggers the fetch, first starting a game session when the playback state is not
 * visible. Results arrive as JSON strings, are parsed with Gson and replace the adapter items only
 * on a success response.
 */
package game.list

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.binding.GameListDialogBinding
import app.session.BaseGameViewModel.GameStateCallback
import app.session.PlaybackState
import app.session.QuickStartGameViewModel
import com.melnovel.common.base.dialog.BottomMvvmDialog
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.room.beans.SudGameEntity
import com.melnovel.room.beans.SudGameInfoResponse
import com.google.gson.Gson

class GameListDialog : BottomMvvmDialog<RoomViewModel, GameListDialogBinding>() {
    /**
     * Supplies the game-list LiveData observed in initView and the startGame and fetch calls used
     * in loadData.
     */
    private val loginHelper = QuickStartGameViewModel()
    private lateinit var adapter: GameAdapter
    /**
     * Null until setListener is called, so taps before then notify no one.
     */
    private var listener: GameSelectListener? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GameListDialogBinding {
        return GameListDialogBinding.inflate(inflater)
    }

    /**
     * Returns this so the call can be chained when the dialog is created.
     */
    fun setListener(listener: GameSelectListener): GameListDialog {
        this.listener = listener
        return this
    }


    override fun onShow(di: DialogInterface?) {

    }

    override fun initView() {
        // Without a context the adapter is never assigned, and a later list result would then fail
        // on the lateinit adapter.
        context?.let { ctx ->
            adapter = GameAdapter(ctx).apply {
                setOnItemClickListener(object : com.melnovel.common.base.adapter.OnItemClickListener<SudGameEntity> {
                    override fun onItemClick(
                        view: android.view.View,
                        data: SudGameEntity,
                        position: Int
                    ) {
                        listener?.onGameSelected(data)
                    }
                })
            }
            viewBinding.recyclerView.adapter = adapter
            viewBinding.recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(ctx, 4)
        }

        loginHelper.mgListLiveData.observe(this, object : Observer<String> {
            override fun onChanged(result: String) {
                val gameListResponse = Gson().fromJson(result, SudGameInfoResponse::class.java)
                // Both the code and the message must match; any other response leaves the current
                // items unchanged.
                if (gameListResponse.ret_code == 0 && gameListResponse.ret_msg == "success") {
                    val games = gameListResponse.data.mg_info_list
                    adapter.setNewItem(games)
                }
            }
        })
    }


    override fun loadData() {
        // When visible the list is fetched directly; otherwise the fetch runs only from
        // startGame's success callback, and a failure fetches nothing.
        if (PlaybackState.getInstance().isVisible) {
            loginHelper.fetchMGList()
        } else {
            loginHelper.startGame(requireActivity(), object : GameStateCallback {
                override fun onSuccess() {
                    loginHelper.fetchMGList()
                }

                override fun onFailed() {

                }

            })
        }

    }

    interface GameSelectListener {
        fun onGameSelected(sudGameEntity: SudGameEntity)
    }
}
