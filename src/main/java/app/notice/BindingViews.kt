package app.notice

import app.binding4.DialogButtonsBinding2
import app.binding4.ThreePanelBinding
import app.binding4.UserAvatarBinding
import app.binding4.UserCardBinding

// PushRoomView reads its binding's panels and their views under the names it was written with; each
// name here is the binding field holding that view.

// The friend's-invite panel (type 1).
internal val ThreePanelBinding.friendsView get() = footerPanel
internal val DialogButtonsBinding2.countDownText get() = caption
internal val DialogButtonsBinding2.imageContainer get() = container
internal val DialogButtonsBinding2.nameText get() = title
internal val DialogButtonsBinding2.contentText get() = subtitle
internal val DialogButtonsBinding2.avatarView get() = icon1
internal val DialogButtonsBinding2.photoView get() = icon2
internal val DialogButtonsBinding2.closeView get() = secondaryButton
internal val DialogButtonsBinding2.confirmButton get() = primaryButton

// The room-take panel (type 2).
internal val ThreePanelBinding.takeView get() = headerPanel
internal val UserAvatarBinding.countDownText get() = durationText
internal val UserAvatarBinding.imageContainer get() = root
internal val UserAvatarBinding.contentText get() = statusText
internal val UserAvatarBinding.svgaView get() = avatarEffectView
internal val UserAvatarBinding.roomBg get() = statusView
internal val UserAvatarBinding.thumbsView get() = onlineStatusLayout
internal val UserAvatarBinding.closeView get() = effectIcon
internal val UserAvatarBinding.confirmButton get() = onlineStatusText

// The full-screen invite (type 3).
internal val ThreePanelBinding.includeNewInvite get() = bodyPanel
internal val UserCardBinding.tvCountDown get() = textView3
internal val UserCardBinding.imageContainer get() = linearLayout
internal val UserCardBinding.avatarView get() = circleImageView
internal val UserCardBinding.nameText get() = textView
internal val UserCardBinding.confirmButton get() = shapeTextView
internal val UserCardBinding.detailButton get() = imageView2
