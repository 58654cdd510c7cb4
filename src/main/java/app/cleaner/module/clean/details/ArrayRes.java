/*
 * Holds the integer IDs of the three array resources, one public constant per array name.
 */
package app.cleaner.module.clean.details;

/**
 * Three IDs under 0x7f03, consecutive from 0x7f030000 in name order.
 */
public final class ArrayRes {
  public static final int notification_subtitle=0x7f030000;

  public static final int notification_title=0x7f030001;

  public static final int wifi_detection_list=0x7f030002;
}
