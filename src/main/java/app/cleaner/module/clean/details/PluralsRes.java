/*
 * Holds one compile-time int constant, which is inlined wherever it is read.
 */
package app.cleaner.module.clean.details;

/**
 * The only ID in this class, low half 0x0000 under 0x7f0f.
 */
public final class PluralsRes {
  public static final int mtrl_badge_content_description=0x7f0f0000;
}
