// Stand-in for the image picker's result listener (the code names it picker.PickListener; no registry here serves
// the picker): receives the chosen items or the reason there are none.
package picker;

import com.ypx.imagepicker.bean.ImageItem;
import java.util.ArrayList;
import media.PickError;

public interface PickListener {
    void onPickSuccess(ArrayList<ImageItem> items);

    void onPickFail(PickError error);
}
