/*
 * Holds typed references to four descendants of a RelativeLayout root: a linear layout, two text
 * views and an SVGA animation view. bind finds them one by one with ViewBindings.findChildViewById
 * and throws on the first absent id. Otherwise it passes the root and all four views into the
 * private constructor, so every instance has all fields set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class ItemDetailBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final SVGAImageView animationView;

  private ItemDetailBinding2(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull SVGAImageView animationView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters only for error reporting: when both detail_text_one and detail_text_two are
   * absent, the exception names detail_text_one because the search stops there.
   */
  @NonNull
  public static ItemDetailBinding2 bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.detail_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.detail_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.detail_animation_view;
      SVGAImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new ItemDetailBinding2((RelativeLayout) rootView, linearLayout, textOne, textTwo,
          animationView);
    }
    // getResourceName turns the integer id into the package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/detail_animation_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
