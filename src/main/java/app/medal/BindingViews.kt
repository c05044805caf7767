package app.medal

import ui.binding.FilterPanelBinding
import ui.binding.GameItemBinding

// The rank screens read their bindings' views under the names they were written with; each name here
// is the binding field holding that view.

// RankFragment (rankFragment): the four rank tabs, the podium (centre first, left second, right third),
// the list below it and the own-rank panel at the bottom.
internal val FilterPanelBinding.radioGroup get() = betTypeRadiogroup
internal val FilterPanelBinding.radioButton1 get() = betRdo
internal val FilterPanelBinding.radioButton2 get() = liveRdo
internal val FilterPanelBinding.radioButton3 get() = mobileRdo
internal val FilterPanelBinding.radioButton4 get() = pcRdo
internal val FilterPanelBinding.centerLayout get() = topContainer
internal val FilterPanelBinding.twoLayout get() = betContainer
internal val FilterPanelBinding.threeLayout get() = xiadanlongXiandan
internal val FilterPanelBinding.iconFive get() = imgXiadanlong
internal val FilterPanelBinding.iconEight get() = imgLeft
internal val FilterPanelBinding.iconSix get() = imgRight
internal val FilterPanelBinding.colorTextOne get() = xiadanlongXiaonan
internal val FilterPanelBinding.colorTextTwo get() = xiadanlongZongshu
internal val FilterPanelBinding.colorTextThree get() = xiadanlongYingli
internal val FilterPanelBinding.rankOneLabel get() = xiadanlongTypeTxt
internal val FilterPanelBinding.twoGameType get() = sportsTypeView
internal val FilterPanelBinding.threeGameType get() = textView13
internal val FilterPanelBinding.nameText get() = betXTxt
internal val FilterPanelBinding.labelText get() = liveBettingTxt
internal val FilterPanelBinding.listView get() = sportsXiadanlongList
internal val FilterPanelBinding.includeWealthBottom get() = artificialSelfItem
internal val GameItemBinding.rankText get() = titleText
internal val GameItemBinding.scoreTitle get() = subtitleText
internal val GameItemBinding.scoreText get() = priceText
internal val GameItemBinding.avatarImage get() = iconImage
internal val GameItemBinding.svgaImageViewRank get() = animationView
internal val GameItemBinding.userNameText get() = colorText
