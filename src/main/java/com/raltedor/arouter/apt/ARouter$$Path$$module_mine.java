package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;
import com.melnovel.mine.noble.NobleActivity;
import com.melnovel.mine.noble.NobleNewActivity;
import com.melnovel.mine.room_manage.MineRoomActivity;
import com.melnovel.mine.room_manage.RoomManagerActivity;

import com.melnovel.mine.activity.CommonSettingActivity;
import com.melnovel.mine.activity.RechargeMilkActivity;
import com.melnovel.mine.activity.userinfo.SelectTabActivity;
import com.melnovel.mine.wallet.HonorExchangeActivity;

import com.melnovel.mine.activity.ClassicCollectionActivity;
import com.melnovel.mine.activity.MyInvitationCodeActivity;
import com.melnovel.mine.activity.userinfo.LabelActivity;
import com.melnovel.mine.activity.userinfo.SelectSexActivity;
import com.melnovel.mine.recall.MyReturnCodeActivity;
import com.melnovel.mine.wallet.GiftCashDetailActivity;
import com.melnovel.mine.wallet.GiftConvertDetailActivity;
import com.melnovel.mine.wallet.HonorExchangeRecordActivity;
import com.melnovel.mine.wallet.WalletMoneyRecordActivity;
import com.melnovel.mine.wallet.tax.AccountBalanceDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_mine". Each @ARouter class of the group joins it when it comes into
 * the build.
 */
public class ARouter$$Path$$module_mine implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/module_mine/CommonSettingActivity", RouterBean.create(RouterBean.Type.ACTIVITY, CommonSettingActivity.class, "/module_mine/CommonSettingActivity", "module_mine"));
        map.put("/module_mine/RechargeMilkActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RechargeMilkActivity.class, "/module_mine/RechargeMilkActivity", "module_mine"));
        map.put("/module_mine/SelectTabActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SelectTabActivity.class, "/module_mine/SelectTabActivity", "module_mine"));
        map.put("/module_mine/HonorExchangeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, HonorExchangeActivity.class, "/module_mine/HonorExchangeActivity", "module_mine"));
        map.put("/module_mine/MyReturnCodeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyReturnCodeActivity.class, "/module_mine/MyReturnCodeActivity", "module_mine"));
        map.put("/module_mine/ClassicCollectionActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ClassicCollectionActivity.class, "/module_mine/ClassicCollectionActivity", "module_mine"));
        map.put("/module_mine/MyInvitationCodeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyInvitationCodeActivity.class, "/module_mine/MyInvitationCodeActivity", "module_mine"));
        map.put("/module_mine/LabelActivity", RouterBean.create(RouterBean.Type.ACTIVITY, LabelActivity.class, "/module_mine/LabelActivity", "module_mine"));
        map.put("/module_mine/SelectSexActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SelectSexActivity.class, "/module_mine/SelectSexActivity", "module_mine"));
        map.put("/module_mine/GiftCashDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GiftCashDetailActivity.class, "/module_mine/GiftCashDetailActivity", "module_mine"));
        map.put("/module_mine/GiftConvertDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GiftConvertDetailActivity.class, "/module_mine/GiftConvertDetailActivity", "module_mine"));
        map.put("/module_mine/HonorExchangeRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, HonorExchangeRecordActivity.class, "/module_mine/HonorExchangeRecordActivity", "module_mine"));
        map.put("/module_mine/WalletMoneyRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, WalletMoneyRecordActivity.class, "/module_mine/WalletMoneyRecordActivity", "module_mine"));
        map.put("/module_mine/NobleActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NobleActivity.class, "/module_mine/NobleActivity", "module_mine"));
        map.put("/module_mine/NobleNewActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NobleNewActivity.class, "/module_mine/NobleNewActivity", "module_mine"));
        map.put("/module_mine/MineRoomActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MineRoomActivity.class, "/module_mine/MineRoomActivity", "module_mine"));
        map.put("/module_mine/RoomManagerActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RoomManagerActivity.class, "/module_mine/RoomManagerActivity", "module_mine"));
        map.put("/module_mine/AccountBalanceDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, AccountBalanceDetailActivity.class, "/module_mine/AccountBalanceDetailActivity", "module_mine"));
        return map;
    }
}
