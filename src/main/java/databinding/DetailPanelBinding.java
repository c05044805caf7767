/*
 * Binds a view tree the caller has already inflated, with a RelativeLayout root. bind, the only
 * factory, looks up 20 views by ID in field order: two tab labels with indicator views, a
 * ConstraintLayout page, two sub-tab labels with indicators, a LinearLayout and a TextView, then a
 * second ConstraintLayout page and eight LinearLayout rows. If any view is absent, bind throws a
 * NullPointerException naming the first missing ID; otherwise the constructor stores every view in
 * a public final field.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

/**
 * The root field is a RelativeLayout, so getRoot returns that type and bind casts to it.
 */
public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabEmoji;

  /**
   * The indicator fields are typed as plain View, so any view class at these IDs passes the
   * lookup; only their presence is checked.
   */
  @NonNull
  public final View vIndicatorEmoji;

  @NonNull
  public final TextView tvTabMood;

  @NonNull
  public final View vIndicatorMood;

  /**
   * clEmojiPage and clMoodPage must be ConstraintLayouts, or subclasses, at their IDs, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clEmojiPage;

  @NonNull
  public final TextView tvSubNormal;

  @NonNull
  public final View vIndicatorSubNormal;

  @NonNull
  public final TextView tvSubNoble;

  @NonNull
  public final View vIndicatorSubNoble;

  @NonNull
  public final LinearLayout llNormalEmoji;

  @NonNull
  public final TextView tvNobleEmojiEmpty;

  @NonNull
  public final ConstraintLayout clMoodPage;

  /**
   * The row fields follow their resource IDs: row1, row4 to row7, and row9 to row11. bind requires
   * exactly these eight IDs and looks up no other row.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final LinearLayout row9;

  @NonNull
  public final LinearLayout row10;

  @NonNull
  public final LinearLayout row11;

  /**
   * Twenty view parameters follow the root, and groups of them share a type, the eight
   * LinearLayout rows among them. The call in bind must list them in exactly this order, since a
   * same-type swap compiles but assigns the wrong views.
   */
  private DetailPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTabEmoji,
      @NonNull View vIndicatorEmoji, @NonNull TextView tvTabMood, @NonNull View vIndicatorMood,
      @NonNull ConstraintLayout clEmojiPage, @NonNull TextView tvSubNormal,
      @NonNull View vIndicatorSubNormal, @NonNull TextView tvSubNoble,
      @NonNull View vIndicatorSubNoble, @NonNull LinearLayout llNormalEmoji,
      @NonNull TextView tvNobleEmojiEmpty, @NonNull ConstraintLayout clMoodPage,
      @NonNull LinearLayout row1, @NonNull LinearLayout row4, @NonNull LinearLayout row5,
      @NonNull LinearLayout row6, @NonNull LinearLayout row7, @NonNull LinearLayout row9,
      @NonNull LinearLayout row10, @NonNull LinearLayout row11) {
    this.rootView = rootView;
    this.tvTabEmoji = tvTabEmoji;
    this.vIndicatorEmoji = vIndicatorEmoji;
    this.tvTabMood = tvTabMood;
    this.vIndicatorMood = vIndicatorMood;
    this.clEmojiPage = clEmojiPage;
    this.tvSubNormal = tvSubNormal;
    this.vIndicatorSubNormal = vIndicatorSubNormal;
    this.tvSubNoble = tvSubNoble;
    this.vIndicatorSubNoble = vIndicatorSubNoble;
    this.llNormalEmoji = llNormalEmoji;
    this.tvNobleEmojiEmpty = tvNobleEmojiEmpty;
    this.clMoodPage = clMoodPage;
    this.row1 = row1;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row9 = row9;
    this.row10 = row10;
    this.row11 = row11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate overload exists for this binding, so the caller passes a root already inflated from
   * the matching layout.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; when a lookup returns null, the break jumps straight to
    // the error path with id still naming that view.
    missingId: {
      id = R.id.tvTabEmoji;
      TextView tvTabEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEmoji == null) {
        break missingId;
      }

      id = R.id.vIndicatorEmoji;
      // Lookups alternate label and indicator, so a layout missing vIndicatorEmoji is reported as
      // vIndicatorEmoji even if later views are also absent.
      View vIndicatorEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorEmoji == null) {
        break missingId;
      }

      id = R.id.tvTabMood;
      TextView tvTabMood = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMood == null) {
        break missingId;
      }

      id = R.id.vIndicatorMood;
      View vIndicatorMood = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorMood == null) {
        break missingId;
      }

      id = R.id.clEmojiPage;
      ConstraintLayout clEmojiPage = ViewBindings.findChildViewById(rootView, id);
      if (clEmojiPage == null) {
        break missingId;
      }

      id = R.id.tvSubNormal;
      TextView tvSubNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNormal == null) {
        break missingId;
      }

      id = R.id.vIndicatorSubNormal;
      View vIndicatorSubNormal = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorSubNormal == null) {
        break missingId;
      }

      id = R.id.tvSubNoble;
      TextView tvSubNoble = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNoble == null) {
        break missingId;
      }

      id = R.id.vIndicatorSubNoble;
      View vIndicatorSubNoble = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorSubNoble == null) {
        break missingId;
      }

      id = R.id.llNormalEmoji;
      LinearLayout llNormalEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llNormalEmoji == null) {
        break missingId;
      }

      id = R.id.tvNobleEmojiEmpty;
      TextView tvNobleEmojiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleEmojiEmpty == null) {
        break missingId;
      }

      id = R.id.clMoodPage;
      ConstraintLayout clMoodPage = ViewBindings.findChildViewById(rootView, id);
      if (clMoodPage == null) {
        break missingId;
      }

      // The rows are checked in ascending order row1, row4, row5, row6, row7, row9, row10, row11,
      // and the first absent one is the one reported.
      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row9;
      LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }

      id = R.id.row10;
      LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.row11;
      LinearLayout row11 = ViewBindings.findChildViewById(rootView, id);
      if (row11 == null) {
        break missingId;
      }

      // This is reached only when all 20 lookups found a view; the RelativeLayout cast fails with
      // ClassCastException if the root is any other class.
      return new DetailPanelBinding((RelativeLayout) rootView, tvTabEmoji, vIndicatorEmoji,
          tvTabMood, vIndicatorMood, clEmojiPage, tvSubNormal, vIndicatorSubNormal, tvSubNoble,
          vIndicatorSubNoble, llNormalEmoji, tvNobleEmojiEmpty, clMoodPage, row1, row4, row5, row6,
          row7, row9, row10, row11);
    }
    // Example: with row6 absent and everything before it present, id equals R.id.row6 and the
    // exception message ends in a name of the form package:id/row6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
