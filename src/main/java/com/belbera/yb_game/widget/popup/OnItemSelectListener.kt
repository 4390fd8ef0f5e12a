package com.belbera.yb_game.widget.popup

//供视图外界使用的接口对象
interface OnItemSelectListener{
    /**
     * 选择回调
     */
    fun select(type: String)
}
