/*
 * Shows the intimacy relations of one user as a list and sends taps on row controls to detail,
 * profile and lover-status screens. initViews hides the footer, label and bottom areas, sets up
 * the recycler, creates the API service, loads the relations for userId and then observes the
 * activity's UserInfoViewModel, loading again whenever it supplies a new user id. Each load
 * converts the response with IntimacyMapper and replaces every adapter row.
 */
package app.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseMultiAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.viewmodel.UserInfoViewModel;
import com.melnovel.mine.adapter.MyIntimacyAdapter;
import com.melnovel.mine.entity.IntimacyItemEntity;
import com.melnovel.mine.entity.IntimacyListEntity;

import zaldenia.IntimacyMapper;

import app.api.ApiService;
import app.base.BaseRecyclerFragment;
import app.http.ResultCallback;
import com.MelnoVel.app.R;
import app.ui.binding.ListPageBinding;

public class MyIntimacyFragment extends BaseRecyclerFragment<IntimacyItemEntity, ListPageBinding> {
    /**
     * Created in createAdapter and shared with the base fragment; the click handlers and initData
     * both use this reference.
     */
    private MyIntimacyAdapter intimacyAdapter;
    /**
     * Set on each child click before the null check, so it can be null afterwards.
     */
    private IntimacyItemEntity selectedItem;
    /**
     * Owner of the list; set by the constructor or by the view model, and sent with the relations
     * request and with the detail routes.
     */
    private int userId;
    private ApiService intimacyApi;

    /**
     * Takes the list owner's user id.
     */
    public MyIntimacyFragment(int i) {
        this.userId = i;
    }

    public MyIntimacyFragment() {
    }

    /**
     * Routes child-view taps to onItemChildClick; plain row taps get no listener here.
     */
    private void initItemClicks() {
        this.intimacyAdapter.setOnItemChildClickListener((adapter, view, i) -> MyIntimacyFragment.this.onItemChildClick(adapter, view, i));
    }

    /**
     * Ignores null items; the avatar routes need that side's user entry, and the lover-status
     * route needs otherUser present.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        IntimacyItemEntity item = (IntimacyItemEntity) baseQuickAdapter.getItem(i);
        this.selectedItem = item;
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.intimacyDetailButton) {
            // The detail screen gets the relation name as its title, the relation id and the list
            // owner's user id.
            RouterManager.getInstance().build("/module_mine/MyIntimacyDetailActivity").withString("title", this.selectedItem.getRelationName()).withInt("relationId", this.selectedItem.getRelationId()).withInt("userId", this.userId).navigation(requireContext());
        } else if (view.getId() == R.id.mySelfAvatar) {
            if (this.selectedItem.getMySelf() != null) {
                RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", this.selectedItem.getMySelf().getUserId()).navigation(this.context);
            }
        } else if (view.getId() == R.id.otherUserAvatar) {
            if (this.selectedItem.getOtherUser() != null) {
                RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", this.selectedItem.getOtherUser().getUserId()).navigation(this.context);
            }
        } else if (view.getId() == R.id.loveDetailButton) {
            // isZendaVex is true only when heartBeatType equals 2.
            RouterManager.getInstance().build("/module_mine/MyIntimacyLoveDetailActivity").withString("title", this.selectedItem.getRelationName()).withInt("relationId", this.selectedItem.getRelationId()).withInt("userId", this.userId).withBoolean("isZendaVex", this.selectedItem.getHeartBeatType() == 2).navigation(this.context);
        } else if (view.getId() == R.id.loverStatusButton && this.selectedItem.getOtherUser() != null) {
            // userId is sent as a long, widened from the int field, while remoteId carries the
            // other user's id.
            RouterManager.getInstance().build("/module_mine/LoverStatusActivity").withInt("relationId", this.selectedItem.getRelationId()).withString("relationName", this.selectedItem.getRelationName()).withLong("userId", this.userId).withInt("remoteId", this.selectedItem.getOtherUser().getUserId()).navigation(this.context);
        }
    }

    /**
     * Replaces the owner id and loads the list again for it.
     */
    private void onChangeUserId(Integer num) {
        this.userId = num;
        initData();
    }

    /**
     * Requests the relations of the current userId; a response with null data leaves the existing
     * rows as they are.
     */
    private void initData() {
        addSubscription(HttpHelper.Builder.builder(intimacyApi.getMyRelations(userId)).callback(new ResultCallback<BaseEntity<IntimacyListEntity>>() {
            @Override
            public void onData(BaseEntity<IntimacyListEntity> entity) {
                if (entity.getData() != null) {
                    MyIntimacyFragment.this.intimacyAdapter.setNewData(IntimacyMapper.toItemList(entity.getData()));
                }
            }
        }).toSubscribe());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Hidden parts of the shared list layout that this page does not use.
        binding.footerLayout.setVisibility(View.GONE);
        initRecyclerView();
        binding.labelView.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        this.intimacyApi = retrofit.createService(ApiService.class);
        initData();
        initItemClicks();
        // Bound to the view's lifecycle; if the view model already holds a value, LiveData
        // delivers it once the view becomes active, and the list loads again for that id.
        new ViewModelProvider(requireActivity()).get(UserInfoViewModel.class).getData()
                .observe(getViewLifecycleOwner(), num -> onChangeUserId(num));
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected BaseMultiAdapter<IntimacyItemEntity> createAdapter() {
        // Receives the userId value held when the adapter is created.
        intimacyAdapter = new MyIntimacyAdapter(requireContext(), null, false);
        intimacyAdapter.setUserId(userId);
        return intimacyAdapter;
    }

    @Override
    protected void onLoadMore() {
        // The list has no paging, so any load-more request simply turns load-more off.
        intimacyAdapter.setEnableLoadMore(false);
    }

    @Override
    protected ListPageBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return ListPageBinding.inflate(getLayoutInflater());
    }
}
