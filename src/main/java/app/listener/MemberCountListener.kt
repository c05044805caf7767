package app.listener

/** Told the number of members a room member list holds after each load. */
interface MemberCountListener {
    fun onCountChanged(count: Int)
}
