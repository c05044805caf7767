package backend;

import com.raltedor.http.HttpManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/**
 * One port for the backend of all tests in a test JVM: the app's Retrofit (RetrofitUtils) reads the base URL
 * once per process, and Robolectric runs every test class in that process. The port is kept in the setting's
 * system property server.host, which the program's start reads too.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static synchronized int port() throws IOException {
        if (System.getProperty("server.host") == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("server.host", "http://127.0.0.1:" + free.getLocalPort());
            }
        }
        String host = System.getProperty("server.host");
        return Integer.parseInt(host.substring(host.lastIndexOf(':') + 1));
    }

    /** Starts the backend stand-in with empty state on the shared port and points the HTTP layer at it. */
    public static String start() throws IOException {
        String url = BackendServer.start(port());
        HttpManager.Operation.setBaseUrl(url + "/");
        return url;
    }

    /**
     * For a test that answers the app itself: stops the stand-in, binds an (unstarted) server to the shared port
     * and points the HTTP layer at it.
     */
    public static HttpServer own() throws IOException {
        BackendServer.stop();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        HttpManager.Operation.setBaseUrl("http://127.0.0.1:" + port() + "/");
        return server;
    }

    /** Answers an exchange of an own() server with a JSON body. */
    public static void json(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
