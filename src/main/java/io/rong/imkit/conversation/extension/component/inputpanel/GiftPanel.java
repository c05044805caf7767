/*
 * A bottom popup that lets the user pick and send a gift in a conversation. onCreate builds two
 * tabs over a ViewPager2, with a regular-gift GiftFragment at position 0 and a pack GiftFragment
 * at position 1, both sharing one click listener. A click builds a RelationGiftMessage from the
 * chosen gift and the cached user, and hands it to RelationSendGiftView for sending. It then
 * lowers the pack count when the pack tab is active and closes the popup.
 */
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.melnovel.common.base.adapter.OnItemClickListener;
import com.melnovel.common.entity.GiftInfoEntity;
import com.melnovel.common.entity.RelationGiftMessage;
import com.melnovel.common.entity.UserInfoEntity;
import com.melnovel.common.utils.UserInfoCache;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.core.BottomPopupView;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.widget.RelationSendGiftView;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.TabPagerAdapter;
import app.room.callback.UserApi;

public class GiftPanel extends BottomPopupView {
    private final String TAG = getClass().getSimpleName();
    private RongExtensionViewModel mExtensionViewModel;
    private Context mContext;
    private String mTargetId;
    private TabLayout tabLayout;
    //背包礼物
    private GiftFragment packGiftFragment;

    @SuppressLint("InflateParams")
    public GiftPanel(Fragment fragment, ViewGroup parent, Conversation.ConversationType conversationType, String targetId) {
        super(parent.getContext());
        mContext = parent.getContext();
        this.mTargetId = targetId;
        // ViewModelProvider returns the RongExtensionViewModel already held by this fragment, or
        // creates one scoped to it, so the sender shares that instance with the fragment's other
        // users.
        mExtensionViewModel = new ViewModelProvider(fragment).get(RongExtensionViewModel.class);
    }

    /**
     * Leaves mTargetId and mExtensionViewModel null, and a later click passes those nulls on to
     * RelationSendGiftView.
     */
    public GiftPanel(Context context) {
        super(context);
        this.mContext = context;
    }

    private void initTab() {
        tabLayout = findViewById(R.id.orderTabLayout);
        ViewPager2 viewPager2 = findViewById(R.id.view_pager_panel_gift);
        List<Fragment> list = new ArrayList<>();
        // Tab positions match GiftFragment types, so the selected position also serves as the pack
        // flag in the click handler. The pack fragment is kept in a field so its counts can be
        // updated after a send.
        packGiftFragment = new GiftFragment(1, mOnclickListener);
        list.add(new GiftFragment(0, mOnclickListener));
        list.add(packGiftFragment);
        List<String> tabName = new ArrayList<>();
        tabName.add("普通");
        tabName.add("仓库");
        viewPager2.setAdapter(new TabPagerAdapter(mContext, list));
        // Labels each tab from tabName by position; attach links tab selection with page swiping.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(tabName.get(position)));
        mediator.attach();

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_gift_list;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initTab();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mExtensionViewModel = null;
    }


    /**
     * Field initializers run before any constructor body, so this listener is already set when
     * onCreate calls initTab.
     */
    private OnItemClickListener<GiftInfoEntity> mOnclickListener = new OnItemClickListener<GiftInfoEntity>() {
        @Override
        public void onItemClick(View view, GiftInfoEntity bean, int position) {
            UserApi.Companion.getInstance().reportBehavior(7);
            UserInfoEntity login = UserInfoCache.Companion.getCachedUserInfo();
            //礼物信息
            RelationGiftMessage tzzhGiftMessage = new RelationGiftMessage();
            tzzhGiftMessage.setGiftName(bean.getGiftName());
            tzzhGiftMessage.setGiftIcon(bean.getGiftIcon());
            tzzhGiftMessage.setGiftId((int) bean.getGiftId());
            tzzhGiftMessage.setGiftPrice((int) bean.getPrice());
            tzzhGiftMessage.setSendUserId((int) login.getUserId());
            tzzhGiftMessage.setSendUserName(login.getName());
            // Position 1 is the pack tab, so the flag is 1 for a stored gift and 0 for a regular
            // one.
            tzzhGiftMessage.setIsBag(tabLayout.getSelectedTabPosition());
            tzzhGiftMessage.setCurrencyType(bean.getCurrencyType());
            RelationSendGiftView giftSendView = new RelationSendGiftView(mContext, tzzhGiftMessage, mTargetId, mExtensionViewModel);
            giftSendView.sendTzzhGift(tabLayout.getSelectedTabPosition());
            // getGiftNum is the count before sending, and updateGiftNum subtracts the one just
            // sent; a count of 0 or less skips the update.
            if (tabLayout.getSelectedTabPosition() == 1 && bean.getGiftNum() > 0) {
                packGiftFragment.updateGiftNum(bean.getGiftNum(), position);
            }
            dismiss();
        }
    };

}
