/*
 * Declares an empty class with no properties, so an instance carries only its type.
 */
package com.belbera.yb_game.bean

class FreeselectclaimBean
