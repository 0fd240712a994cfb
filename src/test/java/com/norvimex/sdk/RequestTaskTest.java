/*
 * Checks RequestTask against a JDK HttpServer on the loopback address. An /echo context answers
 * with the method, query, body and X-Game header on one line, and a /gzip context answers with a
 * gzip-packed body and Content-Encoding set. The run helper attaches a callback and starts the
 * task with autoRun. It then blocks up to ten seconds on a queue for the response and the thread
 * it arrived on, and asserts that thread is not the test's own.
 */
package com.norvimex.sdk;

import com.norvimex.sdk.ext.ResponseDTO;
import com.norvimex.sdk.network.bean.Http;
import com.norvimex.sdk.network.task.RequestTask;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** HTTP requests through RequestTask, answered off the caller's thread. */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    private HttpServer server;
    private String base;
    private final LinkedBlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // With no query the URI query prints as null, and a missing header prints as null too,
            // so a bare POST echoes "POST null  X-Game=null", with two spaces around the empty
            // body.
            String echo = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + body
                    + " X-Game=" + exchange.getRequestHeaders().getFirst("X-Game");
            exchange.getResponseHeaders().set("Content-Type", "text/plain;charset=UTF-8");
            send(exchange, echo.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/gzip", exchange -> {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
                gzip.write("unpacked body".getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            send(exchange, packed.toByteArray());
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        // Declaring the exact length sends a fixed-length body, and the try-with-resources close
        // ends the exchange.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the task as a caller does and waits for its callback. */
    private ResponseDTO run(RequestTask task) throws InterruptedException {
        // The callback records the thread it runs on, so the caller can check the response arrived
        // off the test thread.
        task.setCallBack(response -> answers.add(new Object[] {response, Thread.currentThread()})).autoRun();
        // poll gives null after ten seconds without a callback, so the assertNotNull fails instead
        // of the test hanging.
        Object[] answer = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull("no callback", answer);
        assertNotSame(Thread.currentThread(), answer[1]);
        return (ResponseDTO) answer[0];
    }

    private static String body(ResponseDTO response) {
        return new String(((Http) response.getData()).getContent(), StandardCharsets.UTF_8);
    }

    @Test
    public void getAndPostCarryTheirParamsAndHeadersAndReturnTheResponse() throws Exception {
        ResponseDTO get = run(RequestTask.me().asGet().requestURL(base + "/echo")
                .paramsMap("b", "2").paramsMap("a", "1").header("X-Game", "g1"));
        assertTrue(get.beOK());
        Http http = (Http) get.getData();
        assertEquals(200, http.getResponseCode());
        assertEquals("text/plain;charset=UTF-8", http.getContentType());
        assertEquals("GET a=1&b=2  X-Game=g1", body(get));

        Map<String, String> params = new HashMap<>();
        params.put("Username", "玩家一");
        params.put("GameID", "1001");
        ResponseDTO post = run(RequestTask.me().asPost().requestURL(base + "/echo").paramsMap(params).header("X-Game", "g2"));
        assertTrue(post.beOK());
        // POST params travel in the body, so the query echoes null. GameID before Username again
        // shows name order, and the Chinese value must arrive as raw UTF-8, not percent-encoded,
        // because the echo does no decoding.
        assertEquals("POST null GameID=1001&Username=玩家一 X-Game=g2", body(post));
        // With no params and no header, the body is empty and the header prints as null.
        assertEquals("POST null  X-Game=null", body(run(RequestTask.me().asPost().requestURL(base + "/echo"))));
    }

    @Test
    public void gzipBodyComesBackUnpacked() throws Exception {
        // The /gzip context sends packed bytes, so getting the plain text back means RequestTask
        // unpacks gzip bodies.
        assertEquals("unpacked body", body(run(RequestTask.me().asGet().requestURL(base + "/gzip"))));
    }

    @Test
    public void unreachableAddressAnswersFalseAndAnEmptyAddressThrows() throws Exception {
        // Stopping the server first makes the connection to base fail.
        server.stop(0);
        ResponseDTO refused = run(RequestTask.me().asPost().requestURL(base + "/echo").paramsMap("a", "1"));
        assertFalse(refused.beOK());
        // A failed request still answers through the callback, with beOK false and non-null data.
        assertNotNull(refused.getData());

        try {
            // run() is called directly on the test thread, and an empty URL must throw
            // IllegalArgumentException before anything is sent.
            RequestTask.me().asGet().requestURL("").run();
            fail("an empty request URL was sent");
        } catch (IllegalArgumentException expected) {
            // the request is refused before anything is sent
        }
    }
}
