/*
 * A paged list screen for a broker's relations with two tabs. The tabType field feeds everything
 * tab-related: it is sent as the request "type", sets the adapter mode and the empty layout,
 * decides the bottom button's target, and decides whether row button clicks are handled. Startup
 * loads the broker header and the first page. Each tab switch resets paging and reloads both.
 * Renewing or ending a relation passes state through fields: a row click stores the entry in
 * selectedRelation and the action in actionType, and showRenewDialog and its confirm callback read
 * both later. Renewal first asks the server for a cost, while ending a relation goes straight to
 * confirmation. Both reload the list from page one on success.
 */
package com.melnovel.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.utils.KeyWordUtils;
import com.melnovel.common.utils.dialog.DialogLauncher;
import com.melnovel.common.utils.dialog.view.PublishDialogView;
import com.melnovel.mine.adapter.MyClanAdapter;
import com.melnovel.mine.dialog.AgreementDialog;
import com.melnovel.mine.entity.BrokerEntity;
import com.melnovel.mine.entity.RelationListEntity;
import com.melnovel.mine.entity.RenewalCostEntity;
import com.gyf.immersionbar.ImmersionBar;

import app.api.ApiService;
import app.base.BaseListActivity;
import app.constants.HttpCode;
import app.http.RequestBodies;
import app.http.ResultCallback;
import app.constants.FunType;
import app.ui.binding.ActivityMainBinding;

import formatting.NumberFormatUtils;
import com.MelnoVel.app.R;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import com.bumptech.glide.request.RequestOptions;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.SvgaLoader;

import okhttp3.RequestBody;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 我的宗族页面
 * 显示经纪人信息和关系列表，支持续约和解约操作
 */
@ARouter(path = "/module_mine/MyClanActivity")
public class MyClanActivity extends BaseListActivity<RelationListEntity, ActivityMainBinding> {

    /**
     * The same instance that createAdapter gives to BaseListActivity. It is kept here to set its
     * mode and its child click listener.
     */
    private MyClanAdapter adapter2;
    /**
     * Created in initPresenter after super.initPresenter and before the first loads, because every
     * load uses it.
     */
    private ApiService apiService;

    /** 当前Tab类型：1或2 */
    private int tabType = 1;

    /** 经纪人信息 */
    private BrokerEntity broker;

    /** 群组ID */
    private String groupId;

    /** 当前选中的关系条目 */
    private RelationListEntity selectedRelation;

    /** 操作类型：1-续约 2-解约 */
    private int actionType;

    /**
     * 绑定经纪人信息到界面
     */
    @SuppressLint("SetTextI18n")
    private void bindBrokerInfo() {
        // With no broker, the submit button and tabs are hidden. The early return also skips the
        // groupId assignment, so groupId keeps any value set by an earlier load.
        if (broker == null) {
            binding.submitButton.setVisibility(View.GONE);
            binding.tabsLayout.setVisibility(View.GONE);
            return;
        }

        // 显示经纪人相关视图
        binding.submitButton.setVisibility(View.VISIBLE);
        binding.tabsLayout.setVisibility(View.VISIBLE);
        // onChatClick reads this; until a broker loads it stays null and the chat tap does
        // nothing.
        groupId = broker.getGroupId();

        // 加载经纪人头像
        Glide.with(this)
            .load(broker.getPhoto())
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.avatarImage);

