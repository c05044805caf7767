/*
 * Lists the songs queued in one room and lets the user move a song to the top or remove it.
 * onResume calls loadSongs, which marks the first returned song as type 1 and the rest as type 2,
 * stamps each song with the supporter flag, posts an UpdateSongEvent with the count and passes the
 * list to the base recycler fragment. Moving a song to the top reloads the whole list from the
 * server, while removing one edits the adapter data in place and posts the new count.
 */
package app.ktv;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectedSongBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.base.adapter.BaseMultiAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.NewSongEntity;
import com.melnovel.room.adapter.ktv.SelectedSongAdapter;
import com.melnovel.room.event.UpdateSongEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import api.ApiService;
import app.base.BaseRecyclerFragment;
import app.http.ResultCallback;

import com.MelnoVel.app.R;

/**
 * 已点歌曲
 */
public class SelectedSongFragment extends BaseRecyclerFragment<NewSongEntity, SelectedSongBinding> {

    /**
     * Sent with every request; stays 0 when the no-argument constructor is used.
     */
    private int roomId;
    private ApiService songApi;
    private SelectedSongAdapter selectedAdapter;
    /**
     * Set on every child click, before the item is checked for null.
     */
    private int clickedPosition;
    /**
     * Copied onto each loaded song so the adapter can read it row by row.
     */
    private boolean supporter;

    public SelectedSongFragment() {
    }

    public SelectedSongFragment(int roomId, boolean supporter) {
        this.roomId = roomId;
        this.supporter = supporter;
    }

    /**
     * Fetches the room's queue and recomputes the type and supporter fields of every entry on each
     * load.
     */
    private void loadSongs() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        addSubscription(HttpHelper.Builder.builder(songApi.selectChooseSongList(params))
                .callback(new ResultCallback<BaseEntity<ArrayList<NewSongEntity>>>() {
                    @Override
                    public void onData(BaseEntity<ArrayList<NewSongEntity>> entity) {
                        ArrayList<NewSongEntity> songEntityList =
                                entity.getData();
                        // With null data no count event is posted, but the adapter is still
                        // cleared and showData still receives null.
                        if (songEntityList != null) {
                            for (int i = 0; i < songEntityList.size(); i++) {
                                NewSongEntity song = songEntityList.get(i);
                                // Example: three songs get types 1, 2 and 2.
                                if (i == 0) {
                                    song.setType(1);
                                } else {
                                    song.setType(2);
                                }
                                song.setSupporter(supporter);
                            }
                            EventBus.getDefault()
                                    .post(new UpdateSongEvent(songEntityList.size()));
                        }
                        selectedAdapter.getData().clear();
                        showData(songEntityList);
                    }
                }).toSubscribe());
    }

    /**
     * Asks the server to reorder the queue, then reloads on success so the type flags are
     * recomputed from the new order.
     */
    private void topSong(long songCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("songCode", songCode);
        params.put("roomId", roomId);
        addSubscription(HttpHelper.Builder.builder(songApi.toppingChooseSong(params))
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onData(BaseEntity<String> baseEntity) {
                        loadSongs();
                    }
                }).toSubscribe());
    }


    /**
     * Deletes the song on the server, and on success drops the first local row with the same song
     * code instead of reloading.
     */
    private void removeSong(long songCode) {

        Map<String, Object> params = new HashMap<>();
        params.put("songCode", songCode);
        params.put("roomId", roomId);
        addSubscription(HttpHelper.Builder.builder(songApi.removeChooseSong(params))
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onData(BaseEntity<String> baseEntity) {
                        // Removes the row holding the removed song code. Type flags are not
                        // recomputed, so removing the first row leaves no type-1 entry until the
                        // next reload.
                        for (int j = 0; j < selectedAdapter.getData().size(); j++) {
                            if (selectedAdapter.getData().get(j).getSongCode() == songCode) {
                                selectedAdapter.getData().remove(j);
                                break;
                            }
                        }
                        // Posted even when no row matched, in which case the count is unchanged.
                        EventBus.getDefault().post(
                                new UpdateSongEvent(selectedAdapter.getData().size()));
                        selectedAdapter.notifyDataSetChanged();
                    }
                }).toSubscribe());
    }

    /**
     * Static, so it reads nothing from the fragment; it ignores null items and only logs the
     * position.
     */
    private static void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NewSongEntity item = (NewSongEntity) baseQuickAdapter.getItem(i);
        if (item == null) {
            return;
        }
        LogUtils.e("条目点击监听" + i);
    }

    /**
     * supporterButton moves the song to the top and actionButton removes it; taps on any other
     * child view do nothing.
     */
    private void onChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NewSongEntity item = (NewSongEntity) baseQuickAdapter.getItem(i);
        // Recorded before the null check.
        clickedPosition = i;
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.supporterButton) {
            topSong(item.getSongCode());
        } else if (view.getId() == R.id.actionButton) {
            removeSong(item.getSongCode());
        }
    }

    @Override
    protected void bindEvents() {

        selectedAdapter.setOnItemClickListener(SelectedSongFragment::onItemClick);
        selectedAdapter.setOnItemChildClickListener(this::onChildClick);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Created before initRecyclerView; the first load happens later, from onResume.
        songApi = retrofit.createService(ApiService.class);
        initRecyclerView();
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected BaseMultiAdapter<NewSongEntity> createAdapter() {
        // Kept in a field so that the removal callback can edit the adapter's data list directly;
        // it starts with no data.
        selectedAdapter = new SelectedSongAdapter(null);
        return selectedAdapter;
    }

    @Override
    protected int getEmptyLayoutId() {
        // Empty-state layout handed to the base recycler fragment.
        return R.layout.emptySongList;
    }

    @Override
    protected SelectedSongBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return SelectedSongBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning to it refreshes both the queue and
        // the posted count.
        loadSongs();
    }
}
