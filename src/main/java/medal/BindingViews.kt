package medal

import app.ui.binding.ItemBinding

// The medal screens read their bindings' views under the names they were written with; each name here
// is the binding field holding that view.

// MedalDialog (the medal's holders): the badge icon in the header.
internal val ItemBinding.ivBadgeIcon get() = imageView
