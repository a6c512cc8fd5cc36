package com.google.android.gms.common.a;

import android.util.ArrayMap;

public final class d {
  private final long timeoutMillis;
  private final int maxSize;
  private final ArrayMap<String, Long> entries;

  public d() {
    this.timeoutMillis = 60000;
    this.maxSize = 10;
    // entries is sized from maxSize, which is set just above.
    this.entries = new ArrayMap<>(this.maxSize);
  }

  public d(long timeoutMillis) {
    this.timeoutMillis = timeoutMillis;
    this.maxSize = 1024;
    // Unlike the no-argument constructor, entries is built without maxSize.
    this.entries = new ArrayMap<>();
  }
}
