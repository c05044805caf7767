package app.adapter2

import android.content.Context
import com.MelnoVel.app.R

/** The prize results of a grid of four or more: the same cell in its smaller layout. */
class LuckyResultCompactAdapter(context: Context) :
    LuckyResultAdapter(context, R.layout.item_lucky_result_compact)
