package com.rallazo.app;

/**
 * Ids of the variables that the layouts bind, as the data-binding compiler numbers them; 0 stands
 * for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int label = 1;

  public static final int title = 4;

  public static final int viewModel = 3;
}
