/*
 * Binds the content_page layout, a LinearLayout root with 35 public view fields, to typed
 * references. inflate and inflateWithParent build the tree from R.layout.content_page and pass its
 * root to bind. bind fetches 34 children by ID, one after another, and fills the remaining field
 * by casting the root itself. The binding is built only when every lookup succeeds, so its fields
 * are never null. A single absent ID aborts the whole bind with an exception naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.ColorGradientProgressBar;

import com.MelnoVel.app.R;

/**
 * All fields are final and set once by the private constructor, so a binding keeps pointing at the
 * tree it was bound to. To work with another tree, call bind or inflate again to get a new
 * binding.
 */
public final class ContentPageBinding implements ViewBinding {
    /**
     * The same LinearLayout object as valuePanel, because bind passes the cast root for both.
     */
    private final LinearLayout rootView;
    /**
     * Bound from R.id.action_icon, while ButtonCardBinding fills its field of the same name from
     * card_action_icon.
     */
    public final ImageView actionIcon;
    public final TextView bodyLabelPrimary;
    public final TextView bodyLabelSecondary;
    public final ImageView bodyMedia;
    public final TextView cardTitle;
    public final TextView detailTitle;
    public final TextView footerLabel;
    /**
     * Typed as ColorGradientProgressBar, as is trailingProgress. A view with this ID of any other
     * class makes bind fail with ClassCastException instead of the missing-view exception.
     */
    public final ColorGradientProgressBar footerProgress;
    public final TextView footerTitle;
    public final RadioButton optionPrimary;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;
    public final TextView segmentPrimary;
    public final TextView segmentSecondary;
    public final TextView segmentTertiary;
    public final TextView sectionTitle;
    public final TextView statusPrimary;
    public final RelativeLayout topPanel;
    public final LinearLayout topSection;
    public final TextView topTitle;
    public final RelativeLayout trailingPanel;
    public final ColorGradientProgressBar trailingProgress;
    public final RadioGroup valueGroup;
    /**
     * Not looked up, because it is the root itself. Changing its visibility, padding or children
     * therefore changes the whole page, not an inner panel.
     */
    public final LinearLayout valuePanel;
    public final NestedScrollView valueScroll;
    public final RelativeLayout valueTabs;
    public final RadioButton valueTertiary;
    public final LinearLayout valueTextBlock;
    public final LinearLayout valueTextGroup;
    public final LinearLayout valueTextParent;
    public final LinearLayout valueTextParentPrimary;
    public final RelativeLayout valueTextWrap;
    public final TextView valueTextPrimary;
    public final TextView valueTextSecondary;
    public final RadioButton valueTextTertiary;

    /**
     * Parameters do not follow field order one-to-one. linearLayout3 is the root again and lands
     * in valuePanel, and linearLayout7, the last parameter, goes to valueTextParentPrimary. Many
     * neighbouring parameters share a type (sixteen TextViews, seven LinearLayouts, four
     * RelativeLayouts), so a swapped argument still compiles. When adding or moving a view, keep
     * the parameter, the assignment and the argument in bind in step.
     */
    private ContentPageBinding(LinearLayout linearLayout, ImageView imageView, TextView textView,
            TextView textView2, ImageView imageView2, TextView textView3, TextView textView4,
            TextView textView5, ColorGradientProgressBar colorGradientProgressBar, TextView textView6,
            RadioButton radioButton, TextView textView7, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, TextView textView12, TextView textView13,
            RelativeLayout relativeLayout, LinearLayout linearLayout2, TextView textView14,
            RelativeLayout relativeLayout2, ColorGradientProgressBar colorGradientProgressBar2,
            RadioGroup radioGroup, LinearLayout linearLayout3, NestedScrollView nestedScrollView,
            RelativeLayout relativeLayout3, RadioButton radioButton2, LinearLayout linearLayout4,
            LinearLayout linearLayout5, LinearLayout linearLayout6, RelativeLayout relativeLayout4,
            TextView textView15, TextView textView16, RadioButton radioButton3,
            LinearLayout linearLayout7) {
        // Assignments run in field order, not parameter order, which is why linearLayout7 appears
        // before relativeLayout4 below.
        this.rootView = linearLayout;
        this.actionIcon = imageView;
        this.bodyLabelPrimary = textView;
        this.bodyLabelSecondary = textView2;
        this.bodyMedia = imageView2;
        this.cardTitle = textView3;
        this.detailTitle = textView4;
        this.footerLabel = textView5;
        this.footerProgress = colorGradientProgressBar;
        this.footerTitle = textView6;
        this.optionPrimary = radioButton;
        this.primaryLabel = textView7;
        this.secondaryLabel = textView8;
        this.segmentPrimary = textView9;
        this.segmentSecondary = textView10;
        this.segmentTertiary = textView11;
        this.sectionTitle = textView12;
        this.statusPrimary = textView13;
        this.topPanel = relativeLayout;
        this.topSection = linearLayout2;
        this.topTitle = textView14;
        this.trailingPanel = relativeLayout2;
        this.trailingProgress = colorGradientProgressBar2;
        this.valueGroup = radioGroup;
        this.valuePanel = linearLayout3;
        this.valueScroll = nestedScrollView;
        this.valueTabs = relativeLayout3;
        this.valueTertiary = radioButton2;
        this.valueTextBlock = linearLayout4;
        this.valueTextGroup = linearLayout5;
        this.valueTextParent = linearLayout6;
        this.valueTextParentPrimary = linearLayout7;
        this.valueTextWrap = relativeLayout4;
        this.valueTextPrimary = textView15;
        this.valueTextSecondary = textView16;
        this.valueTextTertiary = radioButton3;
    }

