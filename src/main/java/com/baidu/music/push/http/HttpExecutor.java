/*
 * Sends PushMessages requests over one shared Apache HttpClient and returns the outcome in an
 * HttpResponseWrapper. getClient builds the client once, under the class lock, with fixed
 * timeouts, pool limits, no redirects and http and https schemes. On every call it then rereads
 * the active network and sets or clears the default proxy on the client's shared params. execute
 * runs the request on that client and turns any exception into an empty wrapper. The proxy setting
 * is thus shared by every request on the client and reflects the network at the most recent
 * getClient call.
 */
package com.baidu.music.push.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.music.push.util.LogHelper2;
import com.chat.proto.PushMessages;

import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public final class HttpExecutor {
    /**
     * Stays null until the first getClient call; after that the same client and its pooled
     * connections serve every request.
     */
    private static HttpClient sharedClient;
    static {
        sharedClient = null;
    }

    /**
     * Never throws. On any failure it logs and returns a wrapper without a response, so
     * getStatusCode returns -1.
     */
    public static HttpResponseWrapper execute(PushMessages request) {
        HttpResponseWrapper response = new HttpResponseWrapper();
        try {
            // A non-2xx status is not an exception here, so only transport or setup failures reach
            // the catch.
            response.setResponse(getClient().execute(request.getRequest()));
        } catch (Exception e) {
        	LogHelper2.logStackTrace(e);
        }
        return response;
    }

    /**
     * synchronized so two first calls cannot build two clients and proxy updates to the shared
     * params do not interleave.
     */
    private synchronized static HttpClient getClient() {
        if(sharedClient == null) {
            HttpParams params = new BasicHttpParams();
            //关闭过期连接检查
            HttpConnectionParams.setStaleCheckingEnabled(params, false);
            //连接超时
            HttpConnectionParams.setConnectionTimeout(params, 3000);
            //读取流超时
            HttpConnectionParams.setSoTimeout(params, 30000);
            //Nagle 算法 开启
            HttpConnectionParams.setTcpNoDelay(params, false);
            // 设置内部数据处理缓冲区
            HttpConnectionParams.setSocketBufferSize(params, 8192);
            // 设置DefaultHttpClient每个域名、IP的并发连接数
            ConnManagerParams.setMaxConnectionsPerRoute(params,
                    new ConnPerRouteBean(32));
            // At most 32 pooled connections per route and 256 in total; a request left waiting
            // past the 2000 ms pool timeout below fails with an exception, which execute absorbs.
            ConnManagerParams.setMaxTotalConnections(params, 256);
            // 设置等待连接池中连接的超时时间
            ConnManagerParams.setTimeout(params, 2000);

            // 设置Cookie策略
            HttpClientParams.setCookiePolicy(params,
                    CookiePolicy.BROWSER_COMPATIBILITY);
            // 设置不进行302重定向
            HttpClientParams.setRedirecting(params, false);

            // 设置HTTP1.1
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            // Expect-continue makes a request with a body send its headers first and wait for the
            // server's go-ahead before sending the body.
            HttpProtocolParams.setUseExpectContinue(params, true);
            SchemeRegistry registry = new SchemeRegistry();
            // Only these two schemes are registered, on ports 80 and 443; a URL with any other
            // scheme cannot be connected.
            registry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            registry.register(new Scheme("https", SSLSocketFactory
                    .getSocketFactory(), 443));

            // The thread-safe manager lets concurrent execute calls share the one client and its
            // pool.
            ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
                    params, registry);
            sharedClient = new DefaultHttpClient(manager, params);
        }

        // The proxy step is skipped when PushMessages has no context, leaving whatever proxy the
        // params held from an earlier call.
        Context context = PushMessages.getContext();
        HttpParams currentParams = sharedClient.getParams();
        if(context != null) {
            HttpHost proxy = null;
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                // A proxy is chosen only when the active network reports extra info; otherwise no
                // proxy is used.
                if (info != null && info.getExtraInfo() != null) {
                    String extraInfo = null;
                    if (info != null)
                        extraInfo = info.getExtraInfo();
                    if (extraInfo != null)
                        extraInfo = extraInfo.toLowerCase();
                    if (extraInfo != null) {
                        // Names are compared after lowercasing, so "CMWAP" and "cmwap" pick the
                        // same fixed gateway host on port 80.
                        if (extraInfo.startsWith("cmwap")
                                || extraInfo.startsWith("uniwap")
                                || extraInfo.startsWith("3gwap")) {
                            proxy = new HttpHost("10.0.0.172", 80);
                        } else if (extraInfo.startsWith("ctwap")) {
                            proxy = new HttpHost("10.0.0.200", 80);
                        } else if (extraInfo.startsWith("cmnet")
                                || extraInfo.startsWith("uninet")
                                || extraInfo.startsWith("ctnet")
                                || extraInfo.startsWith("3gnet")) {
                        }
                    }

                    // If the extra info named no known gateway, the system default proxy is
                    // consulted, but it is used only when its host equals one of the two fixed
                    // gateway hosts above. The first keeps the system port, the second is forced
                    // to port 80, and any other system proxy is ignored.
                    if (proxy == null) {
                        String proxyHost = android.net.Proxy.getDefaultHost();
                        int proxyPort = android.net.Proxy.getDefaultPort();
                        if (proxyHost != null && proxyHost.length() > 0) {
                            if ("10.0.0.172".equals(proxyHost.trim())) {
                                proxy = new HttpHost("10.0.0.172", proxyPort);
                            } else if ("10.0.0.200".equals(proxyHost.trim())) {
                                proxy = new HttpHost("10.0.0.200", 80);
                            }
                        }
                    }
                }
            }
            // A found proxy is written. A null result clears any DEFAULT_PROXY the shared params
            // already hold.
            if (proxy != null) {
                currentParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
            } else {
                currentParams.removeParameter(ConnRoutePNames.DEFAULT_PROXY);
            }        
                
        }
        // Returned with the proxy params already adjusted, so the execute call that follows uses
        // them.
        return sharedClient;
    }
}
