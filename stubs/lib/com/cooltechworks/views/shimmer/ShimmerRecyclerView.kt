// Stand-in for ShimmerRecyclerView (com.cooltechworks.views.shimmer): a RecyclerView that shows grey
// placeholder rows from showShimmerAdapter() until hideShimmerAdapter() puts back its real adapter.
package com.cooltechworks.views.shimmer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class ShimmerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  RecyclerView(context, attrs, defStyle) {

  private var shimmering = false
  private var actualAdapter: Adapter<*>? = null
  private var actualLayoutManager: LayoutManager? = null

  /** While the placeholder shows, a new adapter waits here until hideShimmerAdapter(). */
  override fun setAdapter(adapter: Adapter<*>?) {
    if (shimmering) actualAdapter = adapter else super.setAdapter(adapter)
  }

  override fun setLayoutManager(layout: LayoutManager?) {
    if (shimmering) actualLayoutManager = layout else super.setLayoutManager(layout)
  }

  fun showShimmerAdapter() {
    if (shimmering) return
    actualAdapter = adapter
    actualLayoutManager = layoutManager
    super.setLayoutManager(LinearLayoutManager(context))
    super.setAdapter(PlaceholderAdapter())
    shimmering = true
  }

  fun hideShimmerAdapter() {
    if (!shimmering) return
    shimmering = false
    super.setLayoutManager(actualLayoutManager)
    super.setAdapter(actualAdapter)
    actualAdapter = null
    actualLayoutManager = null
  }

  private class PlaceholderAdapter : Adapter<ViewHolder>() {
    /**
     * This always shows five static grey rows; the library's view animates a shimmer over a demo
     * layout, whose layout and row count come from XML attributes that this stub does not read.
     */
    override fun getItemCount() = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val density = parent.resources.displayMetrics.density
      val row = View(parent.context).apply {
        setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0))
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, (72 * density).toInt()).apply {
          val margin = (8 * density).toInt()
          setMargins(margin * 2, margin, margin * 2, margin)
        }
      }
      return object : ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
  }
}
