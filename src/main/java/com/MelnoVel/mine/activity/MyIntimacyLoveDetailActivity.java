/*
 * Lists relation pairs, each holding the viewer's own user and a remote user, which it fetches by
 * posting relationId and userId. Tapping a child view opens that user's profile or the remote
 * user's lover status, but only when the matching user object is present. The more button opens
 * the same drop-down as the intimacy detail screen for hiding, renewing or unbinding. Each
 * completed change sets refreshed and reloads the list, and leaving the screen returns that flag
 * under "refresh".
 */
package com.melnovel.mine.activity;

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
import com.melnovel.mine.adapter.MyIntimacyLoveAdapter;
import com.melnovel.mine.entity.IntimacyListEntity;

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

/**
 * Routed screen listing love-planet relation pairs. It takes the same extras as the intimacy
 * detail screen plus zendaVex, which switches theme and background.
 */
@ARouter(
		path = "/module_mine/MyIntimacyLoveDetailActivity"
)
public class MyIntimacyLoveDetailActivity extends BaseListActivity<IntimacyListEntity.ZendaVex, ListPageBinding> {

	@Parameter
	String title;// 标题名称

	@Parameter
	int relationId;// 关系ID

	@Parameter
	int userId;// 用户id

	@Parameter
	boolean showCard;

	@Parameter
	boolean zendaVex;

	private ApiService apiService;

	/**
	 * Becomes true after any successful hide, show or unbind and stays true, and is then reported
	 * as the "refresh" extra.
	 */
	private boolean refreshed;

	private MyIntimacyLoveAdapter adapter6;

	/**
	 * Holds the last tapped pair so that the asynchronous card and popup callbacks can read its
	 * relation id later; each tap replaces it.
	 */
	private IntimacyListEntity.ZendaVex selectedItem;

