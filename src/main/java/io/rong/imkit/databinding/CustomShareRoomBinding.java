/*
 * Binds the custom_share_room layout: a ConstraintLayout root with a ShapeTextView button, a cover
 * image and two text views for name and type. inflate builds the tree and passes it to bind. bind
 * finds the four children in a fixed order and either returns the holder or throws with the name
 * of the first missing view.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

import io.rong.imkit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomShareRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView gotoRoom;

  @NonNull
  public final ImageView roomCover;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomType;

  private CustomShareRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView gotoRoom, @NonNull ImageView roomCover, @NonNull TextView roomName,
      @NonNull TextView roomType) {
    this.rootView = rootView;
    this.gotoRoom = gotoRoom;
    this.roomCover = roomCover;
    this.roomName = roomName;
    this.roomType = roomType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent container; nothing is attached.
   */
  @NonNull
  public static CustomShareRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. addView does so only when attachToParent is true, and parent must
   * then be non-null.
   */
  @NonNull
  public static CustomShareRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_share_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShareRoomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failure can name the missing one.
    int id;
    // The searched ids and the field names differ in form: room_cover, room_name and room_type
    // fill roomCover, roomName and roomType, while gotoRoom keeps the same spelling. Renaming an
    // id in the layout means changing the matching lookup here.
    missingId: {
      id = R.id.gotoRoom;
      ShapeTextView gotoRoom = ViewBindings.findChildViewById(rootView, id);
      if (gotoRoom == null) {
        break missingId;
      }

      id = R.id.room_cover;
      ImageView roomCover = ViewBindings.findChildViewById(rootView, id);
      if (roomCover == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_type;
      TextView roomType = ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CustomShareRoomBinding((ConstraintLayout) rootView, gotoRoom, roomCover, roomName,
          roomType);
    }
    // The exception names the first view not found, using the id left in place when the block was
    // broken out of.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
