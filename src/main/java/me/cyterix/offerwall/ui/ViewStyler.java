/*
 * Applies style values from a string map to views, using keys made from a prefix plus suffixes
 * such as ".color", ".size" and ".align". A missing, blank or unparsable value reads as null, and
 * the apply method then leaves that property alone. Widths and heights go through
 * BaseScreen.toPixels, and text sizes are divided by 1.5. Width and height edit each view's
 * existing layout params, so those params must be set first.
 */
package me.cyterix.offerwall.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Map;

public final class ViewStyler {
    /**
     * Kept by reference, so later changes the caller makes to the map show up in every lookup.
     */
    Map<String, String> values;

    public ViewStyler(Map<String, String> values) {
        this.values = values;
    }

    private String getString(String key) {
        return values.get(key);
    }

    /**
     * Accepts whatever Color.parseColor accepts after trimming, such as "#FF0000"; anything else
     * gives null.
     */
    private Integer getColor(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        value = value.trim();
        if (value.length() <= 0) {
            return null;
        }
        try {
            return Color.parseColor(value);
        } catch (Throwable t) {
            return null;
        }
    }

    public final BigDecimal getDecimal(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        value = value.trim();
        if (value.length() <= 0) {
            return null;
        }
        try {
            // Accepts any number BigDecimal can parse, such as "24" or "1.5E1"; anything else
            // gives null.
            return new BigDecimal(value);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Reads key + ".image" and key + ".tile". A bitmap found in the cache takes priority over key
     * + ".color".
     */
    public final void applyBackground(String key, View container, BitmapCache bitmapCache) {
        String bgImage = StringUtils.trimToEmpty(getString(key + ".image"));
        boolean ok = false;
        if (StringUtils.isNotBlank(bgImage)) {
            Bitmap bitmap = bitmapCache.getBitmap(bgImage);
            if (bitmap != null) {
                ok = true;
                String tile = getString(key + ".tile");
                // Flags.isTrue decides which values count as true.
                boolean tiled = tile != null && Flags.isTrue(tile);
                BitmapDrawable backgroundDrawable = new BitmapDrawable(bitmap);
                if (tiled) {
                    // mutate comes before the tile mode change, so the change does not reach other
                    // drawables that share this drawable's state.
                    backgroundDrawable.mutate();
                    backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                container.setBackgroundDrawable(backgroundDrawable);
            }
        }
        // Falls back to a plain color when no image is available
        if (!ok) {
            Integer color = getColor(key + ".color");
            if (color != null) {
                container.setBackgroundColor(color);
            }
        }
    }

    public final void applyBackgroundViews(String key, View... views) {
        Integer bgColor = getColor(key + ".bg.color");
        Integer strokeColor = getColor(key + ".border.color");
        // Border plus fill gives a filled rectangle with an outline, and either one alone gives
        // just that. With neither, the views are left untouched.
        for (View view : views) {
            if (strokeColor != null && bgColor != null) {
                view.setBackgroundDrawable(new LayerDrawable(new Drawable[]{new ColorDrawable(bgColor), ViewStyler.createRectDrawable(strokeColor)}));
            } else if (strokeColor != null) {
                view.setBackgroundDrawable(ViewStyler.createRectDrawable(strokeColor));
            } else if (bgColor != null) {
                view.setBackgroundColor(bgColor);
            }
        }
    }

    public final void applyTextStyle(String key, TextView... textViews) {
        Integer textColor = getColor(key + ".color");
        if (textColor != null) {
            for (TextView tv : textViews) {
                tv.setTextColor(textColor);
            }
        }
        BigDecimal textSize = getDecimal(key + ".size");
        if (textSize != null) {
            // Divides the size by 1.5 to get sp; for example, a size of 30 gives 20 sp.
            float textSizeSp = textSize.floatValue() / 1.5f;
            for (TextView tv : textViews) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
        }
        TextAlign align = null;
        String alignStr = getString(key + ".align");
        if (alignStr != null) {
            alignStr = alignStr.trim();
            if (alignStr.length() > 0) {
                // Only the first letter counts, ignoring case, so "Left", "r" and "CENTER" all
                // work. Any other letter applies no alignment.
                switch (Character.toLowerCase(alignStr.charAt(0))) {
                    case 'l':
                        align = TextAlign.left;
                        break;
                    case 'r':
                        align = TextAlign.right;
                        break;
                    case 'c':
                        align = TextAlign.center;
                        break;
                }
            }
        }
        if (align != null) {
            for (TextView tv : textViews) {
                align.apply(tv);
            }
        }
    }

    public static ShapeDrawable createRectDrawable(int strokeColor) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        Paint paint = shapeDrawable.getPaint();
        // A stroke width of zero draws a one-pixel hairline at any scale.
        paint.setStrokeWidth(0.0f);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        return shapeDrawable;
    }

    /**
     * The value goes through screen.toPixels. Each view's layout params are edited in place, so
     * every view must already have layout params.
     */
    public final void applyWidth(BaseScreen screen, String key, View... views) {
        BigDecimal widthValue = getDecimal(key);
        if (widthValue != null) {
            int width = screen.toPixels(widthValue);
            for (View view : views) {
                LayoutParams lp = view.getLayoutParams();
                lp.width = width;
            }
        }
    }

    /**
     * Works like applyWidth, but sets the height.
     */
    public final void applyHeight(BaseScreen screen, String key, View... views) {
        BigDecimal heightValue = getDecimal(key);
        if (heightValue != null) {
            int height = screen.toPixels(heightValue);
            for (View view : views) {
                LayoutParams lp = view.getLayoutParams();
                lp.height = height;
            }
        }
    }
}
