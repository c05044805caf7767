/*
 * Binds a dialog layout inflated from R.layout.loveValueDialog: an image, a RecyclerView, and a
 * nested row bound through ItemLoveValueMyRankBinding. inflate builds the tree and delegates to
 * bind. bind finds the two direct views, then finds the myRank view and binds its children with
 * the nested class. A missing view at either level ends in a NullPointerException naming it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class RecommendRoomAdapter implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included row; its getRoot returns the view found under R.id.myRank.
   */
  @NonNull
  public final ItemLoveValueMyRankBinding myRank;

  private RecommendRoomAdapter(@NonNull LinearLayout rootView, @NonNull ImageView ivExplain, @NonNull RecyclerView recyclerView, @NonNull ItemLoveValueMyRankBinding myRank) {
    this.rootView = rootView;
    this.ivExplain = ivExplain;
    this.recyclerView = recyclerView;
    this.myRank = myRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendRoomAdapter inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendRoomAdapter inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned root is the inflated view; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.loveValueDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendRoomAdapter bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivExplain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.myRank;
      // Looked up as a plain View because the nested bind does its own cast and child lookups.
      View myRankView = ViewBindings.findChildViewById(rootView, id);
      if (myRankView == null) {
        break missingId;
      }
      // Can throw on its own: the nested bind fails if the row lacks any of its eight views or its
      // root is not a RelativeLayout. That exception names the row's missing ID rather than one
      // from this block.
      ItemLoveValueMyRankBinding myRank = ItemLoveValueMyRankBinding.bind(myRankView);

      return new RecommendRoomAdapter((LinearLayout) rootView, ivExplain, recyclerView, myRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
