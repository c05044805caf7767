/*
 * Builds the tab_pager_3 layout and gathers nineteen of its child views: images, a top bar, a
 * TabLayout, a progress bar, five titles and a ViewPager2. inflate creates the tree from the
 * layout resource, optionally adds it to a parent, and always ends in bind. bind checks each id in
 * field order and jumps out of its labeled block at the first missing view. The code after the
 * block turns that id into a resource name for the exception. The private constructor then only
 * copies the checked views into final fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.tab_pager_3. bind either fills every field or throws, so no field of a
 * built binding is null.
 */
public final class TabPagerBinding implements ViewBinding {

  /**
   * Private root, exposed as a LinearLayout through getRoot; bind's cast requires the layout's top
   * element to be that class.
   */
  private final LinearLayout rootView;

  public final ImageView imgView;

  public final ImageView ivBack;

  public final ImageView ivBg;

  public final ImageView ivCover;

  public final ImageView ivIcon1;

  public final ImageView ivIcon2;

  public final ImageView ivIcon3;

  public final ImageView ivIcon4;

  public final ImageView ivIcon5;

  public final ImageView ivIcon6;

  public final RelativeLayout layoutTop;

  /**
   * Typed as the Material TabLayout, so the layout must declare that class for id tabLayout or
   * bind fails with ClassCastException.
   */
  public final TabLayout tabLayout;

  /**
   * Filled from the id progress_task, so the field name and the layout id differ only in case
   * style.
   */
  public final ProgressBar progressTask;

  public final TextView tvTitle1;

  public final TextView tvTitle2;

  public final TextView tvTitle3;

  public final TextView tvTitle4;

  public final TextView tvTitle5;

  /**
   * A ViewPager2 from AndroidX; the binding only holds it and attaches no adapter.
   */
  public final ViewPager2 viewPager;

  /**
   * Private; only bind constructs it, passing 20 positional arguments, the root followed by the
   * children in field order.
   */
  private TabPagerBinding(
      LinearLayout pRoot,
      ImageView pImgView,
      ImageView pIvBack,
      ImageView pIvBg,
      ImageView pIvCover,
      ImageView pIvIcon1,
      ImageView pIvIcon2,
      ImageView pIvIcon3,
      ImageView pIvIcon4,
      ImageView pIvIcon5,
      ImageView pIvIcon6,
      RelativeLayout pLayoutTop,
      TabLayout pTabLayout,
      ProgressBar pProgressPath,
      TextView pTvTitle1,
      TextView pTvTitle2,
      TextView pTvTitle3,
      TextView pTvTitle4,
      TextView pTvTitle5,
      ViewPager2 pViewPager) {
    rootView=pRoot;
    imgView=pImgView;
    ivBack=pIvBack;
    ivBg=pIvBg;
    ivCover=pIvCover;
    ivIcon1=pIvIcon1;
    ivIcon2=pIvIcon2;
    ivIcon3=pIvIcon3;
    ivIcon4=pIvIcon4;
    ivIcon5=pIvIcon5;
    ivIcon6=pIvIcon6;
    layoutTop=pLayoutTop;
    tabLayout=pTabLayout;
    // The progressTask field receives the parameter named pProgressPath; only the position in the
    // argument list links them.
    progressTask=pProgressPath;
    tvTitle1=pTvTitle1;
    tvTitle2=pTvTitle2;
    tvTitle3=pTvTitle3;
    tvTitle4=pTvTitle4;
    tvTitle5=pTvTitle5;
    viewPager=pViewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabPagerBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static TabPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_pager_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  public static TabPagerBinding bind(View rootView) {
    // Written before each lookup, so once the block is left early it still holds the id that was
    // not found.
    int id;
    // Every child view is required; on the first missing one, report its id.
    missingId: {
      // Checked first, so when several views are missing the message names imgView before any
      // later one, such as viewPager.
      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.ivIcon4;
      ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.ivIcon5;
      ImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.ivIcon6;
      ImageView ivIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon6 == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Note the snake-case id progress_task, unlike the camel-case ids around it.
      id = R.id.progress_task;
      ProgressBar progressTask = ViewBindings.findChildViewById(rootView, id);
      if (progressTask == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; when it succeeds, all nineteen children are known to be non-null and the
      // return below runs.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child was found, so a root of the wrong
      // class is reported only when no child is missing.
      return new TabPagerBinding((LinearLayout) rootView, imgView, ivBack, ivBg, ivCover, ivIcon1,
          ivIcon2, ivIcon3, ivIcon4, ivIcon5, ivIcon6, layoutTop, tabLayout, progressTask,
          tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, viewPager);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows,
    // for example, the package name followed by :id/viewPager instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
