package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

import k9.TransitionFactory;

/**
 * Transition options for Drawable loads. k() starts from a factory built by a fresh
 * TransitionFactory.Builder.
 */
public final class i_2
    extends TransitionOptions<i_2,
    Drawable> {

  public static i_2 k() {
    return new i_2().h();
  }

  /**
   * Uses a {@link TransitionFactory} built from a new {@link TransitionFactory.Builder}.
   */
  public i_2 h() {
    return i(new TransitionFactory.Builder());
  }

  /**
   * Uses the given {@link k9.TransitionFactory.Builder} to construct a {@link k9.TransitionFactory}
   * to apply to the {@link Drawable} loaded.
   */
  public i_2 i(TransitionFactory.Builder builder) {
    return j(builder.a());
  }

  /**
   * Sets a {@link TransitionFactory} to be applied to the {@link Drawable} loaded.
   */
  public i_2 j(TransitionFactory transition) {
    return transition(transition);
  }
}
