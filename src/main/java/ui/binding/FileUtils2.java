/*
 * Inflates or binds the ralvivo_ranking_fragment layout, whose root is a LinearLayout, and keeps
 * references to its thirteen required views. For each of three positions there is an avatar
 * ImageView plus name, gift and count TextViews, followed by one RecyclerView. Both inflate
 * overloads funnel into bind, so a view created either way goes through the same lookups. bind
 * searches in the order first, second, third and then the list, and throws on the first id it
 * cannot resolve.
 */
package ui.binding;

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

/**
 * The binding of one gift's ranking page (RalviVoRankingFragment, under the name it reads): the first three
 * (avatar, name, gift and count each) above the list of the rest.
 */
public final class FileUtils2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * The twelve position fields come in sets of four, and only the First, Second or Third suffix
   * tells the sets apart, so code filling them has to use one suffix per entry.
   */
  @NonNull
  public final ImageView ivAvatarFirst;
  @NonNull
  public final TextView tvNameFirst;
  @NonNull
  public final TextView tvGiftFirst;
  @NonNull
  public final TextView tvGiftCountFirst;
  @NonNull
  public final ImageView ivAvatarSecond;
  @NonNull
  public final TextView tvNameSecond;
  @NonNull
  public final TextView tvGiftSecond;
  @NonNull
  public final TextView tvGiftCountSecond;
  @NonNull
  public final ImageView ivAvatarThird;
  @NonNull
  public final TextView tvNameThird;
  @NonNull
  public final TextView tvGiftThird;
  @NonNull
  public final TextView tvGiftCountThird;
  /**
   * Bound by id only; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;
  private FileUtils2(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarFirst, @NonNull TextView tvNameFirst, @NonNull TextView tvGiftFirst, @NonNull TextView tvGiftCountFirst, @NonNull ImageView ivAvatarSecond, @NonNull TextView tvNameSecond, @NonNull TextView tvGiftSecond, @NonNull TextView tvGiftCountSecond, @NonNull ImageView ivAvatarThird, @NonNull TextView tvNameThird, @NonNull TextView tvGiftThird, @NonNull TextView tvGiftCountThird, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivAvatarFirst = ivAvatarFirst;
    this.tvNameFirst = tvNameFirst;
    this.tvGiftFirst = tvGiftFirst;
    this.tvGiftCountFirst = tvGiftCountFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.tvNameSecond = tvNameSecond;
    this.tvGiftSecond = tvGiftSecond;
    this.tvGiftCountSecond = tvGiftCountSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.tvNameThird = tvNameThird;
    this.tvGiftThird = tvGiftThird;
    this.tvGiftCountThird = tvGiftCountThird;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileUtils2 inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root comes back detached and the
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileUtils2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated LinearLayout. If attachToParent were
    // passed through, inflate would return the parent and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.ralvivo_ranking_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileUtils2 bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out before the next id is assigned, so id keeps the one that failed.
    // For example, with tvGiftSecond missing, the first six lookups succeed and id ends as
    // R.id.tvGiftSecond.
    missingId: {
      id = R.id.ivAvatarFirst;
      ImageView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = R.id.tvNameFirst;
      TextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tvGiftFirst;
      TextView tvGiftFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFirst == null) {
        break missingId;
      }

      id = R.id.tvGiftCountFirst;
      TextView tvGiftCountFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCountFirst == null) {
        break missingId;
      }

      id = R.id.ivAvatarSecond;
      ImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.tvNameSecond;
      TextView tvNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.tvGiftSecond;
      TextView tvGiftSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSecond == null) {
        break missingId;
      }

      id = R.id.tvGiftCountSecond;
      TextView tvGiftCountSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCountSecond == null) {
        break missingId;
      }

      id = R.id.ivAvatarThird;
      ImageView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = R.id.tvNameThird;
      TextView tvNameThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = R.id.tvGiftThird;
      TextView tvGiftThird = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftThird == null) {
        break missingId;
      }

      id = R.id.tvGiftCountThird;
      TextView tvGiftCountThird = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCountThird == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The arguments must stay in the
      // constructor's order, because many share the TextView type and a swap would still compile.
      return new FileUtils2((LinearLayout) rootView, ivAvatarFirst, tvNameFirst, tvGiftFirst, tvGiftCountFirst, ivAvatarSecond, tvNameSecond, tvGiftSecond, tvGiftCountSecond, ivAvatarThird, tvNameThird, tvGiftThird, tvGiftCountThird, recyclerView);
    }
    // The exception message carries the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
