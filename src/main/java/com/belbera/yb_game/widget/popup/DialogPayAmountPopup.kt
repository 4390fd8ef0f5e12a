/*
 * Lets the user pick a payment amount from a preset list or type one, then opens DialogPayPopup
 * with the chosen values and passes payListener on to it. The two inputs exclude each other:
 * typing clears every list selection, and picking an item clears the typed text. That way only one
 * source drives the pay button's label and action. setData fills the list, and since the adapter
 * is created lazily, it can be called before or after onCreate.
 */
package com.belbera.yb_game.widget.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.belbera.yb_game.R
import com.belbera.yb_game.adapter.DialogPayAmountAdapter
import com.belbera.yb_game.bean.PayAmountBean
import com.belbera.yb_game.databinding.DialogPayAmountBinding
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class DialogPayAmountPopup(context: Context, val payListener: (payType:Int, amount:String) -> Unit) : CenterPopupView(context) {
    private var _binding: DialogPayAmountBinding? = null
    private val adapter: DialogPayAmountAdapter by lazy { DialogPayAmountAdapter() }

    private val binding: DialogPayAmountBinding
        get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        _binding = DialogPayAmountBinding.bind(popupImplView)
        binding.rvAmount.adapter = adapter
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.tvPay.setOnClickListener {
            // A typed amount wins over any selection. Text that is not an integer, such as "abc",
            // becomes 0 and is rejected with a toast, as are zero and negative values.
            if (binding.etAmount.text.length > 0){
                val intAmount = binding.etAmount.text.toString().toIntOrNull()?:0
                if (intAmount <= 0){
                    ToastUtils.showToast(context,"请输入正确的金额")
                    return@setOnClickListener
                }
                XPopup.Builder(context)
                    .asCustom(DialogPayPopup(
                        context,
                        binding.etAmount.text.toString(),
                        ((binding.etAmount.text.toString().toIntOrNull()?:0) * 10).toString(),
                        payListener)
                    )
                    .show()
            }else{
                // With no typed text, the first selected preset is used. If nothing is selected,
                // the click does nothing.
                val select = adapter.items.filter {
                    it.isSelected
                }.firstOrNull()
                if (select != null){
                    //点击立即支付
                    XPopup.Builder(context)
                        .asCustom(DialogPayPopup(
                            context,
                            select.id,
                            select.amount,
                            payListener)
                        )
                        .show()
                }
            }
        }
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<PayAmountBean> {
            override fun onClick(adapter: BaseQuickAdapter<PayAmountBean, *>, view: View, position: Int) {
                val item = adapter.getItem(position)
                if (item != null){
                    if (!item.isSelected){
                        item.isSelected = true
                        // Clearing the text fires onTextChanged with an empty string, which resets
                        // the label. The price label must therefore be set after this line.
                        binding.etAmount.setText("")
                        binding.tvPay.text = "¥" + (item.id ?: 0) + "  立即支付"
                        //收起键盘
                        imm.hideSoftInputFromWindow(binding.etAmount.windowToken, 0)
                        adapter.notifyItemChanged(position)
                    }
                }
                // Deselects every other item so only the clicked one stays selected. Clicking an
                // item that is already selected leaves it selected.
                adapter.items.forEachIndexed { index, payAmountBean ->
                    if (index != position && payAmountBean.isSelected){
                        payAmountBean.isSelected = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        })
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
               val str = p0.toString()
                // An empty string only resets the label, so a selection made by an item click
                // stays intact.
                if (str.isNotEmpty()) {
                    adapter.items.forEach {
                        it.isSelected = false
                    }
                    adapter.notifyDataSetChanged()
                    binding.tvPay.text = "¥"+str + "  立即支付"
                } else{
                    binding.tvPay.text = "立即支付"
                }

            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })


    }

    /**
     * Lets the popup span the full app width.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(context)
    }
    fun setData(list: List<PayAmountBean>){
        adapter.submitList(list)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_amount
    }
}
