package app.gameroom

import app.binding.GameRoomBinding2
import app.binding.ListPageBinding
import app.binding.RoomBackgroundBinding

// The views of this package read their bindings' views under the names they were written with; each
// name here is the binding field holding that view.
internal val RoomBackgroundBinding.bgVideoPlayView get() = videoView
internal val RoomBackgroundBinding.roomBg get() = imageView

internal val ListPageBinding.micRecyclerView get() = recyclerView

// Heartbeat line: the guest's seat (decoration, magic gift, mic, avatar, voice wave, name) comes before
// the compere's in the layout.
internal val GameRoomBinding2.contentLayout get() = topBar
internal val GameRoomBinding2.layoutCountDounTime get() = panelSecond
internal val GameRoomBinding2.ivBossSvgMagic get() = animationSecond
internal val GameRoomBinding2.ivSvgMagic get() = animationThird
internal val GameRoomBinding2.ivGuestVoiceAnim get() = buttonThird
internal val GameRoomBinding2.ivVoiceAnim get() = buttonSixth
internal val GameRoomBinding2.tvGuestUserName get() = colorLabelFirst
internal val GameRoomBinding2.tvUserName get() = colorLabelSecond

// Intimate auction: the guest's and the manager's seats, the boss heads past the first three, the
// count-downs and the auction's animations.
internal val app.binding.MainPageBinding.auctionText get() = colorText1
internal val app.binding.MainPageBinding.manageName get() = colorText2
internal val app.binding.MainPageBinding.guestCountDown get() = textView1
internal val app.binding.MainPageBinding.countTitleDownText get() = textView2
internal val app.binding.MainPageBinding.loveLayout get() = linearLayout1
internal val app.binding.MainPageBinding.mikeImage get() = imageView2
internal val app.binding.MainPageBinding.manageMikeImage get() = imageView3
internal val app.binding.MainPageBinding.manageSex get() = imageView4
internal val app.binding.MainPageBinding.fourHead get() = imageView8
internal val app.binding.MainPageBinding.fiveHead get() = imageView9
internal val app.binding.MainPageBinding.sixHead get() = imageView10
internal val app.binding.MainPageBinding.ivHostVoice get() = imageView11
internal val app.binding.MainPageBinding.ivGuestVoice get() = imageView12
internal val app.binding.MainPageBinding.actionFragSvag get() = svgaImage1
internal val app.binding.MainPageBinding.auctionSvga get() = svgaImage2
internal val app.binding.MainPageBinding.manageSvga get() = svgaImage3
internal val app.binding.MainPageBinding.ivHostSvgMagic get() = svgaImage4
internal val app.binding.MainPageBinding.ivGuestSvgMagic get() = svgaImage5

// PK room: the blue captain's group (avatar, decoration, frame, mic, name, score, magic gift, voice
// wave), the blue seats, the boss's and the host's seats, then the red side in the same order.
internal val app.binding.LivePanelBinding.blueCaptainSvgaImageView get() = svgaImageSecond
internal val app.binding.LivePanelBinding.blueCaptainKuang get() = imageSecond
internal val app.binding.LivePanelBinding.blueCaptainMic get() = imageThird
internal val app.binding.LivePanelBinding.blueCaptainName get() = colorTextFirst
internal val app.binding.LivePanelBinding.blueCaptainIvMagicSvg get() = svgaImageThird
internal val app.binding.LivePanelBinding.blueCaptainVoiceAnim get() = imageFourth
internal val app.binding.LivePanelBinding.ivHostMagicSvg get() = svgaImageFourth
internal val app.binding.LivePanelBinding.ivBossMagicSvg get() = svgaImageFifth
internal val app.binding.LivePanelBinding.bossSvgaImageView get() = svgaImageSixth
internal val app.binding.LivePanelBinding.ivBossMicStatus get() = appImageSecond
internal val app.binding.LivePanelBinding.ivBossVoiceAnim get() = appImageThird
internal val app.binding.LivePanelBinding.hostSvgaImageView get() = svgaImageSeventh
internal val app.binding.LivePanelBinding.ivHostMicStatus get() = appImageFifth
internal val app.binding.LivePanelBinding.ivHostVoiceAnim get() = appImageSixth
internal val app.binding.LivePanelBinding.redCaptainSvgaImageView get() = svgaImageTenth
internal val app.binding.LivePanelBinding.redCaptainKuang get() = imageSixth
internal val app.binding.LivePanelBinding.redCaptainMic get() = imageSeventh
internal val app.binding.LivePanelBinding.redCaptainName get() = colorTextSecond
internal val app.binding.LivePanelBinding.redCaptainIvMagicSvg get() = svgaImageEleventh
internal val app.binding.LivePanelBinding.redCaptainVoiceAnim get() = imageEighth
internal val app.binding.LivePanelBinding.tvBossName get() = colorTextThird
internal val app.binding.LivePanelBinding.tvHostName get() = colorTextFourth
internal val app.binding.LivePanelBinding.txtTime get() = appTextView
