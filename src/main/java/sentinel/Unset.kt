package sentinel

/**
 * Marks a link with no neighbour (see app.persistent.LinkedEntry), so null can stay a real element.
 */
object Unset
