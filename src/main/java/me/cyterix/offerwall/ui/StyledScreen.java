/*
 * Base for screens styled from the server settings: each getStyler call wraps the current
 * settings, and images come from ImageLoader's shared cache, null until loaded.
 */
package me.cyterix.offerwall.ui;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

abstract class StyledScreen extends BaseScreen implements BitmapCache {
    final LayoutFactory layoutFactory = new LayoutFactory();

    final ViewStyler getStyler() {
        return new ViewStyler(ServerConfig.current.values);
    }

    public final Bitmap getBitmap(String url) {
        return ImageLoader.loaded.get(url);
    }

    static final class LayoutFactory {
        FrameLayout.LayoutParams matchParent() {
            return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }
}
