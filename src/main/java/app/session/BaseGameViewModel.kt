/*
 * Connects a ViewModel to the game SDK as its ISudFSMMG listener. launchGame starts the SDK;
 * enterGame then asks the subclass for a login code and loads the game, keeping the handle in
 * gameNotifier and its view in hostView, while gameRoomId and gameId mark which game is wanted so
 * repeated or stale requests are ignored. The game calls back through onGetGameViewInfo,
 * onGetGameCfg, onGameStateChange and onPlayerStateChange; the last two decode the JSON into the
 * SDK's model types and dispatch by state name to open handlers, which update gameStatus and
 * answer success on the handle. destroyGame, also run by onCleared, undoes the loading and empties
 * gameStatus.
 */
package app.session

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import tech.sud.gip.SudGIPWrapper.model.GameConfigModel
import tech.sud.gip.SudGIPWrapper.model.GameViewInfoModel
import tech.sud.gip.SudGIPWrapper.state.SudGIPMGState
import tech.sud.gip.SudGIPWrapper.utils.ISudFSMStateHandleUtils
import tech.sud.gip.core.ISudFSMMG
import tech.sud.gip.core.ISudFSMStateHandle
import tech.sud.gip.core.ISudFSTAPP
import tech.sud.gip.core.ISudListenerInitSDK
import tech.sud.gip.core.SudGIP

/**
 * The room's mini-game host over the game SDK: starts the SDK, loads a game into a room (with a login
 * code the subclass fetches), keeps the game's and its players' states as the game reports them
 * ([gameStatus]) and sends the app's states to the game ([gameNotifier]). Subclasses supply the app's
 * keys, the user, the game view's place and what happens with the game's events.
 */
abstract class BaseGameViewModel : ViewModel(), ISudFSMMG {

    /**
     * Result of launchGame: onSuccess or onFailed follows the SDK's start answer.
     */
    interface GameStateCallback {
        fun onSuccess()
        fun onFailed()
    }

    /**
     * Given to requestToken; there is no failure method, so a token that never comes leaves the
     * game unloaded with the ids still recorded.
     */
    interface TokenCallback {
        fun onSuccess(token: String)
    }

    /** The states the game reported: its own state and which players are in, ready and playing. */
    class GameStatusCache {
        /**
         * 0 until the game reports its state, and again after clear.
         */
        var gameState = 0
        /**
         * Sets keep each user id once however often a state repeats, and LinkedHashSet keeps the
         * order users were added.
         */
        val playerInSet: MutableSet<String> = LinkedHashSet()
        val playerReadySet: MutableSet<String> = LinkedHashSet()
        val playerPlayingSet: MutableSet<String> = LinkedHashSet()

        /**
         * A null id is never counted as in, ready or playing.
         */
        fun playerIsIn(userId: String?): Boolean = userId != null && playerInSet.contains(userId)
        fun playerIsReady(userId: String?): Boolean = userId != null && playerReadySet.contains(userId)
        fun playerIsPlaying(userId: String?): Boolean = userId != null && playerPlayingSet.contains(userId)

        /**
         * Called by destroyGame so the next game starts with no players.
         */
        fun clear() {
            gameState = 0
            playerInSet.clear()
            playerReadySet.clear()
            playerPlayingSet.clear()
        }
    }

    /** Sends the app's states to the loaded game; without a game nothing is sent. */
    class GameNotifier {
        /**
         * Set by enterGame once loadMG returns a game and reset to null by destroyGame; while it
         * is null, each notify returns false.
         */
        var game: ISudFSTAPP? = null

        fun notifyStateChange(state: String, dataJson: String): Boolean =
            game?.notifyStateChange(state, dataJson, null) ?: false

        /** The user joins (isIn) or leaves the game, at a seat (-1: any) and team. */
        fun notifyAPPCommonSelfInV2(isIn: Boolean, seatIndex: Int, isSeatRandom: Boolean, teamId: Int): Boolean {
            // Example: notifyAPPCommonSelfInV2(true, -1, false, 1) sends
            // {"isIn":true,"seatIndex":-1,"isSeatRandom":false,"teamId":1}.
            val data = JsonObject()
            data.addProperty("isIn", isIn)
            data.addProperty("seatIndex", seatIndex)
            data.addProperty("isSeatRandom", isSeatRandom)
            data.addProperty("teamId", teamId)
            return notifyStateChange(APP_COMMON_SELF_IN, data.toString())
        }

