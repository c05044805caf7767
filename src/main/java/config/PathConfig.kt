package config

/** The app's storage root under the name these callers import. */
typealias PathConfig = common.PathConfig
