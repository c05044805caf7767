package adapters

import android.content.Context
import app.adapter2.PlateInfoAdapter
import com.MelnoVel.app.R

/** The plate prizes of a grid of four or more: the same cell in its smaller layout. */
class MultiplePlateAdapter(context: Context) :
    PlateInfoAdapter(context, R.layout.item_multiple_plate)
