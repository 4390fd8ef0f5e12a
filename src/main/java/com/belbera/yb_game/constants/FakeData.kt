/*
 * Produces masked phone numbers and game names: getPhones builds 100 numbers once and reuses them,
 * getPhone makes a fresh one each call, and game names fall back to two built-in titles while the
 * stored list is empty.
 */
package com.belbera.yb_game.constants

import kotlin.random.Random

object FakeData {
    private var gameNames: MutableList<String> = mutableListOf()
    private var userPhones: MutableList<String> = mutableListOf()

    fun getPhones(): List<String> {
        if (userPhones.size == 0) {
            for (index in 1..100) {
                userPhones.add(generateRandomPhoneNumber())
            }
        }
        return userPhones
    }

    fun getPhone(): String {
        return generateRandomPhoneNumber()
    }

    fun getGame(): String {
        // Even after an empty setGameNames, getGames returns the built-ins, so random never gets
        // an empty range.
        return getGames()[(getGames().indices).random()]
    }

    fun getGames(): List<String> {
        return if (gameNames.isEmpty()) {
            mutableListOf("复古大陆", "无限复古")
        } else {
            gameNames
        }
    }

    fun setGameNames(list: List<String>) {
        gameNames.clear()
        gameNames.addAll(list)
    }

    private fun generateRandomPhoneNumber(): String {
        // 随机生成第二位数字（范围从3到7）
        val secondDigit = Random.nextInt(5) + 3
        // 随机生成后面的9个数字
        val remainingDigits = (1..9).map { Random.nextInt(10) }.joinToString("")
        // 拼接成完整的手机号码
        val phoneNumber = "1$secondDigit$remainingDigits"
        // Indices 3 to 6 are masked, so 13512345678 becomes 135****5678.
        return phoneNumber.replaceRange(3, 7, "****")
    }
}
