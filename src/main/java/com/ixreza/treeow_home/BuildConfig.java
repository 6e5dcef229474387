package com.ixreza.treeow_home;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixreza.treeow_home";
  public static final String BUILD_TYPE = "bebug";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "1.2.9";
}
