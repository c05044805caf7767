/*
 * Provides typed access to the playing layout: a RelativeLayout rlWord, a TextView wordText and a
 * RecyclerView players under a LinearLayout root. The inflate overloads build the tree and
 * delegate to bind. bind resolves each child in order and constructs the holder only when all
 * three exist. The same bind works on a root produced by another inflater call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class PlayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final RecyclerView players;

  private PlayingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlWord,
      @NonNull TextView wordText, @NonNull RecyclerView players) {
    this.rootView = rootView;
    this.rlWord = rlWord;
    this.wordText = wordText;
    this.players = players;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root keeps no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, addView below does it, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingBinding bind(@NonNull View rootView) {
    int id;
    // The search for each id starts under rootView; a missing rlWord, wordText or players ends the
    // block, and the last id set names the failure.
    missingId: {
      id = R.id.rlWord;
      RelativeLayout rlWord = ViewBindings.findChildViewById(rootView, id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.wordText;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.players;
      RecyclerView players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; a different root type fails here after all three
      // children were already found.
      return new PlayingBinding((LinearLayout) rootView, rlWord, wordText, players);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
