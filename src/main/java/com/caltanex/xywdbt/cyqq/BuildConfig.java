package com.caltanex.xywdbt.cyqq;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
