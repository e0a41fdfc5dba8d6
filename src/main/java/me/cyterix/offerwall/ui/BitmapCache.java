/*
 * A lookup of an already decoded image by its URL.
 */
package me.cyterix.offerwall.ui;

import android.graphics.Bitmap;

interface BitmapCache {
    Bitmap getBitmap(String url);
}
