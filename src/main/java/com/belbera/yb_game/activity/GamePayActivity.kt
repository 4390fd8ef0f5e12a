/*
 * Runs a game recharge screen that takes the game's details from its launch intent, shows the
 * user's balances, and has the user pick a role on a separate screen that returns a result. Once a
 * role is picked, getData loads that role's recharge amounts into the list, and payGame submits
 * the selected amount. A popup flow buys balance: payBox creates an order and shows a QR popup or
 * opens the returned URL in another app, and payBoxListener polls the order status, retrying on a
 * timer. The orderId field links payBox, payBoxListener and onResume. Network calls run on the io
 * scheduler, deliver on the main thread, and most keep a Disposable that onDestroy disposes.
 */
package com.belbera.yb_game.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import coil.load
import com.dylanc.longan.logDebug
import com.belbera.yb_game.R
import com.belbera.yb_game.adapter.GamePayAmountAdapter
import com.belbera.yb_game.base.BaseActivity
import com.belbera.yb_game.bean.PayAmountBean
import com.belbera.yb_game.bean.SelectionRoleBean
import com.belbera.yb_game.bean.formatMoney
import com.belbera.yb_game.databinding.ActivityGamePayBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.http.getUserBalanceInfo
import com.belbera.yb_game.utils.ActivityManager
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.popup.DialogPayAmountPopup
import com.belbera.yb_game.widget.popup.DialogQrcodePopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GamePayActivity : BaseActivity<ActivityGamePayBinding>() {

    companion object {

        /**
         * 打开游戏充值页面。
         *
         * @param activity 启动器。
         * @param gameId   游戏id。
         * @param gameCover 游戏封面。
         * @param gameTitle 游戏标题。
         * @param channel 充值渠道。
         */
        fun start(
            activity: BaseActivity<*>,
            gameId: Int,
            gameCover: String,
            gameTitle: String,
            gameNew: Boolean,
            channel: String,
            type: Int,
        ) {
            val intent = Intent(activity, GamePayActivity::class.java)
            intent.putExtra("gameId", gameId.toString())
            intent.putExtra("gameCover", gameCover)
            intent.putExtra("gameTitle", gameTitle)
            intent.putExtra("gameNew", gameNew)
            intent.putExtra("channel", channel)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    /**
     * Each extra is read from the intent the first time it is used. A missing string extra becomes
     * an empty string, gameNew defaults to false and type defaults to 0.
     */
    private val gameId: String by lazy { intent.getStringExtra("gameId") ?: "" }
    private val gameCover: String by lazy { intent.getStringExtra("gameCover") ?: "" }
    private val gameTitle: String by lazy { intent.getStringExtra("gameTitle") ?: "" }
    private val gameNew: Boolean by lazy { intent.getBooleanExtra("gameNew", false) }
    private val channel: String by lazy { intent.getStringExtra("channel") ?: "" }
    private val type: Int by lazy { intent.getIntExtra("type", 0) }
    /**
     * Holds the number of the order made by payBox. While it is not blank, onResume polls that
     * order. Any poll response or poll error clears it.
     */
    private var orderId = ""

    /**
     * Registered as a field initializer, which is early enough for registerForActivityResult. Only
     * a RESULT_OK result with a SelectionRoleBean under "data" changes the role. A cancelled
     * result or a missing extra keeps the current state.
     */
    private val selectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val selectionRoleBean: SelectionRoleBean? =
                        data.getParcelableExtra("data")
                    if (selectionRoleBean != null) {
                        setSelectionRole(selectionRoleBean)
                        // Called after setSelectionRole, so selectionRoleBean is set and getData
                        // sends the recharge-list request instead of returning early.
                        getData()
                    }
                }
            }
        }

    /**
     * Null means no role is chosen. showSelection, getData and payGame all stop early on null.
     */
    private var selectionRoleBean: SelectionRoleBean? = null
    override fun init() {
        getUserBalanceInfo {
            binding.tvFalseAmount.text = it.user_recharge_balance.toString()
            binding.tvFalseamount.text = it.user_recharge_balance.toString()
            binding.tvTrueFreeAmount.text=it.user_free_balance.toString()
            binding.tvTrueFreeamount.text=it.user_free_balance.toString()
        }
        binding.ivItemPlayingGameIcon.load(gameCover) {
            allowHardware(false)
        }
        binding.tvGameTitle.text = gameTitle
        binding.ivItemPlayingNewGameTip.isVisible = gameNew
        // Types 1 and 3 each get their own notice. Any other value, including the default 0, falls
        // through to the last text.
        binding.tvTips.text=if(type==1){
            "当前版本为精品服：充值兑换10:1"
        }else if(type==3){
            "当前版本为独家版本：充值比例10：1"
        }else{
            "当前版本为十倍服：充值兑换1:1"
        }
        hideSelection()
        initView()
        getBoxPayData()
        getData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
           finish()
        }
        binding.llSelection.setOnClickListener {
            val intent = Intent(this, GamePaySelectionRoleActivity::class.java)
            intent.putExtra("gameId", gameId)
            selectionLauncher.launch(intent)
        }
        binding.tvPay.setOnClickListener {
            payPopup.show()
        }
        binding.tvPay2.setOnClickListener {
            payPopup.show()
        }
        binding.tvPayGame.setOnClickListener {
            payGame()
        }
        binding.rvAmount.adapter = adapter
        // Keeps at most one amount selected. Example: item 2 is selected and item 4 is tapped, so
        // item 4 is marked, the button reads "¥<amount>  确认充值", item 2 is cleared, and both rows
        // redraw. Tapping the item that is already selected changes nothing.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val bean = quickAdapter.getItem(position)
            if (bean != null && !bean.isSelected) {
                bean.isSelected = true
                binding.tvPayGame.text = "¥${bean.amount}  确认充值"
                quickAdapter.notifyItemChanged(position)
            }
            quickAdapter.items.forEachIndexed { index, payAmountBean ->
                if (index != position && payAmountBean.isSelected) {
                    payAmountBean.isSelected = false
                    quickAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Built on first use. Its callback passes the chosen id and name to payBox, where the name is
     * sent as the amount.
     */
    private val popupContent by lazy {
        DialogPayAmountPopup(this) { id, name ->
            payBox(id, name)
        }
    }
    /**
     * Lazy, so both pay buttons show the same popup instance, which payBoxListener dismisses after
     * a successful payment. autoFocusEditText(false) keeps the popup from focusing an input when
     * it opens.
     */
    private val payPopup: BasePopupView by lazy {
        XPopup.Builder(this).autoFocusEditText(false).asCustom(popupContent)
    }

    /**
     * Only stores the role and fills the two labels from string resources. It does not change
     * visibility; showSelection does that once the recharge list has loaded.
     */
    private fun setSelectionRole(selectionRoleBean: SelectionRoleBean) {
        this.selectionRoleBean = selectionRoleBean
        binding.tvName.text = getString(
            R.string.game_format_pay_selection_role,
            selectionRoleBean.name,
            selectionRoleBean.level.toString(),
            selectionRoleBean.occupation
        )
        binding.tvServer.text = getString(
            R.string.game_format_pay_selection_server,
            selectionRoleBean.server,
            selectionRoleBean.serverDetail,
        )
    }

    /**
     * Does nothing without a role. Otherwise it shows the true-prefixed views and hides the
     * false-prefixed ones. hideSelection does the reverse and also clears the role.
     */
    private fun showSelection() {
        if(selectionRoleBean==null){
            return
        }
        binding.trueLlPay.isVisible=true
        binding.trueLlSelection.isVisible = true
        binding.trueLlSelectionTrue.isVisible = true

        binding.falseTvSelection.isVisible=false
        binding.falseLlSelectionFalse.isVisible=false
    }

    private fun hideSelection() {
        selectionRoleBean = null
        binding.trueLlPay.isVisible=false
        binding.trueLlSelection.isVisible = false
        binding.trueLlSelectionTrue.isVisible = false

        binding.falseTvSelection.isVisible=true
        binding.falseLlSelectionFalse.isVisible=true
    }


    private var payBoxListObserver: Disposable? = null
    /**
     * Called once from init to fill the popup's amounts. On code 1, each entry's purchaseAmt and
     * receivedAmt go through formatMoney into a PayAmountBean. Any other code shows the server
     * message, and a transport error shows the exception message.
     */
    private fun getBoxPayData() {
        payBoxListObserver = RetrofitUtils.builder()
            .payList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)
                if (it.code == 1) {
                    popupContent.setData(it.data.list.map { amount ->
                        PayAmountBean(
                            amount.purchaseAmt.formatMoney(),
                            amount.receivedAmt.formatMoney()
                        )
                    })
                } else {
                    toast(it.msg)
                }
            }, {
                toast(it.message)
            })
    }

    private val adapter: GamePayAmountAdapter by lazy { GamePayAmountAdapter() }

    private var rechargeListObserver: Disposable? = null
    /**
     * Each call refreshes the recharge balance but not the free balance. With a role set, it
     * requests amounts by role version, role id and game id. On success it reveals the role views
     * and replaces the adapter's list.
     */
    private fun getData() {
        getUserBalanceInfo {
            binding.tvFalseAmount.text = it.user_recharge_balance.toString()
            binding.tvFalseamount.text = it.user_recharge_balance.toString()
        }
        if(selectionRoleBean==null){
            return
        }
        rechargeListObserver = RetrofitUtils.builder()
            .getRechargeList(
                selectionRoleBean!!.version,
                selectionRoleBean!!.id,
                gameId,
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)
                if (it.code == 1) {
                    showSelection()
                    adapter.submitList(it.data.pricelist.map { pricelist ->
                        PayAmountBean(
                            pricelist.id,
                            pricelist.money,
                            pricelist.arrival_money
                        )
                    })
                } else {
                    toast(it.msg)
                }
            }, {
                toast("获取充值金额失败")
            })
    }

    /**
     * Creates a balance order. Code 1 stores the order number in orderId. Code -1 signs the user
     * out and opens LoginActivity. Any other code shows the server message.
     */
    fun  payBox(amountId: Int, amount: String) {
        payBoxObserver = RetrofitUtils.builder()
            .payBox(amountId, amount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)
                if (it.code == 1) {
                    orderId = it.data.no
                    if (it.data.channel == 1 || it.data.channel == 2) {
                        // For channels 1 and 2, the QR popup cannot be closed with back or an
                        // outside tap, and its callback starts polling with the order number.
                        XPopup.Builder(this).dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(DialogQrcodePopup(this, it.data.channel, it.data.no, it.data.url) {
                                payBoxListener(it)
                            }).show()
                    } else {
                        // Any other channel opens the URL in another app as a new task. The
                        // resolveActivity check skips this when no app can handle it. When the
                        // user comes back, onResume sees the stored orderId and polls.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it.data.url)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                } else if(it.code==-1){
                    ActivityManager.signOut(this)
                    startActivity(
                        Intent(this, LoginActivity::class.java).putExtras(bundleOf())
                    )
                } else {
                    toast(it.msg)
                }
            }, {
                toast("支付失败")
            })
    }

    /**
     * Counts re-polls after status 1 responses. It is reset to 0 after a success and after the
     * retries run out.
     */
    private var reTryCount = 0
    /**
     * Polls the order status behind a loading dialog. Status 2 counts as paid: the popup closes
     * and the recharge balance refreshes. Status 1 re-polls after 5 seconds up to three times.
     * Example: with four status 1 replies, the count goes 1, 2, 3 over three re-polls, then the
     * fourth reply finds 3, shows the delay notice and resets. That makes at most four queries per
     * chain.
     */
    fun payBoxListener(no: String) {
        DialogUtils.showPayLoadingDialog(this, "支付中...")
        payBoxListenerObserver = RetrofitUtils.builder()
            .payBoxListener(no)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Dismissed first so every branch starts with no dialog. The retry branch shows it
                // again.
                DialogUtils.dismissDialog()
                // Clearing orderId here stops onResume from starting a second poll chain. Retries
                // keep working because they pass no directly.
                orderId = ""
                logDebug(it)
                if (it.code == 1) {
                    if (it.data.status == 2) {
                        DialogUtils.dismissDialog()
                        reTryCount = 0
                        toast("支付成功")
                        payPopup.dismiss()
                        getUserBalanceInfo {
                            binding.tvFalseAmount.text = it.user_recharge_balance.toString()
                            binding.tvFalseamount.text = it.user_recharge_balance.toString()
                        }
                    } else {
                        if (it.data.status == 1) {
                            if (reTryCount < 3) {
                                reTryCount++
                                DialogUtils.showPayLoadingDialog(this, "支付中...")
                                // Kept in payBoxListenerObserver, so onDestroy cancels a pending re-poll.
                                payBoxListenerObserver = Observable.timer(5, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        payBoxListener(no)
                                    }
                            } else {
                                DialogUtils.dismissDialog()
                                toast("如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化...")
                                reTryCount = 0
                            }
                        } else {
                            toast("如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化...")
                            DialogUtils.dismissDialog()
                        }
                    }
                } else {
                    toast(it.msg)
                }
            }, {
                // On a transport error, the flow clears the order, closes the popup and shows the
                // delay notice, with no retry.
                DialogUtils.dismissDialog()
                orderId = ""
                payPopup.dismiss()
                toast("如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化...")
            })

    }

    private var payGameObserver: Disposable? = null
    /**
     * Checks for a selected amount before checking the role, so with neither chosen only the
     * amount prompt appears. It sends the game id, the role's version, id and roleId, the amount
     * bean's id and the intent's channel. On success it closes the screen.
     */
    private fun payGame() {
        val bean=adapter.items.find {
            it.isSelected
        }

        if (bean==null) {
            toast("请选择充值金额")
            return
        }
        if(selectionRoleBean==null){
            toast("请选择角色")
            return
        }
        DialogUtils.showLoadingDialog(this, "充值中...")
        payGameObserver = RetrofitUtils.builder()
            .rechargeGame(
                gameId,
                selectionRoleBean!!.version,
                selectionRoleBean!!.id,
                selectionRoleBean!!.roleId,
                bean.id ,
                channel,

                )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                DialogUtils.dismissDialog()
                logDebug(it)
                if (it.code == 1) {
                    toast("充值成功")
                    finish()
                } else {
                    toast(it.msg)
                }
            }, {
                DialogUtils.dismissDialog()
                toast("充值失败")
            })
    }

    /**
     * Disposes each subscription held in a field, so their callbacks cannot touch binding or
     * dialogs after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        rechargeListObserver?.dispose()
        rechargeListObserver = null
        payGameObserver?.dispose()
        payGameObserver = null
        payBoxListObserver?.dispose()
        payBoxListObserver = null
        payBoxListenerObserver?.dispose()
        payBoxListenerObserver = null
        payBoxObserver?.dispose()
        payBoxObserver = null
    }


    /**
     * Claims the free balance. Unlike getData, its refresh after a successful claim updates both
     * the recharge and the free balance views.
     */
    private fun getFree() {
        RetrofitUtils.builder()
            .free_claim()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logDebug(it)

                if (it.code == 1) {
                    toast("领取成功")
                    getUserBalanceInfo {
                        binding.tvFalseAmount.text = it.user_recharge_balance.toString()
                        binding.tvFalseamount.text = it.user_recharge_balance.toString()
                        binding.tvTrueFreeAmount.text = it.user_free_balance.toString()
                        binding.tvTrueFreeamount.text = it.user_free_balance.toString()
                        Log.i("tvtruefreeamount", "getFree: ${it.user_free_balance}")
                    }
                } else {
                    toast(it.msg)
                }
            }, {
                toast(it.message)
            })
    }

    /**
     * Hold the latest order-creation and status-poll subscriptions so onDestroy can dispose them.
     */
    private var payBoxObserver: Disposable? = null
    private var payBoxListenerObserver: Disposable? = null

    /**
     * Restarts polling on any resume while an order is pending, such as coming back from the
     * payment app opened by payBox. A blank orderId skips this.
     */
    override fun onResume() {
        super.onResume()
        if (orderId.isNotBlank()) {
            payBoxListener(orderId)
        }
    }
}
