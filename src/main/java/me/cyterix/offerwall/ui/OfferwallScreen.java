/*
 * Builds a full-screen cover: an image fills the frame, with two stacked buttons centred over it.
 * One button continues and the other finishes the activity. Each button first gets hard-coded
 * size, colors and border, then the styler's "sg.cover.button" keys may override them, so missing
 * keys still leave a usable button. firstLaunch starts true and onHide clears it, so it records
 * whether the screen has been hidden yet.
 */
package me.cyterix.offerwall.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

final class OfferwallScreen extends StyledScreen {
    boolean firstLaunch = true;

    private View createButton(ViewStyler viewStyler, String label, View.OnClickListener onClickListener) {
        TextView textView = new TextView(this.activity);
        // The default size is 120 x 48 dp, before any styled width or height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(120.0f), dpToPx(48.0f));
        BigDecimal marginDy = viewStyler.getDecimal("sg.cover.button.margin.dy");
        // A styled margin is divided by 1.5 before dp conversion. For example, a value of 24 gives
        // 16 dp, the same as the default used when the key is absent.
        layoutParams.topMargin = dpToPx(marginDy == null ? 16.0f : marginDy.floatValue() / 1.5f);
        // The bottom margin copies the top one, so stacked buttons are evenly spaced.
        layoutParams.bottomMargin = layoutParams.topMargin;
        textView.setLayoutParams(layoutParams);
        textView.setText(label);
        textView.setOnClickListener(onClickListener);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        textView.setBackgroundDrawable(new LayerDrawable(new Drawable[]{new ColorDrawable(Color.LTGRAY), ViewStyler.createRectDrawable(Color.BLACK)}));
        // Must come after setLayoutParams, because the styler edits the view's existing layout
        // params in place.
        viewStyler.applyWidth(this, "sg.cover.button.w", textView);
        viewStyler.applyHeight(this, "sg.cover.button.h", textView);
        viewStyler.applyBackgroundViews("sg.cover.button", textView);
        viewStyler.applyTextStyle("sg.cover.button.text", textView);
        return textView;
    }

    public final void onHide() {
        this.firstLaunch = false;
    }

    public final void buildLayout() {
        ViewStyler styler = getStyler();
        FrameLayout frameLayout = new FrameLayout(this.activity);
        frameLayout.setLayoutParams(layoutFactory.matchParent());
        ImageView imageView = new ImageView(this.activity);
        imageView.setLayoutParams(layoutFactory.matchParent());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        new ImageLoader(imageView).load("");
        frameLayout.addView(imageView);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content with centre gravity keeps the button column in the middle of the frame,
        // above the image.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(createButton(styler, "", new ContinueClickListener(this)));
        linearLayout.addView(createButton(styler, "", new FinishClickListener(this)));
        frameLayout.addView(linearLayout);
        // Black is the fallback; applyBackground replaces it only when it finds an image or a
        // color.
        frameLayout.setBackgroundColor(Color.BLACK);
        // This screen is passed as the BitmapCache that supplies any background image.
        styler.applyBackground("", frameLayout, this);
        this.activity.setContentView(frameLayout);
    }
}
