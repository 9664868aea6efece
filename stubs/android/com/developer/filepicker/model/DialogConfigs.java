// Stand-in for com.developer.filepicker (not served): the picker's settings constants.
package com.developer.filepicker.model;

public class DialogConfigs {
  public static final int SINGLE_MODE = 0;
  public static final int MULTI_MODE = 1;
  public static final int FILE_SELECT = 0;
  public static final int DIR_SELECT = 1;
  public static final int FILE_AND_DIR_SELECT = 2;
  public static final String DEFAULT_DIR = "/mnt";
}
