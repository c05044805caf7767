package com.ss.ugc.android.alpha_player.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/** Stand-in for the alpha video player's settings: context, lifecycle owner and render view kind. */
public class ViewConfig {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public ViewType viewType = ViewType.GL_TEXTURE_VIEW;

    public ViewConfig(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }
}
