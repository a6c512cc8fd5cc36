// Stand-in for android.support.v4.h.k, the shrunk name of the support library's array map:
// it hands on to java.util.HashMap.
package android.support.v4.h;

import java.util.HashMap;

public class k<K, V> extends HashMap<K, V> {

    public k() {
    }

    public k(int capacity) {
        super(capacity);
    }
}
