/*
 * Builds a new HashMap of 75 activity routes for group module_mine on each call. Every key is
 * /module_mine/ plus the activity's simple class name, and it equals the path stored in its
 * RouterBean, whose group is also module_mine. An activity written with its full package name
 * instead of an import gives the same entry as an imported one. HashMap keeps no order, so the
 * order of the put calls below has no effect on lookups.
 */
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

import com.melnovel.mine.activity.BindAlipayAccountActivity;
import com.melnovel.mine.activity.BosomFriendActivity;
import com.melnovel.mine.activity.HonorRecordActivity;
import com.melnovel.mine.activity.HonorWallActivity;
import com.melnovel.mine.activity.MyClanActivity;
import com.melnovel.mine.activity.MyEcardActivity;
import com.melnovel.mine.activity.MyFansGroupActivity;
import com.melnovel.mine.activity.MyGiftWallActivity;
import com.melnovel.mine.activity.MyInComeDetailActivity;
import com.melnovel.mine.activity.MyIntimacyActivity;
import com.melnovel.mine.activity.MyIntimacyDetailActivity;
import com.melnovel.mine.activity.MyIntimacyLoveDetailActivity;
import com.melnovel.mine.activity.MyLevelActivity;
import com.melnovel.mine.activity.userinfo.UpdateInfoActivity;
import com.melnovel.mine.auth.PartnerAuthActivity;
import com.melnovel.mine.auth.SingerAuthActivity;
import com.melnovel.mine.knapsack.KnapsackActivity;
import com.melnovel.mine.knapsack.ShoppingActivity;
import com.melnovel.mine.recall.RecallInComeActivity;
import com.melnovel.mine.recall.RecallInComeDetailActivity;
import com.melnovel.mine.activity.userinfo.UserInfoActivity;
import com.melnovel.mine.medal.MedalDetailActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_mine". Each @ARouter class of the group joins it when it comes into
 * the build.
 */
