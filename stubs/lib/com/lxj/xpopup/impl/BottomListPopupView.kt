// Stand-in for XPopup (com.lxj.xpopup.impl.BottomListPopupView, from Builder.asBottomList): a title
// and a list of choices (a RecyclerView with id android.R.id.list); a tap selects and dismisses.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class BottomListPopupView(
  context: Context, private val title: CharSequence?, private val data: Array<String>,
  private val selectListener: OnSelectListener?
) : BottomPopupView(context) {

  override fun createImplView(parent: ViewGroup): View {
    val dp = resources.displayMetrics.density
    fun row(text: CharSequence?) = TextView(context).apply {
      this.text = text
      textSize = 16f
      gravity = Gravity.CENTER
      setTextColor(Color.BLACK)
      layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (50 * dp).toInt())
    }
    val list = RecyclerView(context).apply {
      id = android.R.id.list
      layoutManager = LinearLayoutManager(context)
      adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = data.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(row(null)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
          (holder.itemView as TextView).text = data[position]
          holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // This stub always dismisses, and does so before onSelect, while XPopup calls onSelect
            // first and dismisses only when its autoDismiss option is on.
            dismiss()
            selectListener?.onSelect(index, data[index])
          }
        }
      }
    }
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      setBackgroundColor(Color.WHITE)
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
      if (!title.isNullOrEmpty()) addView(row(title).apply { id = android.R.id.title; setTextColor(Color.GRAY) })
      addView(list, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
  }
}
