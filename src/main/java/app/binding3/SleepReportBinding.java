/*
 * Wraps the view tree of the sleep_report layout, whose root is a RelativeLayout, and exposes 43
 * of its child views as public final fields. These include text views, images, layout boxes, SVGA
 * animation views, a check box, two progress bars, a list and a custom dashboard view. Either
 * inflate method builds the tree from that layout and passes the root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's resource name. Only when all 43 lookups succeed does bind
 * call the private constructor, which stores every view once; nothing in the class changes
 * afterwards.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.view.SleepDashBoardView;
import com.melnovel.common.view.TypefaceTextView;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SleepReportBinding implements ViewBinding {

  /**
   * Private root of the tree, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be one.
   */
  private final RelativeLayout rootView;

  /**
   * Declared as the custom TypefaceTextView, so the view with id gradeText in the layout must be
   * that class (or a subclass); a plain TextView there fails in bind with ClassCastException.
   */
  public final TypefaceTextView gradeText;

  public final ImageView ivGradeLeft;

  public final ImageView ivGradeRight;

  /**
   * SVGAImageView is the view class from the imported SVGA player library; this field, like
   * svgaAnim1 to svgaAnim7, is only held here and no animation is loaded or started by the
   * binding.
   */
  public final SVGAImageView svgaGrade;

  public final ImageView ivIcon1;

  public final ImageView ivIcon2;

  public final ImageView ivIcon3;

  public final ImageView ivIcon4;

  public final ImageView ivIcon5;

  public final RelativeLayout layoutBox1;

  public final RelativeLayout layoutBox2;

  public final RelativeLayout layoutBox3;

  public final RelativeLayout layoutBox4;

  public final ImageView ivIcon6;

  public final SVGAImageView svgaAnim1;

  public final SVGAImageView svgaAnim2;

  public final RelativeLayout layoutBox5;

  public final RelativeLayout layoutBox6;

  public final RelativeLayout layoutBox7;

  public final SVGAImageView svgaAnim3;

  /**
   * The binding only holds this CheckBox; its checked state is neither read nor set here.
   */
  public final CheckBox passAnimBox;

  public final SVGAImageView svgaAnim4;

  public final ProgressBar progressBar1;

  public final ProgressBar progressBar2;

  public final SVGAImageView svgaAnim5;

  public final RecyclerView recyclerView;

  /**
   * Typed as the project's SleepDashBoardView, so the layout must declare that class for id
   * sleepDashBoard or the assignment in bind throws ClassCastException.
   */
  public final SleepDashBoardView sleepDashBoard;

  public final SVGAImageView svgaAnim6;

  public final SVGAImageView svgaAnim7;

  public final TextView tvText1;

  public final TextView tvText2;

  public final TextView tvText3;

  public final ImageView ivTips;

  public final RelativeLayout topLayout;

  public final TextView tvText4;

  public final TextView tvText5;

  public final TextView tvText6;

  public final TextView tvText7;

  public final TextView tvText8;

  public final TextView tvText9;

  public final TextView tvText10;

  public final TextView tvText11;

  public final TextView tvText12;

  /**
   * Private, so bind is the only caller and every argument has passed its null check; there are 44
   * parameters, the root first and then the children in field order.
   */
  private SleepReportBinding(
      RelativeLayout pRoot,
      TypefaceTextView pGradeText,
      ImageView pIvGradeLeft,
      ImageView pIvGradeRight,
      SVGAImageView pSvgaGrade,
      ImageView pIvIcon1,
      ImageView pIvIcon2,
      ImageView pIvIcon3,
      ImageView pIvIcon4,
      ImageView pIvIcon5,
      RelativeLayout pLayoutBox1,
      RelativeLayout pLayoutBox2,
      RelativeLayout pLayoutBox3,
      RelativeLayout pLayoutBox4,
      ImageView pIvIcon6,
      SVGAImageView pSvgaAnim1,
      SVGAImageView pSvgaAnim2,
      RelativeLayout pLayoutBox5,
      RelativeLayout pLayoutBox6,
      RelativeLayout pLayoutBox7,
      SVGAImageView pSvgaAnim3,
      CheckBox pPassAnimBox,
      SVGAImageView pSvgaAnim4,
      ProgressBar pProgressBar1,
      ProgressBar pProgressBar2,
      SVGAImageView pSvgaAnim5,
      RecyclerView pRecyclerView,
      SleepDashBoardView pSleepDashBoard,
      SVGAImageView pSvgaAnim6,
      SVGAImageView pSvgaAnim7,
      TextView pTvText1,
      TextView pTvText2,
      TextView pTvText3,
      ImageView pIvTips,
      RelativeLayout pTopLayout,
      TextView pTvText4,
      TextView pTvText5,
      TextView pTvText6,
      TextView pTvText7,
      TextView pTvText8,
      TextView pTvText9,
      TextView pTvText10,
      TextView pTvText11,
      TextView pTvText12) {
    // Each field is assigned exactly once from the matching parameter; since the fields are final,
    // the binding keeps pointing at the same views for its whole life.
    rootView=pRoot;
    gradeText=pGradeText;
    ivGradeLeft=pIvGradeLeft;
    ivGradeRight=pIvGradeRight;
    svgaGrade=pSvgaGrade;
    ivIcon1=pIvIcon1;
    ivIcon2=pIvIcon2;
    ivIcon3=pIvIcon3;
    ivIcon4=pIvIcon4;
    ivIcon5=pIvIcon5;
    layoutBox1=pLayoutBox1;
    layoutBox2=pLayoutBox2;
    layoutBox3=pLayoutBox3;
    layoutBox4=pLayoutBox4;
    ivIcon6=pIvIcon6;
    svgaAnim1=pSvgaAnim1;
    svgaAnim2=pSvgaAnim2;
    layoutBox5=pLayoutBox5;
    layoutBox6=pLayoutBox6;
    layoutBox7=pLayoutBox7;
    svgaAnim3=pSvgaAnim3;
    passAnimBox=pPassAnimBox;
    svgaAnim4=pSvgaAnim4;
    progressBar1=pProgressBar1;
    progressBar2=pProgressBar2;
    svgaAnim5=pSvgaAnim5;
    recyclerView=pRecyclerView;
    sleepDashBoard=pSleepDashBoard;
    svgaAnim6=pSvgaAnim6;
    svgaAnim7=pSvgaAnim7;
    tvText1=pTvText1;
    tvText2=pTvText2;
    tvText3=pTvText3;
    ivTips=pIvTips;
    topLayout=pTopLayout;
    tvText4=pTvText4;
    tvText5=pTvText5;
    tvText6=pTvText6;
    tvText7=pTvText7;
    tvText8=pTvText8;
    tvText9=pTvText9;
    tvText10=pTvText10;
    tvText11=pTvText11;
    tvText12=pTvText12;
  }

  @Override
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call; this is what a caller passes to
    // setContentView or adds to a container.
    return rootView;
  }

  public static SleepReportBinding inflate(LayoutInflater inflater) {
    // Forwards a null parent and false, so the root is built without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static SleepReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the parent is used only for layout params, and any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.sleep_report, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because a null parent fails here.
      parent.addView(root);
    }
    // Called after any addView, so if a child is missing the NullPointerException is thrown with
    // the root already added to parent.
    return bind(root);
  }

  public static SleepReportBinding bind(View rootView) {
    // Assigned just before each lookup, so after a break it holds the id of the view that was not
    // found; it is read only after the labeled block.
    int id;
    // Every child view is required; on the first missing one, report its id.
    missingId: {
      // Lookups run in this fixed order and only the first failure is reported: if both ivIcon2
      // and tvText12 are missing, the message names ivIcon2, and tvText12 is never checked.
      id = R.id.gradeText;
      // findChildViewById returns a generic type, so the cast to the declared field type happens
      // on assignment; a view of another class fails with ClassCastException, not with the
      // missing-view message.
      TypefaceTextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.ivGradeLeft;
      ImageView ivGradeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeLeft == null) {
        break missingId;
      }

      id = R.id.ivGradeRight;
      ImageView ivGradeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeRight == null) {
        break missingId;
      }

      id = R.id.svgaGrade;
      SVGAImageView svgaGrade = ViewBindings.findChildViewById(rootView, id);
      if (svgaGrade == null) {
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

      id = R.id.layoutBox1;
      RelativeLayout layoutBox1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox1 == null) {
        break missingId;
      }

      id = R.id.layoutBox2;
      RelativeLayout layoutBox2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox2 == null) {
        break missingId;
      }

      id = R.id.layoutBox3;
      RelativeLayout layoutBox3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox3 == null) {
        break missingId;
      }

      id = R.id.layoutBox4;
      RelativeLayout layoutBox4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox4 == null) {
        break missingId;
      }

      id = R.id.ivIcon6;
      ImageView ivIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon6 == null) {
        break missingId;
      }

      // The seven svgaAnim lookups are spread through the list rather than grouped; the order only
      // decides which missing id gets reported first.
      id = R.id.svgaAnim1;
      SVGAImageView svgaAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim1 == null) {
        break missingId;
      }

      id = R.id.svgaAnim2;
      SVGAImageView svgaAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim2 == null) {
        break missingId;
      }

      id = R.id.layoutBox5;
      RelativeLayout layoutBox5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox5 == null) {
        break missingId;
      }

      id = R.id.layoutBox6;
      RelativeLayout layoutBox6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox6 == null) {
        break missingId;
      }

      id = R.id.layoutBox7;
      RelativeLayout layoutBox7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox7 == null) {
        break missingId;
      }

      id = R.id.svgaAnim3;
      SVGAImageView svgaAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim3 == null) {
        break missingId;
      }

      id = R.id.passAnimBox;
      CheckBox passAnimBox = ViewBindings.findChildViewById(rootView, id);
      if (passAnimBox == null) {
        break missingId;
      }

      id = R.id.svgaAnim4;
      SVGAImageView svgaAnim4 = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim4 == null) {
        break missingId;
      }

      // The resource id is progress_bar1 while the field is progressBar1; renaming the field
      // leaves the layout id unchanged, and the same holds for progress_bar2 below.
      id = R.id.progress_bar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.svgaAnim5;
      SVGAImageView svgaAnim5 = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim5 == null) {
        break missingId;
      }

      // The layout id is recycler_view, in snake case, while the field is recyclerView; a layout
      // that uses recyclerView as its id would not be found here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sleepDashBoard;
      SleepDashBoardView sleepDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (sleepDashBoard == null) {
        break missingId;
      }

      id = R.id.svgaAnim6;
      SVGAImageView svgaAnim6 = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim6 == null) {
        break missingId;
      }

      id = R.id.svgaAnim7;
      SVGAImageView svgaAnim7 = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim7 == null) {
        break missingId;
      }

      // tvText1 and tvText3 use ids equal to their field names, but tvText2 between them is looked
      // up by the id text2.
      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      // The id here is tips, not ivTips, so the layout must use tips for this ImageView.
      id = R.id.tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvText4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tvText5;
      TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.tvText6;
      TextView tvText6 = ViewBindings.findChildViewById(rootView, id);
      if (tvText6 == null) {
        break missingId;
      }

      id = R.id.tvText7;
      TextView tvText7 = ViewBindings.findChildViewById(rootView, id);
      if (tvText7 == null) {
        break missingId;
      }

      id = R.id.tvText8;
      TextView tvText8 = ViewBindings.findChildViewById(rootView, id);
      if (tvText8 == null) {
        break missingId;
      }

      id = R.id.tvText9;
      TextView tvText9 = ViewBindings.findChildViewById(rootView, id);
      if (tvText9 == null) {
        break missingId;
      }

      id = R.id.tvText10;
      TextView tvText10 = ViewBindings.findChildViewById(rootView, id);
      if (tvText10 == null) {
        break missingId;
      }

      id = R.id.tvText11;
      TextView tvText11 = ViewBindings.findChildViewById(rootView, id);
      if (tvText11 == null) {
        break missingId;
      }

      // Last of the 43 lookups; once it passes, control falls through to the return instead of
      // leaving the block.
      id = R.id.tvText12;
      TextView tvText12 = ViewBindings.findChildViewById(rootView, id);
      if (tvText12 == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, so swapping two such arguments, such
      // as tvText4 and tvText5, would still compile but bind each field to the other view.
      return new SleepReportBinding((RelativeLayout) rootView, gradeText, ivGradeLeft, ivGradeRight,
          svgaGrade, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIcon5, layoutBox1, layoutBox2,
          layoutBox3, layoutBox4, ivIcon6, svgaAnim1, svgaAnim2, layoutBox5, layoutBox6, layoutBox7,
          svgaAnim3, passAnimBox, svgaAnim4, progressBar1, progressBar2, svgaAnim5, recyclerView,
          sleepDashBoard, svgaAnim6, svgaAnim7, tvText1, tvText2, tvText3, ivTips, topLayout,
          tvText4, tvText5, tvText6, tvText7, tvText8, tvText9, tvText10, tvText11, tvText12);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvText12 is reported as
    // the package name followed by :id/tvText12.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it returns a fully filled binding or throws this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
