/*
 * Binds a LinearLayout-rooted tree of ten required children: three lists, a section container, a
 * GameStepView, a LovePlaneStepView and four labels. bind looks them up by id in a fixed nested
 * order and stops at the first one missing. It reports that child's resource name in a
 * NullPointerException; otherwise it builds the holder through the private constructor. getRoot
 * returns the root passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.room.views.GameStepView;
import com.melnovel.room.views.LovePlaneStepView;
import com.MelnoVel.app.R;

/**
 * View binding for a layout containing several lists, game step views and labels.
 */
public final class GameRoomBinding3 implements ViewBinding {

    /**
     * The root passed to bind, cast to LinearLayout only after all ten children were found.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The three RecyclerView fields are not looked up together: the first two open the chain,
     * while thirdListView comes after both step views.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final LinearLayout sectionLayout;

    /**
     * GameStepView and LovePlaneStepView are project view classes. Each must be the exact type, or
     * a subclass, of the view declared in the layout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final GameStepView gameStepView;

    @NonNull
    public final LovePlaneStepView lovePlaneStepView;

    @NonNull
    public final RecyclerView thirdListView;

    /**
     * The four labels are looked up last, in order from first to fourth.
     */
    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final AppCompatTextView fourthLabel;

    /**
     * Private and only called from bind with non-null views. The parameter order matches the
     * lookup order, and three parameters share the RecyclerView type, so mixing them up compiles
     * without error.
     */
    private GameRoomBinding3(@NonNull LinearLayout root,
                             @NonNull RecyclerView listView,
                             @NonNull RecyclerView secondListView,
                             @NonNull LinearLayout sectionLayout,
                             @NonNull GameStepView gameStepView,
                             @NonNull LovePlaneStepView lovePlaneStepView,
                             @NonNull RecyclerView thirdListView,
                             @NonNull AppCompatTextView firstLabel,
                             @NonNull AppCompatTextView secondLabel,
                             @NonNull AppCompatTextView thirdLabel,
                             @NonNull AppCompatTextView fourthLabel) {
        this.root = root;
        this.listView = listView;
        this.secondListView = secondListView;
        this.sectionLayout = sectionLayout;
        this.gameStepView = gameStepView;
        this.lovePlaneStepView = lovePlaneStepView;
        this.thirdListView = thirdListView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @NonNull
    public static GameRoomBinding3 bind(@NonNull View rootView) {
        // Reassigned before each of the ten lookups, so when a lookup fails it still holds the id
        // of the missing child.
        int id;
        id = R.id.gameRoomList;
        RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            id = R.id.gameRoomSecondList;
            RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
            if (secondListView != null) {
                id = R.id.gameRoomSection;
                LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
                if (sectionLayout != null) {
                    id = R.id.gameRoomGameStep;
                    GameStepView gameStepView = ViewBindings.findChildViewById(rootView, id);
                    if (gameStepView != null) {
                        id = R.id.gameRoomLovePlaneStep;
                        LovePlaneStepView lovePlaneStepView = ViewBindings.findChildViewById(rootView, id);
                        if (lovePlaneStepView != null) {
                            id = R.id.gameRoomThirdList;
                            RecyclerView thirdListView = ViewBindings.findChildViewById(rootView, id);
                            if (thirdListView != null) {
                                id = R.id.gameRoomFirstLabel;
                                AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                                if (firstLabel != null) {
                                    id = R.id.gameRoomSecondLabel;
                                    AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (secondLabel != null) {
                                        id = R.id.gameRoomThirdLabel;
                                        AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdLabel != null) {
                                            id = R.id.gameRoomFourthLabel;
                                            AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (fourthLabel != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // LinearLayout cast happens here, after the children
                                                // were checked.
                                                return new GameRoomBinding3((LinearLayout) rootView, listView, secondListView,
                                                        sectionLayout, gameStepView, lovePlaneStepView, thirdListView,
                                                        firstLabel, secondLabel, thirdLabel, fourthLabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the lists and the section are found but the game step view is not, id holds
        // R.id.gameRoomGameStep, the remaining six lookups are skipped, and that name is reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root with its LinearLayout type, narrowing ViewBinding's View return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
