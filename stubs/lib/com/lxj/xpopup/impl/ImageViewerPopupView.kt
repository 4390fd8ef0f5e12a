// Stand-in for XPopup (com.lxj.xpopup.impl.ImageViewerPopupView, from Builder.asImageViewer): the
// pictures full screen, one page each (a RecyclerView with id android.R.id.list); paging reports
// the position back, a tap on a picture dismisses.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

class ImageViewerPopupView(
  context: Context, private var position: Int, private val urls: List<Any>,
  private val srcViewUpdateListener: OnSrcViewUpdateListener?, private val imageLoader: XPopupImageLoader?
) : BasePopupView(context) {

  override fun holderParams(impl: View) = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

  /**
   * This stub shows only the pages, while XPopup's viewer also shows a page indicator and a save
   * button by default.
   */
  override fun createImplView(parent: ViewGroup): View {
    val pager = RecyclerView(context)
    pager.id = android.R.id.list
    pager.setBackgroundColor(Color.BLACK)
    val layout = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    pager.layoutManager = layout
    PagerSnapHelper().attachToRecyclerView(pager)
    pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      override fun getItemCount() = urls.size
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These are plain ImageViews with no pinch zoom, unlike XPopup's viewer, which shows each
        // picture in a zoomable photo view.
        val image = ImageView(context).apply {
          layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
          scaleType = ImageView.ScaleType.FIT_CENTER
          setOnClickListener { dismiss() }
        }
        return object : RecyclerView.ViewHolder(image) {}
      }
      override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        imageLoader?.loadImage(position, urls[position], holder.itemView as ImageView)
      }
    }
    pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val shown = layout.findFirstCompletelyVisibleItemPosition()
        if (newState == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION && shown != position) {
          position = shown
          srcViewUpdateListener?.onSrcViewUpdate(this@ImageViewerPopupView, shown)
        }
      }
    })
    pager.scrollToPosition(position)
    return pager.apply { layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
  }
}