public class ARouter$$Path$$module_mine implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        // A key must match exactly and in full. get("/module_mine/NobleActivity") returns its
        // entry, while "/module_mine/Noble" or the same path in different letter case returns
        // null.
        Map<String, RouterBean> map = new HashMap<>();
        // Keys hold only the simple class name, so two activities with the same simple name in
        // different packages would collide, and the later put would replace the earlier one.
        map.put("/module_mine/CommonSettingActivity", RouterBean.create(RouterBean.Type.ACTIVITY, CommonSettingActivity.class, "/module_mine/CommonSettingActivity", "module_mine"));
        map.put("/module_mine/RechargeMilkActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RechargeMilkActivity.class, "/module_mine/RechargeMilkActivity", "module_mine"));
        map.put("/module_mine/SelectTabActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SelectTabActivity.class, "/module_mine/SelectTabActivity", "module_mine"));
        map.put("/module_mine/HonorExchangeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, HonorExchangeActivity.class, "/module_mine/HonorExchangeActivity", "module_mine"));
        map.put("/module_mine/MyReturnCodeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyReturnCodeActivity.class, "/module_mine/MyReturnCodeActivity", "module_mine"));
        map.put("/module_mine/OldUserBackActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.recall.OldUserBackActivity.class, "/module_mine/OldUserBackActivity", "module_mine"));
        map.put("/module_mine/ClassicCollectionActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ClassicCollectionActivity.class, "/module_mine/ClassicCollectionActivity", "module_mine"));
        map.put("/module_mine/MyInvitationCodeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyInvitationCodeActivity.class, "/module_mine/MyInvitationCodeActivity", "module_mine"));
        map.put("/module_mine/LabelActivity", RouterBean.create(RouterBean.Type.ACTIVITY, LabelActivity.class, "/module_mine/LabelActivity", "module_mine"));
        map.put("/module_mine/SelectSexActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SelectSexActivity.class, "/module_mine/SelectSexActivity", "module_mine"));
        map.put("/module_mine/GiftCashDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GiftCashDetailActivity.class, "/module_mine/GiftCashDetailActivity", "module_mine"));
        map.put("/module_mine/GiftConvertDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GiftConvertDetailActivity.class, "/module_mine/GiftConvertDetailActivity", "module_mine"));
        map.put("/module_mine/HonorExchangeRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, HonorExchangeRecordActivity.class, "/module_mine/HonorExchangeRecordActivity", "module_mine"));
        map.put("/module_mine/WalletMoneyRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, WalletMoneyRecordActivity.class, "/module_mine/WalletMoneyRecordActivity", "module_mine"));
        // NobleActivity, NobleNewActivity and NobleListActivity are three separate keys; one key
        // being a prefix of another has no effect on a HashMap lookup.
        map.put("/module_mine/NobleActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NobleActivity.class, "/module_mine/NobleActivity", "module_mine"));
        map.put("/module_mine/NobleNewActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NobleNewActivity.class, "/module_mine/NobleNewActivity", "module_mine"));
        map.put("/module_mine/NobleListActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.noble.NobleListActivity.class, "/module_mine/NobleListActivity", "module_mine"));
        map.put("/module_mine/MineRoomActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MineRoomActivity.class, "/module_mine/MineRoomActivity", "module_mine"));
        map.put("/module_mine/RoomManagerActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RoomManagerActivity.class, "/module_mine/RoomManagerActivity", "module_mine"));
        // CreatePartyActivity and DivideSetActivity come from room_manage, while
        // CreateRoomActivity comes from mine.room. The keys show none of this, since only the
        // simple name enters them.
        map.put("/module_mine/CreatePartyActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.room_manage.CreatePartyActivity.class, "/module_mine/CreatePartyActivity", "module_mine"));
        map.put("/module_mine/CreateRoomActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.room.CreateRoomActivity.class, "/module_mine/CreateRoomActivity", "module_mine"));
        map.put("/module_mine/DivideSetActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.room_manage.DivideSetActivity.class, "/module_mine/DivideSetActivity", "module_mine"));
        map.put("/module_mine/SelectPeopleActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.SelectPeopleActivity.class, "/module_mine/SelectPeopleActivity", "module_mine"));
        map.put("/module_mine/AccountBalanceDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, AccountBalanceDetailActivity.class, "/module_mine/AccountBalanceDetailActivity", "module_mine"));
        // BindAlipayAccountActivity here and BandAlipayActivity further down are two distinct
        // routes to two distinct classes.
        map.put("/module_mine/BindAlipayAccountActivity", RouterBean.create(RouterBean.Type.ACTIVITY, BindAlipayAccountActivity.class, "/module_mine/BindAlipayAccountActivity", "module_mine"));
        map.put("/module_mine/BosomFriendActivity", RouterBean.create(RouterBean.Type.ACTIVITY, BosomFriendActivity.class, "/module_mine/BosomFriendActivity", "module_mine"));
        map.put("/module_mine/HonorRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, HonorRecordActivity.class, "/module_mine/HonorRecordActivity", "module_mine"));
        map.put("/module_mine/HonorWallActivity", RouterBean.create(RouterBean.Type.ACTIVITY, HonorWallActivity.class, "/module_mine/HonorWallActivity", "module_mine"));
        map.put("/module_mine/MyClanActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyClanActivity.class, "/module_mine/MyClanActivity", "module_mine"));
        map.put("/module_mine/TodayGatherActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.TodayGatherActivity.class, "/module_mine/TodayGatherActivity", "module_mine"));
        map.put("/module_mine/StartUpdateActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.StartUpdateActivity.class, "/module_mine/StartUpdateActivity", "module_mine"));
        map.put("/module_mine/MyEcardActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyEcardActivity.class, "/module_mine/MyEcardActivity", "module_mine"));
        map.put("/module_mine/MyFansGroupActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyFansGroupActivity.class, "/module_mine/MyFansGroupActivity", "module_mine"));
        map.put("/module_mine/MyGiftWallActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyGiftWallActivity.class, "/module_mine/MyGiftWallActivity", "module_mine"));
        // MyInComeDetailActivity and IncomeDetailActivity near the end differ in letters and in
        // case, so they are separate keys with separate entries.
        map.put("/module_mine/MyInComeDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyInComeDetailActivity.class, "/module_mine/MyInComeDetailActivity", "module_mine"));
        // The three intimacy routes share a prefix, but each maps to its own activity.
        map.put("/module_mine/MyIntimacyActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyIntimacyActivity.class, "/module_mine/MyIntimacyActivity", "module_mine"));
        map.put("/module_mine/MyIntimacyDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyIntimacyDetailActivity.class, "/module_mine/MyIntimacyDetailActivity", "module_mine"));
        map.put("/module_mine/MyIntimacyLoveDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyIntimacyLoveDetailActivity.class, "/module_mine/MyIntimacyLoveDetailActivity", "module_mine"));
        // LoveSpaceActivity and LoveRankActivity live in mine.activity.love, one package below the
        // neighbouring entries.
        map.put("/module_mine/LoveSpaceActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.love.LoveSpaceActivity.class, "/module_mine/LoveSpaceActivity", "module_mine"));
        map.put("/module_mine/LoveRankActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.love.LoveRankActivity.class, "/module_mine/LoveRankActivity", "module_mine"));
        map.put("/module_mine/MyLevelActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MyLevelActivity.class, "/module_mine/MyLevelActivity", "module_mine"));
        map.put("/module_mine/MasterActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.master.MasterActivity.class, "/module_mine/MasterActivity", "module_mine"));
        map.put("/module_mine/UpdateInfoActivity", RouterBean.create(RouterBean.Type.ACTIVITY, UpdateInfoActivity.class, "/module_mine/UpdateInfoActivity", "module_mine"));
        map.put("/module_mine/PartnerAuthActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PartnerAuthActivity.class, "/module_mine/PartnerAuthActivity", "module_mine"));
        map.put("/module_mine/SingerAuthActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SingerAuthActivity.class, "/module_mine/SingerAuthActivity", "module_mine"));
        map.put("/module_mine/KnapsackActivity", RouterBean.create(RouterBean.Type.ACTIVITY, KnapsackActivity.class, "/module_mine/KnapsackActivity", "module_mine"));
        map.put("/module_mine/ShoppingActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ShoppingActivity.class, "/module_mine/ShoppingActivity", "module_mine"));
        // The RecallInCome routes come from mine.recall, like MyReturnCodeActivity and
        // OldUserBackActivity above.
        map.put("/module_mine/RecallInComeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RecallInComeActivity.class, "/module_mine/RecallInComeActivity", "module_mine"));
        map.put("/module_mine/RecallInComeDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RecallInComeDetailActivity.class, "/module_mine/RecallInComeDetailActivity", "module_mine"));
        map.put("/module_mine/UserInfoActivity", RouterBean.create(RouterBean.Type.ACTIVITY, UserInfoActivity.class, "/module_mine/UserInfoActivity", "module_mine"));
        map.put("/module_mine/MedalDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MedalDetailActivity.class, "/module_mine/MedalDetailActivity", "module_mine"));
        map.put("/module_mine/MyMedalActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.MyMedalActivity.class, "/module_mine/MyMedalActivity", "module_mine"));
        map.put("/module_mine/MedalWallActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.medal.MedalWallActivity.class, "/module_mine/MedalWallActivity", "module_mine"));
        map.put("/module_mine/SetActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.set.SetActivity.class, "/module_mine/SetActivity", "module_mine"));
        map.put("/module_mine/AboutActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.AboutActivity.class, "/module_mine/AboutActivity", "module_mine"));
        map.put("/module_mine/CancellationAccountActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.CancellationAccountActivity.class, "/module_mine/CancellationAccountActivity", "module_mine"));
        // Four juvenile routes, each keyed by its own class name. Renaming one class means
        // changing both its key and its path argument, which must stay equal.
        map.put("/module_mine/JuvenileActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.JuvenileActivity.class, "/module_mine/JuvenileActivity", "module_mine"));
        map.put("/module_mine/JuvenileSetPwdActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.JuvenileSetPwdActivity.class, "/module_mine/JuvenileSetPwdActivity", "module_mine"));
        map.put("/module_mine/JuvenileEnterPwdActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.JuvenileEnterPwdActivity.class, "/module_mine/JuvenileEnterPwdActivity", "module_mine"));
        map.put("/module_mine/JuvenileCloseActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.JuvenileCloseActivity.class, "/module_mine/JuvenileCloseActivity", "module_mine"));
        map.put("/module_mine/VerifyPreActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.VerifyPreActivity.class, "/module_mine/VerifyPreActivity", "module_mine"));
        map.put("/module_mine/VerifyActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.VerifyActivity.class, "/module_mine/VerifyActivity", "module_mine"));
        map.put("/module_mine/BandAlipayActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.BandAlipayActivity.class, "/module_mine/BandAlipayActivity", "module_mine"));
        // RechargeActivity here and RechargeMilkActivity at the top are separate keys.
        map.put("/module_mine/RechargeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.activity.RechargeActivity.class, "/module_mine/RechargeActivity", "module_mine"));
        // The routes from here on come from mine.wallet, except TaxCashOutDetailActivity in its
        // tax subpackage and IncomeDetailActivity in room_manage. The package shows nowhere in the
        // keys.
        map.put("/module_mine/MyWalletActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.MyWalletActivity.class, "/module_mine/MyWalletActivity", "module_mine"));
        map.put("/module_mine/WithdrawalActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.WithdrawalActivity.class, "/module_mine/WithdrawalActivity", "module_mine"));
        map.put("/module_mine/ExchangeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.ExchangeActivity.class, "/module_mine/ExchangeActivity", "module_mine"));
        map.put("/module_mine/ExchangeNewActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.ExchangeNewActivity.class, "/module_mine/ExchangeNewActivity", "module_mine"));
        map.put("/module_mine/GiftExchangeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.GiftExchangeActivity.class, "/module_mine/GiftExchangeActivity", "module_mine"));
        map.put("/module_mine/GiftCashRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.GiftCashRecordActivity.class, "/module_mine/GiftCashRecordActivity", "module_mine"));
        map.put("/module_mine/AccountDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.AccountDetailActivity.class, "/module_mine/AccountDetailActivity", "module_mine"));
        map.put("/module_mine/CashOutActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.CashOutActivity.class, "/module_mine/CashOutActivity", "module_mine"));
        map.put("/module_mine/WalletMoneyActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.WalletMoneyActivity.class, "/module_mine/WalletMoneyActivity", "module_mine"));
        // The tax subpackage also holds AccountBalanceDetailActivity near the top.
        map.put("/module_mine/TaxCashOutDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.wallet.tax.TaxCashOutDetailActivity.class, "/module_mine/TaxCashOutDetailActivity", "module_mine"));
        // This is the last entry. The map is returned as it is, and since each call builds a new
        // one, a caller's changes affect only its own copy.
        map.put("/module_mine/IncomeDetailActivity", RouterBean.create(RouterBean.Type.ACTIVITY, com.melnovel.mine.room_manage.IncomeDetailActivity.class, "/module_mine/IncomeDetailActivity", "module_mine"));
        return map;
    }
}
