// Stand-in for ViewBindingKTX (com.dylanc.viewbinding) getBinding: binds a view once through the
// binding class's static bind(View) and keeps the binding in the view's tag.
package com.dylanc.viewbinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> RecyclerView.ViewHolder.getBinding(): VB = itemView.getBinding(VB::class.java)

inline fun <reified VB : ViewBinding> View.getBinding(): VB = getBinding(VB::class.java)

fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB {
  tag?.let { if (clazz.isInstance(it)) return clazz.cast(it)!! }
  return clazz.cast(clazz.getMethod("bind", View::class.java).invoke(null, this))!!.also { tag = it }
}
