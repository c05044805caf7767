/*
 * Holds typed references to the eight views of one row layout, found once by ID so callers need no
 * repeated lookups. Either inflate method builds the tree from R.layout.itemLoveValueMyRank and
 * passes it to bind. A caller can also give an existing tree to bind directly. bind checks each
 * view in turn and fails on the first one absent. RecommendRoomAdapter reuses bind on its included
 * myRank view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class ItemLoveValueMyRankBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to RelativeLayout, so the layout's top
   * element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvRichLevel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView tvNoRank;

  /**
   * Private so every instance comes from bind, which builds one only after all eight lookups
   * returned non-null views.
   */
  private ItemLoveValueMyRankBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivUserHead, @NonNull TextView tvUserName, @NonNull TextView tvRichLevel, @NonNull TextView tvScore, @NonNull ImageView ivNo, @NonNull TextView gradeText, @NonNull TextView tvNoRank) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivUserHead = ivUserHead;
    this.tvUserName = tvUserName;
    this.tvRichLevel = tvRichLevel;
    this.tvScore = tvScore;
    this.ivNo = ivNo;
    this.gradeText = gradeText;
    this.tvNoRank = tvNoRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveValueMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root's layout_ attributes get no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveValueMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create layout params for the
    // root from parent, yet still return the inflated root instead of parent; attaching happens by
    // hand below. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.itemLoveValueMyRank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveValueMyRankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still names the
    // view that was missing, and later views are not searched. For example, if tvUserName is
    // absent, tvTitle and ivUserHead are found, the third check breaks, and the message names
    // R.id.tvUserName.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvRichLevel;
      TextView tvRichLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRichLevel == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.ivNo;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.tvNoRank;
      TextView tvNoRank = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRank == null) {
        break missingId;
      }

      return new ItemLoveValueMyRankBinding((RelativeLayout) rootView, tvTitle, ivUserHead, tvUserName, tvRichLevel, tvScore, ivNo, gradeText, tvNoRank);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
