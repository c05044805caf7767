/*
 * Gives typed access to fifteen child views of a view tree whose root is a RelativeLayout. There
 * is no inflate method, so callers inflate the layout themselves and pass its root to bind. bind
 * looks up each id in order and throws on the first one missing; otherwise it builds the binding
 * through the private constructor. Every field is final and set once, and getRoot returns the same
 * RelativeLayout that was passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

import com.melnovel.common.view.UserHeadView;

public final class ProfileBinding3 implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The inflated views under R.id.ivHead and R.id.ivHeadbg must be AppCompatImageView instances. A
   * plain ImageView under these ids fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivHeadbg;

  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final RelativeLayout llMsg;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final RelativeLayout llTitle;

  /**
   * Like every field here, it has no setter and cannot be swapped later; a new view tree needs a
   * new call to bind.
   */
  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvDm;

  /**
   * Each AppCompatTextView field needs an AppCompatTextView or a subclass in the tree. A plain
   * TextView under one of these ids passes the null check in bind but fails the implicit cast.
   */
  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvCharm;

  @NonNull
  public final AppCompatTextView tvFavor;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvImpr;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The view under R.id.uhvHead must be a UserHeadView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final UserHeadView uhvHead;

  /**
   * The parameter order equals the field order and the call in bind. Six neighbouring parameters
   * are all AppCompatTextView, so swapping two of them would compile and silently bind the wrong
   * views.
   */
  private ProfileBinding3(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivHeadbg, @NonNull RelativeLayout llHead,
      @NonNull RelativeLayout llMsg, @NonNull LinearLayout llNav,
      @NonNull RelativeLayout llTitle, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView rvDm, @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvCharm,
      @NonNull AppCompatTextView tvFavor, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvImpr, @NonNull AppCompatTextView tvName,
      @NonNull UserHeadView uhvHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadbg = ivHeadbg;
    this.llHead = llHead;
    this.llMsg = llMsg;
    this.llNav = llNav;
    this.llTitle = llTitle;
    this.pbLoad = pbLoad;
    this.rvDm = rvDm;
    this.tvAge = tvAge;
    this.tvCharm = tvCharm;
    this.tvFavor = tvFavor;
    this.tvFollow = tvFollow;
    this.tvImpr = tvImpr;
    this.tvName = tvName;
    this.uhvHead = uhvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run from ivHead to uhvHead and stop at the first null. For example, if both llMsg and
   * tvName are absent, the exception names llMsg, because its lookup runs earlier and tvName is
   * never searched.
   */
  @NonNull
  public static ProfileBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        // break skips every remaining lookup and the return, leaving id at R.id.ivHead for the
        // message below.
        break missingId;
      }

      id = R.id.ivHeadbg;
      AppCompatImageView ivHeadbg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadbg == null) {
        break missingId;
      }

      id = R.id.llHead;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llMsg;
      RelativeLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.llNav;
      LinearLayout llNav = ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.llTitle;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rvDm;
      RecyclerView rvDm = ViewBindings.findChildViewById(rootView, id);
      if (rvDm == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCharm;
      AppCompatTextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvFavor;
      AppCompatTextView tvFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvFavor == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvImpr;
      AppCompatTextView tvImpr = ViewBindings.findChildViewById(rootView, id);
      if (tvImpr == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.uhvHead;
      UserHeadView uhvHead = ViewBindings.findChildViewById(rootView, id);
      if (uhvHead == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all fifteen lookups succeed, so a root of another
      // class fails here with ClassCastException rather than with the missing-view message.
      return new ProfileBinding3((RelativeLayout) rootView, ivHead, ivHeadbg, llHead, llMsg, llNav,
          llTitle, pbLoad, rvDm, tvAge, tvCharm, tvFavor, tvFollow, tvImpr, tvName, uhvHead);
    }
    // Builds the message from the resource name of whichever id was set when the break happened,
    // then throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
