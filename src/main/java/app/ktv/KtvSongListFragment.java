/*
 * Shows karaoke song categories as tabs over a pager, and switches to a flat search-result list
 * when a search is submitted from the keyboard. initViews creates the tab lists and the API
 * service, then initView wires the search adapter and calls loadCategories, whose callback fills
 * tabTitles and tabFragments in matching order and attaches a TabLayoutMediator. A tap on a result
 * row either toggles that song's collect flag through the server or posts choose events on
 * EventBus, and a later ChangeDataEvent marks the last tapped song as chosen. The fragment
 * registers with the event bus in initViews and unregisters in onDestroy.
 */
package app.ktv;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.toolkit.keyboard.KeyBoardUtils;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.NewSongEntity;
import com.melnovel.common.event.KtvChooseSongEvent;
import com.melnovel.common.utils.EventBusHelper;
import com.melnovel.room.adapter.ktv.KTVItem2Adapter;
import com.melnovel.room.beans.KtvSongCategory;
import com.melnovel.room.event.ChangeDataEvent;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter2.TabPagerAdapter;
import api.ApiService;
import app.base.BaseFragment;
import app.binding.SearchBinding;
import app.http.ResultCallback;
import app.ktv2.KtvSongFragment;

import com.MelnoVel.app.R;

/**
 * 点歌列表
 */
public class KtvSongListFragment extends BaseFragment<SearchBinding> {

    /**
     * Created in initViews; every request method depends on it, so nothing may call them before
     * that.
     */
    private ApiService songApi;
    /**
     * Backs only the search result list; the tab pages are separate KtvSongFragment instances.
     */
    private KTVItem2Adapter searchAdapter;

    /**
     * Last submitted search text, read by searchSongs when it builds the request parameters.
     */
    private String searchKeyword;

    /**
     * Row index and entity of the last tapped search result. Both are overwritten on every child
     * click, before the null check, so selectedSong can be null afterwards.
     */
    private int selectedPosition;
    private NewSongEntity selectedSong;

    /**
     * Handed to each KtvSongFragment page and put into every KtvChooseSongEvent; it stays false
     * when the no-argument constructor is used.
     */
    private boolean allowChoose;
    private TabPagerAdapter tabPagerAdapter;
    /**
     * Parallel lists: index i of tabTitles labels the page at index i of tabFragments, and
     * configureTab relies on that.
     */
    private List<String> tabTitles;
    private List<Fragment> tabFragments;

    /**
     * Kept so that onDestroy can detach it; it stays null if the category request never succeeds.
     */
    private TabLayoutMediator tabLayoutMediator;

    public KtvSongListFragment() {
    }

    public KtvSongListFragment(boolean allowChoose) {
        this.allowChoose = allowChoose;
    }

    /**
     * Requests the category list and builds one tab and one page per category, in the order the
     * server returns them.
     */
    private void loadCategories() {

        addSubscription(HttpHelper.Builder.builder(songApi.queryKtvSongCategory())
                .callback(new ResultCallback<BaseEntity<ArrayList<KtvSongCategory>>>() {
                    // Called by the mediator for each page position, and that position indexes
                    // tabTitles, so both lists must stay the same size.
                    private void configureTab(TabLayout.Tab tab, int position) {
                        tab.setText(tabTitles.get(position));
                    }

                    @Override
                    public void onData(BaseEntity<ArrayList<KtvSongCategory>> baseEntity) {
                        ArrayList<KtvSongCategory> categories = baseEntity.getData();
                        // When the data list is null, no adapter is set and no tabs are created.
                        if (categories != null) {
                            KtvSongCategory category;
                            for (int i = 0; i < categories.size(); i++) {
                                category = categories.get(i);
                                tabTitles.add(category.getHotName());
                                tabFragments.add(new KtvSongFragment(category.getHotType(), allowChoose));
                            }
                            // The adapter is built only after every page has been added, because
                            // it receives the complete fragment list.
                            tabPagerAdapter = new TabPagerAdapter(context, tabFragments);
                            binding.pager.setAdapter(tabPagerAdapter);
                            tabLayoutMediator = new TabLayoutMediator(binding.tabs, binding.pager
                                    , this::configureTab);
                            tabLayoutMediator.attach();

                            // Example: with 4 categories the third tab (index 2) is selected at
                            // start; with 2 categories the pager stays on its first page.
                            if (categories.size() >= 3) {
                                Objects.requireNonNull(binding.tabs.getTabAt(2)).select();
                            }
                        }
                    }
                }).toSubscribe());
    }


