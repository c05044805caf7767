/*
 * Shows the users in one intimacy relation, fetched by relationId and userId, with a count line
 * above the list. Tapping a row's child view either opens a routed user or lover-status screen,
 * or, for the more button, opens a drop-down that hides or shows the relation, renews a hide card
 * or dissolves it. Every action that changes a relation sets refreshed and reloads the whole list.
 * Leaving by the back key or the icon returns RESULT_OK with that flag under "refresh". Routed
 * fields are only valid after ParameterManager has run in initPresenter.
 */
package com.melnovel.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.annotation.Parameter;
import com.raltedor.arouter.core.ParameterManager;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.KnapsackEntity;
import com.melnovel.common.utils.PopupHelper2;
import com.melnovel.common.utils.dialog.DialogLauncher;
import com.melnovel.mine.adapter.MyIntimacyDetailAdapter;
import com.melnovel.mine.entity.IntimacyEntity;
import com.melnovel.mine.entity.IntimateActionEntity;

import app.api.ApiService;
import app.base.BaseListActivity;
import app.room.callback.GoodsApi;
import app.room.callback.GoodsListView;
import app.constants.CardType;
import app.http.RequestBodies;
import app.http.ResultCallback;
import com.MelnoVel.app.R;
import app.ui.binding.ListPageBinding;

import zaldenia.PropUseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@ARouter(
		path = "/module_mine/MyIntimacyDetailActivity"
)
public class MyIntimacyDetailActivity extends BaseListActivity<IntimacyEntity, ListPageBinding> {

	@Parameter
	String title;

	@Parameter
	int relationId;

	@Parameter
	int userId;

	@Parameter
	boolean showCard;

	private ApiService apiService;

	/**
	 * Set to true once any hide, show or unbind action completes, and never cleared, so the caller
	 * learns that at least one change happened during this visit.
	 */
	private boolean refreshed;

	private MyIntimacyDetailAdapter adapter5;

	/**
	 * The last tapped row, kept in a field because the card and popup callbacks read it later,
	 * asynchronously; each new tap overwrites it.
	 */
	private IntimacyEntity selectedItem;

	/**
	 * The result is always RESULT_OK; the caller tells a change from no change only by the
	 * "refresh" boolean.
	 */
	private void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("refresh", refreshed);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Asks the knapsack API for prop items with the hide-card type; if the API instance is null,
	 * nothing happens. An empty result hides the relation through PropUseHelper without a card,
	 * and a non-empty one lets the user pick a card in a dialog. Both paths end by marking
	 * refreshed and reloading.
	 */
	private void useHideCard() {
		GoodsApi.KnapsackApiCompanion companion = GoodsApi.KnapsackApiCompanion;
		if (null != companion.getInstance()) {
			companion.getInstance().queryMyPack(CardType.PROP_TYPE.getType(), false, new GoodsListView() {
				@Override
				public void showKnapsack(ArrayList<KnapsackEntity> knapsackData) {
					if (knapsackData.isEmpty()) {
						PropUseHelper.Companion.hideWithoutCard(context, selectedItem.getUserRelationId(), this::onEmptyList);
					} else {
						DialogLauncher.DialogLauncherCompanion.showHideCardSelect(context, selectedItem.getUserRelationId(), knapsackData, this::onNonEmptyList);
					}
				}

				private void onEmptyList() {
					refreshed = true;
					loadUserList();
				}

				private void onNonEmptyList() {
					refreshed = true;
					loadUserList();
				}
			}, CardType.HIDE_CARD.getType());
		}
	}

	private void setItemClickListener() {
		adapter5.setOnItemChildClickListener(this::onItemChildClick);
	}

	private void onBackClick(View view) {
		finishWithResult();
	}

