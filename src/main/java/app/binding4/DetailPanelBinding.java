/*
 * Binds the detail panel layout: a LinearLayout root and forty-four required child views,
 * twenty-two ImageViews, seven NumberTextViews and fifteen TextViews. bind looks them up one by
 * one in a fixed order that interleaves images, counters and texts, stops at the first one absent
 * and throws with that ID's resource name; otherwise it passes them to the private constructor in
 * the same order. inflate creates the layout from the detailPanel resource, optionally adds it to
 * a parent, and hands the new root to bind, so both entry points end in the same lookups.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovel.common.view.NumberTextView;

import com.MelnoVel.app.R;

/**
 * View Binding 类，持有布局根视图及其中各带 ID 子视图的引用。
 */
public final class DetailPanelBinding implements ViewBinding {
  /**
   * 该布局的根视图。
   */
  private final LinearLayout rootLayout;

  /**
   * 第一个图标视图。
   */
  public final ImageView image1;

  /**
   * 第一个计数文本视图。
   */
  public final NumberTextView count1;

  /**
   * 第二个图标视图。
   */
  public final ImageView image2;

  /**
   * 第二个计数文本视图。
   */
  public final NumberTextView count2;

  /**
   * 第一个文本视图。
   */
  public final TextView text1;

  /**
   * 第二个文本视图。
   */
  public final TextView text2;

  /**
   * 第三个文本视图。
   */
  public final TextView text3;

  /**
   * 第四个文本视图。
   */
  public final TextView text4;

  /**
   * 第五个文本视图。
   */
  public final TextView text5;

  /**
   * 第六个文本视图。
   */
  public final TextView text6;

  /**
   * 第七个文本视图。
   */
  public final TextView text7;

  /**
   * 第三个图标视图。
   */
  public final ImageView image3;

  /**
   * 第三个计数文本视图。
   */
  public final NumberTextView count3;

  /**
   * 第四个图标视图。
   */
  public final ImageView image4;

  /**
   * 第五个图标视图。
   */
  public final ImageView image5;

  /**
   * 第六个图标视图。
   */
  public final ImageView image6;

  /**
   * 第七个图标视图。
   */
  public final ImageView image7;

  /**
   * 第八个图标视图。
   */
  public final ImageView image8;

  /**
   * 第九个图标视图。
   */
  public final ImageView image9;

  /**
   * 第十个图标视图。
   */
  public final ImageView image10;

  /**
   * 第十一个图标视图。
   */
  public final ImageView image11;

  /**
   * 第四个计数文本视图。
   */
  public final NumberTextView count4;

  /**
   * 第十二个图标视图。
   */
  public final ImageView image12;

  /**
   * 第八个文本视图。
   */
  public final TextView text8;

  /**
   * 第十三个图标视图。
   */
  public final ImageView image13;

  /**
   * 第十四个图标视图。
   */
  public final ImageView image14;

  /**
   * 第十五个图标视图。
   */
  public final ImageView image15;

  /**
   * 第十六个图标视图。
   */
  public final ImageView image16;

  /**
   * 第十七个图标视图。
   */
  public final ImageView image17;

  /**
   * 第十八个图标视图。
   */
  public final ImageView image18;

  /**
   * 第十九个图标视图。
   */
  public final ImageView image19;

  /**
   * 第二十个图标视图。
   */
  public final ImageView image20;

  /**
   * 第五个计数文本视图。
   */
  public final NumberTextView count5;

  /**
   * 第二十一个图标视图。
   */
  public final ImageView image21;

  /**
   * 第六个计数文本视图。
   */
  public final NumberTextView count6;

  /**
   * 第九个文本视图。
   */
  public final TextView text9;

  /**
   * 第十个文本视图。
   */
  public final TextView text10;

  /**
   * 第十一个文本视图。
   */
  public final TextView text11;

  /**
   * 第十二个文本视图。
   */
  public final TextView text12;

  /**
   * 第十三个文本视图。
   */
  public final TextView text13;

  /**
   * 第十四个文本视图。
   */
  public final TextView text14;

  /**
   * 第十五个文本视图。
   */
  public final TextView text15;

  /**
   * 第二十二个图标视图。
   */
  public final ImageView image22;

  /**
   * 第七个计数文本视图。
   */
  public final NumberTextView count7;

  /**
   * Parameter order follows the lookup order in bind, not the numbering of the fields; many
   * arguments share a type, so two of the same type swapped in a call would still compile but
   * would store the wrong views.
   */
  private DetailPanelBinding(LinearLayout rootLayout, ImageView image1, NumberTextView count1,
      ImageView image2, NumberTextView count2, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView text5, TextView text6, TextView text7, ImageView image3,
      NumberTextView count3, ImageView image4, ImageView image5, ImageView image6, ImageView image7,
      ImageView image8, ImageView image9, ImageView image10, ImageView image11,
      NumberTextView count4, ImageView image12, TextView text8, ImageView image13,
      ImageView image14, ImageView image15, ImageView image16, ImageView image17, ImageView image18,
      ImageView image19, ImageView image20, NumberTextView count5, ImageView image21,
      NumberTextView count6, TextView text9, TextView text10, TextView text11, TextView text12,
      TextView text13, TextView text14, TextView text15, ImageView image22,
      NumberTextView count7) {
    // Only stores references; no view is checked or changed here, so every non-null guarantee
    // comes from bind.
    this.rootLayout = rootLayout;
    this.image1 = image1;
    this.count1 = count1;
    this.image2 = image2;
    this.count2 = count2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.image3 = image3;
    this.count3 = count3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.image10 = image10;
    this.image11 = image11;
    this.count4 = count4;
    this.image12 = image12;
    this.text8 = text8;
    this.image13 = image13;
    this.image14 = image14;
    this.image15 = image15;
    this.image16 = image16;
    this.image17 = image17;
    this.image18 = image18;
    this.image19 = image19;
    this.image20 = image20;
    this.count5 = count5;
    this.image21 = image21;
    this.count6 = count6;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.image22 = image22;
    this.count7 = count7;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, which is the view inflate created when that
    // path was used.
    return rootLayout;
  }

