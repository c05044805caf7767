/*
 * Binds a RelativeLayout-rooted stats layout of three divider views and five AppCompatTextView
 * labels. Only bind exists, so callers inflate the layout and pass its root. bind looks up the
 * eight children in order and throws a NullPointerException naming the first absent id; otherwise
 * it returns an instance whose fields are all non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class StatsBinding implements ViewBinding {
  private final RelativeLayout root;

  /**
   * Typed as plain View, so a view of any class carrying the divider ids is accepted without a
   * cast failure.
   */
  public final View divider1;

  public final View divider2;

  public final View divider3;

  /**
   * Each label must be an AppCompatTextView or a subclass at runtime; a view of another class
   * under a label id throws ClassCastException in bind.
   */
  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final AppCompatTextView label5;

  private StatsBinding(final RelativeLayout root, final View divider1, final View divider2,
      final View divider3, final AppCompatTextView label1, final AppCompatTextView label2,
      final AppCompatTextView label3, final AppCompatTextView label4,
      final AppCompatTextView label5) {
    this.root = root;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  /**
   * Dividers are resolved before labels, so when a divider and a label are both absent the message
   * names the divider. Example: with only stats_label_2 absent, the three dividers and label1
   * resolve, id is left at R.id.stats_label_2, and the message ends in :id/stats_label_2.
   */
  public static StatsBinding bind(final View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.stats_divider_1;
      final View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      id = R.id.stats_divider_2;
      final View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      id = R.id.stats_divider_3;
      final View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      id = R.id.stats_label_1;
      final AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }
      id = R.id.stats_label_2;
      final AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }
      id = R.id.stats_label_3;
      final AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }
      id = R.id.stats_label_4;
      final AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }
      id = R.id.stats_label_5;
      final AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }
      // The RelativeLayout root cast runs after all eight lookups have succeeded.
      return new StatsBinding((RelativeLayout) rootView, divider1, divider2, divider3, label1, label2, label3, label4, label5);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
