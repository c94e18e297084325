/*
 * Integer ids for the four bindable variable names, numbered 0 to 3.
 */
package com.evriro.mycoursemodule;

public class BR {
  public static final int _all = 0;

  public static final int courseModel = 1;

  public static final int model = 2;

  public static final int viewModel = 3;
}
