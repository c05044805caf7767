/*
 * Binds the envelope dialog layout: a LinearLayout root with cancel and send labels, two target
 * options, amount and recipient inputs and a countdown label. The inflate overloads inflate the
 * dialog layout and pass its root to bind. Bind fills all seven fields or throws for the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.MelnoVel.app.R;

public final class DialogEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEveryone;

  @NonNull
  public final TextView tvRoomMember;

  @NonNull
  public final TextView tvSend;

  /**
   * The amount and recipient inputs are EditText, so callers read their text directly; nothing
   * here validates it.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRecipient;

  @NonNull
  public final TextView tvCountdown;

  private DialogEnvelopeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvEveryone, @NonNull TextView tvRoomMember, @NonNull TextView tvSend,
      @NonNull EditText etAmount, @NonNull EditText etRecipient, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvEveryone = tvEveryone;
    this.tvRoomMember = tvRoomMember;
    this.tvSend = tvSend;
    this.etAmount = etAmount;
    this.etRecipient = etRecipient;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation by addView, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.dialog_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvelopeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from tvCancel to tvCountdown. A break jumps to the throw with id set to the first
    // view not found.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEveryone;
      TextView tvEveryone = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryone == null) {
        break missingId;
      }

      id = R.id.tvRoomMember;
      TextView tvRoomMember = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMember == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etRecipient;
      EditText etRecipient = ViewBindings.findChildViewById(rootView, id);
      if (etRecipient == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast fails.
      return new DialogEnvelopeBinding((LinearLayout) rootView, tvCancel, tvEveryone, tvRoomMember,
          tvSend, etAmount, etRecipient, tvCountdown);
    }
    // The message joins a fixed prefix with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
