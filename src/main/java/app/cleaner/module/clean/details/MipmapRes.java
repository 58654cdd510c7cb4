/*
 * Holds two compile-time int constants, which are inlined into any code that reads them.
 */
package app.cleaner.module.clean.details;

/**
 * Two IDs under 0x7f0e, consecutive from 0x7f0e0000 in name order.
 */
public final class MipmapRes {
  public static final int frame_loading=0x7f0e0000;

  public static final int ic_launcher=0x7f0e0001;
}
