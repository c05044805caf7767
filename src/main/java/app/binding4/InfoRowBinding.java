/*
 * Binds the info_row layout: a LinearLayout and three text views found by ID under a
 * RelativeLayout root. Both inflate overloads create the view from info_row and pass it to bind,
 * which throws naming the first ID it cannot find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.MelnoVel.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * nameText and valueText are read as AppCompatTextView while detailText is a plain TextView.
   * Each view in the layout must therefore be at least the type its field declares, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final AppCompatTextView valueText;

  private InfoRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout listLayout,
      @NonNull AppCompatTextView nameText, @NonNull TextView detailText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.nameText = nameText;
    this.detailText = detailText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // Order is list layout, name, detail, value. For example, a row missing only info_value_text
    // fails after three good lookups, naming info_value_text.
    int id;
    missingId: {
      id = R.id.info_list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.info_name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.info_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.info_value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new InfoRowBinding((RelativeLayout) rootView, listLayout, nameText, detailText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params for the root. Attachment is done separately so that bind
    // receives the row view, not the parent.
    View root = inflater.inflate(R.layout.info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
