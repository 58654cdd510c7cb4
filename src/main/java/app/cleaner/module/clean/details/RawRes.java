/*
 * Declares 19 int constants named after raw resources, with upper half 0x7f10 and lower half
 * counting from 0x0000 to 0x0012 in alphabetical name order. As static final ints set from
 * literals, they are copied into each class that reads them.
 */
package app.cleaner.module.clean.details;

public final class RawRes {
  public static final int aksilence=0x7f100000;

  /**
   * aksilence5 follows aksilence at 0x0001 because a name sorts after any shorter name it begins
   * with.
   */
  public static final int aksilence5=0x7f100001;

  public static final int base_kl_music=0x7f100002;

  public static final int ksad_coupon_status_2_anim=0x7f100003;

  public static final int ksad_coupon_status_5_anim=0x7f100004;

  public static final int ksad_detail_center_like_anim_new_ui=0x7f100005;

  public static final int ksad_detail_comment_like_anim_2=0x7f100006;

  public static final int ksad_detail_comment_unlike_anim_2=0x7f100007;

  public static final int ksad_detail_guider_slide_left=0x7f100008;

  public static final int ksad_detail_guider_slide_up_new=0x7f100009;

  public static final int ksad_detail_loading_amin_bottom=0x7f10000a;

  public static final int ksad_detail_loading_amin_new=0x7f10000b;

  public static final int ksad_detail_right_button_like_anim_2=0x7f10000c;

  public static final int ksad_detail_right_button_unlike_anim_2=0x7f10000d;

  public static final int ksad_live_author_icon=0x7f10000e;

  public static final int ksad_live_home_entry_icon=0x7f10000f;

  public static final int ksad_page_loading_light_anim=0x7f100010;

  public static final int kwaiplayer_fragment_shader=0x7f100011;

  /**
   * The last entry, at 0x0012 (decimal 18), closes the 19-entry run.
   */
  public static final int kwaiplayer_vertex_shader=0x7f100012;
}
