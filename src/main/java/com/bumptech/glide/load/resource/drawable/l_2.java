/*
 * Passes an already-decoded Drawable through as a resource: handles returns true for every source,
 * and decode wraps it with j_2.a, ignoring width, height and options.
 */
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

import t8.Options;
import t8.ResourceDecoder;
import v8.Resource;

public class l_2 implements ResourceDecoder<Drawable, Drawable> {
  @Override
  public boolean handles(Drawable source, Options options) {
    return true;
  }

  @Override
  public Resource<Drawable> decode(Drawable source, int width, int height,
                                   Options options) {
    return j_2.a(source);
  }
}
