/*
 * Declares one no-argument get that supplies an untyped value.
 */
package me.cyterix.offerwall.ui;

public interface Provider
{
  Object get();
}
