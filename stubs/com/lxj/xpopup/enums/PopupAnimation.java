// Stand-in for the popup library's PopupAnimation (XPopup 2.x API; no registry here serves it).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, TranslateFromLeft, TranslateFromRight, TranslateFromTop, TranslateFromBottom
}
