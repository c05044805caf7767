/*
 * Binds an already inflated view whose root is a LinearLayout to typed fields, one per required
 * child; the class offers only bind, so the caller supplies the tree. bind searches the ids in a
 * fixed order and carries the last attempted id in a local. It throws a NullPointerException
 * naming the first id that yields no view, and otherwise builds the instance from the found views
 * and the cast root. Several fields take their views from ids whose names differ from the field
 * names, such as diyIv from R.id.chat_camera and zhphone from R.id.vibration_time, so check bind
 * before renaming an id.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.widget.AudioWaveView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class AudioRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot; it comes from casting rootView, so a root that is not a LinearLayout
     * fails with ClassCastException just before construction, after every child lookup has
     * succeeded.
     */
    private final LinearLayout root;
    public final AudioWaveView mAudioWaveView;
    public final ImageView diyIv;
    public final ImageView picture;
    public final ImageView imageView12;
    public final ImageView ivImage;
    public final LinearLayout linearRecord;
    /**
     * Filled from R.id.linear_layout3.
     */
    public final LinearLayout mLinearLayout;
    /**
     * Filled from R.id.zhaixsuanz and typed as RelativeLayout, unlike the LinearLayout containers
     * here.
     */
    public final RelativeLayout mRelativeLayoutBottomBar;
    public final LinearLayout emoji;
    public final RecyclerView messageListView;
    /**
     * Filled from R.id.text_input and held as a plain EditText, so any EditText subclass in the
     * layout passes the cast.
     */
    public final EditText messageViewInput;
    /**
     * Filled from R.id.text_send and held as a TextView.
     */
    public final TextView recordHint;
    public final TextView zhphone;
    
    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private AudioRecordBinding(LinearLayout root, AudioWaveView mAudioWaveView, ImageView diyIv, ImageView picture, ImageView imageView12, ImageView ivImage, LinearLayout linearRecord, LinearLayout mLinearLayout, RelativeLayout mRelativeLayoutBottomBar, LinearLayout emoji, RecyclerView messageListView, EditText messageViewInput, TextView recordHint, TextView zhphone) {
        this.root = root;
        this.mAudioWaveView = mAudioWaveView;
        this.diyIv = diyIv;
        this.picture = picture;
        this.imageView12 = imageView12;
        this.ivImage = ivImage;
        this.linearRecord = linearRecord;
        this.mLinearLayout = mLinearLayout;
        this.mRelativeLayoutBottomBar = mRelativeLayoutBottomBar;
        this.emoji = emoji;
        this.messageListView = messageListView;
        this.messageViewInput = messageViewInput;
        this.recordHint = recordHint;
        this.zhphone = zhphone;
    }
    
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    
    /**
     * Each lookup result is checked before the next id is tried, so for a layout lacking both
     * emoji and list_view the error names emoji, which comes first in the chain.
     */
    public static AudioRecordBinding bind(View rootView) {
        // Tracks the id of the lookup in progress; the throw below reads it after the nested
        // checks fall through.
        int id;
        missingId: {
            id = R.id.audio_wave_view;
            AudioWaveView mAudioWaveView = (AudioWaveView) ViewBindings.findChildViewById(rootView, id);
            if (mAudioWaveView != null) {
                id = R.id.chat_camera;
                ImageView diyIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (diyIv != null) {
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
                                LinearLayout linearRecord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearRecord != null) {
                                    id = R.id.linear_layout3;
                                    LinearLayout mLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (mLinearLayout != null) {
                                        id = R.id.zhaixsuanz;
                                        RelativeLayout mRelativeLayoutBottomBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (mRelativeLayoutBottomBar != null) {
                                            id = R.id.emoji;
                                            LinearLayout emoji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (emoji != null) {
                                                id = R.id.list_view;
                                                RecyclerView messageListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (messageListView != null) {
                                                    id = R.id.text_input;
                                                    EditText messageViewInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (messageViewInput != null) {
                                                        id = R.id.text_send;
                                                        TextView recordHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (recordHint != null) {
                                                            id = R.id.vibration_time;
                                                            TextView zhphone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (zhphone != null) {
                                                                return new AudioRecordBinding((LinearLayout) rootView, mAudioWaveView, diyIv, picture, imageView12, ivImage, linearRecord, mLinearLayout, mRelativeLayoutBottomBar, emoji, messageListView, messageViewInput, recordHint, zhphone);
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
