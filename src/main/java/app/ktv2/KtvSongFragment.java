/*
 * Lists KTV songs for one hotType in a pull-to-refresh list and lets each row be collected,
 * uncollected or chosen. initViews creates the service, loads the songs and the user's guide step,
 * and registers with EventBusHelper; onDestroy unregisters. selectedSong holds the last tapped row
 * and is shared by the collect request and the ChangeDataEvent handler. guideStep is set both by
 * the server guide lookup and by KtvGuideEvent, and is passed along when a song is chosen.
 * Choosing a song posts a KtvChooseSongEvent and the song entity on the default EventBus.
 */
package app.ktv2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerFragment2;
import app.binding.RefreshListBinding;
import api.ApiService;
import app.http.ResultCallback;
import app.constants.RoomType;
import app.room.callback.NewUserGuideCallbackListener;
import room.ChatRoomService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.NewSongEntity;
import com.melnovel.common.entity.NewUserGuideEntity;
import com.melnovel.common.event.KtvChooseSongEvent;
import com.melnovel.common.event.KtvGuideEvent;
import com.melnovel.common.utils.EventBusHelper;
import com.melnovel.room.adapter.ktv.KTVItem2Adapter;
import com.melnovel.room.event.ChangeDataEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.MelnoVel.app.R;

public class KtvSongFragment extends BaseRecyclerFragment2<NewSongEntity, RefreshListBinding> {


    /**
     * Created in initViews before the first load, which depends on it.
     */
    private ApiService songService;
    private KTVItem2Adapter songAdapter;
    private boolean chooseFlag;
    /**
     * Last tapped row; set to null when a tap's position has no item.
     */
    private NewSongEntity selectedSong;
    //新手引导
    int guideStep = 0;
    /**
     * Sent as the request filter; the value "-1" also makes uncollected songs drop out of the
     * list.
     */
    private String hotType;

    /**
     * Leaves hotType null and chooseFlag false.
     */
    public KtvSongFragment() {
    }

    public KtvSongFragment(String hotType, boolean chooseFlag) {
        this.hotType = hotType;
        this.chooseFlag = chooseFlag;

    }

    /**
     * Runs on the main thread. The mode is set on the adapter and on guideStep together, then
     * every row is redrawn because the mode affects all of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void showKtvGuide(KtvGuideEvent event) {
        int step = event.getStep();
        songAdapter.setMode(step);
        guideStep = step;
        songAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the last tapped song as chosen when the event arrives. If no song has been tapped, it
     * only redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void checkAudioPermission(ChangeDataEvent event) {
        if (selectedSong != null) {
            selectedSong.setChoose(true);
        }
        songAdapter.notifyDataSetChanged();
    }

    @Override
    protected void bindEvents() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        songAdapter.setOnItemChildClickListener(this::onChildClick);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        songService = retrofit.createService(ApiService.class);
        initRecyclerView4();
        refreshAll();
        // The handlers above receive events only from here until onDestroy.
        EventBusHelper.INSTANCE.register2(this);
    }

    @Override
    protected BaseAdapter<NewSongEntity> createAdapter() {
        songAdapter = new KTVItem2Adapter(R.layout.itemKtvSong, null);
        return songAdapter;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected int getEmptyViewId() {
        return R.layout.layoutEmpty;
    }

    // The song list is loaded in one request, so paging is turned off
    @Override
    protected Boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected RefreshListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.INSTANCE.unregister2(this);
    }

    /**
     * One request with hotType as its only parameter, which may be null. Both the error and the
     * data path stop the refresh spinner, so a failed pull does not leave it spinning.
     */
    private void loadSongs() {
        Map<String, Object> params = new HashMap<>();
        params.put("hotType", hotType);
        addSubscription(HttpHelper.Builder
                .builder(songService.selectSongInfo(params))
                .callback(new ResultCallback<BaseEntity<ArrayList<NewSongEntity>>>() {
                    @Override
                    public void onErrorCode(int code) {
                        binding.refreshLayout.setRefreshing(false);
                        super.onErrorCode(code);
                    }

                    @Override
                    public void onData(BaseEntity<ArrayList<NewSongEntity>> data) {
                        binding.refreshLayout.setRefreshing(false);
                        showData(data.getData());
                    }
                }).toSubscribe());
    }

    /**
     * Songs and guide are requested independently, and either may finish first.
     */
    private void refreshAll() {
        loadSongs();
        loadGuide();
    }

    /**
     * The captured song stays the target even if another row is tapped before the reply. The value
     * sent is the opposite of the current state: an isCollect of "1" sends 0, and anything else,
     * including null or "0", sends 1. The caller guarantees selectedSong is non-null.
     */
    private void toggleCollect(long songCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("songCode", songCode);
        final NewSongEntity song = selectedSong;
        params.put("isCollect", !"1".equals(song.getIsCollect()) ? 1 : 0);
        addSubscription(HttpHelper.Builder
                .builder(songService.collectKtvSong(params))
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onData(BaseEntity<String> data) {
                        // Flips only after the server accepts the change: "1" becomes "0", and any
                        // other value becomes "1".
                        song.setIsCollect("1".equals(song.getIsCollect()) ? "0" : "1");
                        // song is the one tapped when the request was sent, and its row is looked
                        // up now, as other rows may have been tapped or removed meanwhile; after a
                        // reload the song has no row. In the "-1" list a song that is no longer
                        // collected is removed; in other lists the row is redrawn.
                        int position = songAdapter.getData().indexOf(song);
                        if (position < 0) {
                            return;
                        }
                        if ("-1".equals(hotType) && "0".equals(song.getIsCollect())) {
                            songAdapter.getData().remove(position);
                            songAdapter.notifyItemRemoved(position);
                        } else {
                            songAdapter.notifyItemChanged(position);
                        }
                    }
                }).toSubscribe());
    }

    /**
     * Empties the rows at once so the list is blank until loadSongs returns. Unlike refreshAll, it
     * does not reload the guide step.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void onRefresh() {
        songAdapter.getData().clear();
        songAdapter.notifyDataSetChanged();
        loadSongs();
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Assigned before the null check, so a tap with no item also clears the previous
        // selection.
        selectedSong = (NewSongEntity) adapter.getItem(position);
        if (selectedSong == null) {
            return;
        }
        // Only the collect icon and the choose area react; taps on other child views are ignored.
        if (view.getId() == R.id.collectIcon) {
            toggleCollect(selectedSong.getSongCode());
        } else if (view.getId() == R.id.chooseLayout) {
            // A song already marked chosen is not posted again. Two events follow in order: the
            // choose event with chooseFlag, song code and current guideStep, then the song entity
            // itself.
            if (!selectedSong.isChoose()) {
                EventBus.getDefault().post(new KtvChooseSongEvent(chooseFlag, selectedSong.getSongCode(), guideStep));
                EventBus.getDefault().post(selectedSong);
            }
        }
    }

    /**
     * Asks the room service for guide data with argument 1. The step is applied only when the
     * returned game id is the KTV room type's id; guides for other games are ignored.
     */
    private void loadGuide() {
        ChatRoomService.Companion.getInstance().selectUserRoomGuide(1, new NewUserGuideCallbackListener() {
            @Override
            public void onNewUserGuide(NewUserGuideEntity data) {
                if (data.getGameId() == RoomType.ROOM_TYPE_KTV.getId()) {
                    songAdapter.setMode(data.getRoomGuideStep());
                    guideStep = data.getRoomGuideStep();
                }
            }
        });
    }
}
