package app.constants

/** The corners an image is rounded at, under the name the image loaders use. */
typealias CornerType = PositionType
