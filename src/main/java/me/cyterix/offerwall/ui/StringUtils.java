/*
 * Null-tolerant string helpers for concatenation, blank checks, paths, size formatting, splitting
 * and joining. They also include a reversible text encoding that maps each UTF-8 byte to two
 * letters from 'g' to 'v'. Many helpers return an empty string or array instead of throwing on
 * null or empty input.
 */
package me.cyterix.offerwall.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class StringUtils
{
  public static final Charset UTF16BE = Charset.forName("UTF-16BE");
  public static final Charset UTF8 = Charset.forName("UTF-8");
  
  public static String concat(String... strings)
  {
    StringBuilder sb = new StringBuilder();
    for (String string : strings)
    {
      // Null entries are skipped rather than appended as "null".
      if (string != null) sb.append(string);
    }
    return sb.toString();
  }
  
  public static final String[] EMPTY_ARRAY = new String[0];
  private static final Pattern SPLIT_PATTERN = Pattern.compile("");
  
  public static boolean isNotBlank(CharSequence text)
  {
    return !isBlank(text);
  }
  
  public static boolean isNotEmpty(String text) {
    return (text != null) && (text.length() > 0);
  }
  
  // Each byte becomes two characters: 'g' plus the high nibble, then 'g' plus the low nibble
  public static String encodeText(String text) {
    byte[] bytes = getUtf8Bytes(text);
    if (bytes == null) {
      return "";
    }
    // Null or empty input gives an empty string.
    if (bytes.length == 0) {
      return "";
    }
    char[] chars = new char[bytes.length * 2];
    int byteIndex = 0;
    int charIndex = 0;
    while (byteIndex < bytes.length)
    {
      // The byte is sign-extended, but the masks keep only its two nibbles. For example, byte 0xA3
      // becomes 'q' ('g' + 10) and then 'j' ('g' + 3).
      int b = bytes[byteIndex];
      chars[charIndex++] = (char)((b >> 4 & 0xF) + 'g');
      chars[charIndex++] = (char)((b & 0xF) + 'g');
      byteIndex += 1;
    }
    return new String(chars);
  }
  
  public static String decodeText(String text) {
    if (!isEmpty(text)) {
      try {
        // Any exception is swallowed and gives an empty string.
        return new String(decodeBytes(text), "UTF-8");
      }
      catch (Throwable e) {}
    }
    return "";
  }
  
  private static byte[] decodeBytes(String text) {
    if (isEmpty(text)) {
      return ByteConstants.EMPTY;
    }
    // length / 2 rounds down, so an odd-length input drops its last character.
    byte[] bytes = new byte[text.length() / 2];
    int i = 0;
    while (i < bytes.length) {
      // Reverses encodeText. For example, "qj" gives (10 << 4) | 3 = 0xA3.
      bytes[i] = (byte)(text.charAt(i * 2) - 'g' << 4 | text.charAt(i * 2 + 1) - 'g');
      i += 1;
    }
    return bytes;
  }
  
  public static String ensureTrailingSlash(String s) {
        // Null and empty input both become a single slash.
        if (s == null) {
            return "/";
        }
        int length = s.length();
        if (length == 0) {
            return "/";
        }
        length--;
        if (s.charAt(length) != '/') {
            return s + '/';
        }
        return s;
    }

    public static String formatSize(long size) {
        if (size <= 0) {
            return "";
        }
        // Only the number is returned, with no unit. For example, 1536 gives 1.50 (1536 / 1024,
        // rounded half up to two places). Exactly 1024 is not above the threshold, so it prints as
        // 1024.
        if (size > 1073741824L) {
            return BigDecimal.valueOf(size).divide(BigDecimal.valueOf(1073741824L), 2, RoundingMode.HALF_UP) + "";
        } else if (size > 1048576L) {
            return BigDecimal.valueOf(size).divide(BigDecimal.valueOf(1048576L), 2, RoundingMode.HALF_UP) + "";
        } else if (size > 1024L) {
            return BigDecimal.valueOf(size).divide(BigDecimal.valueOf(1024L), 2, RoundingMode.HALF_UP) + "";
        }
        return size + "";
    }

    public static String[] split(CharSequence charSequence) {
        // Null or blank input returns the shared EMPTY_ARRAY.
        if (isBlank(charSequence)) {
            return EMPTY_ARRAY;
        }
        return SPLIT_PATTERN.split(charSequence);
    }

    public static String join(Iterable iterable) {
        if (iterable == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Object next : iterable) {
            // A single space goes between elements, with none at the end; a null element is
            // appended as "null".
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(next);
            i++;
        }
        return sb.toString();
    }

    public static String firstNonEmpty(String... strings) {
        // Returns the first non-null, non-empty argument. Whitespace-only strings count as
        // non-empty here.
        for (String str : strings) {
            if (isNotEmpty(str)) {
                return str;
            }
        }
        return "";
    }

    /**
     * Null, empty and whitespace-only input all count as blank.
     */
    private static boolean isBlank(CharSequence charSequence) {
        if (isEmpty(charSequence)) {
            return true;
        }
        int length = charSequence.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(charSequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Encoding errors are swallowed. Null, empty or failing input gives ByteConstants.EMPTY.
     */
    public static byte[] getUtf8Bytes(String s) {
        if (s != null && s.length() > 0) {
            try {
                return s.getBytes("UTF-8");
            } catch (Throwable th) {
            }
        }
        return ByteConstants.EMPTY;
    }

    private static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
  
  /**
   * Skips null and empty parts and puts one slash at each join. For example, "a/", "/b", "c" gives
   * "a/b/c". Only one leading slash of a part is dropped, and the first part is kept as it is.
   */
  public static String joinPath(String... parts)
  {
    StringBuilder sb = new StringBuilder();
    for (String s : parts)
    {
      if (s == null) {
        continue;
      }
      if (isEmpty(s)) continue;
      int length = sb.length();
      if (length > 0)
      {
        if (sb.charAt(length - 1) == '/')
        {
          if (s.charAt(0) == '/')
          {
            sb.append(s, 1, s.length());
          }
          else
          {
            sb.append(s);
          }
        }
        else
        {
          if (s.charAt(0) != '/') {
            sb.append('/');
          }
          sb.append(s);
        }
      }
      else
      {
        sb.append(s);
      }
    }
    return sb.toString();
  }
  
  /**
   * Null becomes empty; otherwise leading and trailing whitespace is removed.
   */
  public static String trimToEmpty(String text) {
    if (text != null) {
      return text.trim();
    }
    return "";
  }
}
