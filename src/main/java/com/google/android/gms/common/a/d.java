package com.google.android.gms.common.a;

import android.util.ArrayMap;

public final class d {
  private final long a;
  private final int b;
  private final ArrayMap<String, Long> c;

  public d() {
    this.a = 60000;
    this.b = 10;
    // c is sized from b, which is set just above.
    this.c = new ArrayMap<>(this.b);
  }

  public d(long timeoutMillis) {
    this.a = timeoutMillis;
    this.b = 1024;
    // Unlike the no-argument constructor, c is built without b.
    this.c = new ArrayMap<>();
  }
}
