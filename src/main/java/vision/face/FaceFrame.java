/*
 * Caches one camera frame and the face attributes detected in it, shared through a single static
 * instance. Callers fill the public frame fields. decodeBitmap or toJpeg then turn the NV21 data
 * into a rotated, optionally mirrored bitmap, decoded at a sample size chosen for half the frame's
 * size. That bitmap stays cached until reset clears it along with the face list and the JPEG
 * bytes. describeFaces renders the attribute list as text.
 */
package vision.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.toyger.base.face.ToygerFaceAttr;

import imaging.BitmapEncoder;
import imaging.SampleSizeCalculator;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class FaceFrame {
  /**
   * Public and non-final, so getInstance returns whatever object was last stored here.
   */
  public static FaceFrame instance = new FaceFrame();

  public Bitmap bitmap = null;
  public byte[] yuvData;
  public int width;
  public int height;
  public int rotation;
  public ArrayList<ToygerFaceAttr> faceAttrs;
  public byte[] jpegData;
  public ToygerFaceAttr primaryFace;

  public static FaceFrame getInstance() {
    return instance;
  }

  // Decodes the NV21 frame into a downsampled, rotated and optionally mirrored bitmap;
  // once decoded, the cached bitmap is returned for every later call until reset.
  public final synchronized Bitmap decodeBitmap(byte[] data, int width, int height,
                                                int rotation, boolean flipHorizontal) {
    // The cache ignores the arguments: once a bitmap exists, later calls with other data return it
    // until reset sets it to null.
    if (bitmap != null) {
      return bitmap;
    }
    // Missing data or a zero width or height yields null without touching the cache.
    if (data == null || width == 0 || height == 0) {
      return null;
    }
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      YuvImage yuv = new YuvImage(data, ImageFormat.NV21, width, height, null);
      // Compresses the whole frame at quality 100; the JPEG is only an intermediate form that
      // BitmapFactory can decode.
      yuv.compressToJpeg(new Rect(0, 0, width, height), 100, out);
      byte[] mJpegData = out.toByteArray();
      BitmapFactory.Options option = new BitmapFactory.Options();
      option.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(mJpegData, 0, mJpegData.length, option);
      // Targets half the JPEG's bounds; for example, a 640x480 frame asks the calculator for
      // 320x240.
      int defaultWidth = option.outWidth / 2;
      int defaultHeight = option.outHeight / 2;
      option.inSampleSize = SampleSizeCalculator.calculateInSampleSize(option, defaultWidth, defaultHeight);
      option.inJustDecodeBounds = false;
      option.inPreferredConfig = Bitmap.Config.ARGB_8888;
      option.inPurgeable = true;
      option.inInputShareable = true;
      Bitmap bmpOrigin =
          BitmapFactory.decodeByteArray(mJpegData, 0, mJpegData.length, option);
      if (bmpOrigin == null) {
        return null;
      }
      Bitmap bmp;
      Matrix matrix = new Matrix();
      // createBitmap computes the output bounds from the rotated rectangle, so a rotation of 90 or
      // 270 swaps width and height.
      matrix.setRotate(rotation);
      bmp =
          Bitmap.createBitmap(bmpOrigin, 0, 0, bmpOrigin.getWidth(),
              bmpOrigin.getHeight(), matrix, false);
      if (flipHorizontal) {
        Matrix matrixMirror = new Matrix();
        // This matrix negates x only, mirroring left to right; createBitmap shifts the result back
        // into positive coordinates.
        float[] mirrorY =
            {-1, 0, 0, 0, 1, 0, 0, 0, 1};
        matrixMirror.setValues(mirrorY);
        Bitmap bitmapFliped =
            Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                matrixMirror, true);
        // createBitmap can return its source unchanged, so the old bitmap is recycled only when a
        // new one was made; the same check guards bmpOrigin below.
        if (bmp != bitmapFliped) {
          bmp.recycle();
        }
        bmp = bitmapFliped;
      }
      if (bmpOrigin != bmp && !bmpOrigin.isRecycled()) {
        bmpOrigin.recycle();
      }
      bitmap = bmp;
    } catch (Exception e) {
    }
    // Any exception above skips the assignment, so the cache stays empty and null is returned.
    return bitmap;
  }

  public byte[] toJpeg() {
    // Uses the stored frame fields and always mirrors; the encoding to bytes is done by
    // BitmapEncoder.
    Bitmap bitmap = decodeBitmap(yuvData, width, height, rotation, true);
    if (bitmap != null) {
      return BitmapEncoder.toBytes(bitmap);
    }
    return null;
  }

  public void reset() {
    if (faceAttrs != null) {
      faceAttrs.clear();
    }
    // The old list is cleared before it is replaced, so anyone still holding it sees it emptied
    // too.
    faceAttrs = new ArrayList<>();
    jpegData = null;
    bitmap = null;
    primaryFace = null;
  }

  /**
   * Produces, for example, "[a,b]" for two attributes using each one's toString, and "[]" when the
   * list is null or empty.
   */
  public String describeFaces() {
    StringBuilder sb = new StringBuilder();
    sb.append("[");
    if (faceAttrs != null) {
      for (int i = 0; i < faceAttrs.size(); i++) {
        ToygerFaceAttr item = faceAttrs.get(i);
        if (i != 0) {
          sb.append(',');
        }
        sb.append(item.toString());
      }
    }
    sb.append("]");
    return sb.toString();
  }

  public void release() {
    reset();
  }
}
