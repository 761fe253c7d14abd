package com.prinotia.aesthetics_teacher;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.prinotia.aesthetics_teacher";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.2.0";
  public static final int VERSION_CODE = 5;
  public static final String SERVER_URL = "https://slb.backend.example/teacher/";
}