        fun notifyAPPCommonSelfReady(isReady: Boolean): Boolean {
            val data = JsonObject()
            data.addProperty("isReady", isReady)
            return notifyStateChange(APP_COMMON_SELF_READY, data.toString())
        }

        fun notifyAPPCommonSelfPlaying(isPlaying: Boolean, reportGameInfoExtras: String?, reportGameInfoKey: String?): Boolean {
            val data = JsonObject()
            data.addProperty("isPlaying", isPlaying)
            // Null extras or key are written as JSON null rather than left out.
            data.addProperty("reportGameInfoExtras", reportGameInfoExtras)
            data.addProperty("reportGameInfoKey", reportGameInfoKey)
            return notifyStateChange(APP_COMMON_SELF_PLAYING, data.toString())
        }
    }

    /**
     * APP_ names are states this app sends to the game; MG_ names are the game and player states
     * that onGameStateChange and onPlayerStateChange dispatch on.
     */
    companion object {
        const val APP_COMMON_SELF_IN = "app_common_self_in"
        const val APP_COMMON_SELF_READY = "app_common_self_ready"
        const val APP_COMMON_SELF_PLAYING = "app_common_self_playing"
        const val MG_COMMON_GAME_STATE = "mg_common_game_state"
        const val MG_COMMON_GAME_CREATE_ORDER = "mg_common_game_create_order"
        const val MG_COMMON_GAME_UI_CUSTOM_CONFIG = "mg_common_game_ui_custom_config"
        const val MG_COMMON_SELF_CLICK_JOIN_BTN = "mg_common_self_click_join_btn"
        const val MG_COMMON_SELF_HEADPHONE = "mg_common_self_headphone"
        const val MG_COMMON_SELF_MICROPHONE = "mg_common_self_microphone"
        const val MG_COMMON_PLAYER_IN = "mg_common_player_in"
        const val MG_COMMON_PLAYER_READY = "mg_common_player_ready"
        const val MG_COMMON_PLAYER_PLAYING = "mg_common_player_playing"
        private val gson = Gson()
    }

    @JvmField
    val gameNotifier = GameNotifier()

    @JvmField
    val gameStatus = GameStatusCache()

    /** What of the game's own UI the app draws itself, sent when the game asks for its configuration. */
    @JvmField
    val gameConfig = GameConfigModel()

    /** The loaded game's view, while a game is loaded. */
    @JvmField
    protected var hostView: View? = null

    /**
     * The room and game last asked for by enterGame, compared there to skip a reload and in the
     * token callback to drop answers to an older request.
     */
    private var gameRoomId: String? = null
    private var gameId = 0L

    protected abstract fun getAppId(): String
    protected abstract fun getAppKey(): String
    /**
     * Must get a login code for the game and user and pass it to callback.onSuccess, which may
     * happen later.
     */
    protected abstract fun requestToken(activity: Activity, gameCode: String, userID: String, callback: TokenCallback)
    /**
     * Fills in the view rectangle the game asks for in onGetGameViewInfo.
     */
    protected abstract fun applyViewRect(model: GameViewInfoModel)
    protected abstract fun getLanguageTag(activity: Activity): String
    protected abstract fun getCurrentUserId(): String?
    protected abstract fun isAutoStart(): Boolean
    protected abstract fun setGameView(view: View?)
    protected abstract fun clearGameView()
    protected abstract fun logMessage(msg: String)

    /**
     * destroyGame does not reset gameId, so it still names the last game requested after that game
     * is gone.
     */
    fun getGameId(): Long = gameId

    /** Starts the game SDK with the app's keys; the callback hears whether it started. */
    fun launchGame(activity: Activity, callback: GameStateCallback) {
        SudGIP.initSDK(activity, getAppId(), getAppKey(), false, object : ISudListenerInitSDK {
            override fun onSuccess() {
                PlaybackState.getInstance().isVisible = true
                logMessage("initSDK success")
                callback.onSuccess()
            }

            override fun onFailure(errCode: Int, errMsg: String) {
                logMessage("initSDK failure $errCode $errMsg")
                callback.onFailed()
            }
        })
    }

