/*
 * Builds pipe-delimited key=value strings that carry the login phone, token and server URLs for a
 * game.
 */
package com.belbera.yb_game.utils

import com.belbera.yb_game.constants.SPArgument
import com.belbera.yb_game.http.RetrofitUtils

object Box100GameUtils {
    fun getPhoneAndToken(token: String): String {
        // The phone comes from SPUtils storage, not from the arguments. Token abc gives
        // |phone=<stored phone>|token=abc|logintype=1.
        return "|phone=" + SPUtils.getString(SPArgument.LOGIN_PHONE) +  "|token=" + token + "|logintype=1"
    }

    fun getExtraInfo(gameId: Int, userId: Int): String {
        val gameList = RetrofitUtils.baseUrl + "android/game/listGameSummaryForServer"
        val playingUrl = RetrofitUtils.baseUrl + "android/game/playForServer"

        // For gameId 5 and userId 12 this yields
        // |gameList=<baseUrl>android/game/listGameSummaryForServer|playingUrl=<baseUrl>android/game/playForServer?user_id=12&game_id=5.
        return "|gameList=$gameList" + "|playingUrl=" + playingUrl + "?user_id=" + userId +  "&game_id=" + gameId
    }
}
