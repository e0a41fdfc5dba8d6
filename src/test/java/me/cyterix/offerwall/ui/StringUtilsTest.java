package me.cyterix.offerwall.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {
    @Test
    public void textSizesAndPaths() {
        String text = "Привет, offer ✓";
        assertEquals(text, StringUtils.decodeText(StringUtils.encodeText(text)));
        assertEquals("", StringUtils.formatSize(0));
        assertEquals("1000", StringUtils.formatSize(1000));
        // 1536 is 1.5 x 1024, so it prints as 1.50; 1000 is below 1024 and prints whole, and
        // 3221225472 is 3 x 1024^3.
        assertEquals("1.50", StringUtils.formatSize(1536));
        assertEquals("2.50", StringUtils.formatSize(2621440));
        assertEquals("3.00", StringUtils.formatSize(3221225472L));
        // Null and empty segments are skipped, and duplicate slashes between segments collapse to
        // one.
        assertEquals("http://host/a/b/c", StringUtils.joinPath("http://host/", "/a", "b/", "/c", null, ""));
    }
}
