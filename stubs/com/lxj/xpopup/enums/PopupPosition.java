// Stand-in for the popup library's PopupPosition (XPopup 2.x API; no registry here serves it).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