    /**
     * Loads game [mgId] into room [roomId] for the current user; the game already loaded goes first.
     * The login code comes from [requestToken].
     */
    fun enterGame(activity: Activity, roomId: String, mgId: Long) {
        // Without a current user nothing is loaded and the recorded ids stay as they were.
        val userId = getCurrentUserId() ?: return
        // Loading the same room and game again is skipped only once that game is actually loaded;
        // while its token is still pending, the call goes ahead.
        if (gameNotifier.game != null && roomId == gameRoomId && mgId == gameId) return
        // destroyGame clears gameRoomId, so the new ids must be written after it.
        destroyGame()
        gameRoomId = roomId
        gameId = mgId
        requestToken(activity, mgId.toString(), userId, object : TokenCallback {
            override fun onSuccess(token: String) {
                // A token for an earlier request is dropped. For example, entering room A and then
                // room B before A's token arrives leaves gameRoomId at B, and a destroyGame in
                // between sets it to null.
                if (roomId != gameRoomId || mgId != gameId) return
                val game = SudGIP.loadMG(activity, userId, roomId, token, mgId, getLanguageTag(activity), this@BaseGameViewModel)
                // On a null game nothing is stored and setGameView is not called.
                if (game == null) {
                    logMessage("loadMG failed for game $mgId in room $roomId")
                    return
                }
                // From here on, notifies reach the game and setGameView gets the view to place.
                gameNotifier.game = game
                hostView = game.gameView
                setGameView(hostView)
            }
        })
    }

    /** Sends an app state given by its name and JSON to the game. */
    fun putString(state: String, dataJson: String) {
        gameNotifier.notifyStateChange(state, dataJson)
    }

    fun destroyGame() {
        // Cleared even when no game is loaded, so a token still pending is dropped by the check in
        // enterGame.
        gameRoomId = null
        val game = gameNotifier.game ?: return
        // After destroyMG the handle is dropped, so later notifies return false, and the reported
        // player states are cleared with it.
        game.destroyMG()
        gameNotifier.game = null
        hostView = null
        gameStatus.clear()
        clearGameView()
    }

    override fun onCleared() {
        // Runs when the ViewModel's owner goes away for good, so no game stays loaded after it.
        destroyGame()
        super.onCleared()
    }

    // ---- what the game asks and reports ----

    override fun onGetGameViewInfo(handle: ISudFSMStateHandle, dataJson: String?) {
        // A fresh model each time, filled in by the subclass and answered as JSON.
        val model = GameViewInfoModel()
        applyViewRect(model)
        handle.success(gson.toJson(model))
    }

    override fun onGetGameCfg(handle: ISudFSMStateHandle, dataJson: String?) {
        // gameConfig is serialized when the game asks, so changes made to it before then are what
        // the game receives.
        handle.success(gson.toJson(gameConfig))
    }

    override fun onGameStateChange(handle: ISudFSMStateHandle, state: String, dataJson: String?) {
        // Each known state name is decoded into its model type and passed to its handler; unknown
        // names still get handleSuccess, so every call is answered as long as any overriding
        // handlers answer too.
        when (state) {
            MG_COMMON_GAME_STATE -> onGameMGCommonGameState(handle, parse(dataJson, SudGIPMGState.MGCommonGameState::class.java))
            MG_COMMON_GAME_CREATE_ORDER -> onGameMGCommonGameCreateOrder(handle, parse(dataJson, SudGIPMGState.MGCommonGameCreateOrder::class.java))
            MG_COMMON_GAME_UI_CUSTOM_CONFIG -> onGameMGCommonGameUiCustomConfig(handle, parse(dataJson, SudGIPMGState.MGCommonGameUiCustomConfig::class.java))
            MG_COMMON_SELF_CLICK_JOIN_BTN -> onGameMGCommonSelfClickJoinBtn(handle, parse(dataJson, SudGIPMGState.MGCommonSelfClickJoinBtn::class.java))
            MG_COMMON_SELF_HEADPHONE -> onGameMGCommonSelfHeadphone(handle, parse(dataJson, SudGIPMGState.MGCommonSelfHeadphone::class.java))
            MG_COMMON_SELF_MICROPHONE -> onGameMGCommonSelfMicrophone(handle, parse(dataJson, SudGIPMGState.MGCommonSelfMicrophone::class.java))
            else -> ISudFSMStateHandleUtils.handleSuccess(handle)
        }
    }

