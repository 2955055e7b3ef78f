/*
 * Rewrites outgoing requests and inspects their responses in the network stack. The one-argument
 * intercept rebuilds the request before it is sent. The two-argument intercept reads the response
 * from the chain afterwards. On the way out, repeated query values are removed and headers are
 * copied. A timestamp header may be added for API hosts, and a random verify-ID header for URLs
 * that match a CDN rule. On the way back, command headers go to a listener, response headers are
 * copied into the request context, and session cookies are logged for API hosts. The echoed verify
 * ID is compared with the one sent, and a mismatch throws. Each stage stores its elapsed uptime in
 * request.metrics when that is present.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.exception.CdnCacheVerifyException;
import com.bytedance.frameworks.baselib.network.http.parser.CookieParser;
import com.bytedance.frameworks.baselib.network.http.retrofit.BaseSsInterceptor;
import com.bytedance.frameworks.baselib.network.http.util.URIUtils;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.bytedance.ttnet.http.RequestContext;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class CacheVerifyInterceptor extends BaseSsInterceptor {

	// 是否自定义header begin
	public static volatile boolean extraHeadersEnabled = false;// 默认false
	// 是否自定义header end

	@Override
	public final void intercept(HttpRequest request, InterceptorChain chain) throws Exception {
		// The base class runs first. Only then is chain.result read; a null request or chain ends
		// the method with no further work.
		super.intercept(request, chain);

		if (request == null || chain == null) {
			return;
		}

		HttpResponse response = chain.result;

        // Stage durations use SystemClock.uptimeMillis, which is monotonic, so wall-clock changes
        // do not distort the stored values.
        Long readHeaderForCommondStartTime = SystemClock.uptimeMillis();
        try {
            // This runs only when a command listener is registered and names a non-empty header
            // key. All response header values with that key are collected in order and passed in
            // one call. Any exception is printed and swallowed, so a listener failure does not
            // stop the rest of the response handling.
            if (NetworkParams.getCommandListener() != null) {
                String headerKey = NetworkParams.getCommandListener().getHeaderKey();
                if (!StringUtils.isEmpty(headerKey)) {
                    List<Header> headers = response.getHeaders(headerKey);
                    if (headers != null && headers.size() > 0) {
                        List<String> datas = new ArrayList<>();
                        for (Header h : headers) {
                            datas.add(h.value);
                        }
                        NetworkParams.getCommandListener().onCommandReceived(datas);
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        if (request.metrics != null) {
            request.metrics.readHeaderForCommandDuration = (SystemClock.uptimeMillis()-readHeaderForCommondStartTime);
        }

        Long cacheStartTime = SystemClock.uptimeMillis();
        HttpRequestInfo info = null;
        // info becomes non-null only when the response carries HttpRequestInfo; the CDN check
        // below logs a warning and skips verification when it stays null.
        if (response.extraInfo instanceof HttpRequestInfo) {
            info = (HttpRequestInfo) response.extraInfo;

            if (info.reqContext != null) {
                JSONObject cache = new JSONObject();
                List<Header> headers = response.headers;
                // save all the headers
                for (int i = 0; i<headers.size(); ++i) {
                    try {
                        Header header = headers.get(i);
                        if (header != null && !TextUtils.isEmpty(header.name)) {
                            cache.put(header.name.toUpperCase(), header.value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                BaseRequestContext reqContextTmp = info.reqContext;
                // Only a RequestContext receives the header snapshot, status and remote IP; other
                // BaseRequestContext types are left unchanged.
                if (reqContextTmp instanceof RequestContext) {
                                        ((RequestContext)reqContextTmp).headers = cache;
                    ((RequestContext)reqContextTmp).status = response.status;
                    ((RequestContext)reqContextTmp).remoteIp = info.remoteIp;
                }
            }

        }
        try {
            request.getHeader("X-SS-REQ-TICKET");
            response.getHeader("X-SS-REQ-TICKET");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            String reqUrl = request.url;
            Uri uri = Uri.parse(reqUrl);
            String host = uri.getHost();
            // Session-cookie logging runs only for hosts ending with the configured API host, so
            // subdomains of that host also match.
            if (host.endsWith(ApiConfig.getApiHost())) {
			    String[] sessions = {"Set-Cookie"};
				String[] sessionNames = {"sessionid", "tt_sessionid"};
				String sessionValue;
				List<Header> headersList=response.getHeaders(sessions[0]);
				if (headersList != null && headersList.size() > 0) {
					// Each Set-Cookie header is checked for both session cookie names, so a header
					// holding both names produces two log calls.
					for (Header header : headersList) {
						for (int i = 0; i < sessionNames.length; ++i) {
							sessionValue = CookieParser.getSpecialCookie(header.value, sessionNames[i]);
							if (Logger.debug()) {
								Logger.d("SsOkHttpClient", sessionNames[i]);
							}
							if (!StringUtils.isEmpty(sessionValue)) {
                                int status = response.status;

                                boolean unmatch = info.reqTicketUnmatch;

                                // The JSON sent with the log holds the encoded query when there is
                                // one, the remote IP when known, and the whole response header
                                // list as text.
                                JSONObject deviceInfoJson = new JSONObject();
                                try {
                                    String queryParam = uri.getEncodedQuery();
                                    if (!StringUtils.isEmpty(queryParam)) {
                                        deviceInfoJson.put("url_query", queryParam);
                                    }
                                } catch (Throwable throwable) {
                                }
                                if (!StringUtils.isEmpty(info.remoteIp)) {
                                    deviceInfoJson.put("remote_ip", info.remoteIp);
                                }
                                List<Header> respHeaders = response.headers;
                                if (respHeaders != null) {
                                    deviceInfoJson.put("header_list", respHeaders.toString());
                                }
                                String logUrl = reqUrl;
                                int index = logUrl.indexOf("?");
                                if (index == -1) {
                                    index = logUrl.length();
                                }
                                logUrl = logUrl.substring(0, index);
                                ReqTicketLogger.log(logUrl, status, unmatch, deviceInfoJson);
							}
						}
					}
				}
			}
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (request.metrics != null) {
            request.metrics.cacheDuration = (SystemClock.uptimeMillis()-cacheStartTime);
        }
        Long filterCookieStartTime = SystemClock.uptimeMillis();

		// Verification applies only when the request itself carried a verify ID; a request without
		// one passes untouched even while verification is enabled.
		if (CdnCacheVerifier.enabled) {
            if (info == null) {
                Logger.w("CDN_CACHE_VERIFY", "Req info is null");
			} else {
			    Header cacheModifyHeader1 = request.getHeader("X-TT-VERIFY-ID");
                String verifyId1 = null;
                if (cacheModifyHeader1 != null) {
                    verifyId1 = cacheModifyHeader1.value;
                }

			    Header cacheModifyHeader2 = response.getHeader("X-TT-VERIFY-ID");

                String verifyId2 = null;
                if (cacheModifyHeader2 != null) {
                    verifyId2 = cacheModifyHeader2.value;
                }

                // The outcome is stored in info.cdnVerifyValue: 1 when the response does not echo
                // the ID, 2 when it echoes the same ID, and 3 when it echoes a different one.
                if (verifyId1 != null) {
			        String errMsg = null;
                    if (verifyId2 == null) {
                        info.cdnVerifyValue = 1;
                        errMsg = "Cdn cache verify accessible";
                    } else if (verifyId1.equals(verifyId2)) {
                        info.cdnVerifyValue = 2;
                        errMsg = "Cdn cache verify success";
                    } else {
                        info.cdnVerifyValue = 3;
                        Logger.w("CDN_CACHE_VERIFY", "Cdn cache verify fail");
                        try {
                            // On a mismatch the body stream is closed before the exception leaves
                            // the interceptor; a close failure is recorded in errMsg and logged.
                            response.body.in().close();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            errMsg =  "Cdn cache verify stream close fail:" + throwable.toString();
                        }
                    }
                    // nothing more is logged when the body of a failed verify closes cleanly
                    if (errMsg != null) {
                        Logger.w("CDN_CACHE_VERIFY", errMsg);
                    }
                    // This throw also skips the metrics update below, so filterCookieDuration
                    // stays unset for a failed verify.
                    if (info.cdnVerifyValue == 3) {
                        throw new CdnCacheVerifyException("Fail to verify cdn cache");
                    }
                }
			}
		}
        if (request.metrics != null) {
            request.metrics.filterCookieDuration = (SystemClock.uptimeMillis()-filterCookieStartTime);
        }
	}

	@Override
	public final HttpRequest intercept(HttpRequest request) throws IOException {
                // The result is built from a builder seeded with this request, and only the URL
                // and header list are replaced on the builder.
                request = super.intercept(request);

		if (request == null) {
			return null;
		}

		HttpRequest.RequestBuilder builder;
		builder = new HttpRequest.RequestBuilder(request);

        // 重组参数 //
        Long combineParamsStartTime = SystemClock.uptimeMillis();
        String url = request.url;
        if (!StringUtils.isEmpty(url)) {
            try {
                // A LinkedHashMap keeps keys in the order the parser inserts them, so the rebuilt
                // URL lists keys in that same order.
                LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
                Pair<String, String> urls = UrlUtils.parseUrlWithValueList(url, params);
                if (urls != null) {
                    if (!params.isEmpty()) {
                        //去除重复的参数
                        for (Map.Entry<String, List<String>> param : params.entrySet()) {
                            if (param == null) {
                                continue;
                            }

                            // Repeated values for one key are removed in place through the
                            // iterator, keeping the first occurrence. For a=1&a=2&a=1, a is left
                            // with [1, 2]. Distinct values for the same key are all kept.
                            if (param.getValue() != null && !param.getValue().isEmpty()) {
                                Set<String> set = new LinkedHashSet<>();
                                Iterator<String> iterator = param.getValue().iterator();
                                while (iterator.hasNext()) {
                                    String next = iterator.next();
                                    if (set.contains(next)) {
                                        iterator.remove();
                                    } else {
                                        set.add(next);
                                    }
                                }
                            }
                        }
                    }

                    // The URL is rebuilt from the two parts returned by the parser plus every
                    // remaining key/value pair, and null keys are dropped. If the parser returns
                    // null or anything throws, url keeps its original value.
                    UrlBuilder urlBuilder = new UrlBuilder(urls.first+urls.second);
                    if (!params.isEmpty()) {
                        for (Map.Entry<String, List<String>> param : params.entrySet()) {
                            if (param == null) {
                                continue;
                            }
                            if (param.getKey() == null) {
                                continue;
                            }
                            if (param.getValue() != null && !param.getValue().isEmpty()) {
                                for (String value : param.getValue()) {
                                    urlBuilder.addParam(param.getKey(), value);
                                }
                            }
                        }
                    }
                    url = urlBuilder.build();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // This runs in every case, so after a parse failure the original URL is set unchanged.
        builder.url(url);

        if (request.metrics != null) {
            request.metrics.combineParamsDuration = (SystemClock.uptimeMillis()-combineParamsStartTime);
        }

        // 获取设置List列表 begin //
        Long addTokenIntoListStartTime = SystemClock.uptimeMillis();
		// A separate ArrayList is filled so that headers added below do not change request.headers
		// itself.
		List<Header> headerList = new ArrayList<>();
		List<Header> headers = request.headers;
        if (headers != null) {
            headerList.addAll(headers);
        }

		if (extraHeadersEnabled) {
            try {
                List<Pair<String, String>> tmpHeaders = new LinkedList<>();
                if (!tmpHeaders.isEmpty()) {
                    for (Pair<String, String> tmpHeader : tmpHeaders) {
                        if (tmpHeader == null) {
                            continue;
                        }
                        Header header = new Header(tmpHeader.first, tmpHeader.second);
                        headerList.add(header);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
		}

        if (request.metrics != null) {
            request.metrics.addTokenIntoListDuration = (SystemClock.uptimeMillis()-addTokenIntoListStartTime);
        }
        Long requestTicketTime = SystemClock.uptimeMillis();

        try {
            String reqTicket = null;
            // The timestamp header is added only when ticket logging is enabled and the host ends
            // with the API host. The host is taken from the rebuilt URL, not from request.url. Any
            // parse failure leaves reqTicket null, so no header is added.
            if (ReqTicketLogger.enabled) {
                try {
                    URI uri = URIUtils.safeCreateUri(url);
                    String host = uri.getHost();
                    if (host.endsWith(ApiConfig.getApiHost())) {
                        reqTicket = String.valueOf(System.currentTimeMillis());
                    }
                } catch (Throwable ignore) {
                }
            }
            if (!StringUtils.isEmpty(reqTicket)) {
                Header reqTicketHeader = new Header("X-SS-REQ-TICKET", reqTicket);
                headerList.add(reqTicketHeader);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (request.metrics != null) {
            request.metrics.requestTicketDuration = (SystemClock.uptimeMillis()-requestTicketTime);
        }
        Long equipAddStartTime = SystemClock.uptimeMillis();
        if (CdnCacheVerifier.enabled) {
            try {
                URI uri = URIUtils.safeCreateUri(url);
                // Rules are scanned while holding CdnCacheVerifier's lock, which is released in
                // finally even if a rule throws; the first match ends the scan.
                CdnCacheVerifier.lock.lock();
                boolean shouldVerify;
                boolean matched = false;
                try {
                    for (CdnCacheVerifier.VerifyRule rule : CdnCacheVerifier.rules) {
                        if (rule.matches(uri)) {
                            matched = true;
                            break;
                        }
                    }
                } finally {
                    CdnCacheVerifier.lock.unlock();
                }
                shouldVerify = matched;
                String cacheVerifyID = null;
                // 满足规则以后才把ID填进去,不满足规则就不填
                if (shouldVerify) {
                    // A fresh random UUID is generated for each matching request; the response
                    // side compares it with the ID echoed in the response header.
                    cacheVerifyID = UUID.randomUUID().toString();
                }
                if (!TextUtils.isEmpty(cacheVerifyID)) {
                    Header cacheVerify = new Header("X-TT-VERIFY-ID", cacheVerifyID);
                    headerList.add(cacheVerify);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        if (request.metrics != null) {
            request.metrics.equipAddDuration = (SystemClock.uptimeMillis()-equipAddStartTime);
        }
        // 获取设置List列表 end //

		builder.headers = headerList;

		// The built request carries the rebuilt URL and the extended header list.
		return builder.build();
	}
}
