/*
 * Returns increasing int IDs starting at 1 from one atomic counter shared process-wide.
 */
package com.dalsalix.fcm;

import java.util.concurrent.atomic.AtomicInteger;

public class AutomicIntegerHelper {

    private static final AtomicInteger counter = new AtomicInteger(0);

    public static int getID() {
        return counter.incrementAndGet();
    }
}
