package app.view

/** What ViewWrapper implements: a holder of a view. It declares no members; ViewWrapper adds none. */
interface ViewBinder
