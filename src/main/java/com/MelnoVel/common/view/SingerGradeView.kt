/*
 * Displays a singer's grade as a number beside an icon loaded from a URL. The init block inflates
 * the layout into this view, and setGrade then fills both parts.
 */
package com.melnovel.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import res.R

/**
 * 歌手等级
 */
class SingerGradeView(context: Context?, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    private lateinit var iconGrade: ImageView
    private lateinit var gradeText: TypefaceTextView

    init {
        if (context != null) {
            initViews(context)
        }
    }

    /**
     * The layout is inflated with this view as its parent, so the lookups below find the children
     * inside it.
     */
    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_singer_grade, this)
        iconGrade = findViewById<ImageView>(R.id.singer_grade_icon)
        gradeText = findViewById<TypefaceTextView>(R.id.gradeText)
    }

    @SuppressLint("SetTextI18n")
    fun setGrade(grade: Int, url: String?) {
        // A blank or null URL returns before anything is set, so the previous number and icon stay
        // as they were.
        if (url.isNullOrBlank()) return
        gradeText.text = grade.toString()
        Glide.with(context).load(url)
            .into(this.iconGrade)
    }
}
