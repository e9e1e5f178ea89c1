package com.rm.vcj;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.vex.vexcode.blocks.v5";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "v5";
  public static final int VERSION_CODE = 238886437;
  public static final String VERSION_NAME = "4.68.0.49-7cbd64e628";
}
