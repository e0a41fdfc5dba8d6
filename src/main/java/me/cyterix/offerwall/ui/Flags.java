/*
 * Treats a setting as true when, after trimming, it is 1, or true or yes in any case.
 */
package me.cyterix.offerwall.ui;

final class Flags {
    static boolean isTrue(String value) {
        value = value.trim();
        return value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes");
    }
}