    /**
     * Lookups run in the order of the field names, each nested inside the previous success, so a
     * miss stops all later searches. id always holds the ID being tried. When a lookup returns
     * null, control falls out of every enclosing if to the throw at the end. Example: if the first
     * 22 lookups succeed and value_group is absent, id is R.id.value_group and the message names
     * it, while value_scroll onward are never searched.
     */
    public static ContentPageBinding bind(View view) {
        // Holds the ID looked up last, reported when that view is missing.
        int id = R.id.action_icon;
        // findChildViewById returns the found view cast to the type of the local it is assigned
        // to. A view with the right ID but another class therefore throws ClassCastException here,
        // not the NullPointerException below.
        ImageView view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = R.id.body_label_primary;
            TextView view3 = ViewBindings.findChildViewById(view, id);
            if (view3 != null) {
                id = R.id.body_label_secondary;
                TextView view4 = ViewBindings.findChildViewById(view, id);
                if (view4 != null) {
                    id = R.id.body_media;
                    ImageView view5 = ViewBindings.findChildViewById(view, id);
                    if (view5 != null) {
                        id = R.id.card_title;
                        TextView view6 = ViewBindings.findChildViewById(view, id);
                        if (view6 != null) {
                            id = R.id.detail_title;
                            TextView view7 = ViewBindings.findChildViewById(view, id);
                            if (view7 != null) {
                                id = R.id.footer_label;
                                TextView view8 = ViewBindings.findChildViewById(view, id);
                                if (view8 != null) {
                                    id = R.id.footer_progress;
                                    // Both progress bars are looked up as the custom
                                    // ColorGradientProgressBar, so the layout must declare that
                                    // class under these IDs for bind to pass.
                                    ColorGradientProgressBar view9 = ViewBindings.findChildViewById(view, id);
                                    if (view9 != null) {
                                        id = R.id.footer_title;
                                        TextView view10 = ViewBindings.findChildViewById(view, id);
                                        if (view10 != null) {
                                            id = R.id.option_primary;
                                            RadioButton view11 = ViewBindings.findChildViewById(view, id);
                                            if (view11 != null) {
                                                id = R.id.primary_label;
                                                TextView view12 = ViewBindings.findChildViewById(view, id);
                                                if (view12 != null) {
                                                    id = R.id.secondary_label;
                                                    TextView view13 = ViewBindings.findChildViewById(view, id);
                                                    if (view13 != null) {
                                                        id = R.id.segment_primary;
                                                        TextView view14 = ViewBindings.findChildViewById(view, id);
                                                        if (view14 != null) {
                                                            id = R.id.segment_secondary;
                                                            TextView view15 = ViewBindings.findChildViewById(view, id);
                                                            if (view15 != null) {
                                                                id = R.id.segment_tertiary;
                                                                TextView view16 = ViewBindings.findChildViewById(view, id);
                                                                if (view16 != null) {
                                                                    id = R.id.section_title;
                                                                    TextView view17 = ViewBindings.findChildViewById(view, id);
                                                                    if (view17 != null) {
                                                                        id = R.id.status_primary;
                                                                        TextView view18 = ViewBindings.findChildViewById(view, id);
                                                                        if (view18 != null) {
                                                                            id = R.id.top_panel;
                                                                            // top_panel, trailing_panel, value_tabs and
                                                                            // value_text_wrap are the four RelativeLayout
                                                                            // children. Their locals and constructor parameters
                                                                            // share a type, so their order must match the
                                                                            // constructor's.
                                                                            RelativeLayout view19 = ViewBindings.findChildViewById(view, id);
                                                                            if (view19 != null) {
                                                                                id = R.id.top_section;
                                                                                LinearLayout view20 = ViewBindings.findChildViewById(view, id);
                                                                                if (view20 != null) {
                                                                                    id = R.id.top_title;
                                                                                    TextView view21 = ViewBindings.findChildViewById(view, id);
                                                                                    if (view21 != null) {
                                                                                        id = R.id.trailing_panel;
                                                                                        RelativeLayout view22 = ViewBindings.findChildViewById(view, id);
                                                                                        if (view22 != null) {
                                                                                            id = R.id.trailing_progress;
                                                                                            ColorGradientProgressBar view23 = ViewBindings.findChildViewById(view, id);
                                                                                            if (view23 != null) {
                                                                                                id = R.id.value_group;
                                                                                                RadioGroup view24 = ViewBindings.findChildViewById(view, id);
                                                                                                if (view24 != null) {
                                                                                                    // The root is cast only once value_group has been
                                                                                                    // found. A root that is not a LinearLayout therefore
                                                                                                    // surfaces as ClassCastException after 23 lookups,
                                                                                                    // while a child missing earlier still produces the
                                                                                                    // NullPointerException first. The same reference
                                                                                                    // later fills both rootView and valuePanel.
                                                                                                    LinearLayout view25 = (LinearLayout) view;
                                                                                                    // Searched from view, not view25. Both are the same
                                                                                                    // object, so the search covers the same tree.
                                                                                                    id = R.id.value_scroll;
                                                                                                    NestedScrollView view26 = ViewBindings.findChildViewById(view, id);
                                                                                                    if (view26 != null) {
                                                                                                        id = R.id.value_tabs;
                                                                                                        RelativeLayout view27 = ViewBindings.findChildViewById(view, id);
                                                                                                        if (view27 != null) {
                                                                                                            id = R.id.value_tertiary;
                                                                                                            RadioButton view28 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (view28 != null) {
                                                                                                                id = R.id.value_text_block;
                                                                                                                LinearLayout view29 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (view29 != null) {
                                                                                                                    id = R.id.value_text_group;
                                                                                                                    LinearLayout view30 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (view30 != null) {
                                                                                                                        id = R.id.value_text_parent;
                                                                                                                        // value_text_parent is found here, but
                                                                                                                        // value_text_parent_primary is searched last of all,
                                                                                                                        // after the three value_text_* leaf views.
                                                                                                                        LinearLayout view31 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (view31 != null) {
                                                                                                                            id = R.id.value_text_wrap;
                                                                                                                            RelativeLayout view32 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (view32 != null) {
                                                                                                                                id = R.id.value_text_primary;
                                                                                                                                TextView view33 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (view33 != null) {
                                                                                                                                    id = R.id.value_text_secondary;
                                                                                                                                    TextView view34 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (view34 != null) {
                                                                                                                                        id = R.id.value_text_tertiary;
                                                                                                                                        RadioButton view35 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (view35 != null) {
                                                                                                                                            // The final lookup. Its view is passed as the last
                                                                                                                                            // constructor argument and is stored in
                                                                                                                                            // valueTextParentPrimary.
                                                                                                                                            id = R.id.value_text_parent_primary;
                                                                                                                                            LinearLayout view36 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (view36 != null) {
                                                                                                                                                // view25 appears twice: first as the root, and again
                                                                                                                                                // between view24 and view26 for valuePanel. The 36
                                                                                                                                                // arguments therefore hold 35 distinct views.
                                                                                                                                                return new ContentPageBinding(view25, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19, view20, view21, view22, view23, view24, view25, view26, view27, view28, view29, view30, view31, view32, view33, view34, view35, view36);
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
                    }
                }
            }
        }
        // Reached only after a null lookup, so id names the first missing view. getResourceName
        // gives the full name in package:type/entry form, so the message shows which layout entry
        // was expected. Throwing here makes a layout that lacks a required child fail when bind
        // runs, rather than later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and false, so the root is created outside any container and is not
     * attached. Root-level layout_ attributes in the XML are dropped because there is no parent to
     * build LayoutParams from.
     */
    public static ContentPageBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * The parent is given to inflate only to generate LayoutParams. attachToRoot is always false,
     * so that inflate returns the content_page root for bind rather than the parent.
     */
    public static ContentPageBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.content_page, viewGroup, false);
        // When z is true the root is added as the parent's last child, which needs viewGroup to be
        // non-null. With z false it stays detached, and the caller must add it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