        // 加载头牌歌手头像
        Glide.with(this)
            .load(broker.getTopSingerPhoto())
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.badgeImage);

        // 加载头像框特效
        SvgaLoader.getInstance().with(this)
            .load(broker.getAvatarDecoration())
            .into(binding.svgaView);

        // 设置经纪人信息
        binding.nameText.setText(broker.getUserName());
        // The id is concatenated after the "ID:" prefix with no formatting.
        binding.idText.setText("ID:" + broker.getUserId());
        // If these getters return numbers, MessageFormat formats them with the default locale's
        // NumberFormat, so 1234 shows as "1,234" in an English locale.
        binding.titleText.setText(MessageFormat.format("签约次数：{0}", broker.getAllSignCount()));
        binding.countText.setText(MessageFormat.format("当前歌手：{0}", broker.getNormalSignCount()));
        binding.descriptionText.setText(MessageFormat.format("在线歌手：{0}", broker.getOnlineCount()));
        // The earnings are formatted by NumberFormatUtils first, so MessageFormat inserts the
        // resulting string as it is.
        binding.subtitleText.setText(MessageFormat.format(" ¥{0}", NumberFormatUtils.format(broker.getTotalEarnings())));
    }

    /**
     * 初始化适配器监听器
     */
    private void initAdapterListener() {
        // Taps on registered row child views reach onItemChildClick together with the adapter and
        // the row position.
        adapter2.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 显示协议对话框
     */
    private void onServiceClick(View view) {
        // Opens the agreement dialog through a shared AgreementDialog instance.
        AgreementDialog.getInstance().showAgreement(context);
    }

    /**
     * Tab切换事件处理
     */
    private void onTabChanged(RadioGroup group, int checkedId) {
        // Checking tabType too means re-selecting the current tab changes no views. The reset and
        // both reloads below still run on every change, whichever branch is taken.
        if (checkedId == R.id.tabMoments && tabType != 1) {
            // 切换到Tab 1
            binding.footerLayout.setBackgroundResource(R.drawable.selectedTabBackground);
            binding.headerLayout.setBackgroundResource(R.color.unselectedTabBackground);
            binding.footerText.setText("歌手动态");
            binding.contentLayout.setVisibility(View.VISIBLE);
            tabType = 1;
        } else if (checkedId == R.id.tabMessages && tabType != 2) {
            // 切换到Tab 2
            binding.footerLayout.setBackgroundResource(R.color.unselectedTabBackground);
            binding.headerLayout.setBackgroundResource(R.drawable.selectedTabBackground);
            binding.footerText.setText("发信息");
            binding.contentLayout.setVisibility(View.GONE);
            tabType = 2;
        }
        // 重置分页并刷新数据
        presenter.reset();
        // Both requests use buildListBody, so the broker and the list are fetched again with the
        // new type and the rewound page.
        loadBroker();
        loadRelationList();
    }

    /**
     * 跳转到群聊
     */
    private void onChatClick(View view) {
        // Without a broker group id there is no conversation to open.
        if (groupId == null) {
            return;
        }
        // Opens the group conversation through the IM RouteUtils helper, using the broker's group
        // id as the target.
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.GROUP, groupId);
    }

    /**
     * 底部按钮点击事件
     * - Tab 1：跳转到StartUpdateActivity
     * - Tab 2：跳转到与经纪人的私聊
     */
    private void onBottomButtonClick(View view) {
        // Tab 1 opens StartUpdateActivity through the router. Any other tab opens a private chat
        // with the broker.
        if (tabType == 1) {
            RouterManager.getInstance()
                .build("/module_mine/StartUpdateActivity")
                .navigation(context);
        } else {
            // 跳转私聊
            if (broker == null || broker.getUserId() == 0) {
                // A missing broker or a user id of 0 gives no chat target, so the tap is ignored.
                return;
            }
            // The conversation target id is the broker's numeric user id turned into a string.
            RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE,
                broker.getUserId() + "");
        }
    }

    /**
     * 跳转到今日汇总页面
     */
    private void onGatherClick(View view) {
        // Tapping the content area, which is shown only on tab 1, opens the daily summary page.
        RouterManager.getInstance()
            .build("/module_mine/TodayGatherActivity")
            .navigation(context);
    }

    /**
     * 列表项子视图点击事件
     * - 续约按钮：触发续约流程
     * - 解约按钮：触发解约流程
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tab 2不处理子项点击
        if (tabType == 2) {
            // Rows on tab 2 offer no renew or end actions, so their child clicks are ignored.
            return;
        }

        // Stored in a field because showRenewDialog reads the name from selectedRelation. A
        // position with no item leaves it null, and the method stops.
        selectedRelation = (RelationListEntity) adapter.getItem(position);
        if (selectedRelation == null) {
            return;
        }

        // Renewal sets actionType to 1 and waits for the cost request before any dialog appears.
        // Ending sets actionType to 2 and opens the dialog at once with a null price, which
        // showRenewDialog then ignores.
        if (view.getId() == R.id.btn_action_primary) {
            // 续约操作
            actionType = 1;
            loadRenewalCost(selectedRelation.getUserId());
        } else if (view.getId() == R.id.btn_action_secondary) {
            // 解约操作
            actionType = 2;
            showRenewDialog(selectedRelation.getUserId(), null);
        }
    }

    /**
     * 构建用户ID请求体
     */
    private RequestBody buildUserIdBody(int userId) {
        // The body holds a single "userId" key; the cost, renew and relieve calls all use it.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return RequestBodies.create(params);
    }

    /**
     * 加载经纪人信息
     */
    private void loadBroker() {
        // The broker query reuses the list body, so it also carries the current type and page.
        addSubscription(HttpHelper.Builder.builder(apiService.queryBroker(buildListBody()))
            .callback(new ResultCallback<BaseEntity<BrokerEntity>>() {
                @Override
                public void onData(BaseEntity<BrokerEntity> response) {
                    // Null data leads bindBrokerInfo to hide the submit button and tabs.
                    broker = response.getData();
                    bindBrokerInfo();
                }
            }).toSubscribe());
    }

    /**
     * 加载续约费用
     */
    private void loadRenewalCost(int userId) {
        // The dialog depends on the response: renewal 0 gives an information notice, and any other
        // value gives the priced confirmation.
        addSubscription(HttpHelper.Builder.builder(apiService.getRenewalCost(buildUserIdBody(userId)))
            .callback(new ResultCallback<BaseEntity<RenewalCostEntity>>() {
                @Override
                public void onData(BaseEntity<RenewalCostEntity> response) {
                    // No data means no dialog, so the tap has no visible effect.
                    if (response.getData() == null) {
                        return;
                    }
                    // 0表示当前无法续约
                    if (response.getData().getRenewal() == 0) {
                        DialogLauncher.DialogLauncherCompanion.showConfirmDialog(context, "确定",
                            "当前无法续约，请在关系到期前48小时内再进行续约！", "温馨提示");
                    } else {
                        // The userId captured from the parameter is passed on, and the confirm
                        // callback will renew that user.
                        showRenewDialog(userId, response.getData().getPrice());
                    }
                }
            }).toSubscribe());
    }

    /**
     * 加载关系列表
     */
    private void loadRelationList() {
        // Requests the page the presenter currently holds, so both first loads and load-more go
        // through here.
        addSubscription(HttpHelper.Builder.builder(apiService.listRelations(buildListBody()))
            .callback(new ResultCallback<BaseEntity<List<RelationListEntity>>>() {
                @Override
                public void onData(BaseEntity<List<RelationListEntity>> response) {
                    // 设置适配器的Tab类型
                    adapter2.setMode(tabType);
                    // The mode is set before showData so the rows are drawn for the tab that was
                    // active when the response arrived.
                    showData(response.getData());
                }
            }).toSubscribe());
    }

    /**
     * 构建列表请求体
     */
    private RequestBody buildListBody() {
        // The page comes from the presenter, and presenter.reset() is called before a full reload.
        Map<String, Object> params = new HashMap<>();
        params.put("type", tabType);
        params.put("page", presenter.getPage());
        return RequestBodies.create(params);
    }

    /**
     * 执行解约操作
     */
    private void terminateRelation(int userId) {
        // On success the list is reset to its first page and reloaded so the removed relation
        // disappears.
        addSubscription(HttpHelper.Builder.builder(apiService.relieveRelation(buildUserIdBody(userId)))
            .callback(new ResultCallback<BaseEntity<String>>() {
                @Override
                public void onData(BaseEntity<String> response) {
                    ToastUtils.show("解约成功！");
                    presenter.reset();
                    loadRelationList();
                }
            }).toSubscribe());
    }

    /**
     * 执行续约操作
     */
    private void renewRelation(int userId) {
        addSubscription(HttpHelper.Builder.builder(apiService.renewRelation(buildUserIdBody(userId)))
            .callback(new ResultCallback<BaseEntity<String>>() {
                @Override
                public void onErrorCode(int code) {
                    // This override reacts only to the insufficient-balance code, with a recharge
                    // prompt. It does nothing for other codes.
                    if (code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.getCode()) {
                        // 余额不足，显示充值提示
                        DialogLauncher.DialogLauncherCompanion.showPublishDialog(context, new PublishDialogView.ButtonListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                // Cancel does nothing. Confirm asks BaseManager to run the
                                // recharge-jump function with no argument.
                                BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null);
                            }
                        }, "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示");
                    }
                }

                @Override
                public void onData(BaseEntity<String> response) {
                    // Same refresh as after ending a relation: back to page one, then reload.
                    ToastUtils.show("续约成功！");
                    presenter.reset();
                    loadRelationList();
                }
            }).toSubscribe());
    }

    /**
     * 显示续约/解约确认对话框
     */
    private void showRenewDialog(int userId, String price) {
        // Needs selectedRelation to be set and actionType to match, which onItemChildClick does
        // before calling it directly or through loadRenewalCost.
        SpannableString message;
        String title;

        // Example for renewal: price "50" and user name N give "您确定消耗 50贝壳 续约 N 么？". The price is
        // highlighted first, then every occurrence of N.
        if (actionType == 1) {
            // 续约提示
            String content = "您确定消耗 " + price + "贝壳 续约 " + selectedRelation.getUserName() + " 么？";
            // highlightWithTheme takes a color resource id, while highlightAllOccurrences below
            // takes a color value resolved through getResources().
            SpannableString spannableWithPrice = KeyWordUtils.highlightWithTheme(content, price, R.color.highlightColor);
            message = KeyWordUtils.highlightAllOccurrences(
                spannableWithPrice,
                selectedRelation.getUserName(),
                getResources().getColor(R.color.highlightColor),
                false);
            title = "续约提示";
        } else {
            // 解约提示
            message = KeyWordUtils.highlightWithTheme(
                "您确定要解雇您的歌手 " + selectedRelation.getUserName() + " 么？",
                selectedRelation.getUserName(),
                R.color.highlightColor);
            title = "解约提示";
        }

        // 显示确认对话框
        DialogLauncher.DialogLauncherCompanion.showPublishWithSpannable(this, new PublishDialogView.ButtonListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // actionType is read when confirm is tapped, not when the dialog was built.
                if (actionType == 1) {
                    renewRelation(userId);
                } else {
                    terminateRelation(userId);
                }
            }
        }, "取消", "确定", message, title);
    }

    @Override
    protected ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.backImage.setOnClickListener(this::onBackClick);
        binding.iconImage.setOnClickListener(this::onServiceClick);
        // Each checked change in genderGroup goes to onTabChanged, which switches tabs and
        // reloads.
        binding.genderGroup.setOnCheckedChangeListener(this::onTabChanged);
        binding.logoImage.setOnClickListener(this::onChatClick);
        binding.bottomButton.setOnClickListener(this::onBottomButtonClick);
        binding.contentLayout.setOnClickListener(this::onGatherClick);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        // The base setup runs first; the API service and the first loads come after it.
        super.initPresenter(savedInstanceState);

        // 设置布局参数
        binding.spacerView.setLayoutParams(createRelativeLayoutParams());

        // 初始化RecyclerView
        initRecyclerView();

        // 设置状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        // 初始化API服务
        apiService = retrofit.createService(ApiService.class);

        // 加载数据
        loadBroker();
        // The broker and the list are requested in parallel, and each callback updates its own
        // views.
        loadRelationList();

        // 初始化适配器监听器
        initAdapterListener();
    }

    @Override
    protected BaseAdapter<RelationListEntity> createAdapter() {
        // No initial data is passed; rows arrive later through showData.
        adapter2 = new MyClanAdapter(R.layout.itemLayout, null);
        return adapter2;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.listView;
    }

    @Override
    protected int getEmptyLayoutId() {
        // Evaluated when the base class asks, so the empty view shown matches the tab active at
        // that moment.
        return tabType == 1 ? R.layout.emptyLayoutRelations : R.layout.emptyLayoutMessages;
    }

    @Override
    protected void onLoadMore() {
        // Load-more reuses the list request, and the presenter supplies the next page number.
        loadRelationList();
    }
}
