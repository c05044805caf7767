/*
 * Inflates or binds the fragment_medal_rank layout, whose root is a LinearLayout, and exposes its
 * eighteen required views. These are three positions, each with a LinearLayout, an avatar and a
 * ColorTextView name, with gap texts only for the second and third; a RecyclerView; the group
 * myRankText, myAvatar, svgaImageViewRank, userName and myScore; and protocolLink. inflate creates
 * the view and hands it to bind. bind looks up the ids in field order and either builds the
 * binding or throws naming the first missing id.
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

import com.melnovel.common.view.ColorTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

public final class FragmentMedalRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The position containers are required like their children; a container whose id is missing
   * makes bind throw even when the avatar and name inside it exist.
   */
  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ImageView firstAvatar;

  @NonNull
  public final ColorTextView firstName;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final ImageView secondAvatar;

  @NonNull
  public final ColorTextView secondName;

  /**
   * Only the second and third positions have a gap TextView; the first position has no matching
   * field.
   */
  @NonNull
  public final TextView secondGap;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final ImageView thirdAvatar;

  @NonNull
  public final ColorTextView thirdName;

  @NonNull
  public final TextView thirdGap;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final TextView myRankText;

  @NonNull
  public final ImageView myAvatar;

  /**
   * An svgaplayer animation view bound like any other child; nothing here loads or starts an
   * animation.
   */
  @NonNull
  public final SVGAImageView svgaImageViewRank;

  @NonNull
  public final ColorTextView userName;

  @NonNull
  public final TextView myScore;

  @NonNull
  public final TextView protocolLink;

  private FragmentMedalRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centerLayout, @NonNull ImageView firstAvatar,
      @NonNull ColorTextView firstName, @NonNull LinearLayout twoLayout,
      @NonNull ImageView secondAvatar, @NonNull ColorTextView secondName,
      @NonNull TextView secondGap, @NonNull LinearLayout threeLayout,
      @NonNull ImageView thirdAvatar, @NonNull ColorTextView thirdName, @NonNull TextView thirdGap,
      @NonNull RecyclerView rankRecyclerView, @NonNull TextView myRankText,
      @NonNull ImageView myAvatar, @NonNull SVGAImageView svgaImageViewRank,
      @NonNull ColorTextView userName, @NonNull TextView myScore, @NonNull TextView protocolLink) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.firstAvatar = firstAvatar;
    this.firstName = firstName;
    this.twoLayout = twoLayout;
    this.secondAvatar = secondAvatar;
    this.secondName = secondName;
    this.secondGap = secondGap;
    this.threeLayout = threeLayout;
    this.thirdAvatar = thirdAvatar;
    this.thirdName = thirdName;
    this.thirdGap = thirdGap;
    this.rankRecyclerView = rankRecyclerView;
    this.myRankText = myRankText;
    this.myAvatar = myAvatar;
    this.svgaImageViewRank = svgaImageViewRank;
    this.userName = userName;
    this.myScore = myScore;
    this.protocolLink = protocolLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated LinearLayout for bind; attaching
    // is done just below.
    View root = inflater.inflate(R.layout.fragment_medal_rank, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through the root's children, so the root view's own id is never matched. When
    // descendants share an id, the first child subtree that contains one supplies the view.
    missingId: {
      id = R.id.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.firstAvatar;
      ImageView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.firstName;
      ColorTextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.twoLayout;
      LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.secondAvatar;
      ImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.secondName;
      ColorTextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      // Setting id before each lookup is what lets the error path name this view when it is
      // absent; keep that pattern when adding a view.
      id = R.id.secondGap;
      TextView secondGap = ViewBindings.findChildViewById(rootView, id);
      if (secondGap == null) {
        break missingId;
      }

      id = R.id.threeLayout;
      LinearLayout threeLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeLayout == null) {
        break missingId;
      }

      id = R.id.thirdAvatar;
      ImageView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      id = R.id.thirdName;
      ColorTextView thirdName = ViewBindings.findChildViewById(rootView, id);
      if (thirdName == null) {
        break missingId;
      }

      id = R.id.thirdGap;
      TextView thirdGap = ViewBindings.findChildViewById(rootView, id);
      if (thirdGap == null) {
        break missingId;
      }

      id = R.id.rankRecyclerView;
      RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      id = R.id.myRankText;
      TextView myRankText = ViewBindings.findChildViewById(rootView, id);
      if (myRankText == null) {
        break missingId;
      }

      id = R.id.myAvatar;
      ImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.svgaImageViewRank;
      SVGAImageView svgaImageViewRank = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageViewRank == null) {
        break missingId;
      }

      id = R.id.userName;
      ColorTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.myScore;
      TextView myScore = ViewBindings.findChildViewById(rootView, id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.protocolLink;
      TextView protocolLink = ViewBindings.findChildViewById(rootView, id);
      if (protocolLink == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed, so a root of the wrong type is
      // reported as ClassCastException, not as a missing id.
      return new FragmentMedalRankBinding((LinearLayout) rootView, centerLayout, firstAvatar,
          firstName, twoLayout, secondAvatar, secondName, secondGap, threeLayout, thirdAvatar,
          thirdName, thirdGap, rankRecyclerView, myRankText, myAvatar, svgaImageViewRank, userName,
          myScore, protocolLink);
    }
    // For example, if only protocolLink is absent, seventeen lookups pass and the message names
    // protocolLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
