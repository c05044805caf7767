/*
 * Shows a two-column grid of rooms for one game id and loads them page by page from the room
 * service. newInstance stores the id in the arguments, and initViews reads it back, sets up the
 * list, creates the service and loads the first page. onLoadMore asks for the next page through
 * pagingHelper. onResult switches to a new game id, resets paging and loads again. Tapping a room
 * sends its id and cover image to the shared manager's jump-to-room function.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerFragment2;
import app.binding4.EmptyViewBinding2;
import app.binding4.RoomListBinding;
import app.constants.FunType;
import app.http.RequestBodies;
import app.http.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.adapter.HomeRoomAdapter;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.NewHomeRoomEntity;
import com.melnovel.common.entity.RoomInfoJavaEntity;
import com.melnovel.common.utils.DeviceUtils2;

import grid.GridSpacingItemDecoration2;

import chatroom.api.GiftService;
import room.service.RoomResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import core.AppContextHolder;

import com.MelnoVel.app.R;

public class RoomListFragment extends BaseRecyclerFragment2<RoomInfoJavaEntity, RoomListBinding> implements RoomResultCallback<Integer> {

	private int gameId;
	private GiftService roomService;
	private HomeRoomAdapter roomAdapter;

	/**
	 * The id is kept in the arguments bundle under "gameId" rather than in a field, because
	 * arguments are kept when the system recreates the fragment; initViews reads the same key.
	 */
	public static RoomListFragment newInstance(int gameId) {
		RoomListFragment fragment = new RoomListFragment();
		Bundle args = new Bundle();
		args.putInt("gameId", gameId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Each request is registered through addSubscription. Only a response whose nested room list
	 * is non-null reaches showData, so a null body, null data or null list leaves the grid as it
	 * is.
	 */
	private void loadData() {
		addSubscription(HttpHelper.Builder
				.builder(roomService.getRoomList(buildRequestBody()))
				.callback(new ResultCallback<BaseEntity<NewHomeRoomEntity>>() {
					@Override
					public void onData(BaseEntity<NewHomeRoomEntity> data) {
						if (data != null && data.getData() != null && data.getData().getRoomVOList() != null) {
							showData(data.getData().getRoomVOList());
						}
					}
				}).toSubscribe());
	}

	/**
	 * Uses the current gameId and paging page with a page size of 20; for game 5 the body holds
	 * gameId 5, pageSize 20 and whatever page pagingHelper reports.
	 */
	private RequestBody buildRequestBody() {
		Map<String, Object> params = new HashMap<>();
		params.put("gameId", gameId);
		params.put("pageSize", getPageSize());
		params.put("page", pagingHelper.getPage());
		return RequestBodies.create(params);
	}

	@Override
	protected void bindEvents() {
		roomAdapter.setOnItemClickListener(this::onRoomClick);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// With no arguments gameId keeps its default of 0, and that value is what gets requested.
		if (getArguments() != null) {
			gameId = getArguments().getInt("gameId");
		}
		initRecyclerView4();
		// roomService has to be assigned before loadData below, because buildRequestBody's caller
		// uses it straight away.
		roomService = retrofit.createService(GiftService.class);
		binding
				.recyclerView
				.addItemDecoration(new GridSpacingItemDecoration2(2, DeviceUtils2.INSTANCE.dpToPx(context, 0.0f)));
		loadData();
	}

	@Override
	protected BaseAdapter<RoomInfoJavaEntity> createAdapter() {
		// Starts with no data. The field keeps the adapter so bindEvents can attach the click
		// listener to it.
		roomAdapter = new HomeRoomAdapter(context, null);
		return roomAdapter;
	}

	@Override
	protected RecyclerView createRecyclerView() {
		return binding.recyclerView;
	}

	@Override
	protected View getEmptyView() {
		EmptyViewBinding2 emptyBinding = EmptyViewBinding2.inflate(getLayoutInflater());
		emptyBinding.message.setImageResource(R.drawable.emptyImage);
		return emptyBinding.getRoot();
	}

	@Override
	protected void onLoadMore() {
		loadData();
	}

	@Override
	protected int getPageSize() {
		return 20;
	}

	@Override
	protected RoomListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
		return RoomListBinding.inflate(getLayoutInflater());
	}

	@Override
	public void onResult(Integer result) {
		// Results can come in while the fragment is not attached; the load below needs its binding
		// and context, so those results are dropped.
		if (!isAdded() || isDetached()) {
			return;
		}
		gameId = result;
		// Paging is reset before the load so the new game's list starts from the first page and
		// not from the old game's current page.
		pagingHelper.reset();
		loadData();
	}

	@Override
	protected LinearLayoutManager createLayoutManager() {
		// GridLayoutManager extends LinearLayoutManager, so it fits the return type; its two spans
		// match the item decoration.
		return new GridLayoutManager(context, 2);
	}

	private void onRoomClick(BaseQuickAdapter adapter, View view, int position) {
		// Guards against stale positions, for example a tap landing while the list is being
		// replaced.
		if (position < 0 || position >= adapter.getData().size()) {
			return;
		}
		RoomInfoJavaEntity entity = (RoomInfoJavaEntity) adapter.getItem(position);
		if (entity == null) {
			return;
		}
		// The current context is set before the jump call is made.
		AppContextHolder.INSTANCE.setCurrentContext(context);
		String roomId = String.valueOf(entity.getRoomId());
		String coverImage = entity.getCoverImage();
		// The order matters to the receiver: room id first, cover image second. The cover image
		// may be null.
		List<String> params = new ArrayList<>();
		params.add(roomId);
		params.add(coverImage);
		BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, params);
	}
}
