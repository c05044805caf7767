/*
 * Binds the room_background layout, rooted at a RelativeLayout, to five typed children. The
 * inflate overloads build the tree from R.layout.room_background, optionally add it to a parent,
 * and pass it to bind. bind checks each required id in order and throws a NullPointerException
 * naming the first one not found. ivWaiting is filled from R.id.chat_camera rather than an id of
 * its own name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovel.common.widget.RoomBackVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.MelnoVel.app.R;

public final class RoomBackgroundBinding implements ViewBinding {
    private final RelativeLayout root;
    /**
     * A RoomBackVideoView from R.id.g_video, the first id searched.
     */
    public final RoomBackVideoView gVideo;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivWaiting;
    /**
     * A RecyclerView found at R.id.microphone_layout.
     */
    public final RecyclerView microphoneLayout;
    public final AppCompatTextView tvWaiting;
    
    private RoomBackgroundBinding(RelativeLayout root, RoomBackVideoView gVideo, AppCompatImageView ivBack, AppCompatImageView ivWaiting, RecyclerView microphoneLayout, AppCompatTextView tvWaiting) {
        this.root = root;
        this.gVideo = gVideo;
        this.ivBack = ivBack;
        this.ivWaiting = ivWaiting;
        this.microphoneLayout = microphoneLayout;
        this.tvWaiting = tvWaiting;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
    
    public static RoomBackgroundBinding bind(View rootView) {
        // Set before each lookup so the throw below names the id whose lookup returned null.
        int id;
        missingId: {
            id = R.id.g_video;
            RoomBackVideoView gVideo = (RoomBackVideoView) ViewBindings.findChildViewById(rootView, id);
            if (gVideo != null) {
                id = R.id.iv_back;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.chat_camera;
                    AppCompatImageView ivWaiting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivWaiting != null) {
                        id = R.id.microphone_layout;
                        RecyclerView microphoneLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (microphoneLayout != null) {
                            id = R.id.tv_waiting;
                            AppCompatTextView tvWaiting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvWaiting != null) {
                                return new RoomBackgroundBinding((RelativeLayout) rootView, gVideo, ivBack, ivWaiting, microphoneLayout, tvWaiting);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static RoomBackgroundBinding inflate(LayoutInflater inflater) {
        // Builds a tree with no parent, so it is neither attached nor given parent-generated
        // layout params.
        return inflate(inflater, null, false);
    }
    
    public static RoomBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; attaching, when requested, is done by addView, and bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.room_background, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
