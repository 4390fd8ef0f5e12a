/*
 * Holds a status code, a nullable message and a list of banners, each a game id and picture.
 */
package com.belbera.yb_game.bean

data class BannerBean(val code: Int, val msg: String?, val data: List<Data>){
    data class Data(val game_id: Int, val banner_pic: String)
}
