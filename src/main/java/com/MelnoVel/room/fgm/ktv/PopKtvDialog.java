/*
 * A bottom popup that shows a KTV song list tab and, when enabled, a selected-songs tab whose
 * title carries the current song count. The builder setters must run before the popup is created,
 * because onCreate reads editable, showSelected and roomId once to build the tabs. The title text
 * lives in tabTitles, and a TabLayoutMediator copies it onto the tabs. Each count change rewrites
 * the stored title, detaches the old mediator and attaches a new one, which sets every tab's text
 * again. Counts arrive from an initial room query and later from UpdateSongEvent on the event bus,
 * which is registered in onCreate and unregistered in onDestroy.
 */
package com.melnovel.room.fgm.ktv;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter2.TabPagerAdapter;
import app.ktv.KtvSongListFragment;
import app.ktv.SelectedSongFragment;
import app.room.callback.NewSongListener;
import room.ChatRoomService;

import com.melnovel.common.entity.NewSongEntity;
import com.melnovel.common.utils.EventBusHelper;
import com.melnovel.room.event.UpdateSongEvent;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import com.MelnoVel.app.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * KTV点歌弹窗
 * 支持选项卡
 */
public class PopKtvDialog extends BottomPopupView {

    private ImageView closeView;                          // 关闭按钮引用
    private final Context context;                        // 上下文引用
    /**
     * Kept index-aligned with tabFragments, so position i of the pager shows tabTitles[i].
     */
    private final List<String> tabTitles;                 // 标签标题列表
    private final List<Fragment> tabFragments;            // 标签碎片列表

    private BasePopupView childPopup;                     // 子弹窗引用
    /**
     * Only one mediator is attached at a time; every rebind detaches the previous one first,
     * because two mediators on the same pair would both drive the tabs.
     */
    private TabLayoutMediator tabMediator;                // 标签与ViewPager绑定协调器
    private TabLayout tabLayout;                          // 标签容器引用
    private ViewPager2 viewPager;                         // 内容区域引用

    private boolean editable;                             // 是否可编辑
    private boolean showSelected;                         // 是否显示已点歌曲
    private int roomId;                                   // 房间ID

    public PopKtvDialog(Context context) {
        super(context);
        this.context = context;
        this.tabTitles = new ArrayList<>();
        this.tabFragments = new ArrayList<>();
    }

