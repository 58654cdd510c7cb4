/*
 * Two int constants, 0x7f0d0000 and 0x7f0d0001, numbered in alphabetical order of their names.
 */
package app.cleaner.module.clean.details;

public final class MenuRes {
  public static final int bottom_nav_menu=0x7f0d0000;

  public static final int ucrop_menu_activity=0x7f0d0001;
}