    /**
     * Sends "searchKey" only when the keyword is non-empty, and replaces the whole result list
     * with the response through setNewData.
     */
    private void searchSongs() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.put("searchKey", searchKeyword);
        }
        addSubscription(HttpHelper.Builder.builder(songApi.selectSongInfo(params))
                .callback(new ResultCallback<BaseEntity<ArrayList<NewSongEntity>>>() {
                    @Override
                    public void onData(BaseEntity<ArrayList<NewSongEntity>> baseEntity) {
                        ArrayList<NewSongEntity> songEntityList =
                                baseEntity.getData();
                        searchAdapter.setNewData(songEntityList);
                    }
                }).toSubscribe());
    }

    /**
     * Toggles the collect state of the last tapped song on the server, and changes the local flag
     * only after the request succeeds.
     */
    private void collectSong(long songCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("songCode", songCode);
        final NewSongEntity song = selectedSong;
        final int position = selectedPosition;
        // Example: getIsCollect() "1" sends 0 and becomes "0" on success; "0", or any other value
        // including null, sends 1 and becomes "1".
        params.put("isCollect", "1".equals(song.getIsCollect()) ? 0 : 1);
        addSubscription(HttpHelper.Builder.builder(songApi.collectKtvSong(params))
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onData(BaseEntity<String> baseEntity) {
                        // song and position are captured when the request is sent, so they refer
                        // to the row whose collect icon was tapped.
                        song.setIsCollect(
                                "1".equals(song.getIsCollect()) ? "0" : "1");
                        // Only the affected row is redrawn, not the whole list.
                        searchAdapter.notifyItemChanged(position);
                    }
                }).toSubscribe());
    }

    @Override
    protected void bindEvents() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty text returns the view to the tabs; typing alone never searches,
                // because searching waits for the keyboard's search action.
                if (s.length() == 0) {
                    binding.tabs.setVisibility(View.VISIBLE);
                    binding.host.setVisibility(View.VISIBLE);
                    binding.resultList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.searchInput.setOnEditorActionListener(this::onSearchAction);
    }

    /**
     * Handles only IME_ACTION_SEARCH and returns true to consume it; other actions return false so
     * default handling continues. Empty input shows the tabs again but leaves the visibility of
     * resultList unchanged.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = binding.searchInput.getText().toString();
            if (!TextUtils.isEmpty(searchKeyword)) {
                searchSongs();
                binding.tabs.setVisibility(View.GONE);
                binding.host.setVisibility(View.GONE);
                binding.resultList.setVisibility(View.VISIBLE);
            } else {
                binding.tabs.setVisibility(View.VISIBLE);
                binding.host.setVisibility(View.VISIBLE);
            }
            // Runs for both empty and non-empty input.
            KeyBoardUtils.closeKeybord(requireContext(), binding.searchInput);
            return true;
        }
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both lists must exist before initView, because the loadCategories callback appends to
        // them.
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        // Must be set before initView, which starts loadCategories.
        songApi = retrofit.createService(ApiService.class);
        initView();
        // Paired with the unregister call in onDestroy.
        EventBusHelper.INSTANCE.register(this);
    }

    private void onSongChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        selectedSong = (NewSongEntity) baseQuickAdapter.getItem(i);
        selectedPosition = i;
        if (selectedSong == null) {
            return;
        }
        if (view.getId() == R.id.collectIcon) {
            collectSong(selectedSong.getSongCode());
        } else if (view.getId() == R.id.chooseLayout) {
            // Posts two events in order: a KtvChooseSongEvent with the song code, then the song
            // entity itself for subscribers that take NewSongEntity.
            EventBus.getDefault().post(
                    new KtvChooseSongEvent(allowChoose, selectedSong.getSongCode(), 0));
            EventBus.getDefault().post(selectedSong);
        }
    }

    private void initView() {
        // Starts with no data; rows arrive later through setNewData in searchSongs.
        searchAdapter = new KTVItem2Adapter(R.layout.itemKtvSong, null);
        binding.resultList.setAdapter(searchAdapter);
        loadCategories();
        // Keeps one page on each side of the current page alive.
        binding.pager.setOffscreenPageLimit(1);
        // Stops the pager from saving and restoring its own state, so its pages always come from
        // loadCategories.
        binding.pager.setSaveEnabled(false);
        searchAdapter.setOnItemChildClickListener(this::onSongChildClick);
    }

    /**
     * Runs on the main thread for each ChangeDataEvent: marks the last tapped search result as
     * chosen and redraws every row; if no row has been tapped, it only redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void checkAudioPermission(ChangeDataEvent event) {
        if (selectedSong != null) {
            selectedSong.setChoose(true);
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    protected SearchBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return SearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the mediator releases its link between the tabs and the pager; it is skipped
        // when the categories never loaded.
        EventBusHelper.INSTANCE.unregister(this);
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
    }


}
