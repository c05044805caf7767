/*
 * Exposes the four children of the host layout: two TextViews and two RecyclerViews under a
 * LinearLayout root. The inflate methods inflate the layout and hand the root to bind. bind is
 * also usable alone for a root that was inflated or included elsewhere. Every field is final and
 * filled only after every lookup succeeds, so a holder never carries a partly bound layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class HostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView undercoverWords;

  @NonNull
  public final TextView civilianWords;

  @NonNull
  public final RecyclerView undercoverList;

  @NonNull
  public final RecyclerView peopleList;

  private HostBinding(@NonNull LinearLayout rootView, @NonNull TextView undercoverWords,
      @NonNull TextView civilianWords, @NonNull RecyclerView undercoverList,
      @NonNull RecyclerView peopleList) {
    this.rootView = rootView;
    this.undercoverWords = undercoverWords;
    this.civilianWords = civilianWords;
    this.undercoverList = undercoverList;
    this.peopleList = peopleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller is responsible for adding
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.host, parent, false);
    // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
    // true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: undercoverWords is checked first, so if both it and peopleList
    // are missing, only undercoverWords is reported.
    missingId: {
      id = R.id.undercoverWords;
      TextView undercoverWords = ViewBindings.findChildViewById(rootView, id);
      if (undercoverWords == null) {
        break missingId;
      }

      id = R.id.civilianWords;
      TextView civilianWords = ViewBindings.findChildViewById(rootView, id);
      if (civilianWords == null) {
        break missingId;
      }

      id = R.id.undercoverList;
      RecyclerView undercoverList = ViewBindings.findChildViewById(rootView, id);
      if (undercoverList == null) {
        break missingId;
      }

      id = R.id.peopleList;
      RecyclerView peopleList = ViewBindings.findChildViewById(rootView, id);
      if (peopleList == null) {
        break missingId;
      }

      return new HostBinding((LinearLayout) rootView, undercoverWords, civilianWords,
          undercoverList, peopleList);
    }
    // id here is always the last id assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
