/*
 * Sets the game visibility flags in AppContextHolder for game types 1 to 5 and 7. syncGameStates
 * goes through the user's game state list: showStatus 1 hides a game, 2 shows it, and any other
 * status defers to updateRichLevelState. updateRichLevelState compares the cached user's richLevel
 * with a per-channel threshold read from JSON in MmkvStore. An empty list, an unknown type, no
 * cached user or no stored config leaves the flags as they were.
 */
package com.melnovel.common.utils

import android.text.TextUtils
import core.AppContextHolder
import com.melnovel.common.entity.RoomKv.MinPrizeWheelRichLevel
import com.melnovel.common.entity.UserInfoEntity
import com.google.gson.reflect.TypeToken
import app.json.GsonProvider

object RichLevelUpdater {

    private fun updateRichLevelState(type: Int) {
        // Without a cached user, no flag changes.
        val user = UserInfoCache.getCachedUserInfo() ?: return
        // Each game type reads its own storage key. Any other type gets "" and returns on the next
        // check.
        val levelJson = when (type) {
            1 -> MmkvStore.getString("minPrizeWheelRichLevel")
            2 -> MmkvStore.getString("minMouseRichLevel")
            3 -> MmkvStore.getString("kittyPlanetRichLevel")
            4 -> MmkvStore.getString("minAIRichLevel")
            5 -> MmkvStore.getString("minAITurnplateRichLevel")
            7 -> MmkvStore.getString("minCrystalTempleRichLevel")
            else -> ""
        }
        if (TextUtils.isEmpty(levelJson)) return

        val list: List<MinPrizeWheelRichLevel>? = GsonProvider.getGson().fromJson(levelJson, MinPrizeWheelRichLevelListType().type)
        // Whatever the game type, only the stored entry whose type is 1 supplies the thresholds.
        val wheelList = list?.find { it.type == 1 } ?: return

        // 当前渠道未配置时默认等级为 100
        val wheelRichLevel = wheelList.data
            .firstOrNull { it.activate_channel == DeviceUtils2.getChannelName() }?.value ?: 100

        // With the default threshold of 100, a richLevel of 100 shows the game and 99 hides it.
        val shouldShow = user.richLevel >= wheelRichLevel

        when (type) {
            1 -> AppContextHolder.isPrizeWheelVisible = shouldShow
            2 -> AppContextHolder.isMouseVisible = shouldShow
            3 -> AppContextHolder.isKittyPlanetVisible = shouldShow
            4 -> AppContextHolder.isAIVisible = shouldShow
            5 -> AppContextHolder.isAITurnplateVisible = shouldShow
            7 -> AppContextHolder.isCrystalTempleVisible = shouldShow
        }
    }

    fun syncGameStates(userInfoEntity: UserInfoEntity) {
        val gameList = userInfoEntity.gameStateList
        // An empty list keeps the current flags, so nothing is reset to hidden.
        val preserveVisibility = (gameList.isEmpty())
        if (preserveVisibility) return
        // If the list holds duplicate types, the last entry for a type sets its flag.
        gameList.forEach { gameStateEntity ->
            when (gameStateEntity.type) {
                1 -> when (gameStateEntity.showStatus) {
                    1 -> AppContextHolder.isPrizeWheelVisible = false
                    2 -> AppContextHolder.isPrizeWheelVisible = true
                    else -> updateRichLevelState(gameStateEntity.type)
                }
                2 -> when (gameStateEntity.showStatus) {
                    1 -> AppContextHolder.isMouseVisible = false
                    2 -> AppContextHolder.isMouseVisible = true
                    else -> updateRichLevelState(gameStateEntity.type)
                }
                3 -> when (gameStateEntity.showStatus) {
                    1 -> AppContextHolder.isKittyPlanetVisible = false
                    2 -> AppContextHolder.isKittyPlanetVisible = true
                    else -> updateRichLevelState(gameStateEntity.type)
                }
                4 -> when (gameStateEntity.showStatus) {
                    1 -> AppContextHolder.isAIVisible = false
                    2 -> AppContextHolder.isAIVisible = true
                    else -> updateRichLevelState(gameStateEntity.type)
                }
                5 -> when (gameStateEntity.showStatus) {
                    1 -> AppContextHolder.isAITurnplateVisible = false
                    2 -> AppContextHolder.isAITurnplateVisible = true
                    else -> updateRichLevelState(gameStateEntity.type)
                }
                7 -> when (gameStateEntity.showStatus) {
                    1 -> AppContextHolder.isCrystalTempleVisible = false
                    2 -> AppContextHolder.isCrystalTempleVisible = true
                    else -> updateRichLevelState(gameStateEntity.type)
                }
            }
        }
    }

    /**
     * Subclassing TypeToken keeps the List element type available to Gson at runtime.
     */
    private class MinPrizeWheelRichLevelListType : TypeToken<List<MinPrizeWheelRichLevel>>()
}
