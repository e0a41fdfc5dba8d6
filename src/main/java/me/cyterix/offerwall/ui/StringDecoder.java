package me.cyterix.offerwall.ui;

// Stand-in: the app's own decoder of its hidden constants is not part of this code. This one decodes
// nothing: it reads the bytes as UTF-8 text, so the hidden constants stay hidden (empty).
final class StringDecoder {
    static String decode(byte[] bytes) {
        return new String(bytes, StringUtils.UTF8);
    }
}
