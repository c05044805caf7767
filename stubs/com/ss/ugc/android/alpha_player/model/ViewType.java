package com.ss.ugc.android.alpha_player.model;

/** Stand-in for the alpha video player's render view kinds. */
public enum ViewType {
    GL_SURFACE_VIEW, GL_TEXTURE_VIEW
}