	/**
	 * The row is looked up again on each tap, and a null item ends the handler before any branch
	 * runs.
	 */
	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		selectedItem = (IntimacyEntity) adapter.getItem(position);
		if (null == selectedItem) return;
		if (view.getId() == R.id.itemUserInfo) {
			RouterManager.getInstance()
					.build("/module_mine/UserInfoActivity")
					.withInt("userId", selectedItem.getUserId())
					.navigation(context);
		} else if (view.getId() == R.id.itemLoverStatus) {
			// Passes this screen's relationId and title with the viewer's userId, and the tapped
			// row's user as remoteId.
			RouterManager.getInstance()
					.build("/module_mine/LoverStatusActivity")
					.withInt("relationId", relationId)
					.withString("relationName", title)
					.withLong("userId", userId)
					.withInt("remoteId", selectedItem.getUserId())
					.navigation(context);
		} else if (view.getId() == R.id.itemMore) {
			// The menu has two or three entries: index 0 is the show or hide toggle, chosen by
			// hideState, and the renew entry is added only when the row has a hide-day string. For
			// example, with a hide-day string the list is toggle, renew, unbind; without one it is
			// toggle, unbind.
			List<String> options = new ArrayList<>();
			if (selectedItem.getHideState() == 1) options.add("显示关系");
			else options.add("隐藏关系");
			if (!TextUtils.isEmpty(selectedItem.getRelationHideDayStr())) options.add("续卡隐藏");
			options.add("解除关系");
			PopupHelper2.instance.showDropDown(this, view, options, new PopupHelper2.PopupActionListener() {
				@Override
				public void onReportTextToggled(int position,
					TextView textView,
					boolean showFullReport) {
				}

				@Override
				public void onDropDownItemSelected(int position, PopupWindow dropDownWindow) {
					// Positions map to the option list built above, so index 1 means renew when
					// that entry exists and unbind otherwise, and index 2 occurs only in the
					// three-entry case.
					switch (position) {
						case 0:
							// Rows flagged as needing a hide card go through the card flow, and
							// the others toggle directly on the server.
							if (selectedItem.isNeedUseHideCard()) {
								useHideCard();
							} else {
								updateHideState(selectedItem.getUserRelationId(), selectedItem.getHideState());
							}
							break;
						case 1:
							if (options.contains("续卡隐藏")) {
								useHideCard();
							} else if (options.contains("解除关系")) {
								useUnbindCard();
							}
							break;
						case 2:
							useUnbindCard();
							break;
					}
					// Runs for every selection, including one that starts an asynchronous card
					// flow, so the popup closes before that flow finishes.
					PopupHelper2.instance.dismissPopup();
				}
			}, -100);
		}
	}

	/**
	 * Fetches the whole relation list each time, with no paging argument, and replaces what the
	 * adapter shows through showData.
	 */
	private void loadUserList() {
		addSubscription(
				HttpHelper.Builder.builder(apiService.getAppointRelation(relationId, userId))
						.callback(new ResultCallback<BaseEntity<IntimateActionEntity>>() {
							@SuppressLint("SetTextI18n")
							@Override
							public void onData(BaseEntity<IntimateActionEntity> o) {
								if (null != o && null != o.getData()) {
									List<IntimacyEntity> userList = o.getData().getUserList();
									showData(userList);
									binding.titleView.setVisibility(View.VISIBLE);
									// For example, 3 users and the title "Lover" give "共3位Lover".
									binding.titleView.setText("共" + userList.size() + "位" + title);
								} else {
									// An absent response or data still clears the list, but
									// titleView's visibility is left as it was.
									showData(new ArrayList<>());
									binding.titleView.setText("共0位" + title);
								}
							}
						})
						.toSubscribe()
		);
	}

	/**
	 * Sends the opposite of the current state: 1 sends 0, 0 sends 1, and any value at or below 0
	 * sends 1. The list is reloaded only when the callback receives data.
	 */
	private void updateHideState(int id, int hideState) {
		addSubscription(
				HttpHelper.Builder.builder(apiService.switchHideState(buildHideStateBody(id, hideState > 0 ? 0 : 1)))
						.callback(new ResultCallback<BaseEntity<String>>() {
							@Override
							public void onData(BaseEntity<String> o) {
								refreshed = true;
								loadUserList();
							}
						})
						.toSubscribe()
		);
	}

	/**
	 * Builds a request body with the keys relationId and hideState.
	 */
	private RequestBody buildHideStateBody(int id, int hideState) {
		Map<String, Object> params = new HashMap<>();
		params.put("relationId", id);
		params.put("hideState", hideState);
		return RequestBodies.create(params);
	}

	/**
	 * Same flow as useHideCard, but it uses the unbind-card type and the unbind helpers.
	 */
	private void useUnbindCard() {
		GoodsApi.KnapsackApiCompanion companion = GoodsApi.KnapsackApiCompanion;
		if (null != companion.getInstance()) {
			companion.getInstance().queryMyPack(CardType.PROP_TYPE.getType(), false, new GoodsListView() {
				@Override
				public void showKnapsack(ArrayList<KnapsackEntity> knapsackData) {
					if (knapsackData.isEmpty()) {
						PropUseHelper.Companion.unbindWithoutCard(context, selectedItem.getUserRelationId(), this::onEmptyList);
					} else {
						DialogLauncher.DialogLauncherCompanion.showUnbindCardSelect(context, selectedItem.getUserRelationId(), knapsackData, this::onNonEmptyList);
					}
				}

				private void onEmptyList() {
					refreshed = true;
					loadUserList();
				}

				private void onNonEmptyList() {
					refreshed = true;
					loadUserList();
				}
			}, CardType.UNBIND_CARD.getType());
		}
	}

	@Override
	protected ListPageBinding createBinding() {
		return ListPageBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void initViews() {
		binding.iconView.setOnClickListener(this::onBackClick);
	}

	@Override
	protected void initPresenter(Bundle savedInstanceState) {
		super.initPresenter(savedInstanceState);
		binding.footerLayout.setLayoutParams(createLinearLayoutParams());
		// Must run before title, showCard, relationId or userId are read in the following lines.
		ParameterManager.getInstance().loadParameter(this);
		binding.summaryView.setText(title);
		initRecyclerView();
		// adapter5 is assigned only in createAdapter, so it has to exist once initRecyclerView
		// returns.
		adapter5.setHideDayVisible(showCard);
		// apiService has to be created before loadUserList, which dereferences it.
		apiService = retrofit.createService(ApiService.class);
		loadUserList();
		binding.labelView.setText(title);
		binding.bottomLayout.setBackgroundResource(R.mipmap.intimacyDetailBackground);
		setItemClickListener();
	}

	@Override
	protected BaseAdapter<IntimacyEntity> createAdapter() {
		// Created with no data; rows arrive through showData after each load.
		adapter5 = new MyIntimacyDetailAdapter(null);
		return adapter5;
	}

	@Override
	protected RecyclerView createRecyclerView() {
		return binding.recyclerView;
	}

	@Override
	protected int getEmptyLayoutId() {
		return R.layout.layoutEmpty;
	}

	@Override
	protected void onLoadMore() {
		// Re-requests the full list instead of a next page, so "load more" works as a refresh.
		loadUserList();
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour so the refresh flag is always returned.
		finishWithResult();
	}

}
