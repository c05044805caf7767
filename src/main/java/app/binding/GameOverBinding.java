/*
 * Binds the game_over layout: two ImageViews, a TextView and a RecyclerView under a LinearLayout
 * root. The inflate overloads create the view tree and pass it to bind. bind resolves each child
 * by id in declaration order and then builds the holder, so every public field is non-null once an
 * instance exists. A layout missing any of these ids makes bind throw rather than return a partial
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class GameOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RecyclerView winnerList;

  private GameOverBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultIcon,
      @NonNull ImageView startIcon, @NonNull TextView durationText, @NonNull RecyclerView winnerList) {
    this.rootView = rootView;
    this.resultIcon = resultIcon;
    this.startIcon = startIcon;
    this.durationText = durationText;
    this.winnerList = winnerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the returned
    // root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to that parent without adding the view yet.
    View root = inflater.inflate(R.layout.game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameOverBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check leaves the block at once. For example, if durationText is absent,
    // resultIcon and startIcon were found, winnerList is never looked up, and the exception names
    // durationText.
    missingId: {
      id = R.id.resultIcon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.winnerList;
      RecyclerView winnerList = ViewBindings.findChildViewById(rootView, id);
      if (winnerList == null) {
        break missingId;
      }

      // The casts of each child happen at the assignments above, so a child of the wrong view
      // class fails there; this cast checks only the root type.
      return new GameOverBinding((LinearLayout) rootView, resultIcon, startIcon, durationText,
          winnerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
