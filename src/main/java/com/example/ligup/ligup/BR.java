package com.example.ligup.ligup;

/**
 * The ids of the layouts' variables, as the app's DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int album = 1;

  public static final int loadMoreData = 2;

  public static final int menuType = 3;

  public static final int viewModel = 4;
}
