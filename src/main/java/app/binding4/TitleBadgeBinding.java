/*
 * Binds a small ConstraintLayout-rooted view that pairs a badge image with a TypefaceTextView
 * label. inflate builds it from the title_badge layout and hands the root to bind. bind resolves
 * both children by id and either constructs the binding or throws with the name of the first
 * missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovel.common.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class TitleBadgeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView badge;

    public final TypefaceTextView label;

    private TitleBadgeBinding(ConstraintLayout rootView, ImageView badge,
        TypefaceTextView label) {
      this.rootView = rootView;
      this.badge = badge;
      this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates without attaching so the root takes parent's layout parameters, then adds it only
     * when attachToParent is true; parent must then be non-null.
     */
    public static TitleBadgeBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.title_badge, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static TitleBadgeBinding bind(View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // The label is looked up before the badge, so a layout lacking both reports
      // title_badge_label.
      missingId: {
        id = R.id.title_badge_label;
        TypefaceTextView label = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        id = R.id.title_badge_image;
        ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new TitleBadgeBinding((ConstraintLayout) rootView, badge, label);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
