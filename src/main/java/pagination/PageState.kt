package pagination

/** The paged-list page state under the name these callers import. */
typealias PageState = page.PageState
