/*
 * Connects the game SDK's callbacks to the app's UI and server. Overrides give the base view model
 * its credentials, the current user id from cached user info, the device language tag and a login
 * token fetched through RoomApi. SDK events for the game view, game list, player presence, playing
 * status, join clicks, headphone, microphone and UI config are pushed into LiveData fields for
 * observers. resetSelfState and notifyJoinIfIdle read the inherited gameStatus and send
 * notifications through the inherited gameNotifier. A create-order event buys game coins for the
 * current room and offers a recharge dialog when the balance is short.
 */
package app.session;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.core.RoomManager;
import app.constants.FunType;
import app.gift.request.RoomApi;

import com.melnovel.common.base.BaseManager;
import com.melnovel.common.entity.GetRoomInfoEntity;
import com.melnovel.common.entity.UserInfoEntity;
import com.melnovel.common.utils.dialog.DialogLauncher;
import com.melnovel.common.utils.dialog.view.PublishDialogView;
import com.melnovel.common.utils.UserInfoCache;
import com.melnovel.room.beans.SubGamePlayerIsInInfo;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import tech.sud.gip.SudGIPWrapper.model.GameViewInfoModel;
import tech.sud.gip.SudGIPWrapper.state.SudGIPMGState;
import tech.sud.gip.SudGIPWrapper.utils.ISudFSMStateHandleUtils;
import tech.sud.gip.core.ISudFSMStateHandle;
import tech.sud.gip.core.ISudListenerGetMGList;
import tech.sud.gip.core.SudGIP;

public class QuickStartGameViewModel extends BaseGameViewModel {

    /**
     * Optional game area; applyViewRect copies it into the model only when it is set.
     */
    public GameViewInfoModel.GameViewRectModel viewRect;
    /**
     * Static, so one assignment is seen by every instance through getAppId, as appKey is through
     * getAppKey.
     */
    public static String appId = "YOUR_SUD_APP_ID"; //游戏appId
    public static String appKey = "YOUR_SUD_APP_KEY"; //游戏appKey
    public String language = "zh-CN";//游戏语言
    public final MutableLiveData<View> gameViewLiveData = new MutableLiveData<>();
    /**
     * Holds the raw string returned by a successful game-list fetch.
     */
    public final MutableLiveData<String> mgListLiveData = new MutableLiveData<>();

    public final MutableLiveData<SudGIPMGState.MGCommonPlayerPlaying> playingLiveData = new MutableLiveData<>();

    public MutableLiveData<Object> joinClickLiveData = new MutableLiveData<>();

    public MutableLiveData<SubGamePlayerIsInInfo> playerInLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> headphoneLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> microphoneLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> customConfigLiveData = new MutableLiveData<>();

    /**
     * Steps the current user back from whichever state is furthest along. Playing ends play,
     * cancels ready and leaves; ready cancels ready and leaves; joined only leaves. The checks run
     * in that order so each case sends only what its state needs, and nothing is sent when the
     * user is not in the game.
     */
    public void resetSelfState() {
        if (isPlaying(getCurrentUserId())) { // 自己是否正在游戏中
            // 向SDK通告：当前用户结束游戏
            gameNotifier.notifyAPPCommonSelfPlaying(false, null, null);
            // 向SDK通告：当前用户取消准备
            gameNotifier.notifyAPPCommonSelfReady(false);
            gameNotifier.notifyAPPCommonSelfInV2(false, -1, true, 1);
        } else if (gameStatus.playerIsReady(getCurrentUserId())) { // 自己是否正在准备中
            gameNotifier.notifyAPPCommonSelfReady(false); // 向SDK通告：当前用户取消准备
            gameNotifier.notifyAPPCommonSelfInV2(false, -1, true, 1);
        } else if (isSelfIn()) {// 自己是否已加入游戏
            gameNotifier.notifyAPPCommonSelfInV2(false, -1, true, 1);
        }
    }

