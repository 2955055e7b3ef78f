// Stands in for TTNet's runtime request-control settings (priority paths and counters).
package com.bytedance.ttnet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class RequestControlConfig {
    public static final CopyOnWriteArraySet<String> p0PathSet = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<String> p2PathSet = new CopyOnWriteArraySet<>();
    public static volatile int p0Countdown;
    public static volatile int p1Random;
    public static volatile int p1MaxCount = 10;
}
