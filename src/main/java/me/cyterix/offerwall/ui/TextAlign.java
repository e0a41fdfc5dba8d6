/*
 * Maps alignment names to horizontal gravity; apply also centres vertically, so right gives RIGHT
 * | CENTER_VERTICAL.
 */
package me.cyterix.offerwall.ui;

import android.view.Gravity;
import android.widget.TextView;

enum TextAlign {
    left(Gravity.LEFT), right(Gravity.RIGHT), center(Gravity.CENTER_HORIZONTAL);

    private final int gravity;

    TextAlign(int gravity) {
        this.gravity = gravity;
    }

    void apply(TextView view) {
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }
}
