/*
 * Holds typed references to the views of the activity_ai_rank layout. inflate builds the view tree
 * and hands it to bind, which looks up each required id in a fixed order under the root. The first
 * id not found stops the lookup and throws a NullPointerException naming that id. The included
 * view is wrapped by AiRankSelfBinding, so the object exposes a nested binding alongside plain
 * views, and every field is final once built.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

/**
 * Implements ViewBinding. Here getRoot returns the RelativeLayout that the layout is rooted in.
 */
public final class ActivityAiRankBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView backButton;

  /**
   * The one, two and three groups each hold seven views of the same types in the same order. They
   * are three image views with the second an SVGAImageView, then three text views, then one image
   * view.
   */
  @NonNull
  public final ImageView oneHeadImage;

  /**
   * The field is typed SVGAImageView, so bind throws ClassCastException if the view with this id
   * is of another class.
   */
  @NonNull
  public final SVGAImageView oneHeadPortrait;

  @NonNull
  public final ImageView oneAiHeadImage;

  @NonNull
  public final TextView charmOneName;

  @NonNull
  public final TextView charmOneAiName;

  @NonNull
  public final TextView oneLevel;

  @NonNull
  public final ImageView oneChat;

  @NonNull
  public final ImageView twoHeadImage;

  @NonNull
  public final SVGAImageView twoHeadPortrait;

  @NonNull
  public final ImageView twoAiHeadImage;

  @NonNull
  public final TextView charmTwoName;

  @NonNull
  public final TextView charmTwoAiName;

  @NonNull
  public final TextView twoLevel;

  @NonNull
  public final ImageView twoChat;

  @NonNull
  public final ImageView threeHeadImage;

  @NonNull
  public final SVGAImageView threeHeadPortrait;

  @NonNull
  public final ImageView threeAiHeadImage;

  @NonNull
  public final TextView charmThreeName;

  @NonNull
  public final TextView charmThreeAiName;

  @NonNull
  public final TextView threeLevel;

  @NonNull
  public final ImageView threeChat;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, not a View. Its root is the view with id includingView, and its fields come
   * from AiRankSelfBinding.bind.
   */
  @NonNull
  public final AiRankSelfBinding includingView;

  /**
   * Private, so bind is the only way to get an instance. bind passes the views in only after every
   * one of them was found.
   */
  private ActivityAiRankBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header,
      @NonNull ImageView backButton, @NonNull ImageView oneHeadImage,
      @NonNull SVGAImageView oneHeadPortrait, @NonNull ImageView oneAiHeadImage,
      @NonNull TextView charmOneName, @NonNull TextView charmOneAiName, @NonNull TextView oneLevel,
      @NonNull ImageView oneChat, @NonNull ImageView twoHeadImage,
      @NonNull SVGAImageView twoHeadPortrait, @NonNull ImageView twoAiHeadImage,
      @NonNull TextView charmTwoName, @NonNull TextView charmTwoAiName, @NonNull TextView twoLevel,
      @NonNull ImageView twoChat, @NonNull ImageView threeHeadImage,
      @NonNull SVGAImageView threeHeadPortrait, @NonNull ImageView threeAiHeadImage,
      @NonNull TextView charmThreeName, @NonNull TextView charmThreeAiName,
      @NonNull TextView threeLevel, @NonNull ImageView threeChat,
      @NonNull RecyclerView recyclerView, @NonNull AiRankSelfBinding includingView) {
    this.rootView = rootView;
    this.header = header;
    this.backButton = backButton;
    this.oneHeadImage = oneHeadImage;
    this.oneHeadPortrait = oneHeadPortrait;
    this.oneAiHeadImage = oneAiHeadImage;
    this.charmOneName = charmOneName;
    this.charmOneAiName = charmOneAiName;
    this.oneLevel = oneLevel;
    this.oneChat = oneChat;
    this.twoHeadImage = twoHeadImage;
    this.twoHeadPortrait = twoHeadPortrait;
    this.twoAiHeadImage = twoAiHeadImage;
    this.charmTwoName = charmTwoName;
    this.charmTwoAiName = charmTwoAiName;
    this.twoLevel = twoLevel;
    this.twoChat = twoChat;
    this.threeHeadImage = threeHeadImage;
    this.threeHeadPortrait = threeHeadPortrait;
    this.threeAiHeadImage = threeAiHeadImage;
    this.charmThreeName = charmThreeName;
    this.charmThreeAiName = charmThreeAiName;
    this.threeLevel = threeLevel;
    this.threeChat = threeChat;
    this.recyclerView = recyclerView;
    this.includingView = includingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and attaching
    // is done by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, which does the id checks.
    return bind(root);
  }

  @NonNull
  public static ActivityAiRankBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A labeled block: break missingId skips the return and lands on the throw after the block.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A root that is not a ViewGroup finds nothing.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        // When several views are missing, only the first in this order is reported. If both
        // oneChat and twoChat are absent, the message names oneChat.
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.oneHeadImage;
      ImageView oneHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (oneHeadImage == null) {
        break missingId;
      }

      id = R.id.oneHeadPortrait;
      SVGAImageView oneHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (oneHeadPortrait == null) {
        break missingId;
      }

      id = R.id.oneAiHeadImage;
      ImageView oneAiHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (oneAiHeadImage == null) {
        break missingId;
      }

      id = R.id.charmOneName;
      TextView charmOneName = ViewBindings.findChildViewById(rootView, id);
      if (charmOneName == null) {
        break missingId;
      }

      id = R.id.charmOneAiName;
      TextView charmOneAiName = ViewBindings.findChildViewById(rootView, id);
      if (charmOneAiName == null) {
        break missingId;
      }

      id = R.id.oneLevel;
      TextView oneLevel = ViewBindings.findChildViewById(rootView, id);
      if (oneLevel == null) {
        break missingId;
      }

      id = R.id.oneChat;
      ImageView oneChat = ViewBindings.findChildViewById(rootView, id);
      if (oneChat == null) {
        break missingId;
      }

      id = R.id.twoHeadImage;
      ImageView twoHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (twoHeadImage == null) {
        break missingId;
      }

      id = R.id.twoHeadPortrait;
      SVGAImageView twoHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (twoHeadPortrait == null) {
        break missingId;
      }

      id = R.id.twoAiHeadImage;
      ImageView twoAiHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (twoAiHeadImage == null) {
        break missingId;
      }

      id = R.id.charmTwoName;
      TextView charmTwoName = ViewBindings.findChildViewById(rootView, id);
      if (charmTwoName == null) {
        break missingId;
      }

      id = R.id.charmTwoAiName;
      TextView charmTwoAiName = ViewBindings.findChildViewById(rootView, id);
      if (charmTwoAiName == null) {
        break missingId;
      }

      id = R.id.twoLevel;
      TextView twoLevel = ViewBindings.findChildViewById(rootView, id);
      if (twoLevel == null) {
        break missingId;
      }

      id = R.id.twoChat;
      ImageView twoChat = ViewBindings.findChildViewById(rootView, id);
      if (twoChat == null) {
        break missingId;
      }

      id = R.id.threeHeadImage;
      ImageView threeHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (threeHeadImage == null) {
        break missingId;
      }

      id = R.id.threeHeadPortrait;
      SVGAImageView threeHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (threeHeadPortrait == null) {
        break missingId;
      }

      id = R.id.threeAiHeadImage;
      ImageView threeAiHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (threeAiHeadImage == null) {
        break missingId;
      }

      id = R.id.charmThreeName;
      TextView charmThreeName = ViewBindings.findChildViewById(rootView, id);
      if (charmThreeName == null) {
        break missingId;
      }

      id = R.id.charmThreeAiName;
      TextView charmThreeAiName = ViewBindings.findChildViewById(rootView, id);
      if (charmThreeAiName == null) {
        break missingId;
      }

      id = R.id.threeLevel;
      TextView threeLevel = ViewBindings.findChildViewById(rootView, id);
      if (threeLevel == null) {
        break missingId;
      }

      id = R.id.threeChat;
      ImageView threeChat = ViewBindings.findChildViewById(rootView, id);
      if (threeChat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.includingView;
      // Fetched as a plain View because only its id is checked here; AiRankSelfBinding.bind checks
      // its children.
      View includingViewView = ViewBindings.findChildViewById(rootView, id);
      if (includingViewView == null) {
        break missingId;
      }
      // This call can throw on its own if a view inside the included layout is missing.
      AiRankSelfBinding includingView = AiRankSelfBinding.bind(includingViewView);

      // The root is cast to RelativeLayout, so binding a view tree with another root type throws
      // ClassCastException.
      return new ActivityAiRankBinding((RelativeLayout) rootView, header, backButton, oneHeadImage,
          oneHeadPortrait, oneAiHeadImage, charmOneName, charmOneAiName, oneLevel, oneChat,
          twoHeadImage, twoHeadPortrait, twoAiHeadImage, charmTwoName, charmTwoAiName, twoLevel,
          twoChat, threeHeadImage, threeHeadPortrait, threeAiHeadImage, charmThreeName,
          charmThreeAiName, threeLevel, threeChat, recyclerView, includingView);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.MelnoVel.app:id/oneChat.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The full resource name follows the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
