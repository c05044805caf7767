/*
 * Base Drawable resource. get returns a new drawable from the constant state when the drawable has
 * one, so callers do not share one mutable instance, and otherwise the held drawable. initialize
 * calls prepareToDraw on the underlying bitmap of a BitmapDrawable or a DrawableWithBitmap.
 */
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import e9.DrawableWithBitmap;
import m9.Preconditions;
import v8.Initializable;
import v8.Resource;

public abstract class h_2<T extends Drawable> implements Resource<T>, Initializable {
  protected final T drawable;

  public h_2(T drawable) {
    this.drawable = Preconditions.d(drawable);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    final Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }

  @Override
  public void initialize() {
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof DrawableWithBitmap) {
      ((DrawableWithBitmap) drawable).e().prepareToDraw();
    }
  }
}
