/*
 * Fetches the balance on an IO thread and delivers data to the callback on the main thread. A code
 * other than 1 yields zeroed data.
 */
package com.belbera.yb_game.http

import com.belbera.yb_game.bean.BalanceInfoBean
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *
 * Function: 获取用户余额信息
 *
 */
fun getUserBalanceInfo(info:(BalanceInfoBean.Data)->Unit): Disposable =
    RetrofitUtils.builder().balanceInfo()
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .subscribe({
            if (it.code==1) {
                info.invoke(it.data)
            }else{
                info.invoke(BalanceInfoBean.Data(0,0,0,0,0,"",0,0,0,0,0,0,0,0,0))
            }
        },{
            // On a failed request only the stack trace is printed and the callback never runs.
            it.printStackTrace()
        })
