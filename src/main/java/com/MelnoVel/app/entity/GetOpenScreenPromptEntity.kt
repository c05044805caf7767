/*
 * Carries a prompt's title and text together with an integer enable flag.
 */
package com.MelnoVel.app.entity

data class GetOpenScreenPromptEntity(//标题，内容
    var title: String,
    var text: String,
    var isEnable: Int
)
