/*
 * Shows one list of gifts in a RecyclerView: either the regular gift panel or the user's stored
 * pack, chosen by the type given at construction. onViewCreated builds the adapter, then fills it
 * from a list cached on this instance or asks ChatRoomService for the data. The query callbacks
 * store the result in a field and push it into the adapter. After a stored gift is sent, the owner
 * calls updateGiftNum to keep the cached list and the adapter in step.
 */
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.base.adapter.OnItemClickListener;
import com.melnovel.common.entity.GiftInfoEntity;
import com.melnovel.common.entity.GiftPanelEntity;

import io.rong.imkit.R;
import io.rong.imkit.widget.adapter.RelationGiftAdapter;

import java.util.ArrayList;
import java.util.List;

import app.room.callback.GiftPanelListener;
import room.ChatRoomService;

public class GiftFragment extends Fragment {
    //0、普通 1、仓库
    private int type;

    private RelationGiftAdapter giftAdapter;
    private RecyclerView mGgiftRecyclerView;
    private OnItemClickListener<GiftInfoEntity> mOnclickListener;


    private ArrayList<GiftInfoEntity> mPackageGiftList;
    private ArrayList<GiftInfoEntity> mRelationGiftList;

    /**
     * Leaves type at 0 and the click listener null, so a fragment made this way shows the regular
     * list and handles no clicks.
     */
    public GiftFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgm_gift_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGgiftRecyclerView = view.findViewById(R.id.giftRecyclerView);
        // The adapter must exist before the queries below start, because their callbacks write
        // straight into it.
        giftAdapter = new RelationGiftAdapter(R.layout.item_gift_list);

        giftAdapter.setOnItemClickListener(mOnclickListener);
        mGgiftRecyclerView.setAdapter(giftAdapter);
        if (type == 0) {
            // A list cached by an earlier query on this instance is reused when the view is
            // created again, so the service is queried only while the field is still null.
            if (mRelationGiftList == null) {
                queryRelationGiftPanelInfo();
            } else {
                giftAdapter.setKnapsackGift(false);
                giftAdapter.setNewItem(mRelationGiftList);
            }
        } else if (type == 1) {
            if (mPackageGiftList == null) {
                queryPackageGift();
            } else {
                giftAdapter.setKnapsackGift(true);
                giftAdapter.setNewItem(mPackageGiftList);
            }
        }
    }

    private void queryPackageGift() {
        ChatRoomService.Companion.getInstance().queryMyPackByGift(new RequestListenerAdapter() {
            @Override
            public void onGetPackageGiftInfo(List<GiftInfoEntity> mutableList) {
                mPackageGiftList = (ArrayList<GiftInfoEntity>) mutableList;
                giftAdapter.setKnapsackGift(true);
                giftAdapter.setNewItem(mPackageGiftList);
            }
        });
    }

    private void queryRelationGiftPanelInfo() {
        ChatRoomService.Companion.getInstance().queryChatroomGiftPanelInfo(new GiftPanelListener() {
            @Override
            public void onGetGiftPanelInfo(List<GiftPanelEntity> mutableList) {
                // An empty panel list returns early and leaves mRelationGiftList null, so the next
                // view creation queries again.
                if (mutableList.isEmpty()) {
                    return;
                }

                // Only the first panel's gifts are shown, and the cast needs the returned list to
                // be an ArrayList.
                mRelationGiftList = (ArrayList<GiftInfoEntity>) mutableList.get(0).getGiftInfos();
                giftAdapter.setKnapsackGift(false);
                giftAdapter.setNewItem(mRelationGiftList);

            }
        });
    }

    /**
     * 更新背包数量
     */
    public void updateGiftNum(int num, int position) {
        // Before the pack list has loaded there is nothing to update, so the call has no effect.
        if (mPackageGiftList != null) {
            // num is the count before this send, so one is subtracted. A count of 3 becomes 2 and
            // the row is redrawn, while a count of 1 becomes 0 and the row is removed from both
            // the field and the adapter, which must share positions.
            int temp = num - 1;
            if (temp == 0) {
                mPackageGiftList.remove(position);
                giftAdapter.removeItem(position);
            } else {
                mPackageGiftList.get(position).setGiftNum(temp);
                giftAdapter.notifyItemChanged(position);
            }

        }
    }

    public GiftFragment(int type, OnItemClickListener<GiftInfoEntity> mOnclickListener) {
        this.type = type;
        this.mOnclickListener = mOnclickListener;
    }


}
