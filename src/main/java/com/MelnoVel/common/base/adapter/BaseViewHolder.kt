package com.melnovel.common.base.adapter

/** The row holder of the project's adapters, named as the room screens cast their rows. */
typealias BaseViewHolder = BaseViewHolder2
