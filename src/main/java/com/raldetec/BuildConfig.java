package com.raldetec;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
