/*
 * Runs a membership page. It loads the tier config, shows the user's current level in a plain
 * purchase, upgrade, top-level or renewal panel, and takes a purchase through to payment.
 * toGetVipConfig fills the price, effect, daily-free and level-up lists and then calls updateView,
 * whose balance callback reads those lists together with the selections held in openType and
 * payType. The pay button turns the chosen term, or the next level, into a DialogPayPopup that is
 * handed toOpenVip as its callback. toOpenVip opens the order, then either shows a QR popup handed
 * payBoxListener and the order number or opens the returned url. payBoxListener polls the order
 * until it is paid or its retries run out, then reloads the config and the view.
 */
package com.belbera.yb_game.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import com.dylanc.longan.logDebug
import com.belbera.yb_game.R
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.base.BaseFragment
import com.belbera.yb_game.bean.VipConfigBean
import com.belbera.yb_game.databinding.FragmentNewVipBinding
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.http.getUserBalanceInfo
import com.belbera.yb_game.utils.ActivityManager
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast
import com.belbera.yb_game.widget.popup.DialogPayPopup
import com.belbera.yb_game.widget.popup.DialogQrcodePopup
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class NewVipFragment : BaseFragment<FragmentNewVipBinding>() {

    /**
     * Index 0 to 3 into effectlis for the preview card; the previous and next arrows wrap it
     * around that range.
     */
    private var previewType: Int = 0
    /**
     * Chosen term: 0 year, 1 season, 2 month. It picks both the highlighted card in updateView and
     * the pircelist entry on pay.
     */
    private var openType: Int = 0
    /**
     * 0 shows the Alipay check and any other value shows the WeChat check; apart from those icons
     * it is only written to the log in toOpenVip.
     */
    private var payType: Int = 0
    /**
     * True while updateView's latest answer took its renewal branch. While true, toOpenVip sends 1
     * as the last openVip argument.
     */
    private var vipnewtype=false

    /**
     * Each request keeps its subscription here so onDestroy can dispose it.
     */
    private var openVipObservable: Disposable? = null
    private var userInfoObservable: Disposable? = null
    private var vipConfigObservable: Disposable? = null
    private var payBoxListenerObserver: Disposable? = null

    /**
     * Holds the real level from updateView's upgrade branch; the pay button adds one to it to find
     * the level-up child it charges for.
     */
    var userVipLevel = 0 //会员等级
    private var pri_desc = ""
    private var mou_desc = ""
    private var Sea_desc = ""
    private var year_desc = ""
    /**
     * Price text of the chosen term, copied from pircelist on each pay click and handed to the pay
     * popup.
     */
    private var buyprice = ""
    private var levelupprice = ""
    /**
     * Level that drives the daily-free text and the term icons. toGetVipConfig leaves it at the
     * index of the last tier it read, but updateView's callback overwrites it with
     * user_vip_real_level.
     */
    private var type = 0
    /**
     * Prices of tiers 2, 3 and 4, in the order the config lists them; tier 1 adds no price.
     */
    private val pircelist = ArrayList<String>()
    /**
     * Effect text of tiers 1 to 4 in response order; toSelectbtn reads indexes 0 to 3, so the
     * arrows need all four.
     */
    private val effectlis = ArrayList<String>()
    /**
     * Daily free amount of tiers 1 to 4; updateView indexes it by type when type is 0 to 3, so it
     * must be filled before that callback runs.
     */
    private val pricefreelist = ArrayList<Int>()
    /**
     * Level-up tiers taken from the children of the config's fourth entry; each is matched on
     * level, e.g. a level 5 user is offered the child whose level is 6.
     */
    private val vipdatalist = ArrayList<VipConfigBean.Data.Children>()
    private var orderId: String = ""

    /**
     * updateView's callback indexes lists that only the config response fills, so toGetVipConfig
     * calls updateView once they are filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toGetVipConfig()
        // Steps back through the four previews; from 0 it wraps to 3. The size check stops
        // toSelectbtn from indexing effectlis before the config has filled it.
        binding.ivPrevious.setOnClickListener {
            if (effectlis.size < 4) return@setOnClickListener
            previewType = if (previewType > 0) previewType - 1 else 3
            toSelectbtn()
        }

        // Steps forward; from 3 it wraps to 0, so previews cycle 0, 1, 2, 3, 0.
        binding.ivNext.setOnClickListener {
            if (effectlis.size < 4) return@setOnClickListener
            previewType = if (previewType < 3) previewType + 1 else 0
            toSelectbtn()

        }

        // Year card. openType picks the price and highlight, while openViptype is what the pay
        // popup receives; the three term listeners keep them paired as 0 with 3, 1 with 2 and 2
        // with 1.
        binding.llVipTypeYear.setOnClickListener {
            openType = 0
            updateView()
            openViptype = 3
        }
        // The upgrade panel's card selects the same year term as the plain year card.
        binding.llVipTypeLevelupYear.setOnClickListener {
            openType = 0
            updateView()
            openViptype = 3
        }

        binding.llVipTypeSeason.setOnClickListener {
            openType = 1
            updateView()
            openViptype = 2
        }

        binding.llVipTypeMonth.setOnClickListener {
            openType = 2
            updateView()
            openViptype = 1
        }

        // Only the check icons change, but updateView is rerun to redraw them, which also fetches
        // the balance info again.
        binding.llPayAli.setOnClickListener {
            payType = 0
            updateView()
        }
        binding.llPayWechat.setOnClickListener {
            payType = 1
            updateView()
        }


        binding.tvPay.setOnClickListener {
            Log.i("onViewCreated", "onViewCreated: ${pircelist.size}")
            // pircelist is ordered month, season, year, so openType indexes it in reverse. It holds
            // three entries only after toGetVipConfig succeeds; until then pay does nothing.
            if (pircelist.size < 3) return@setOnClickListener
            // Example: openType 1 (season) takes pircelist[1], the middle entry.
            if (openType == 0) {
                buyprice = pircelist[2]
            } else if (openType == 1) {
                buyprice = pircelist[1]
            } else if (openType == 2) {
                buyprice = pircelist[0]
            }

            // updateView's latest answer leaves userVipLevel at 0 outside its upgrade branch, so
            // those users take the plain purchase path below.
            if(userVipLevel>=3){
                if(vipnewtype){
                    XPopup.Builder(context).asCustom(DialogPayPopup(context, buyprice,openViptype,::toOpenVip)).show()
                }
                // Upgrade users pay for the next level rather than a term: a level 4 user is
                // offered the level 5 child's price, with 5 passed as the level. If no child has
                // that level, nothing opens; if several match, one popup opens per match.
                val levelupAssert=userVipLevel+1
                for (data in vipdatalist){
                    if(data.level==levelupAssert){
                        XPopup.Builder(context).asCustom(DialogPayPopup(context, data.price.toString(),data.level,::toOpenVip)).show()
                        Log.i("支付弹窗1111111111", "onViewCreated: 1" + data.price+"-----------"+data.level)
                    }
                }
            }else{
                Log.i("支付弹窗1111111111", "onViewCreated: 2" + buyprice+"-----------"+openViptype)
                // Plain purchase and renewal both show the chosen term's price with openViptype 3,
                // 2 or 1.
                XPopup.Builder(context).asCustom(DialogPayPopup(context, buyprice,openViptype,::toOpenVip)).show()
            }



        }
    }

    /**
     * Redraws the page in two parts. The balance callback sets the title, chooses the panel, and
     * fills the daily-free text, the end date and the term icons from the user's level. The code
     * after the call sets the term card highlight from openType and the pay check from payType,
     * without reading that answer. Every selection click calls this, so each click fetches the
     * balance again.
     */
    private fun updateView() {
        getUserBalanceInfo {
            // user_vip_end_time is in seconds, so the current time is divided by 1000 before
            // comparing. A lapsed date adds the expired mark only for level 1 and above; level 0
            // keeps the bare name.
            if (System.currentTimeMillis() / 1000 > it.user_vip_end_time) {
                if (it.user_vip_level < 1) {
                    binding.tvVipCardTitle.text = it.user_vip_name
                } else {
                    binding.tvVipCardTitle.text = "${it.user_vip_name}（已过期）"
                }
            } else {
                binding.tvVipCardTitle.text = it.user_vip_name
            }
            type = it.user_vip_real_level
            // Both are reset before branching so a value left from an earlier answer cannot carry
            // into another branch.
            userVipLevel = 0
            vipnewtype = false
            // Upgrade branch: real level 3 or more, less than one day past the year expiry, and
            // not the top level 10.
            if ((it.user_vip_real_level >= 3 && it.year_vip_expired_days < 1)&&it.user_vip_real_level!=10) {
                binding.llPayLevelup.visibility = View.VISIBLE
                binding.llPay.visibility = View.INVISIBLE
                // The four labels show the current level and the next three, e.g. level 5 gives
                // LV5 to LV8; from level 8 on they are fixed to LV7 to LV10 so they never go past
                // 10.
                if (it.user_vip_real_level < 8) {
                    binding.tvSelectone.text = "LV${it.user_vip_real_level}"
                    binding.tvSelectTwo.text = "LV${it.user_vip_real_level + 1}"
                    binding.tvSelectThree.text = "LV${it.user_vip_real_level + 2}"
                    binding.tvSelectFour.text = "LV${it.user_vip_real_level + 3}"
                    binding.ivMonthSelected.setImageResource(R.drawable.bg_new_vip_selected_false)
                    binding.ivSeasonSelected.setImageResource(R.drawable.bg_new_vip_selected_false)
                    binding.ivYearSelected.setImageResource(R.drawable.bg_new_vip_selected_false)
                } else if (it.user_vip_real_level == 8) {
                    binding.tvSelectone.text = "LV7"
                    binding.tvSelectTwo.text = "LV8"
                    binding.tvSelectThree.text = "LV9"
                    binding.tvSelectFour.text = "LV10"
                    binding.ivMonthSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
                    binding.ivSeasonSelected.setImageResource(R.drawable.bg_new_vip_selected_false)
                    binding.ivYearSelected.setImageResource(R.drawable.bg_new_vip_selected_false)
                } else if (it.user_vip_real_level == 9) {
                    binding.tvSelectone.text = "LV7"
                    binding.tvSelectTwo.text = "LV8"
                    binding.tvSelectThree.text = "LV9"
                    binding.tvSelectFour.text = "LV10"
                    binding.ivMonthSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
                    binding.ivSeasonSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
                    binding.ivYearSelected.setImageResource(R.drawable.bg_new_vip_selected_false)
                }else if (it.user_vip_real_level == 10) {
                    binding.tvSelectone.text = "LV7"
                    binding.tvSelectTwo.text = "LV8"
                    binding.tvSelectThree.text = "LV9"
                    binding.tvSelectFour.text = "LV10"
                    binding.ivMonthSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
                    binding.ivSeasonSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
                    binding.ivYearSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
                }
                userVipLevel = it.user_vip_real_level
                binding.tvVipLevelupTypeSeasonDesc.text = "当前年卡VIP等级：" + it.user_vip_name
                binding.tvVipLevelupTypeLv.text = "LV" + (it.user_vip_real_level + 1)
                if (vipdatalist != null) {
                    // Fills the upgrade card from the child one level above; if vipdatalist is
                    // still empty, the card keeps its earlier text.
                    for (data in vipdatalist) {
                        if (data.level == it.user_vip_real_level + 1) {
                            binding.tvVipTypeLevelupYearPrice.text = data.price.toString()
                            binding.tvVipTypeLevelupYearPriceDesc.text ="升级后等级为LV"+data.level
                            binding.tvVipLevelupTypeSeasonPrice.text = "￥" + data.price
                            binding.tvVipLevelupTypeLv.text = "LV" + data.level
                            binding.tvVipLevelupLv.text=data.id.toString()
                            binding.tvVipLevelupTypeSeasonPriceDesc.text = "每日领取" + data.day_free + "最高使用" + data.day_max
                            binding.tvVipLevelupLv.text = "LV" + data.level
                        }
                    }
                }
            } else if (it.user_vip_real_level == 10&&it.year_vip_expired_days < 1) {

                // Top level with an unexpired year card: the term labels and icons show as
                // complete, and the pay button and both pay methods are hidden, so nothing can be
                // bought from this state.
                binding.tvSelectone.text = "LV7"
                binding.tvSelectTwo.text = "LV8"
                binding.tvSelectThree.text = "LV9"
                binding.tvSelectFour.text = "LV10"
                binding.ivMonthSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
                binding.ivSeasonSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
                binding.ivYearSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
                binding.tvVipCardTitle.text = it.user_vip_name
                binding.tvVipCardTitle.setTextColor(Color.parseColor("#000000"))
                binding.tvPay.setVisibility(View.GONE)
                binding.llPayAli.setVisibility(View.GONE)
                binding.llPayWechat.setVisibility(View.GONE)
                binding.tvVipTypeLevelupYearPrice.text = "满级"
                binding.tvVipTypeLevelupYearPrice.textSize=28f
                binding.tvVipTypeLevelupYearPrice.setTextColor(Color.parseColor("#000000"))
                binding.tvVipTypeLevelupYearPriceDesc.text = ""
                binding.tvVipLevelupTypeSeasonDesc.text = "当前年卡VIP等级：LV" + it.user_vip_real_level
                binding.tvVipLevelupTypeSeasonDesc.setTextColor(Color.parseColor("#000000"))
                binding.tvVipLevelupTypeSeasonDesc.textSize=16F
                binding.tvVipLevelupType.text ="您的年卡等级已达到最高"
                binding.tvVipLevelupType.setTextColor(Color.parseColor("#000000"))
                binding.tvVipLevelupType.textSize=14F
                binding.tvVipLevelupLv.text ="如果年卡到期 请及时续费\n 否则将会恢复初始状态"
                binding.tvVipLevelupLv.textSize=14F
                binding.tvVipLevelupLv.setTextColor(Color.parseColor("#308A87"))
                binding.tvVipLevelupTypeSeasonPriceText.setVisibility(View.GONE)
                binding.tvVipLevelupTypeSeasonPriceDesc.setVisibility(View.GONE)
                binding.llVipTypeLevelupYear.setBackground(null)
                binding.tvVipLevelupTypeYearDesc.setBackground(null)
                binding.tvVipLevelupTypeYearDesc.text=""
            }else if(it.year_vip_expired_days>0){
                // Renewal branch. Every user whose year card is one or more days past expiry
                // reaches it, since both branches above need fewer than one day.
                vipnewtype=true
                binding.llPayLevelup.visibility = View.VISIBLE
                binding.tvVipLevelupTypeSeasonDesc.text = "当前年卡已到期 请及时续费"
                binding.tvVipTypeLevelupYearPriceDesc.text = "会员已到期请续费"
                binding.tvVipLevelupLv.setVisibility(View.GONE)
                binding.tvVipLevelupTypeSeasonPriceText.setVisibility(View.GONE)
                // Days left of the ten-day grace period, e.g. 3 days expired leaves 7.
                var vipexitperiod=10-it.year_vip_expired_days
                binding.tvVipLevelupType.text = " 系统会自动保留10天赎回期\n 超时将会进行恢复默认初级数据\n 您的会员赎回期还剩"+vipexitperiod+"天"
                binding.tvVipLevelupTypeSeasonPriceDesc.text = "续费成功后 原有功能一切正常"
            } else {
                // Everyone else gets the plain term purchase panel.
                binding.llPay.visibility = View.VISIBLE

                binding.llPayLevelup.visibility = View.GONE
            }
            // Levels 0 to 3 read the daily amount by position in pricefreelist, which assumes the
            // config listed tiers 1 to 4 in id order. Higher levels read day_free from the
            // level-up child of the same level, e.g. type 6 uses the level 6 child; if no child
            // matches, the text stays as it was.
            when (type) {
                0 -> {
                    binding.tvVipCardDesc.text = "当前每天可免费领取${pricefreelist[0]}元充值"
                }

                1 -> {
                    binding.tvVipCardDesc.text = "当前每天可免费领取${pricefreelist[1]}元充值"

                }

                2 -> {
                    binding.tvVipCardDesc.text = "当前每天可免费领取${pricefreelist[2]}元充值"

                }

                3 -> {
                    binding.tvVipCardDesc.text = "当前每天可免费领取${pricefreelist[3]}元充值"

                }

                else -> {
                    if (vipdatalist != null) {
                        for (data in vipdatalist) {
                            if (data.level == type) {
                                binding.tvVipCardDesc.text = "当前每天可免费领取${data.day_free}元充值"
                            }
                        }
                    }
                }
            }

            // Level 0 has no end date to show, so the date line is hidden.
            if (type < 1) {
                binding.tvVipDatetime.visibility = View.GONE
            } else {
                // Seconds to milliseconds for Date.
                val date = Date(it.user_vip_end_time * 1000L)
                // The formatter is built without a locale, so the default one applies; the date
                // reads year.month.day.
                val formatter = SimpleDateFormat("yyyy.MM.dd")
                val dateFormat = formatter.format(date)
                binding.tvVipDatetime.visibility = View.VISIBLE
                binding.tvVipDatetime.text = "有效截至日期$dateFormat"
            }
            // Term icons light up cumulatively by level: type 2 marks month and season, and type 3
            // or above marks all three. These run after the branches above, so they set the final
            // icons.
            if (type >= 1) {
                binding.ivMonthSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
            } else {
                binding.ivMonthSelected.setImageResource(R.drawable.bg_new_vip_selected_false)
            }
            if (type >= 2) {
                binding.ivSeasonSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
            } else {
                binding.ivSeasonSelected.setImageResource(R.drawable.bg_new_vip_selected_false)
            }
            if (type >= 3) {
                binding.ivYearSelected.setImageResource(R.drawable.bg_new_vip_selected_true)
            } else {
                Log.i("update", "updateView: ${pricefreelist[0]}")
                binding.ivYearSelected.setImageResource(R.drawable.bg_new_vip_selected_false)
            }

        }

        // Highlights exactly one term card from openType; any other value leaves the backgrounds
        // as they were.
        if (openType == 0) {
            binding.llVipTypeYear.setBackgroundResource(R.drawable.bg_new_vip_selected_action)
            binding.tvVipTypeYearDesc.setBackgroundResource(R.drawable.bg_new_vip_type)
            binding.llVipTypeSeason.setBackgroundResource(R.drawable.bg_new_vip_selected_in_action)
            binding.tvVipTypeSeasonDesc.setBackgroundResource(R.drawable.bg_new_vip_type_false)
            binding.llVipTypeMonth.setBackgroundResource(R.drawable.bg_new_vip_selected_in_action)
            binding.tvVipTypeMonthDesc.setBackgroundResource(R.drawable.bg_new_vip_type_false)
        } else if (openType == 1) {
            binding.llVipTypeYear.setBackgroundResource(R.drawable.bg_new_vip_selected_in_action)
            binding.tvVipTypeYearDesc.setBackgroundResource(R.drawable.bg_new_vip_type_false)
            binding.llVipTypeSeason.setBackgroundResource(R.drawable.bg_new_vip_selected_action)
            binding.tvVipTypeSeasonDesc.setBackgroundResource(R.drawable.bg_new_vip_type)
            binding.llVipTypeMonth.setBackgroundResource(R.drawable.bg_new_vip_selected_in_action)
            binding.tvVipTypeMonthDesc.setBackgroundResource(R.drawable.bg_new_vip_type_false)
        } else if (openType == 2) {
            binding.llVipTypeYear.setBackgroundResource(R.drawable.bg_new_vip_selected_in_action)
            binding.tvVipTypeYearDesc.setBackgroundResource(R.drawable.bg_new_vip_type_false)
            binding.llVipTypeSeason.setBackgroundResource(R.drawable.bg_new_vip_selected_in_action)
            binding.tvVipTypeSeasonDesc.setBackgroundResource(R.drawable.bg_new_vip_type_false)
            binding.llVipTypeMonth.setBackgroundResource(R.drawable.bg_new_vip_selected_action)
            binding.tvVipTypeMonthDesc.setBackgroundResource(R.drawable.bg_new_vip_type)
        }

        if (payType == 0) {
            binding.ivAlipay.setImageResource(R.drawable.ic_new_vip_check_true)
            binding.ivWechat.setImageResource(R.drawable.ic_new_vip_check_false)
        } else {
            binding.ivAlipay.setImageResource(R.drawable.ic_new_vip_check_false)
            binding.ivWechat.setImageResource(R.drawable.ic_new_vip_check_true)
        }
    }


    /**
     * Shows the preview for previewType 0 to 3, using the effectlis entry and a fixed tier name;
     * any other value falls back to a fixed basic text. Callers check that effectlis holds four
     * entries first.
     */
    private fun toSelectbtn() {
        val size = effectlis.size
        if (previewType == 0) {
            binding.tvLevelDesc.text = effectlis[0]
            binding.tvVipLevel.text = "初级会员"


        } else if (previewType == 1) {
            binding.tvLevelDesc.text = effectlis[1]
            binding.tvVipLevel.text = "月卡会员"
        } else if (previewType == 2) {
            binding.tvLevelDesc.text = effectlis[2]
            binding.tvVipLevel.text = "季卡会员"

        } else if (previewType == 3) {
            binding.tvLevelDesc.text = effectlis[3]
            binding.tvVipLevel.text = "年卡会员"

        } else {
            binding.tvLevelDesc.text = "每日领取20元白嫖余额，日最高使用100元"
            binding.tvVipLevel.text = "初级会员"

        }

    }


    /**
     * Term code passed to the pay popup: 3 year, 2 season, 1 month. It starts at 3 to match
     * openType 0, the year card highlighted by default.
     */
    private var openViptype = 3
    /**
     * Opens the order chosen in the pay popup. The request carries type, vip_level and vipres,
     * taken from vipnewtype. A loading dialog stays up until either callback dismisses it.
     */
    fun toOpenVip(type: Int, price: String, vip_level: Int) {
        val vipres =if(vipnewtype)1 else 0
        Log.i("getUserBanlacneinfo1111111111111111111111111111type", "---支付类型--type${type},channel:${payType}--------会员等级-----viplevel:${vip_level}")
        DialogUtils.showLoadingDialog(requireContext(), "正在开通会员...")
        openVipObservable =
            RetrofitUtils.builder().openVip(type, vip_level, vipres).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({ bean ->
                DialogUtils.dismissDialog()
                logDebug(bean)
                if (bean != null) {
                    if (bean.code == 1) {
                        // Channels 1 and 2 pay through a QR popup that cannot be closed by the
                        // back button or an outside touch; it is handed the order number no and
                        // payBoxListener.
                        if(bean.data.channel==1 || bean.data.channel==2){
                            XPopup.Builder(requireActivity()).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false).asCustom(
                                    DialogQrcodePopup(
                                        requireActivity(), bean.data.channel, bean.data.no,bean.data.url
                                        ,::payBoxListener
                                    )
                                ).show()
                        }else{
                            // Any other channel opens the returned url in another app. If no
                            // activity can handle it, nothing opens and no message is shown.
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(bean.data.url)
                            // FLAG_ACTIVITY_NEW_TASK starts the handling app in its own task.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            if (intent.resolveActivity(requireContext().packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                        // Runs for both channels as soon as the order opens, before any payment is
                        // confirmed.
                        toUpdateInfo()

                    } else {
                        toast(bean.msg)
                    }
                } else {
                    toast("数据异常,请时候再试!")
                }
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }

    private fun toUpdateInfo() {
        toGetUserInfo()
    }



    /**
     * Fetches the user info only to check the session. Code -1 signs out and opens LoginActivity,
     * other failure codes show their message, and a code 1 answer is only logged.
     */
    private fun toGetUserInfo() {
        userInfoObservable =
            RetrofitUtils.builder().userInfo().subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({ bean ->
                DialogUtils.dismissDialog()
                logDebug(bean)
                if (bean != null) {
                    if (bean.code != 1) {
                        if (bean.code == -1) {
                            ActivityManager.signOut(requireActivity())
                            startActivity(
                                Intent(
                                    requireActivity(), LoginActivity::class.java
                                )
                            )
                        } else {
                            toast(bean.msg)
                        }

                    }
                } else {
                    toast("数据异常,请稍后再试!")
                }
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
                logDebug(it.message)
            })
    }


    /**
     * Polls the payment result of order no. Status 2 ends polling, reloads the config and shows
     * the default dialog. Status 1 waits 5 seconds and polls again. Any other status, a failed
     * code or an error ends polling with a toast.
     */
    fun payBoxListener(no: String) {
        DialogUtils.showPayLoadingDialog(requireContext(), "支付中...")
        payBoxListenerObserver =
            RetrofitUtils.builder().payBoxListener(no).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({ bean ->
                orderId=""
                logDebug(bean)
                if (bean.code == 1) {
                    if (bean.data.status == 2) {
                        DialogUtils.dismissDialog()
                        reTryCount = 0
                        // toGetVipConfig calls updateView again after a successful reload; the
                        // direct call here redraws at once with the lists as they stand.
                        toGetVipConfig()
                        updateView()
                        DialogUtils.showDefaultDialog(requireActivity())

                    } else if (bean.data.status == 1) {
                        // Retry budget: the first poll plus three retries, so at most four polls
                        // with 5 seconds between each. Trace: counts 0, 1 and 2 allow a retry; at
                        // 3 the next pending answer stops with a toast and resets the count.
                        if (reTryCount < 3) {
                            reTryCount++
                            DialogUtils.showPayLoadingDialog(requireContext(), "支付中...")
                            // The timer takes the place of this poll in payBoxListenerObserver,
                            // so onDestroy disposes whichever is pending.
                            payBoxListenerObserver = Observable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                                .observeOn(
                                    AndroidSchedulers.mainThread()
                                ).subscribe {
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
                        reTryCount = 0
                    }
                } else {
                    toast(bean.msg)
                    DialogUtils.dismissDialog()
                    reTryCount = 0
                }
            }, {
                orderId=""
                reTryCount = 0
                toast("如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化...")
                DialogUtils.dismissDialog()
            })
    }

    /**
     * Disposes the pending requests and payment poll so their callbacks do not run against a
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Disposing a pending timer also ends the polling loop, since only the timer's callback
        // calls payBoxListener again.
        if (payBoxListenerObserver != null) payBoxListenerObserver!!.dispose()
        payBoxListenerObserver = null
        openVipObservable?.dispose()
        userInfoObservable?.dispose()
        vipConfigObservable?.dispose()
    }


    /**
     * Shared across polls of any order. It is reset whenever polling ends.
     */
    private var reTryCount = 0 //再次获取支付结果

    override fun onResume() {
        super.onResume()
    }

    /**
     * Formats the current moment as year-month-day text, using the device's default time zone and
     * locale.
     */
    fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }


    /**
     * Loads the tier config, rebuilds all four lists from it, fills the price cards, then calls
     * updateView. It runs when the view is created and again after a confirmed payment.
     */
    private fun toGetVipConfig(isUpdate: Boolean = false) {
        vipConfigObservable =
            RetrofitUtils.builder().vipConfig().subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({ bean ->
                DialogUtils.dismissDialog()
                logDebug(bean)
                if (bean != null) {
                    if (bean.code == 1) {
                        // Clearing first stops a reload after payment from appending a second copy
                        // of every tier.
                        pircelist.clear()
                        effectlis.clear()
                        pricefreelist.clear()
                        vipdatalist.clear()

                        // Takes the level-up children from the fourth entry by position, not by
                        // id. With fewer than four entries this throws, and RxJava passes the
                        // exception from this callback to the error callback below, which toasts
                        // its message.
                        vipdatalist.addAll(bean.data[3].children)
                        for (data in bean.data) {
                            when (data.id) {
                                // id 1 is the basic tier. It has no price, so pircelist gets
                                // nothing, and it sets the initial preview card.
                                1 -> {
                                    effectlis.add(data.effect)
                                    pricefreelist.add(data.day_free)
                                    type = 0
                                    binding.tvLevelDesc.text = data.effect
                                    binding.tvVipLevel.text = "初级会员"

                                }

                                2 -> {
                                    pricefreelist.add(data.day_free)
                                    pircelist.add(data.price.toString())
                                    effectlis.add(data.effect)
                                    binding.tvVipTypeMonthPrice.text = "￥" + data.price
                                    binding.tvVipTypeMonthPriceDesc.text = "约￥" + data.price + "/月"
                                    type = 1
                                }

                                3 -> {
                                    effectlis.add(data.effect)
                                    pricefreelist.add(data.day_free)
                                    pircelist.add(data.price.toString())
                                    binding.tvVipTypeSeasonPrice.text = "￥" + data.price
                                    // Monthly average of the season price to one decimal, e.g. 100
                                    // gives 33.3. String.format uses the default locale, so the
                                    // decimal mark follows the device.
                                    val averagePricePerMonth = data.price.toDouble() / 3
                                    val formattedAveragePricePerMonth =
                                        String.format("%.1f", averagePricePerMonth)
                                    type = 2
                                    binding.tvVipTypeSeasonPriceDesc.text =
                                        "约￥$formattedAveragePricePerMonth/月"

                                }

                                4 -> {
                                    pricefreelist.add(data.day_free)
                                    effectlis.add(data.effect)
                                    pircelist.add(data.price.toString())
                                    binding.tvVipTypeYearPrice.text = "￥" + data.price
                                    binding.tvVipTypeLevelupYearPrice.text = "￥" + data.price
                                    // Year price over 12, e.g. 100 gives 8.3. The upgrade card's
                                    // price also starts as the year price until updateView finds a
                                    // next-level child.
                                    val averagePricePerMonth1 = data.price.toDouble() / 12
                                    val formattedAveragePricePerMonth =
                                        String.format("%.1f", averagePricePerMonth1)
                                    type = 3
                                    binding.tvVipTypeYearPriceDesc.text =
                                        "约￥$formattedAveragePricePerMonth/月"
                                }
                            }
                        }
                        Log.i("pircelist", "toGetVipConfig: ${pircelist.size}")
                        updateView()
                    } else {
                        toast(bean.msg)
                    }
                } else {
                    toast("数据异常,请稍后再试!")
                }
            }, {
                DialogUtils.dismissDialog()
                toast(it.message)
            })
    }


}
