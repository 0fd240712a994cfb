/*
 * Sends one HTTP request over HttpURLConnection and wraps the outcome in a ResponseDTO. doGet
 * appends the Http content to the address as a query string, while doPost writes it as the request
 * body after forcing a Host header from the Http URL address; both copy the method, timeouts and
 * headers onto the connection and then hand it to processResult. processResult reads the status,
 * the body (unzipping gzip) and the response headers into a new Http. Any exception becomes a
 * false ResponseDTO carrying the exception message, and an opened connection is disconnected in
 * finally.
 */
package com.norvimex.sdk.network.handle;

import com.norvimex.sdk.ext.ResponseDTO;
import com.norvimex.sdk.network.bean.Http;
import com.norvimex.sdk.util.CommUtil;
import com.norvimex.sdk.util.HttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class ProcessMethodHandle {

    /**
     * 设置头值并添加超链接，然后通过GET方式提交请求
     *
     * @param requestAddress 请求地址
     * @param http           请求实体
     */
    public static ResponseDTO doGet(String requestAddress, Http http) {
        ResponseDTO responseDTO = ResponseDTO.me();

        HttpURLConnection localURLConnection = null;
        try {
            /// 判断是否存在请求参数，合并生成新的实际请求参数
            String realAddress = requestAddress;
            // The content bytes are read as UTF-8 text and joined with "?": content "a=1&b=2"
            // turns requestAddress into requestAddress?a=1&b=2, and null content leaves the
            // address unchanged.
            byte[] realParamsByte = http.getContent();
            if (realParamsByte != null) {
                /// 字节数组转为字符串
                String paramsStr = new String(realParamsByte, StandardCharsets.UTF_8);
                realAddress += "?" + paramsStr;
            }

            localURLConnection = (HttpURLConnection) new URL(realAddress).openConnection();
            // GET writes no body, so output stays off; caching is off so a stored reply is not
            // reused.
            localURLConnection.setDoOutput(false);
            localURLConnection.setDoInput(true);
            localURLConnection.setUseCaches(false);
            /// 设置请求方式
            String method = http.getMethod();
            localURLConnection.setRequestMethod(method);

            /// 设置请求与读取超时
            int connectTimeout = http.getConnectTimeout();
            int readTimeout = http.getReadTimeout();
            localURLConnection.setConnectTimeout(connectTimeout);
            localURLConnection.setReadTimeout(readTimeout);
            /// 设置请求头
            for (Map.Entry<String, List<String>> headerItem : http.getHeaderFieldMap().entrySet()) {
                List<String> headerItemValue = headerItem.getValue();
                // Each header's values are joined with ";" and null entries skipped, so ["a",
                // null, "b"] gives "a;b"; the trailing separator is cut only when something was
                // joined, so an empty or all-null list sends the header with an empty value.
                String headerStr = "";
                for (String v : headerItemValue) {
                    if (v == null) continue;
                    headerStr = headerStr.concat(v).concat(";");
                }
                if (!CommUtil.null2String(headerStr).equals("")) {
                    headerStr = headerStr.substring(0, headerStr.length() - 1);
                }
                localURLConnection.setRequestProperty(headerItem.getKey(), headerStr);
            }

            // This opens the link; the reply is read only when processResult asks for the response
            // code.
            localURLConnection.connect();
            Http responseHttp = processResult(localURLConnection, method, connectTimeout, readTimeout);
            responseDTO.asTrue().msg("请求成功！").data(responseHttp);
        } catch (Exception e) {
            // Failures are not thrown: the caller gets asFalse with the exception message as data.
            responseDTO.asFalse().msg("请求异常！").data(e.getMessage());
        } finally {
            if (localURLConnection != null) {
                localURLConnection.disconnect();
            }
        }
        return responseDTO;
    }

    /**
     * 设置头值和请求参数，然后通过POST方式提交请求
     *
     * @param requestAddress 请求地址
     * @param http           请求实体
     */
    public static ResponseDTO doPost(String requestAddress, Http http) {
        ResponseDTO responseDTO = ResponseDTO.me();

        HttpURLConnection localURLConnection = null;
        DataOutputStream localDataOutputStream = null;
        OutputStream localOutputStream = null;
        try {
            localURLConnection = (HttpURLConnection) new URL(requestAddress).openConnection();
            localURLConnection.setDoOutput(true);
            localURLConnection.setDoInput(true);
            localURLConnection.setUseCaches(false);
            String method = http.getMethod();
            localURLConnection.setRequestMethod(method);

            /// 设置请求与读取超时
            int connectTimeout = http.getConnectTimeout();
            int readTimeout = http.getReadTimeout();
            localURLConnection.setConnectTimeout(connectTimeout);
            localURLConnection.setReadTimeout(readTimeout);

            /// 设置请求头
            Map<String, List<String>> headers = http.getHeaderFieldMap();
            // Any Host value already in the header map is replaced by the host derived from the
            // Http URL address.
            HeaderHandle.setHeader(headers, "Host", Collections.singletonList(HttpUtil.getHost(http.getURLAddress())));
            for (Map.Entry<String, List<String>> headerItem : headers.entrySet()) {
                List<String> headerItemValue = headerItem.getValue();
                String headerStr = "";
                for (String v : headerItemValue) {
                    if (v == null) continue;
                    headerStr = headerStr.concat(v).concat(";");
                }
                if (!CommUtil.null2String(headerStr).equals("")) {
                    headerStr = headerStr.substring(0, headerStr.length() - 1);
                }
                localURLConnection.setRequestProperty(headerItem.getKey(), headerStr);
            }

            /// 设置重定向
            localURLConnection.setInstanceFollowRedirects(true);

            byte[] requestParamsByte = http.getContent();
            // 包含了参数才执行
            if (requestParamsByte != null) {
                localOutputStream = localURLConnection.getOutputStream();
                localDataOutputStream = new DataOutputStream(localOutputStream);
                localDataOutputStream.write(requestParamsByte);
                localDataOutputStream.flush();
                localOutputStream.flush();
                localOutputStream.close();
            }

            Http responseHttp = processResult(localURLConnection, method, connectTimeout, readTimeout);
            responseDTO.asTrue().msg("请求成功！").data(responseHttp);
        } catch (Exception e) {
            responseDTO.asFalse().msg("请求异常！").data(e.getMessage());
        } finally {
            // A failure while closing either stream turns the result into a failure, even after a
            // successful response.
            if (localDataOutputStream != null) {
                try {
                    localDataOutputStream.close();
                } catch (IOException e) {
                    responseDTO.asFalse().msg("请求异常！").data(e.getMessage());
                }
            }
            if (localOutputStream != null) {
                try {
                    localOutputStream.close();
                } catch (IOException e) {
                    responseDTO.asFalse().msg("请求异常！").data(e.getMessage());
                }
            }
            if (localURLConnection != null) {
                localURLConnection.disconnect();
            }
        }
        return responseDTO;
    }

    /**
     * 处理请求过程，并重新组装成自己的Http模型
     *
     * @param httpURLConnection 数据结果
     * @param requestMethod     请求提交方式GET、POST
     * @param connectTimeout    请求超时
     * @param readTimeout       读取超时
     * @return 返回重新组装后的Http数据结果
     */
    public static Http processResult(HttpURLConnection httpURLConnection, String requestMethod, int connectTimeout, int readTimeout) throws IOException {
        Http http = new Http();

        // Asking for the status sends the request if it has not gone yet. Later, getInputStream
        // throws an IOException for error statuses such as 404; that reaches the caller's catch,
        // so such replies come back as failures and their body is not read.
        int responseCode = httpURLConnection.getResponseCode();
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bufArr = new byte[4086];
        /// 判断返回的数据是否采用了GZIP压缩
        String contentEncoding = httpURLConnection.getContentEncoding();

        InputStream inputStream = httpURLConnection.getInputStream();
        // Only an exact, lowercase "gzip" encoding is unwrapped; any other encoding is returned as
        // raw bytes, with contentEncoding still recorded.
        if (CommUtil.null2String(contentEncoding).equals("gzip")) {
            inputStream = new GZIPInputStream(inputStream);
        }

        int length;
        // Reads until end of stream, appending each chunk of up to bufArr.length bytes, so the
        // whole body is held in memory.
        while ((length = inputStream.read(bufArr)) != -1) {
            localByteArrayOutputStream.write(bufArr, 0, length);
            localByteArrayOutputStream.flush();
        }

        Map<String, List<String>> headerFieldMaps = httpURLConnection.getHeaderFields();
        String contentType = httpURLConnection.getContentType();
        // getContentLength gives -1 when the reply has no length header, and it reports the header
        // value, which for gzip differs from the size of the unzipped content.
        int contentLength = httpURLConnection.getContentLength();

        http.setContent(localByteArrayOutputStream.toByteArray());
        // The request method and timeouts are carried over from the request, so the returned Http
        // describes both sides.
        http.setMethod(requestMethod);
        http.setConnectTimeout(connectTimeout);
        http.setReadTimeout(readTimeout);
        http.setContentEncoding(contentEncoding);
        http.setResponseCode(responseCode);
        http.setContentType(contentType);
        http.setContentLength(contentLength);
        http.setHeaderFieldMap(headerFieldMaps);

        localByteArrayOutputStream.close();
        inputStream.close();
        return http;
    }
}
