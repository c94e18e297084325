/*
 * Shared boxed defaults; ALIAS_PAGE holds the same Integer object as DEFAULT_PAGE.
 */
package app.checkout.ui;

public final class Constants2 {

  public static final Boolean DEFAULT_FALSE = false;

  public static final Integer DEFAULT_PAGE = 2;

  public static final Integer ALIAS_PAGE = DEFAULT_PAGE;
}
