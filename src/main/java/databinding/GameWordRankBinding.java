/*
 * Collects the views of a ranking panel under a LinearLayout root: a rank RecyclerView, a tip
 * text, two inner LinearLayouts, three more text views and an image view. bind looks up all eight
 * children in declaration order and stops at the first missing one with a NullPointerException
 * naming it. GameWordBinding obtains an instance by passing its layoutRank view to bind, so that
 * view must itself be a LinearLayout holding these ids.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class GameWordRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final TextView tvNullTip;

  /**
   * layoutGuesswordRank and layoutMyRank are looked up separately from the views inside them. Each
   * child id is therefore matched anywhere under the root, and nesting inside its container is
   * never checked.
   */
  @NonNull
  public final LinearLayout layoutGuesswordRank;

  @NonNull
  public final LinearLayout layoutMyRank;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyScore;

  private GameWordRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rankRecyclerView, @NonNull TextView tvNullTip,
      @NonNull LinearLayout layoutGuesswordRank, @NonNull LinearLayout layoutMyRank,
      @NonNull TextView tvMyRank, @NonNull ImageView ivAvatar, @NonNull TextView tvMyName,
      @NonNull TextView tvMyScore) {
    this.rootView = rootView;
    this.rankRecyclerView = rankRecyclerView;
    this.tvNullTip = tvNullTip;
    this.layoutGuesswordRank = layoutGuesswordRank;
    this.layoutMyRank = layoutMyRank;
    this.tvMyRank = tvMyRank;
    this.ivAvatar = ivAvatar;
    this.tvMyName = tvMyName;
    this.tvMyScore = tvMyScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameWordRankBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The checks run in field order, so a layout missing
    // both tvNullTip and ivAvatar reports tvNullTip, the earlier one.
    int id;
    missingId: {
      id = R.id.rankRecyclerView;
      RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNullTip;
      TextView tvNullTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNullTip == null) {
        break missingId;
      }

      id = R.id.layoutGuesswordRank;
      LinearLayout layoutGuesswordRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuesswordRank == null) {
        break missingId;
      }

      id = R.id.layoutMyRank;
      LinearLayout layoutMyRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRank == null) {
        break missingId;
      }

      id = R.id.tvMyRank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tvMyScore;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      // The nine-argument constructor takes the views in the same order as the lookups. The root
      // cast requires the passed view to be a LinearLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new GameWordRankBinding((LinearLayout) rootView, rankRecyclerView, tvNullTip,
          layoutGuesswordRank, layoutMyRank, tvMyRank, ivAvatar, tvMyName, tvMyScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
