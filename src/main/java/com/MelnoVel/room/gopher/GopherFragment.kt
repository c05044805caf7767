package com.melnovel.room.gopher

import callbacks.Callback2

/**
 * The first tab of GopherGameDialog: the gopher game played with plain hammers. The dialog asks for
 * debris type 1 on this tab and type 2 on the advanced-hammer tab (GopherGameFragment); this game
 * sends type 1 with each of its requests.
 */
class GopherFragment : GopherGameFragment {

    constructor() : super()

    constructor(loadingDialog: Callback2?) : super(loadingDialog)

    override val gameType = 1
}
