/*
 * Sends a "relation gift" to one user in a private conversation. sendTzzhGift posts a wallet gift
 * request for the target id, and iRequestCallback handles the reply. On success, refreshUser loads
 * the target's user info, and sendGiftMessage then sends an IM message that combines the gift
 * fields from the constructor with the cached sender and the loaded receiver, and resets the input
 * mode. checkChat is separate: it only shows toasts for blocking conditions and logs, and it does
 * not start a send.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.text.TextUtils;

import com.raltedor.toolkit.log.LogUtils;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.RelationGiftMessage;
import com.melnovel.common.entity.SendGiftSuccessEntity;
import com.melnovel.common.entity.UserInfoEntity;
import com.melnovel.common.utils.CrashLogger;
import com.melnovel.common.utils.UserInfoCache;
import com.melnovel.common.utils.dialog.DialogLauncher;
import com.melnovel.common.utils.dialog.view.PublishDialogView;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.InputMode;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.reflect.Type;

import app.constants.HttpCode;
import app.http2.RequestClient;
import app.http2.RequestParams2;

import room.ChatRoomService;

import core.AppContextHolder;

import app.callback3.RequestCallback2;

import app.constants.FunType;

import app.json.GsonProvider;

/**
 * @功能描述 发送关系礼物消息
 */
public class RelationSendGiftView {

    private Context context;
    private RelationGiftMessage giftMessage;
    private String targetId;
    private RongExtensionViewModel mExtensionViewModel;

    public RelationSendGiftView(Context context, RelationGiftMessage giftMessage, String targetId, RongExtensionViewModel mExtensionViewModel) {
        this.context = context;
        this.giftMessage = giftMessage;
        this.targetId = targetId;
        this.mExtensionViewModel = mExtensionViewModel;
    }

    /**
     * Returns early with a toast when the relation status equals 4 or when the cached user has
     * identity status 0; if no user is cached, the identity check is skipped.
     */
    public void checkChat(int type){
        int relationStatus = AppContextHolder.INSTANCE.getRelationStatus();
        if(relationStatus == 4){
            ToastUtils.show("您已被对方拉黑，无法发送消息");
            return;
        }
        UserInfoEntity info = UserInfoCache.Companion.getCachedUserInfo();
        if (info != null && info.getIdentityStatus() == 0) {
            ToastUtils.show("您不是实名认证用户，无法赠送礼物");
            return;
        }
        LogUtils.i("RelationSendGiftView checkChat");
    }

    /**
     * Sends one gift (num 1, jump 0) to a single recipient. targetId goes through
     * Integer.parseInt, so "1024" becomes remoteIds {1024}, and a non-numeric id throws
     * NumberFormatException before any request is made; isTingzhizhaohu is sent as packGift.
     */
    private void sendGift(int isTingzhizhaohu){
        RequestParams2 request = new RequestParams2("wallet/gift/batch/sendOutRoomGift", false, false, "");
        request.addParam("giftId", giftMessage.getGiftId());
        request.addParam("num", 1);
        request.addParam("packGift", isTingzhizhaohu);
        request.addParam("jump", 0);
        request.addParam("remoteIds", new int[]{Integer.parseInt(targetId)});
        RequestClient.Companion.getInstance().request(true,true,request, iRequestCallback);
    }

    /**
     * 发送关系礼物
     */
    public void sendTzzhGift(int isTingzhizhaohu){
        sendGift(isTingzhizhaohu);
    }


    /**
     * Shared response handler for every sendGift request; it reads context and targetId when it
     * runs, not when it is created.
     */
    private RequestCallback2 iRequestCallback = new RequestCallback2() {

        @Override
        public void requestSuccess(String result) {
            // The TypeToken keeps the generic BaseEntity<SendGiftSuccessEntity> type, which Gson
            // needs to fill the nested payload.
            Type type = (new TypeToken<BaseEntity<SendGiftSuccessEntity>>() {}).getType();
            BaseEntity<SendGiftSuccessEntity> entity = GsonProvider.INSTANCE.getGson().fromJson(result, type);
            // There are three outcomes: the success code leads on to the message send, the
            // not-enough-money code opens a recharge prompt, and any other code shows the server's
            // msg.
            if(entity.getCode() == HttpCode.HTTP_CODE_SUCCESS.getCode()){
                refreshUser();
            }else if(entity.getCode() == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.getCode()){
                // The string arguments are the cancel label, the confirm label, the message and
                // the title; only confirm acts, by calling the recharge function with null.
                DialogLauncher.DialogLauncherCompanion.showPublishDialog(context, new PublishDialogView.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示");
            }else{
                ToastUtils.show(entity.getMsg());
            }
        }

        @Override
        public void requestSuccess(int code, String result) {

        }

        public void requestFail(int errorLine, int code, String errorMsg) {

        }

        // Transport or request failures show errorMsg, and no gift message is sent.
        @Override
        public void requestFail(int code, String errorMsg) {
            ToastUtils.show(errorMsg);
        }

        @Override
        public void onFinished() {

        }

        @Override
        public void logOut(String errorMsg) {

        }

        @Override
        public void connectFail(String url, String errorMsg) {

        }

        @Override
        public void connectFail(int code, String errorMsg, String url) {

        }

        @Override
        public void connectFailRealReason(String url, String errorMsg) {

        }
    };

    /**
     * Empty ids stop here; otherwise targetId is parsed to an int only for the crash record, while
     * the user lookup uses the string form, and the lookup result flows into sendGiftMessage.
     */
    private void refreshUser(){
        if(TextUtils.isEmpty(targetId)) return;
        int targetInfo = Integer.parseInt(targetId);
        CrashLogger.INSTANCE.recordCrash(targetInfo, getClass().getSimpleName(), "refreshUser()");
        ChatRoomService api = ChatRoomService.Companion.getInstance();
        api.queryUserInfoById(targetId, payload -> {
            sendGiftMessage(payload);
            return null;
        });
    }

    /**
     * Needs a cached own user as sender; without one, nothing is sent even though the wallet
     * request already succeeded. The local giftMessage shadows the field, and the field supplies
     * the gift's name, icon, id, price, bag flag, tag and currency.
     */
    private void sendGiftMessage(UserInfoEntity userInfo){
        UserInfoEntity info = UserInfoCache.Companion.getCachedUserInfo();
        if (info == null) {
            return;
        }
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        RelationGiftMessage giftMessage = RelationGiftMessage.obtain(
                this.giftMessage.getGiftName(),
                this.giftMessage.getGiftIcon(),
                this.giftMessage.getGiftId(),
                this.giftMessage.getGiftPrice(),
                info.getUserId(),
                info.getName(),
                String.valueOf(userInfo.getUserId()),
                userInfo.getName(),
                this.giftMessage.getIsBag(),
                this.giftMessage.getTag(),
                this.giftMessage.getCurrencyType()
        );
        //发送消息
        Message message = Message.obtain(targetId, type, giftMessage);
        // The extra marks the message as a relation gift.
        message.setExtra("relation gift");
        // The message goes to targetId as a PRIVATE conversation, with null for the three
        // remaining arguments.
        IMCenter.getInstance().sendMessage(message, null, null,null);
        // The view model is optional; when it is present, the input area is switched back to
        // NormalMode after sending.
        if(mExtensionViewModel != null){
            mExtensionViewModel.getInputModeLiveData().setValue(InputMode.NormalMode);
        }
    }
}
