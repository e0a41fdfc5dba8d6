/*
 * Finds views by resource id name rather than generated constants, and sets text on one, which
 * must be a TextView.
 */
package me.cyterix.offerwall.ui;

import android.view.View;
import android.widget.TextView;

final class ViewHelper {
    static View find(View root, String idName) {
        return root.findViewById(ResourceLookup.getId("id", idName));
    }

    static void setText(View root, String idName, CharSequence text) {
        ((TextView) find(root, idName)).setText(text);
    }
}