    override fun onPlayerStateChange(handle: ISudFSMStateHandle, userId: String, state: String, dataJson: String?) {
        when (state) {
            MG_COMMON_PLAYER_IN -> onPlayerMGCommonPlayerIn(handle, userId, parse(dataJson, SudGIPMGState.MGCommonPlayerIn::class.java))
            MG_COMMON_PLAYER_READY -> onPlayerMGCommonPlayerReady(handle, userId, parse(dataJson, SudGIPMGState.MGCommonPlayerReady::class.java))
            MG_COMMON_PLAYER_PLAYING -> onPlayerMGCommonPlayerPlaying(handle, userId, parse(dataJson, SudGIPMGState.MGCommonPlayerPlaying::class.java))
            else -> ISudFSMStateHandleUtils.handleSuccess(handle)
        }
    }

    /**
     * Malformed JSON gives null instead of throwing, and Gson also returns null for a null string,
     * so every handler takes a nullable model.
     */
    private fun <T> parse(dataJson: String?, type: Class<T>): T? =
        try { gson.fromJson(dataJson, type) } catch (e: Exception) { null }

    open fun onGameMGCommonGameState(currentState: ISudFSMStateHandle, model: SudGIPMGState.MGCommonGameState?) {
        // A null model leaves gameState unchanged.
        if (model != null) gameStatus.gameState = model.gameState
        ISudFSMStateHandleUtils.handleSuccess(currentState)
    }

    open fun onGameMGCommonGameCreateOrder(currentState: ISudFSMStateHandle, model: SudGIPMGState.MGCommonGameCreateOrder?) {
        ISudFSMStateHandleUtils.handleSuccess(currentState)
    }

    open fun onGameMGCommonGameUiCustomConfig(currentState: ISudFSMStateHandle, model: SudGIPMGState.MGCommonGameUiCustomConfig?) {
        ISudFSMStateHandleUtils.handleSuccess(currentState)
    }

    open fun onGameMGCommonSelfClickJoinBtn(currentState: ISudFSMStateHandle, model: SudGIPMGState.MGCommonSelfClickJoinBtn?) {
        ISudFSMStateHandleUtils.handleSuccess(currentState)
    }

    open fun onGameMGCommonSelfHeadphone(currentState: ISudFSMStateHandle, model: SudGIPMGState.MGCommonSelfHeadphone?) {
        ISudFSMStateHandleUtils.handleSuccess(currentState)
    }

    open fun onGameMGCommonSelfMicrophone(currentState: ISudFSMStateHandle, model: SudGIPMGState.MGCommonSelfMicrophone?) {
        ISudFSMStateHandleUtils.handleSuccess(currentState)
    }

    /** A player came in or went out; one who leaves is no longer ready or playing. */
    open fun onPlayerMGCommonPlayerIn(currentState: ISudFSMStateHandle, userId: String, model: SudGIPMGState.MGCommonPlayerIn?) {
        // A null model counts as leaving, which also clears the user's ready and playing marks.
        if (model != null && model.isIn) {
            gameStatus.playerInSet.add(userId)
        } else {
            gameStatus.playerInSet.remove(userId)
            gameStatus.playerReadySet.remove(userId)
            gameStatus.playerPlayingSet.remove(userId)
        }
        ISudFSMStateHandleUtils.handleSuccess(currentState)
    }

    open fun onPlayerMGCommonPlayerReady(currentState: ISudFSMStateHandle, userId: String, model: SudGIPMGState.MGCommonPlayerReady?) {
        // A model that is not ready, or a null model, removes the user from the ready set.
        if (model != null && model.isReady) gameStatus.playerReadySet.add(userId) else gameStatus.playerReadySet.remove(userId)
        ISudFSMStateHandleUtils.handleSuccess(currentState)
    }

    open fun onPlayerMGCommonPlayerPlaying(currentState: ISudFSMStateHandle, userId: String, model: SudGIPMGState.MGCommonPlayerPlaying?) {
        // The same rule holds for playing: only a model with isPlaying true adds the user.
        if (model != null && model.isPlaying) gameStatus.playerPlayingSet.add(userId) else gameStatus.playerPlayingSet.remove(userId)
        ISudFSMStateHandleUtils.handleSuccess(currentState)
    }
}
