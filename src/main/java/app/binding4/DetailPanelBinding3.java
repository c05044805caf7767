/*
 * Turns an already inflated panel into typed view references. bind looks up two RecyclerViews,
 * five LinearLayout sections and seven TextViews by resource id, takes the root itself as
 * sectionB, and passes them all to the private constructor in one call. Lookups run in a fixed
 * order and stop at the first null. The id of that lookup then names the missing view in a
 * NullPointerException. Once built, the binding never changes; callers read the public final
 * fields and getRoot, and the root and sectionB refer to the same LinearLayout.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding3 implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it to the same object it stores in sectionB.
     */
    private final LinearLayout root;

    public final RecyclerView topList;

    public final LinearLayout sectionA;

    public final LinearLayout sectionB;

    public final LinearLayout sectionC;

    public final LinearLayout sectionD;

    public final LinearLayout sectionE;

    public final LinearLayout sectionF;

    /**
     * Filled from the view with id R.id.sideList, not from an id matching this field's name.
     */
    public final RecyclerView bottomList;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView valueSix;

    public final TextView valueSeven;

    /**
     * Private, so bind is the only way in; every argument is non-null because bind checks each
     * lookup before calling.
     */
    private DetailPanelBinding3(LinearLayout root, RecyclerView topList, LinearLayout sectionA, LinearLayout sectionB, LinearLayout sectionC, LinearLayout sectionD, LinearLayout sectionE, LinearLayout sectionF, RecyclerView bottomList, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive, TextView valueSix, TextView valueSeven) {
        this.root = root;
        this.topList = topList;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionD = sectionD;
        this.sectionE = sectionE;
        this.sectionF = sectionF;
        this.bottomList = bottomList;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * resource must be the root of this layout and must be a LinearLayout; another root type fails
     * the cast with a ClassCastException, but only after topList and sectionA have been found.
     */
    public static DetailPanelBinding3 bind(View resource) {
        // Always holds the id of the lookup in progress, so after a failed null check it still
        // identifies the view that was missing.
        int id;
        // Nothing breaks out of this label; a null lookup skips the rest of the nested ifs, and
        // control falls out of the block to the throw.
        missingId: {
            id = R.id.topList;
            RecyclerView topList = ViewBindings.findChildViewById(resource, id);
            if (topList != null) {
                id = R.id.sectionA;
                LinearLayout sectionA = ViewBindings.findChildViewById(resource, id);
                if (sectionA != null) {
                    // the root view itself is also exposed as sectionB
                    LinearLayout sectionB = (LinearLayout) resource;
                    id = R.id.sectionC;
                    LinearLayout sectionC = ViewBindings.findChildViewById(resource, id);
                    if (sectionC != null) {
                        id = R.id.sectionD;
                        LinearLayout sectionD = ViewBindings.findChildViewById(resource, id);
                        if (sectionD != null) {
                            id = R.id.sectionE;
                            LinearLayout sectionE = ViewBindings.findChildViewById(resource, id);
                            if (sectionE != null) {
                                id = R.id.sectionF;
                                LinearLayout sectionF = ViewBindings.findChildViewById(resource, id);
                                if (sectionF != null) {
                                    // Uses R.id.sideList; if the layout has no view with that id,
                                    // this returns null and bind throws naming sideList.
                                    id = R.id.sideList;
                                    RecyclerView bottomList = ViewBindings.findChildViewById(resource, id);
                                    if (bottomList != null) {
                                        id = R.id.valueOne;
                                        TextView valueOne = ViewBindings.findChildViewById(resource, id);
                                        if (valueOne != null) {
                                            id = R.id.valueTwo;
                                            TextView valueTwo = ViewBindings.findChildViewById(resource, id);
                                            if (valueTwo != null) {
                                                id = R.id.valueThree;
                                                TextView valueThree = ViewBindings.findChildViewById(resource, id);
                                                if (valueThree != null) {
                                                    id = R.id.valueFour;
                                                    TextView valueFour = ViewBindings.findChildViewById(resource, id);
                                                    if (valueFour != null) {
                                                        id = R.id.valueFive;
                                                        TextView valueFive = ViewBindings.findChildViewById(resource, id);
                                                        if (valueFive != null) {
                                                            id = R.id.valueSix;
                                                            TextView valueSix = ViewBindings.findChildViewById(resource, id);
                                                            if (valueSix != null) {
                                                                id = R.id.valueSeven;
                                                                TextView valueSeven = ViewBindings.findChildViewById(resource, id);
                                                                if (valueSeven != null) {
                                                                    // sectionB appears twice, once as the root and once
                                                                    // as the sectionB field, so getRoot() == sectionB.
                                                                    return new DetailPanelBinding3(sectionB, topList, sectionA, sectionB, sectionC, sectionD, sectionE, sectionF, bottomList, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if sectionE is absent, id still
        // equals R.id.sectionE and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resource.getResources().getResourceName(id)));
    }
}