    /**
     * Only success updates mgListLiveData, through setValue, which LiveData allows only on the
     * main thread. A failure is logged and leaves the last list in place.
     */
    public void fetchMGList(){
        SudGIP.getMGList(new ISudListenerGetMGList() {
            @Override
            public void onSuccess(String ret) {
                Log.d("getMGList onSuccess", ret);
                mgListLiveData.setValue(ret);
            }
            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.d("getMGList onFailure", errMsg);
            }
        });
    }

    /**
     * 启动游戏
     */
    public void startGame(Activity activity, GameStateCallback realInterface) {
        //启动游戏
        launchGame(activity, realInterface);
    }

    public boolean isSelfIn() {
        return isPlayerIn(getCurrentUserId());
    }

    /**
     * A join is sent only when gameStatus reports state 0 and the user is not already counted as
     * in, so a user who is already in triggers nothing.
     */
    public void notifyJoinIfIdle() {
        // 游戏空闲且自己未加入时加入游戏
        if (gameStatus.getGameState() == 0 && !isSelfIn()) {
            gameNotifier.notifyAPPCommonSelfInV2(true, -1, true, 1);
        }
    }

    public boolean isPlayerIn(String userId) {
        return gameStatus.playerIsIn(userId);
    }

    public boolean isPlaying(String userId) {
        return gameStatus.playerIsPlaying(userId);
    }

    @Override
    protected String getAppId() {
        return appId;
    }

    @Override
    protected String getAppKey() {
        return appKey;
    }

    @Override
    protected void requestToken(Activity activity, String gameCode, String userID, final TokenCallback callback) {
        RoomApi.instance.fetchSudCode(new RoomApi.SudListener() {
            @Override
            public void onBuySuccess() {
            }

            @Override
            public void onCodeReceived(@NotNull String token) {
                callback.onSuccess(token);
            }

            @Override
            public void onNeedRecharge() {
            }
        });
    }

    @Override
    protected void applyViewRect(GameViewInfoModel model) {
        if (viewRect != null) {
            model.view_game_rect = viewRect;
        }
    }

    @Override
    protected String getLanguageTag(Activity activity) {
        return LocaleUtils.getLanguageTag(activity);
    }

    @Override
    protected String getCurrentUserId() {
        // Returns null when no user is cached; otherwise the id is turned into a string by
        // concatenating an empty string.
        UserInfoEntity currentUser = UserInfoCache.Companion.getCachedUserInfo();
        if (currentUser == null) return null;
        return currentUser.getUserId() + "";
    }

    @Override
    protected boolean isAutoStart() {
        return false;
    }

    @Override
    public void onGameMGCommonGameCreateOrder(ISudFSMStateHandle currentState, SudGIPMGState.MGCommonGameCreateOrder model) {
        super.onGameMGCommonGameCreateOrder(currentState, model);
        Log.d("SudGip","onGameMGCommonGameCreateOrder:"+new com.google.gson.Gson().toJson(model));
        // The PlaybackState timestamp serves as the game id for the purchase. requireNonNull
        // throws NullPointerException when no room info is held, so no order is sent without a
        // room id.
        long gameId = PlaybackState.Companion.getInstance().getTimestamp();
        GetRoomInfoEntity roomInfo = RoomManager.Companion.getInstance().getRoomInfo();
        Objects.requireNonNull(roomInfo);
        int roomId = roomInfo.getRoomId();
        // The order's cmd, payload and value are forwarded unchanged. Only onNeedRecharge acts: it
        // shows a dialog on hostView's context whose confirm button asks BaseManager to jump to
        // recharge.
        RoomApi.instance.buySudGameCoin(gameId, roomId, model.cmd, model.payload, model.value, new RoomApi.SudListener() {

            @Override
            public void onBuySuccess() {
            }

            @Override
            public void onCodeReceived(@NotNull String s) {
            }

            @Override
            public void onNeedRecharge() {
                DialogLauncher.DialogLauncherCompanion.showPublishDialog(hostView.getContext(), new PublishDialogView.ButtonListener() {
                    @Override
                    public void onCancel() {
                    }
                    @Override
                    public void onConfirm() {
                        BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE,null);
                    }
                }, "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示");
            }
        });
    }

    @Override
    public void onGameMGCommonGameState(ISudFSMStateHandle currentState, SudGIPMGState.MGCommonGameState model) {
        super.onGameMGCommonGameState(currentState, model);
    }

    @Override
    public void onGameMGCommonGameUiCustomConfig(ISudFSMStateHandle currentState, SudGIPMGState.MGCommonGameUiCustomConfig model) {
        // The config is published before the base class handles it.
        customConfigLiveData.setValue(model);
        super.onGameMGCommonGameUiCustomConfig(currentState, model);
    }

    @Override
    public void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle currentState, SudGIPMGState.MGCommonSelfClickJoinBtn model) {
        super.onGameMGCommonSelfClickJoinBtn(currentState, model);
        // Null is posted as a bare signal, so observers are notified on every click even though no
        // value is carried.
        joinClickLiveData.setValue(null);//点击加入游戏
    }

    @Override
    public void onGameMGCommonSelfHeadphone(ISudFSMStateHandle currentState, SudGIPMGState.MGCommonSelfHeadphone model) {
        // A null model is reported as off, and the state is acknowledged here rather than through
        // super.
        headphoneLiveData.setValue(model != null && model.isOn);
        ISudFSMStateHandleUtils.handleSuccess(currentState);
    }

    @Override
    public void onGameMGCommonSelfMicrophone(ISudFSMStateHandle currentState, SudGIPMGState.MGCommonSelfMicrophone model) {
        microphoneLiveData.setValue(model != null && model.isOn);
        ISudFSMStateHandleUtils.handleSuccess(currentState);
    }

    //游戏玩家进出
    @Override
    public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle currentState, String userId, SudGIPMGState.MGCommonPlayerIn model) {
        super.onPlayerMGCommonPlayerIn(currentState, userId, model);
        // Each join or leave is published as a user id with its isIn flag, for any player and not
        // only the current user.
        SubGamePlayerIsInInfo info = new SubGamePlayerIsInInfo(userId, model.isIn);
        playerInLiveData.setValue(info);
    }

    @Override
    public void onPlayerMGCommonPlayerPlaying(
            ISudFSMStateHandle currentState,
            String userId,
            SudGIPMGState.MGCommonPlayerPlaying model) {
        // Every player's status is published, and the SDK state is acknowledged last whether or
        // not a reset ran.
        playingLiveData.setValue(model);
        // A not-playing report for the current user triggers resetSelfState().
        if (!model.isPlaying && Objects.equals(userId, getCurrentUserId())) {
            resetSelfState();
        }
        ISudFSMStateHandleUtils.handleSuccess(currentState);
    }

    @Override
    protected void setGameView(View view) {
        gameViewLiveData.setValue(view);
    }

    @Override
    protected void clearGameView() {
        // Null tells observers that the game view is gone.
        gameViewLiveData.setValue(null);
    }

    @Override
    protected void logMessage(String msg) {
        // Each message is prefixed with the timestamp and UTC offset from LocaleUtils.
        Log.d("QuickStartGameViewModel", LocaleUtils.getLogTimestamp() + msg);
    }
}
