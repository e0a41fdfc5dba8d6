/*
 * Holds one shared zero-length byte array.
 */
package me.cyterix.offerwall.ui;

final class ByteConstants {
    static final byte[] EMPTY = new byte[0];
}
