package com.zalsavio.zalsavio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalsavio.conex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "conex";
  public static final int VERSION_CODE = 54;
  public static final String VERSION_NAME = "3.3";
  public static final String company_code = "cnx001";
}