    /**
     * Rebinds the tabs so the selected-songs title shows the size of songs returned by the room
     * query.
     */
    private void bindSongTabs(ArrayList<NewSongEntity> songs) {
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position)
                -> updateSongTabText(songs, tab, position));
        tabMediator.attach();
    }


    /**
     * 设置选项卡和内容
     */
    private void setupTabs() {
        // KTV点歌列表标签
        tabTitles.add("KTV点歌");
        closeView.setVisibility(View.GONE);
        // The song list tab is always first, so the tab count is 1 or 2 depending on showSelected.
        tabFragments.add(new KtvSongListFragment(showSelected));

        // 已点歌曲标签
        if (showSelected) {
            tabTitles.add("已点歌曲");
            tabFragments.add(new SelectedSongFragment(roomId, editable));

        }
        viewPager.setOffscreenPageLimit(1);
        // Turning saving off stops the pager's state from being saved and restored with the view
        // hierarchy.
        viewPager.setSaveEnabled(false);
        // 配置ViewPager适配器
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(context, tabFragments);
        viewPager.setAdapter(pagerAdapter);

        // 设置标签与ViewPager联动
        tabMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> bindTabText(tab, position));
        tabMediator.attach();

        // A roomId of 0 means no room was set, so the selected list is not queried and the titles
        // keep their plain text.
        if (roomId!=0){

            ChatRoomService.Companion.getInstance().selectChooseSongList(roomId, new NewSongListener() {
                @Override
                public void onNewSongs(ArrayList<NewSongEntity> datas) {
                    bindSongTabs(datas);
                }
            });
        }

        // 绑定关闭按钮事件
        closeView.setOnClickListener(this::onCloseClick);
    }

    private void updateSongTabText(
            ArrayList<NewSongEntity> songs,  // 已点歌曲列表数据
            TabLayout.Tab tab,               // 标签对象
            int position                     // 标签位置
    ) {
        // The count is applied only when the selected-songs tab exists and data arrived; otherwise
        // the stored title is used unchanged.
        if (tabTitles.size() > 1 && songs != null) {
            for (int j = 0; j < tabTitles.size(); j++) {
                // contains matches both the plain title and one that already has a count, so
                // repeated updates replace the old number instead of appending. Example: 3 songs
                // with titles [KTV点歌, 已点歌曲] turn index 1 into "已点歌曲 3"; position 0 keeps "KTV点歌"
                // and position 1 shows "已点歌曲 3".
                if (tabTitles.get(j).contains("已点歌曲")) {
                    String title = "已点歌曲 " + songs.size();
                    tabTitles.set(j, title);
                    tab.setText(tabTitles.get(position));
                    break;
                }
            }
        } else {
            // 使用原始标题（更新前）
            tab.setText(tabTitles.get(position));
        }
    }

    /**
     * 绑定标签文本（原始标题）
     */
    private void bindTabText(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
    }

    /**
     * 关闭按钮点击事件
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    private void updateSelectedTabText(
            UpdateSongEvent event,         // 更新事件（包含歌曲数量）
            TabLayout.Tab tab,             // 标签对象
            int position                   // 标签位置
    ) {
        // Unlike updateSongTabText, this has no tab-count check; with a single tab nothing matches
        // and the tab just gets its stored title.
        for (int j = 0; j < tabTitles.size(); j++) {
            if (tabTitles.get(j).contains("已点歌曲")) {

                String newTitle = "已点歌曲 " + event.getSongSize();
                tabTitles.set(j, newTitle);
                break;
            }
        }
        tab.setText(tabTitles.get(position));
    }

    /**
     * 设置是否可编辑
     */
    public PopKtvDialog setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public PopKtvDialog setShowSelected(boolean showSelected) {
        this.showSelected = showSelected;
        return this;
    }

    public PopKtvDialog setRoomId(int roomId) {
        this.roomId = roomId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ktv_dialog;
    }


    /**
     * 弹窗创建时初始化
     */
    @Override
    protected void onCreate() {
        // 初始化视图引用
        tabLayout = findViewById(R.id.tab_layout);   // 标签容器
        viewPager = findViewById(R.id.view_pager);   // 内容区域
        closeView = findViewById(R.id.iv_close);     // 关闭按钮
        setupTabs();
        // 注册EventBus
        EventBusHelper.Companion.register2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭子弹窗
        if (childPopup != null) {
            if (childPopup.isShow()) {
                childPopup.dismiss();
            }
            childPopup = null;
        }
        // 注销EventBus
        EventBusHelper.Companion.unregister2(this);
        // 解绑标签协调器
        if (tabMediator != null) {
            tabMediator.detach();
        }
    }

    /**
     * 设置已点歌曲数量
     * @param count 歌曲数量
     */
    public void setSelectedSongCount(int count) {
        // Only the stored title changes here; the visible tab text refreshes when a mediator next
        // attaches and sets the text again.
        if (tabTitles.size() > 1) {
            for (int i = 0; i < tabTitles.size(); i++) {
                if (tabTitles.get(i).contains("已点歌曲")) {
                    String newTitle = "已点歌曲 " + count;
                    tabTitles.set(i, newTitle);
                    break;
                }
            }
        }
    }


    /**
     * 更新已点歌曲数量
     * @param event 包含歌曲数量的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSize(UpdateSongEvent event) {
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> updateSelectedTabText(event, tab, position));
        tabMediator.attach();
        setSelectedSongCount(event.getSongSize());
    }
}
