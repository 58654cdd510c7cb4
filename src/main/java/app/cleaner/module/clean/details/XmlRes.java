/*
 * Declares 13 int constants named after XML resources, with upper half 0x7f14 and lower half
 * 0x0000 to 0x000c in alphabetical name order. standalone_badge comes before its four longer
 * variants because a prefix sorts first.
 */
package app.cleaner.module.clean.details;

public final class XmlRes {
  public static final int bd_file_paths=0x7f140000;

  public static final int filepaths=0x7f140001;

  public static final int gdt_file_path=0x7f140002;

  public static final int hsc_upgrade_filepath=0x7f140003;

  public static final int hsc_wall_config=0x7f140004;

  public static final int ksad_file_paths=0x7f140005;

  public static final int standalone_badge=0x7f140006;

  public static final int standalone_badge_gravity_bottom_end=0x7f140007;

  public static final int standalone_badge_gravity_bottom_start=0x7f140008;

  public static final int standalone_badge_gravity_top_start=0x7f140009;

  public static final int standalone_badge_offset=0x7f14000a;

  public static final int tt_file_paths=0x7f14000b;

  public static final int util_code_provider_paths=0x7f14000c;
}