  /**
   * 创建一个绑定实例，使用布局的根视图和提供的资源ID来查找视图组件。
   * @param rootView 用于查找视图组件的根视图
   * @return 初始化后的绑定实例
   * @throws NullPointerException 如果根视图中缺少必需的视图
   */
  public static DetailPanelBinding bind(View rootView) {
    // Tracks the ID currently being searched; after a break it is the ID of the first view not
    // found, which the message at the end reports.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView and yields null when none carries the
      // ID, which sends control out of the block.
      id = R.id.panelImage1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        // A break leaves the labeled block at once, so no later ID is searched and no instance is
        // built.
        break missingId;
      }

      id = R.id.panelCount1;
      NumberTextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.panelImage2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.panelCount2;
      NumberTextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      // Seven TextViews are looked up in a row from here; if panelText4 is missing, the message
      // names panelText4 even though panelText1 to panelText3 were found.
      id = R.id.panelText1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.panelText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.panelText3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.panelText4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.panelText5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.panelText6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.panelText7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // image3 and count3 resume the image and counter pairing after the text run; one missing
      // view still ends the whole search.
      id = R.id.panelImage3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.panelCount3;
      NumberTextView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      // panelImage4 to panelImage11 follow with no counter between them; each needs its own null
      // check, because any single absent ID must stop the run.
      id = R.id.panelImage4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.panelImage5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.panelImage6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.panelImage7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.panelImage8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.panelImage9;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.panelImage10;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.panelImage11;
      ImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      // The fourth counter sits between image11 and image12 in lookup order, and the constructor
      // receives it at the same position.
      id = R.id.panelCount4;
      NumberTextView count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.panelImage12;
      ImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      // text8 is the only TextView searched between count4 and count5, so text numbering jumps
      // from 7 before it to 9 after count6.
      id = R.id.panelText8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // Eight images in a row, image13 to image20, each checked before the next is searched.
      id = R.id.panelImage13;
      ImageView image13 = ViewBindings.findChildViewById(rootView, id);
      if (image13 == null) {
        break missingId;
      }

      id = R.id.panelImage14;
      ImageView image14 = ViewBindings.findChildViewById(rootView, id);
      if (image14 == null) {
        break missingId;
      }

      id = R.id.panelImage15;
      ImageView image15 = ViewBindings.findChildViewById(rootView, id);
      if (image15 == null) {
        break missingId;
      }

      id = R.id.panelImage16;
      ImageView image16 = ViewBindings.findChildViewById(rootView, id);
      if (image16 == null) {
        break missingId;
      }

      id = R.id.panelImage17;
      ImageView image17 = ViewBindings.findChildViewById(rootView, id);
      if (image17 == null) {
        break missingId;
      }

      id = R.id.panelImage18;
      ImageView image18 = ViewBindings.findChildViewById(rootView, id);
      if (image18 == null) {
        break missingId;
      }

      id = R.id.panelImage19;
      ImageView image19 = ViewBindings.findChildViewById(rootView, id);
      if (image19 == null) {
        break missingId;
      }

      id = R.id.panelImage20;
      ImageView image20 = ViewBindings.findChildViewById(rootView, id);
      if (image20 == null) {
        break missingId;
      }

      // count5 and count6 are each found right after image20 and image21; a missing count6 leaves
      // the last nine lookups unrun.
      id = R.id.panelCount5;
      NumberTextView count5 = ViewBindings.findChildViewById(rootView, id);
      if (count5 == null) {
        break missingId;
      }

      id = R.id.panelImage21;
      ImageView image21 = ViewBindings.findChildViewById(rootView, id);
      if (image21 == null) {
        break missingId;
      }

      id = R.id.panelCount6;
      NumberTextView count6 = ViewBindings.findChildViewById(rootView, id);
      if (count6 == null) {
        break missingId;
      }

      // The last run of seven TextViews, text9 to text15, searched in numeric order.
      id = R.id.panelText9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.panelText10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.panelText11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.panelText12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.panelText13;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.panelText14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.panelText15;
      TextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      // The final pair: once count7 is found, all forty-four lookups have succeeded.
      id = R.id.panelImage22;
      ImageView image22 = ViewBindings.findChildViewById(rootView, id);
      if (image22 == null) {
        break missingId;
      }

      id = R.id.panelCount7;
      NumberTextView count7 = ViewBindings.findChildViewById(rootView, id);
      if (count7 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, so a root of another type
      // still runs all the searches before failing with ClassCastException.
      return new DetailPanelBinding((LinearLayout) rootView, image1, count1, image2, count2, text1,
          text2, text3, text4, text5, text6, text7, image3, count3, image4, image5, image6, image7,
          image8, image9, image10, image11, count4, image12, text8, image13, image14, image15,
          image16, image17, image18, image19, image20, count5, image21, count6, text9, text10,
          text11, text12, text13, text14, text15, image22, count7);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing panelCount3, the message ends with the resource name whose entry part is
    // panelCount3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 加载布局并创建绑定实例。
   */
  public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view yet, and returns the new root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.detailPanel, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root is already in the
    // parent.
    return bind(root);
  }

}
