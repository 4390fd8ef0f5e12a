/*
 * Holds one game role's ids, level, occupation and server details; @Parcelize generates Parcelable
 * code so it can travel in Intents.
 */
package com.belbera.yb_game.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionRoleBean(
    val id: Int,
    val roleId: Int,
    val name: String,
    val level: Int,
    val occupation: String,
    val server: String,
    val serverDetail: String,
    val version: String
) : Parcelable
