// Stand-in for FlowLayout (com.zhy.view.flowlayout.FlowLayout): a ViewGroup that lays its children
// left to right and wraps them into a new row when the width runs out.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  ViewGroup(context, attrs, defStyle) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
    else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
    var rowWidth = 0
    var rowHeight = 0
    var usedWidth = 0
    var usedHeight = 0
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility == View.GONE) continue
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
      val lp = child.layoutParams as MarginLayoutParams
      val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
      val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
      if (rowWidth > 0 && rowWidth + w > maxWidth) {
        usedWidth = maxOf(usedWidth, rowWidth)
        usedHeight += rowHeight
        rowWidth = 0
        rowHeight = 0
      }
      rowWidth += w
      rowHeight = maxOf(rowHeight, h)
    }
    usedWidth = maxOf(usedWidth, rowWidth) + paddingLeft + paddingRight
    usedHeight += rowHeight + paddingTop + paddingBottom
    setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(usedHeight, heightMeasureSpec))
  }

  /**
   * Every row is placed flush to the left padding and no XML attribute is read, unlike the
   * library's FlowLayout, which can also centre or right-align its rows through its tag_gravity
   * attribute.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val maxRight = r - l - paddingRight
    var x = paddingLeft
    var y = paddingTop
    var rowHeight = 0
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility == View.GONE) continue
      val lp = child.layoutParams as MarginLayoutParams
      val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
      if (x > paddingLeft && x + w > maxRight) {
        x = paddingLeft
        y += rowHeight
        rowHeight = 0
      }
      val left = x + lp.leftMargin
      val top = y + lp.topMargin
      child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
      x += w
      rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
    }
  }

  override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

  override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

  override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

  override fun generateLayoutParams(p: LayoutParams?): LayoutParams =
    if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)
}
