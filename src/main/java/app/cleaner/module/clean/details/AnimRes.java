/*
 * Declares 64 int constants, one per animation resource name, and nothing else. Every value shares
 * the upper half 0x7f01, and the lower half counts from 0x0000 to 0x003f in alphabetical order of
 * the names, so a constant's place in the list equals its low part. Each is a static final int set
 * from a literal, so Java treats it as a compile-time constant and copies it into every class that
 * reads it. A changed value reaches those classes only after they are recompiled.
 */
package app.cleaner.module.clean.details;

public final class AnimRes {
  /**
   * abc_fade_in opens the run at low part 0x0000, and the twelve abc_ names take 0x0000 through
   * 0x000b.
   */
  public static final int abc_fade_in=0x7f010000;

  public static final int abc_fade_out=0x7f010001;

  public static final int abc_grow_fade_in_from_bottom=0x7f010002;

  public static final int abc_popup_enter=0x7f010003;

  public static final int abc_popup_exit=0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom=0x7f010005;

  public static final int abc_slide_in_bottom=0x7f010006;

  public static final int abc_slide_in_top=0x7f010007;

  public static final int abc_slide_out_bottom=0x7f010008;

  public static final int abc_slide_out_top=0x7f010009;

  public static final int abc_tooltip_enter=0x7f01000a;

  public static final int abc_tooltip_exit=0x7f01000b;

  /**
   * anim_clean_circle comes straight after the abc_ block at 0x000c, decimal 12, because "an"
   * sorts after "ab".
   */
  public static final int anim_clean_circle=0x7f01000c;

  public static final int bottom_down_out=0x7f01000d;

  public static final int bottom_up_in=0x7f01000e;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation=0x7f01000f;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation=0x7f010010;

  public static final int btn_checkbox_to_checked_icon_null_animation=0x7f010011;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f010012;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f010013;

  public static final int btn_checkbox_to_unchecked_icon_null_animation=0x7f010014;

  public static final int btn_radio_to_off_mtrl_dot_group_animation=0x7f010015;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010016;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f010017;

  public static final int btn_radio_to_on_mtrl_dot_group_animation=0x7f010018;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation=0x7f010019;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f01001a;

  /**
   * but_scale at 0x001b follows every btn_ name because "btn" sorts before "but" ('t' comes before
   * 'u').
   */
  public static final int but_scale=0x7f01001b;

  public static final int clean_anim=0x7f01001c;

  public static final int design_bottom_sheet_slide_in=0x7f01001d;

  public static final int design_bottom_sheet_slide_out=0x7f01001e;

  public static final int design_snackbar_in=0x7f01001f;

  public static final int design_snackbar_out=0x7f010020;

  /**
   * fade_in and fade_out at 0x0021 and 0x0022 are separate constants from abc_fade_in and
   * abc_fade_out at 0x0000 and 0x0001, since the prefix makes the names differ.
   */
  public static final int fade_in=0x7f010021;

  public static final int fade_out=0x7f010022;

  public static final int fast_rotate=0x7f010023;

  /**
   * The seven fragment_ names run from 0x0024 to 0x002a without a gap, and frame_rotate_infinite
   * takes the next value, 0x002b, because "frag" sorts before "fram".
   */
  public static final int fragment_close_enter=0x7f010024;

  public static final int fragment_close_exit=0x7f010025;

  public static final int fragment_fade_enter=0x7f010026;

  public static final int fragment_fade_exit=0x7f010027;

  public static final int fragment_fast_out_extra_slow_in=0x7f010028;

  public static final int fragment_open_enter=0x7f010029;

  public static final int fragment_open_exit=0x7f01002a;

  public static final int frame_rotate_infinite=0x7f01002b;

  public static final int hsc_anim_battery_light=0x7f01002c;

  public static final int hsc_push_activity_close_anim=0x7f01002d;

  public static final int iadclub_element_detail_anim=0x7f01002e;

  public static final int layout_other_connect=0x7f01002f;

  public static final int mtrl_bottom_sheet_slide_in=0x7f010030;

  public static final int mtrl_bottom_sheet_slide_out=0x7f010031;

  public static final int mtrl_card_lowers_interpolator=0x7f010032;

  public static final int other_connect_item_anim=0x7f010033;

  public static final int rotate=0x7f010034;

  public static final int slide_right_in=0x7f010035;

  public static final int slide_up=0x7f010036;

  public static final int top_in=0x7f010037;

  public static final int top_out=0x7f010038;

  public static final int translate_pro=0x7f010039;

  public static final int tt_dislike_animation_dismiss=0x7f01003a;

  public static final int tt_dislike_animation_show=0x7f01003b;

  public static final int ucrop_anim_fade_in=0x7f01003c;

  public static final int ucrop_close=0x7f01003d;

  public static final int ucrop_loader_circle_path=0x7f01003e;

  /**
   * ucrop_loader_circle_scale is the last entry at low part 0x003f, decimal 63, which gives 64
   * entries counting from 0x0000.
   */
  public static final int ucrop_loader_circle_scale=0x7f01003f;
}
