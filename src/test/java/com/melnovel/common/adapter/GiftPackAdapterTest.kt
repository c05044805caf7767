package com.melnovel.common.adapter

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.MelnoVel.app.R
import com.melnovel.common.entity.RechargeBagPopEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A recharge gift pack lists each item with the days it lasts or, without a term, its count. */
@RunWith(RobolectricTestRunner::class)
class GiftPackAdapterTest {
    private fun item(name: String, num: Int, days: Int) = RechargeBagPopEntity.RechargeBagData().apply {
        itemName = name
        itemNum = num
        expiredDays = days
    }

    @Test
    fun eachItemShowsItsNameAndItsDaysOrCount() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = GridLayoutManager(activity, 3)
        list.adapter = GiftPackAdapter(arrayListOf(item("玫瑰", 10, 0), item("头像框", 1, 7)))
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("玫瑰", "头像框"), rows.map { it.findViewById<TextView>(R.id.tvGiftName).text.toString() })
        assertEquals(listOf("x10", "7天"), rows.map { it.findViewById<TextView>(R.id.tvNumber).text.toString() })
    }
}
