// Stand-in for the adapter library's MultiItemEntity (no registry here serves it): an item that names its row
// type. A Kotlin property, as the app's entities override it (Java ones implement getItemType()).
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
