/*
 * Binds the emoji pager layout, a LinearLayout root with a LinearLayout indicator and a
 * ViewPager2, to typed fields. Both inflate overloads end in bind. bind resolves the indicator and
 * then the pager by ID, building the binding only when both are present. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

public final class RcExtEmojiPagerBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ID below the root, separate from the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout rcIndicator;

  @NonNull
  public final ViewPager2 rcViewPager;

  private RcExtEmojiPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rcIndicator,
      @NonNull ViewPager2 rcViewPager) {
    this.rootView = rootView;
    this.rcIndicator = rcIndicator;
    this.rcViewPager = rcViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment happens below when requested, and a
    // null parent then makes addView throw.
    View root = inflater.inflate(R.layout.rc_ext_emoji_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The indicator is checked before the pager. If both are missing, id still holds rc_indicator
    // at the break, so the message names rc_indicator and never rc_view_pager.
    missingId: {
      id = R.id.rc_indicator;
      LinearLayout rcIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rcIndicator == null) {
        break missingId;
      }

      id = R.id.rc_view_pager;
      ViewPager2 rcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rcViewPager == null) {
        break missingId;
      }

      // Both views are known non-null here, matching the @NonNull fields.
      return new RcExtEmojiPagerBinding((LinearLayout) rootView, rcIndicator, rcViewPager);
    }
    // Produces a message such as "Missing required view with ID: <package>:id/rc_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
