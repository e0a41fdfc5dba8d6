/*
 * Holds four string constants. StringDecoder decodes each one from a byte array when the class is
 * first initialised.
 */
package me.cyterix.offerwall.ui;

public abstract class StringConstants
{
  public static final String CONSTANT_1;
  public static final String CONSTANT_2;
  public static final String CONSTANT_3;
  public static final String CONSTANT_4;
  
  static
  {
    CONSTANT_1 = StringDecoder.decode(new byte[] {});
    CONSTANT_2 = StringDecoder.decode(new byte[] {});
    CONSTANT_3 = StringDecoder.decode(new byte[] {});
    CONSTANT_4 = StringDecoder.decode(new byte[] {});
  }
}