	/**
	 * Always returns RESULT_OK; only the "refresh" boolean tells the caller whether to reload.
	 */
	private void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("refresh", refreshed);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Queries the knapsack for hide cards, and does nothing when the API instance is null. With no
	 * cards it hides the relation without one; otherwise a dialog lets the user pick a card. Both
	 * callbacks then set refreshed and reload the love list.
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
					loadLoveList();
				}

				private void onNonEmptyList() {
					refreshed = true;
					loadLoveList();
				}
			}, CardType.HIDE_CARD.getType());
		}
	}

	private void setItemClickListener() {
		adapter6.setOnItemChildClickListener(this::onItemChildClick);
	}

	private void onBackClick(View view) {
		finishWithResult();
	}

	/**
	 * A null row ends the handler, so no branch below sees a missing item.
	 */
	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		selectedItem = (IntimacyListEntity.ZendaVex) adapter.getItem(position);
		if (null == selectedItem) return;
		// Each user branch checks its own user object, so a tap on a row that lacks that user does
		// nothing.
		if (view.getId() == R.id.itemOwnUser) {
			if (selectedItem.getUserBasicVO() != null) {
				RouterManager.getInstance()
						.build("/module_mine/UserInfoActivity")
						.withInt("userId", selectedItem.getUserBasicVO().getUserId())
						.navigation(context);
			}
		} else if (view.getId() == R.id.itemRemoteUser) {
			if (selectedItem.getRemoteBasicVO() != null) {
				RouterManager.getInstance()
						.build("/module_mine/UserInfoActivity")
						.withInt("userId", selectedItem.getRemoteBasicVO().getUserId())
						.navigation(context);
			}
		} else if (view.getId() == R.id.itemRemoteStatus) {
			// Unlike the profile taps, this passes the screen's relation and title together with
			// the viewer's userId, and the remote user as remoteId.
			if (selectedItem.getRemoteBasicVO() != null) {
				RouterManager.getInstance()
						.build("/module_mine/LoverStatusActivity")
						.withInt("relationId", relationId)// 关系ID
						.withString("relationName", title)// 关系title
						.withLong("userId", userId)
						.withInt("remoteId", selectedItem.getRemoteBasicVO().getUserId())
						.navigation(context);
			}
		} else if (view.getId() == R.id.itemMore) {
			// Same menu rules as the detail screen: the toggle comes first, the renew entry
			// appears only with a hide-day string, and unbind comes last.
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
					// Index 1 is the renew entry when it is present and unbind otherwise, and
					// index 2 exists only when all three entries are shown.
					switch (position) {
						case 0:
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
					// The popup closes right after the action starts, before any card dialog or
					// network call has finished.
					PopupHelper2.instance.dismissPopup();
				}
			}, -100);
		}
	}

	/**
	 * Posts relationId and userId in a body and replaces the whole list with the returned pairs,
	 * or with an empty list when the response or its data is null.
	 */
	private void loadLoveList() {
		addSubscription(
				HttpHelper.Builder.builder(apiService.listZendaVexRelations(buildUserIdBody()))
						.callback(new ResultCallback<BaseEntity<List<IntimacyListEntity.ZendaVex>>>() {
							@Override
							public void onData(BaseEntity<List<IntimacyListEntity.ZendaVex>> data) {
								if (null != data && null != data.getData()) {
									showData(data.getData());
								} else {
									showData(new ArrayList<>());
								}
							}
						})
						.toSubscribe()
		);
	}

	/**
	 * Sends the inverse state: a current value of 1 sends 0, and 0 or a negative value sends 1.
	 * Only on a data callback does it mark refreshed and reload.
	 */
	private void updateHideState(int id, int hideState) {
		addSubscription(
				HttpHelper.Builder.builder(apiService.switchHideState(buildHideStateBody(id, hideState > 0 ? 0 : 1)))
						.callback(new ResultCallback<BaseEntity<String>>() {
							@Override
							public void onData(BaseEntity<String> o) {
								refreshed = true;
								loadLoveList();
							}
						})
						.toSubscribe()
		);
	}

	private RequestBody buildHideStateBody(int id, int hideState) {
		Map<String, Object> params = new HashMap<>();
		params.put("relationId", id);
		params.put("hideState", hideState);
		return RequestBodies.create(params);
	}

	/**
	 * Mirrors useHideCard, using the unbind card type, the unbind-without-card helper and the
	 * unbind selection dialog.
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
					loadLoveList();
				}

				private void onNonEmptyList() {
					refreshed = true;
					loadLoveList();
				}
			}, CardType.UNBIND_CARD.getType());
		}
	}

	/**
	 * Reads relationId and userId at call time, so every reload uses the values loaded from the
	 * intent.
	 */
	private RequestBody buildUserIdBody() {
		Map<String, Object> params = new HashMap<>();
		params.put("relationId", relationId);
		params.put("userId", userId);
		return RequestBodies.create(params);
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
		// Must run before any routed field is read, including zendaVex in createAdapter.
		ParameterManager.getInstance().loadParameter(this);
		binding.summaryView.setText(title);
		initRecyclerView();
		// adapter6 exists here only because createAdapter assigned it, and showCard is passed to
		// it as hide mode.
		adapter6.setHideMode(showCard);
		// The service must exist before loadLoveList dereferences it on the next line.
		apiService = retrofit.createService(ApiService.class);
		loadLoveList();
		binding.labelView.setText(title);
		// Picks the background from the routed flag, for example a true zendaVex gives the
		// zendaVex background.
		binding.bottomLayout.setBackgroundResource(zendaVex ? R.mipmap.zendaVexBackground : R.mipmap.intimacyDetailBackground);
		setItemClickListener();
	}

	@Override
	protected BaseAdapter<IntimacyListEntity.ZendaVex> createAdapter() {
		// Starts with no data; rows come from showData after each load.
		adapter6 = new MyIntimacyLoveAdapter(this, null);
		// Reads zendaVex, so the adapter must be created after the parameters are loaded.
		adapter6.setAltTheme(zendaVex);
		return adapter6;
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
		// Reloads the entire list instead of appending a page.
		loadLoveList();
	}

	@Override
	public void onBackPressed() {
		// Back presses return through finishWithResult so the refresh flag reaches the caller.
		finishWithResult();
	}

}
