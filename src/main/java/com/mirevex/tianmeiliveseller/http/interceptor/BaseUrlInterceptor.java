/*
 * An OkHttp interceptor that sends requests tagged with a tm_url_name header to another host. It
 * removes the header, maps its value to the auth or SMS base URL from OtherApis, and rebuilds the
 * URL with that base's scheme, host and port. The path and query are kept, so a request for
 * release/zbsendverify keeps that path on the SMS host. Requests without the header go through
 * unchanged.
 */
package com.mirevex.tianmeiliveseller.http.interceptor;

import com.mirevex.tianmeiliveseller.http.api.OtherApis;
import com.mirevex.tianmeiliveseller.http.constant.BaseUrlMap;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        //获取头信息的多个header信息
        List<String> urlnameList = request.headers(BaseUrlMap.URL_NAME);
        if (urlnameList != null && urlnameList.size() > 0) {
            //删除原有配置中的值,就是namesAndValues集合里的值
            builder.removeHeader(BaseUrlMap.URL_NAME);
            // Only the first value counts. An unrecognised value leaves baseURL as the request's
            // own URL, so that request goes out to its original host without the header.
            String urlName = urlnameList.get(0);
            //获取看以下项目中的baseurl
            HttpUrl baseURL = oldHttpUrl;
            if (BaseUrlMap.TM_AUTH_INDEX.equals(urlName)) {
                baseURL = HttpUrl.parse(OtherApis.AUTH_BASE_URL);
            } else if (BaseUrlMap.TM_SEND_SMS_INDEX.equals(urlName)) {
                baseURL = HttpUrl.parse(OtherApis.SMS_CODE_BASE_URL);
            }
            //重建新的HttpUrl，修改需要修改的url部分
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(baseURL.scheme())
                    .host(baseURL.host())
                    .port(baseURL.port())
                    .build();
            //重建这个request，通过builder.url(newFullUrl).build()；
            return chain.proceed(builder.url(newFullUrl).build());
        }
        return chain.proceed(request);
    }
}
