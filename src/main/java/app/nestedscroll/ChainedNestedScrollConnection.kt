/*
 * Holds a fixed parent connection and a replaceable self connection, which NestedScrollNode
 * updates when its modifier changes.
 */
package app.nestedscroll

internal class ChainedNestedScrollConnection(
    private val parent: NestedScrollConnection,
    var self: NestedScrollConnection
) : NestedScrollConnection
