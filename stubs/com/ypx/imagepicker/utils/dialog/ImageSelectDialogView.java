// Stand-in for the image picker's bottom choice popup (com.ypx.imagepicker; no registry here serves it): a bottom
// popup built over an Activity with the caller's listener; a_2 is that listener's type.
package com.ypx.imagepicker.utils.dialog;

import android.content.Context;
import com.lxj.xpopup.core.BottomPopupView;

public class ImageSelectDialogView extends BottomPopupView {
    public interface a_2 {
    }

    final a_2 listener;

    public ImageSelectDialogView(Context context, a_2 listener) {
        super(context);
        this.listener = listener;
    }
}
