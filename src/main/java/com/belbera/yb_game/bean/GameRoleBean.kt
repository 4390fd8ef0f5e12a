/*
 * Response whose data gives a game version and roles, each with numeric server and role ids and
 * level, and name, job, area and server strings.
 */
package com.belbera.yb_game.bean

data class GameRoleBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val gameVersion: String,
        val roleList: List<Role>
    ) {
        data class Role(
            val serverId: Int,
            val roleId: Int,
            val roleName: String,
            val lev: Int,
            val jobName: String,
            val areaName: String,
            val serverName: String
        )
    }
}
