/*
 * Holds typed references to the views of the audio_input layout so callers reach them without
 * their own id lookups. inflate builds the view tree from R.layout.audio_input and hands it to
 * bind. bind looks up each required child id in a fixed order and either returns a binding holding
 * all of them or throws naming the first id it could not find. The root ConstraintLayout is stored
 * twice, as the private root returned by getRoot and as the public layout field. All fields are
 * final and set once in the private constructor, so a binding always reflects the tree it was
 * bound to.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.widget.AudioWaveView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class AudioInputBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the same cast rootView here and to layout, so root == layout
     * holds for every instance.
     */
    private final ConstraintLayout root;
    /**
     * Filled from R.id.audio_wave_view; every public view field here is non-null after bind, since
     * bind throws rather than construct with a missing view.
     */
    public final AudioWaveView iWave;
    public final ImageView chatCamera;
    public final ImageView picture;
    public final ImageView imageView12;
    public final ImageView ivImage;
    /**
     * Filled from R.id.chat, and picture2 below from R.id.linear_layout3, so field names and
     * resource names do not match one to one.
     */
    public final LinearLayout chat;
    public final LinearLayout picture2;
    public final LinearLayout emoji;
    /**
     * Same object as root; bind casts rootView itself rather than searching for a child.
     */
    public final ConstraintLayout layout;
    public final RecyclerView listView;
    public final ShapeEditText textInput;
    public final ShapeTextView textSend;
    public final TextView tvMsg;
    public final TextView vibrationTime;
    
    /**
     * Private so instances come only through bind or inflate, and bind passes only non-null views.
     */
    private AudioInputBinding(ConstraintLayout root, AudioWaveView iWave, ImageView chatCamera, ImageView picture, ImageView imageView12, ImageView ivImage, LinearLayout chat, LinearLayout picture2, LinearLayout emoji, ConstraintLayout layout, RecyclerView listView, ShapeEditText textInput, ShapeTextView textSend, TextView tvMsg, TextView vibrationTime) {
        this.root = root;
        this.iWave = iWave;
        this.chatCamera = chatCamera;
        this.picture = picture;
        this.imageView12 = imageView12;
        this.ivImage = ivImage;
        this.chat = chat;
        this.picture2 = picture2;
        this.emoji = emoji;
        this.layout = layout;
        this.listView = listView;
        this.textInput = textInput;
        this.textSend = textSend;
        this.tvMsg = tvMsg;
        this.vibrationTime = vibrationTime;
    }
    
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout so callers get the layout type
     * without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    /**
     * Fails fast: the first child that findChildViewById does not return stops the chain, and a
     * view found under an id but of another class throws ClassCastException at its cast.
     */
    public static AudioInputBinding bind(View rootView) {
        // Set before every lookup so that, when a null result skips the remaining nested blocks,
        // it still holds the id that failed; the message after the block uses it.
        int id;
        missingId: {
            id = R.id.audio_wave_view;
            AudioWaveView iWave = (AudioWaveView) ViewBindings.findChildViewById(rootView, id);
            if (iWave != null) {
                id = R.id.chat_camera;
                ImageView chatCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (chatCamera != null) {
                    id = R.id.picture;
                    ImageView picture = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (picture != null) {
                        id = R.id.image_view12;
                        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView12 != null) {
                            id = R.id.iv_image;
                            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivImage != null) {
                                id = R.id.chat;
                                LinearLayout chat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (chat != null) {
                                    id = R.id.linear_layout3;
                                    LinearLayout picture2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (picture2 != null) {
                                        id = R.id.emoji;
                                        LinearLayout emoji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (emoji != null) {
                                            // the root view itself is also exposed as the layout field
                                            ConstraintLayout layout = (ConstraintLayout) rootView;
                                            // Because the root cast comes before this lookup, a
                                            // root that is not a ConstraintLayout throws
                                            // ClassCastException even if later children would also
                                            // be missing.
                                            id = R.id.list_view;
                                            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (listView != null) {
                                                id = R.id.text_input;
                                                ShapeEditText textInput = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
                                                if (textInput != null) {
                                                    id = R.id.text_send;
                                                    ShapeTextView textSend = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textSend != null) {
                                                        id = R.id.tv_msg;
                                                        TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvMsg != null) {
                                                            id = R.id.vibration_time;
                                                            TextView vibrationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (vibrationTime != null) {
                                                                // The root and layout arguments are the same
                                                                // reference, matching the two fields.
                                                                return new AudioInputBinding(layout, iWave, chatCamera, picture, imageView12, ivImage, chat, picture2, emoji, layout, listView, textInput, textSend, tvMsg, vibrationTime);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, if list_view is absent, id
        // still equals R.id.list_view and the message ends with that resource's full name as
        // returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static AudioInputBinding inflate(LayoutInflater inflater) {
        // Builds a detached tree: with a null parent no layout params come from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }
    
    public static AudioInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so the parent only
        // supplies layout params, addView below does the attaching, and bind receives the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.audio_input, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
