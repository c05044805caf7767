package com.melnovel.common.view.horizontalpage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stacked list shows a row per item of its adapter, laid out on a 360x760 list. */
@RunWith(RobolectricTestRunner::class)
class MyLayoutManagerTest {
    private val items = mutableListOf("一", "二", "三")
    /** Rows 40 high, or (without [rowParams]) rows made in code with no layout params of their own. */
    private fun list(rowParams: Boolean = true) = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = MyLayoutManager()
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply { if (rowParams) layoutParams = RecyclerView.LayoutParams(360, 40) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position]
            }
        }
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(760, View.MeasureSpec.EXACTLY))
        layout(0, 0, 360, 760)
    }

    @Test
    fun clearingTheItemsTakesTheirRowsAway() {
        val list = list()
        list.layOut()
        assertEquals(3, list.childCount)

        items.clear()
        list.adapter!!.notifyDataSetChanged()
        list.layOut()
        assertEquals(0, list.childCount)
    }

    @Test
    fun rowsMadeWithoutLayoutParamsAreShown() {
        val list = list(rowParams = false)
        list.layOut()
        assertEquals(listOf("一", "二", "三"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aShorterListAfterScrollingDownShowsItsRows() {
        items.addAll((4..30).map { "$it" })
        val list = list()
        list.layOut()
        list.scrollBy(0, 440) // to the end of 30 rows of 40
        assertEquals("30", (list.getChildAt(list.childCount - 1) as TextView).text.toString())

        items.subList(3, items.size).clear()
        list.adapter!!.notifyDataSetChanged()
        list.layOut()
        assertEquals(listOf("一", "二", "三"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        assertEquals(0, list.getChildAt(0).top)
    }
}
