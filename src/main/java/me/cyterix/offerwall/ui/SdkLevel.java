/*
 * Exposes the device's Android API level as a constant, read when the interface is initialised.
 */
package me.cyterix.offerwall.ui;

import android.os.Build;

public interface SdkLevel {
    int SDK_VERSION = Build.VERSION.SDK_INT;
}
