/*
 * Shows the user's membership code, expiry date and privilege list, fetched from the server.
 * onViewCreated sets up the list with a shimmer placeholder and the copy button, then calls
 * getInfo. getInfo runs again each time the fragment is shown after being hidden. Each fetch shows
 * a loading dialog, disposes the previous request held in vipInfoObservable and fills the adapter
 * and text views on success. onDestroy disposes the last request.
 */
package com.belbera.yb_game.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.longan.copyToClipboard
import com.dylanc.longan.doOnClick
import com.dylanc.longan.logDebug
import com.belbera.yb_game.adapter.VipInfoAdapter
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.databinding.FragmentMyVipBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.SafeLinearLayoutManager

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyVipFragment : BaseFragment<FragmentMyVipBinding>() {

    private var vipInfoObservable: Disposable? = null
    private var mAdapter = VipInfoAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        getInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getInfo()
        }
    }

    private fun getInfo() {
        DialogUtils.showLoadingDialog(requireContext(), "正在获取会员码信息...")
        // Disposing first stops an older fetch from writing to the views after a newer one has
        // started.
        vipInfoObservable?.dispose()
        vipInfoObservable =
            RetrofitUtils.builder().vipInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Both handlers dismiss the loading dialog first, so it closes on success, on
                    // a server error code, on a null reply and on a network failure.
                    DialogUtils.dismissDialog()
                    logDebug(it)
                    if (it != null) {
                        // Only code 1 fills the views and removes the shimmer. Any other code only
                        // shows the server message, and the placeholder stays.
                        if (it.code == 1) {
                            mAdapter.submitList(it.data.config.privilege)
                            binding.tvMyVipCdk.text = it.data.cdk_code
                            binding.tvMyVipDate.text = "会员有效期: ${it.data.vip_info.user_vip_end_time}"
                            binding.rvMyVipInfo.hideShimmerAdapter()
                        } else {
                            it.msg.toast()
                        }
                    } else {
                        "数据异常,请时候再试!".toast()
                    }
                }, {
                    DialogUtils.dismissDialog()
                    it.message.toast()
                })
    }

    private fun initView() {
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
        binding.rvMyVipInfo.apply {
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {

            })
            layoutManager = SafeLinearLayoutManager(requireContext())
            showShimmerAdapter()
        }
        binding.llMyVipCopy.doOnClick(200) {
            // This copies whatever the code view shows at the time. Before any successful fetch,
            // that is the layout's initial text.
            binding.tvMyVipCdk.text.toString().copyToClipboard("100游戏")
            "复制成功".toast()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        vipInfoObservable?.dispose()
        vipInfoObservable = null
    }


}
