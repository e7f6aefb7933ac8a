/*
 * Holds one style resource identifier as a constant; not instantiable.
 */
package com.google.android.play.core.client;

public final class R$style {
  public static final int Theme_PlayCore_Transparent = 2131886730;

  private R$style() {
  }
}
