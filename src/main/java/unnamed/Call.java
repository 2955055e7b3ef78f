package unnamed;

import com.bytedance.ttnet.http.HttpRequestInfo;

/**
 * A prepared HTTP call; execute runs it and gives the raw response with the body.
 */
public interface Call<T> {
    InterceptorChain<T, HttpRequestInfo> execute() throws Exception;
}
