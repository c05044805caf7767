/*
 * Decodes animated WebP data into AnimatedImageDrawable resources with the platform ImageDecoder.
 * The two static factories each wrap a new instance in an adapter: one for InputStream input and
 * one for ByteBuffer input. Each adapter's handles asks the header parsers whether the data is
 * ANIMATED_WEBP, and its decode builds an ImageDecoder.Source and passes it to b. b turns any
 * other decoded drawable type into an IOException and wraps each success in a resource whose
 * recycle stops the animation.
 */
package com.bumptech.glide.load.resource.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import b9.DecodeOptions;
import m9.ByteBufferUtil;
import m9.Util;
import t8.Options;
import t8.ResourceDecoder;
import v8.Resource;
import w8.ArrayPool;

public final class f_2 {
  /**
   * Used only by the stream type check in c; the buffer check in d does not take it.
   */
  private final ArrayPool b;
  private final List<ImageHeaderParser> a;

  /**
   * The stream adapter's decode passes the stream through ByteBufferUtil.b before creating the
   * source, while handles reads the stream directly.
   */
  public static ResourceDecoder<InputStream, Drawable> f(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new c_2(new f_2(parsers, arrayPool));
  }

  public static ResourceDecoder<ByteBuffer, Drawable> a(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new b_2(new f_2(parsers, arrayPool));
  }

  /**
   * Private, so instances exist only inside the adapters built by f and a.
   */
  private f_2(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.a = parsers;
    this.b = arrayPool;
  }

  /**
   * Returns true only when the parsers report ANIMATED_WEBP; every other reported type gives
   * false.
   */
  boolean c(InputStream is) throws IOException {
    return e(
        ImageHeaderParserUtils.getType(a, is, b));
  }

  boolean d(ByteBuffer byteBuffer) throws IOException {
    return e(
        ImageHeaderParserUtils.getType(a, byteBuffer));
  }

  private boolean e(ImageHeaderParser.ImageType type) {
    return type == ImageHeaderParser.ImageType.ANIMATED_WEBP;
  }

  /**
   * Still images decode to other Drawable types, so a source that passed handles can still fail
   * here with an IOException instead of returning a resource.
   */
  Resource<Drawable> b(ImageDecoder.Source source, int requestedWidth,
                       int requestedHeight, Options options) throws IOException {
    Drawable result = ImageDecoder.decodeDrawable(
        source, new DecodeOptions(requestedWidth, requestedHeight, options));
    if (result instanceof AnimatedImageDrawable) {
      return new a_2((AnimatedImageDrawable) result);
    } else {
      throw new IOException("Received unexpected drawable type for animated webp, failing: "
          + result);
    }
  }

  /**
   * Keeps the decoded AnimatedImageDrawable and returns that same instance from each get call.
   */
  private static final class a_2 implements Resource<Drawable> {
    private final AnimatedImageDrawable a;

    a_2(AnimatedImageDrawable animatedDrawable) {
      this.a = animatedDrawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public AnimatedImageDrawable get() {
      return a;
    }

    @Override
    public int getSize() {
      // Multiplies intrinsic width, intrinsic height, the value Util.i gives for ARGB_8888, and 2;
      // for a 100x50 drawable that is 10,000 times that value times 2.
      return a.getIntrinsicWidth()
          * a.getIntrinsicHeight()
          * Util.i(Bitmap.Config.ARGB_8888)
          * 2;
    }

    @Override
    public void recycle() {
      // Stops playback and drops the registered animation callbacks.
      a.stop();
      a.clearAnimationCallbacks();
    }
  }

  private static final class c_2 implements ResourceDecoder<InputStream, Drawable> {
    private final f_2 a;

    c_2(f_2 decoder) {
      this.a = decoder;
    }

    @Override
    public boolean handles(InputStream source, Options options)
        throws IOException {
      return a.c(source);
    }

    @Override
    public Resource<Drawable> decode(InputStream source, int width, int height,
                                     Options options) throws IOException {
      // Unlike the ByteBuffer adapter, this adapter cannot hand the stream to createSource, so it
      // first converts it with ByteBufferUtil.b.
      ImageDecoder.Source imageDecoderSource =
          ImageDecoder.createSource(ByteBufferUtil.b(source));
      return a.b(imageDecoderSource, width, height, options);
    }
  }

  private static final class b_2 implements ResourceDecoder<ByteBuffer, Drawable> {
    private final f_2 a;

    b_2(f_2 decoder) {
      this.a = decoder;
    }

    @Override
    public boolean handles(ByteBuffer source, Options options)
        throws IOException {
      return a.d(source);
    }

    @Override
    public Resource<Drawable> decode(
        ByteBuffer source, int width, int height, Options options)
        throws IOException {
      // The buffer is given to createSource as it is, with no conversion step.
      ImageDecoder.Source imageDecoderSource = ImageDecoder.createSource(source);
      return a.b(imageDecoderSource, width, height, options);
    }
  }
}
