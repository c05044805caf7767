/*
 * Shows a bottom popup of game entries; tapping an entry dismisses this popup and opens the
 * matching game dialog. Each game dialog is built with the same XPopup options: no shadow, back
 * press dismisses it, and outside touches do not. Entry visibility is set once in onCreate from
 * AppContextHolder flags. catPlanet also depends on the current room type.
 */
package com.MelnoVel.app.lucky

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.binding.ShapeLayoutBinding
import app.constants.RoomType
import core.AppContextHolder
import app.core.RoomManager
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import com.melnovel.room.dialog.gameCrystal.CrystalPalaceDialog
import com.melnovel.room.dialog.gameGopher.GopherGameDialog
import com.melnovel.room.fgm.bet.BetMainDialog
import com.lxj.xpopup.core.BottomPopupView
import com.melnovel.common.utils.clickWithTrigger
import app.json.setVisible

@SuppressLint("ViewConstructor")
class GameEntryDialog(private val mContext: Context):BottomPopupView(mContext) {

    private lateinit var binding: ShapeLayoutBinding

    override fun getImplLayoutId(): Int {
        return R.layout.shape_layout
    }

    /**
     * labelFour uses a plain click listener, while the other entries use clickWithTrigger.
     */
    private fun onLuckyEntryClicked(v:View){

        dismiss()

        showLucky()
    }

    /**
     * A new dialog instance is created every time an entry is tapped.
     */
    private fun showGopherGame(){
        val dialog = GopherGameDialog(mContext)
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asCustom(dialog)
            .show()
    }

    private fun showLucky(){
        val dialog = LuckyDialog(mContext)
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asCustom(dialog)
            .show()
    }

    private fun showCrystalPalace(){
        val dialog = CrystalPalaceDialog(mContext)
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asCustom(dialog)
            .show()
    }

    private fun showBetMain(){
        val dialog = BetMainDialog(mContext)
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asCustom(dialog)
            .show()
    }

    override fun onCreate() {
        super.onCreate()

        // Binding must happen before any listener is set; touching the lateinit field earlier
        // throws.
        binding = ShapeLayoutBinding.bind(popupImplView)

        binding.labelFour.setOnClickListener(this::onLuckyEntryClicked)

        binding.labelTwo.clickWithTrigger{
            dismiss()

            showGopherGame()
        }

        binding.catPlanet.clickWithTrigger{
            dismiss()
            showBetMain()
        }

        binding.labelThree.clickWithTrigger {
            dismiss()
            showCrystalPalace()
        }

        // Listeners are attached before visibility is applied, so hidden entries keep their
        // handlers but cannot be tapped.
        binding.labelFour.visibility = if(AppContextHolder.isPrizeWheelVisible) View.VISIBLE else View.GONE
        binding.labelTwo.visibility = if(AppContextHolder.isMouseVisible) View.VISIBLE else View.GONE
        // catPlanet is only ever made visible here and never hidden, so in sign rooms or when the
        // flag is off it keeps its layout visibility.
        if(RoomManager.getInstance().roomType != RoomType.ROOM_TYPE_SIGN.id){
            if(AppContextHolder.isKittyPlanetVisible){
                binding.catPlanet.setVisible()
            }
        }
        binding.labelThree.visibility = if(AppContextHolder.isCrystalTempleVisible) View.VISIBLE else View.GONE
    }
}
