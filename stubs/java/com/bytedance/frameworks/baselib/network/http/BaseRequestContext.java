// Stands in for TTNet's per-request context base.
package com.bytedance.frameworks.baselib.network.http;

public class BaseRequestContext {
}
