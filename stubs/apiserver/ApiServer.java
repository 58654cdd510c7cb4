// Stand-in for the app's server (outside code that can't be had): a small HTTP server on this
// machine that serves GET /api/<Name> (the ApiResponse envelope around the data file
// apiserver/api/<Name>.json: CommonConfig, CloudDisableConfig, Weather), the feedback page and the
// weather icons. Started by the test/launcher driver, not by the app.
package apiserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.network.ApiClient;

public class ApiServer {
    private final HttpServer server;

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and points the app's ApiClient at it. */
    public static ApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", ApiServer::api);
        server.createContext("/feedback.html", exchange -> send(exchange, 200, "text/html; charset=UTF-8",
                read("/apiserver/feedback.html")));
        server.createContext("/weather/icon/", exchange -> send(exchange, 200, "image/png",
                read("/apiserver/weather_icon.png")));
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return new ApiServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        byte[] data = name.matches("[A-Za-z]+") ? read("/apiserver/api/" + name + ".json") : null;
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", data != null ? ApiClient.CODE_OK : 404);
        envelope.addProperty("msg", data != null ? "ok" : "unknown data: " + name);
        envelope.addProperty("data", data != null ? new String(data, StandardCharsets.UTF_8) : null);
        send(exchange, 200, "application/json; charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (body == null) {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
