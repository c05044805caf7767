/*
 * Lists festival bags from a single config request and lets the user buy a bag or view its
 * rewards. The base list activity supplies the list plumbing: createAdapter sets bagAdapter,
 * createRecyclerView names the list view, and showData fills it. initPresenter creates the API
 * service and then loads the config. When the config arrives, the bag list, config name and start
 * date are stored and displayed. Item clicks index the stored bags to start payment, and reward
 * clicks open a dialog titled with the stored config name.
 */
package com.melnovel.room.template;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.base.BaseListActivity;
import app.binding.FeedBinding;
import app.constants.FunType;
import app.http.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.room.adapter.FestivalTemplateAdapter;
import com.melnovel.room.beans.BagConfigBean;
import com.melnovel.room.beans.BagInfoBean;
import com.melnovel.room.dialog.FestivalRewardDialog;

import java.util.List;

import pay.PayRequest;

/**
 * 展示节日模板列表
 */
@ARouter(path = "/module_room/FestivalTemplateActivity")
public class FestivalTemplateActivity extends BaseListActivity<BagInfoBean, FeedBinding> {


    private FestivalTemplateAdapter bagAdapter;                              // 节日背包适配器
    private String configName;

    /**
     * The same list passed to showData, so an adapter position indexes it directly; it is null
     * until the config response arrives.
     */
    private List<BagInfoBean> bags;      // 节日背包配置列表

    private ApiService apiService;


    @Override
    protected FeedBinding createBinding() {
        return FeedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.coverImage.setOnClickListener(this::onBackClick);
        // bagAdapter is dereferenced here, so createAdapter must already have run.
        bagAdapter.setOnItemChildClickListener(this::onBagItemClick);
        bagAdapter.setOnRewardsClickListener(this::onBagsSelected);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        // The footer's layout params are set before the recycler view is initialised.
        binding.footer.setLayoutParams(createLinearLayoutParams());
        initRecyclerView();

        // Created before loadConfig, which uses it immediately.
        apiService = retrofit.createService(ApiService.class);

        // 加载节日配置数据
        loadConfig();

    }

    @Override
    protected BaseAdapter<BagInfoBean> createAdapter() {
        // The adapter starts with no data; rows appear only after loadConfig calls showData.
        bagAdapter = new FestivalTemplateAdapter(null);
        return bagAdapter;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.postList;
    }


    /**
     * 加载节日配置数据
     */
    private void loadConfig() {

        addSubscription(HttpHelper.Builder.builder(apiService.selectBagConfig())
                .callback(new ResultCallback<BaseEntity<BagConfigBean>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onData(BaseEntity<BagConfigBean> data) {
                        // A null response or null payload leaves the list empty and the texts
                        // unchanged.
                        if (data != null && data.getData() != null) {
                            bags = data.getData().getBags();
                            showData(bags);
                            configName = data.getData().getConfigName();
                            binding.countText.setText(configName);
                            // The title shows the label followed by the start date and a trailing
                            // space, e.g. a start date of S gives "活动时间 S ".
                            binding.titleText.setText("活动时间 " + data.getData().getStartDate() + " ");
                        }
                    }
                }).toSubscribe());
    }

    /**
     * 返回按钮点击事件
     * @param view 按钮视图
     */
    private void onBackClick(View view) {

        finish();
    }

    /**
     * 购买按钮点击事件
     * @param adapter  适配器
     * @param view     按钮视图
     * @param position 位置
     */
    private void onBagItemClick(BaseQuickAdapter adapter, View view, int position) {
        BagInfoBean bagInfoBean = bags.get(position);
        if (bagInfoBean != null) {
            // Payment starts only when the bag has a rebate price; otherwise the click does
            // nothing.
            if (bagInfoBean.getBagRebatePrice() != null){
                // toPlainString writes the price without exponent notation, e.g. 1E+2 becomes
                // "100", before it is passed to the payment request with the bag id and the
                // festival payment function type.
                PayRequest.create()
                        .setPrice(bagInfoBean.getBagRebatePrice().toPlainString())
                        .setBagId(bagInfoBean.getBagId())
                        .setFunType(FunType.FUN_TYPE_FESTIVAL_JUMP_TO_PAYMENT)
                        .start(context);
            }
        }
    }

    /**
     * 奖励点击事件，展示奖励弹窗
     */
    private void onBagsSelected(List rewards) {
        // configName is null until the config loads, so the dialog title is only set after a
        // successful response.
        FestivalRewardDialog.getInstance().setTitle(configName).setRewards(rewards).show(context);

    }

}
