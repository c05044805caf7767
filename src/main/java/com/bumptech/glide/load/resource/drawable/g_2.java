/*
 * Loads drawable resources, trying the AppCompat path first and falling back to d with a theme. a
 * and b both delegate to c; a uses the same context for loading and package, and b passes no
 * theme. c tries e while the shared volatile flag is true. A NoClassDefFoundError clears that flag
 * for good. An IllegalStateException is rethrown for the caller's own package; for another package
 * the drawable comes from ContextCompat on packageContext.
 */
package com.bumptech.glide.load.resource.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;
import w1.ThemedContext;

public final class g_2 {
  /**
   * Shared by every caller; nothing sets it back to true, so after the first NoClassDefFoundError
   * every call skips e.
   */
  private static volatile boolean a = true;

  public static Drawable a(Context context, int resourceId, Resources.Theme theme) {
    return c(
      context,
      /* packageContext= */ context,
      resourceId,
      theme);
  }

  public static Drawable b(
    Context context, Context packageContext, int resourceId) {
    return c(context, packageContext, resourceId, /* theme= */ null);
  }

  private static Drawable
  c(Context context, Context packageContext, int resourceId, Resources.Theme theme) {
    try {
      if (a) {
        return e(packageContext, resourceId, theme);
      }
    } catch (NoClassDefFoundError e) {
      /* Don't try the vector path again. */
      a = false;
    } catch (IllegalStateException e) {
      // Only a context from a different package takes the ContextCompat path.
      if (context.getPackageName().equals(packageContext.getPackageName())) {
        throw e;
      }
      /* Load from the package context when it belongs to another package. */
      return ContextCompat.getDrawable(packageContext, resourceId);
    } catch (Resources.NotFoundException e) {
      /* Fall through. */
    }
    // Reached after a NotFoundException from e, after the flag is cleared, or when the flag was
    // already false; a null theme falls back to packageContext's own theme.
    return d(
        packageContext, resourceId, theme == null ? packageContext.getTheme() : theme);
  }

  @SuppressWarnings("deprecation")
  private static Drawable d(
      Context context, int resourceId, Resources.Theme theme) {
    return a4.ResourcesCompatDrawable.f(context.getResources(), resourceId, theme);
  }

  private static Drawable e(
      Context context, int resourceId, Resources.Theme theme) {
    Context updatedContext;
    if (theme != null) {
      // A given theme is applied by wrapping the context.
      updatedContext = new ThemedContext(context, theme);
    } else {
      updatedContext = context;
    }
    return AppCompatResources.getDrawable(updatedContext, resourceId);
  }
}
