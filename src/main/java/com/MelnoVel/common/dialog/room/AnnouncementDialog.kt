/*
 * Shows a room announcement in a themed dialog, inflating its layout in onCreate and choosing
 * between scrollable text and an empty placeholder; the tvKnow button, shown only with text,
 * dismisses it.
 */
package com.melnovel.common.dialog.room

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import app.binding4.InfoRowBinding
import com.melnovel.common.utils.clickWithTrigger
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class AnnouncementDialog(context: Context, private var announcement: String) : Dialog(context,
    R.style.dialogTheme) {

    /**
     * Set in onCreate, so reading it before the dialog is created throws.
     */
    private lateinit var binding: InfoRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InfoRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An empty announcement shows the placeholder layout instead of the text
        if (announcement.isBlank()){
            binding.layoutEmpty.setVisible()
            binding.tvKnow.setGone()
        }else{
            binding.nameText.text = announcement
            binding.nameText.movementMethod = ScrollingMovementMethod.getInstance()
            binding.nameText.isVerticalScrollBarEnabled = true
            binding.layoutEmpty.setGone()
            binding.tvKnow.setVisible()
        }

        // With a blank announcement tvKnow is gone, so this dismiss handler can only be reached
        // when text is shown.
        clickWithTrigger(binding.tvKnow) {
            dismiss()
        }
    }







}
