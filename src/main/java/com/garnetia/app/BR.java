package com.garnetia.app;

/**
 * Variable ids of the app's layouts; the app's binding classes compare these values as literals.
 */
public class BR {
  public static final int _all = 0;

  public static final int courseModel = 1;

  public static final int model = 2;

  public static final int viewModel = 3;
}
