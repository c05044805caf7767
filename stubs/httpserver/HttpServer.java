// Stand-in for the embedded HTTP server library the app serves its offline H5 packages with (no registry here
// serves it): a small working server on 127.0.0.1 that answers each GET with what serve(session) returns.
package httpserver;

import java.io.ByteArrayInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class HttpServer {
    private final int port;
    private ServerSocket serverSocket;

    public HttpServer(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    new Thread(() -> handle(socket)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "HttpServer-" + port);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    /** The answer to a request; by default 404. */
    public Response serve(Session session) {
        return new Response(Response.Status.NOT_FOUND, "text/plain", bytes("Not Found"), 9);
    }

    public static Response newStreamResponse(Response.Status status, String mimeType, InputStream data, long length) {
        return new Response(status, mimeType, data, length);
    }

    public static Response newTextResponse(String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        return new Response(Response.Status.OK, "text/plain", new ByteArrayInputStream(body), body.length);
    }

    private static InputStream bytes(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null) return;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // headers are not used
            }
            String[] parts = requestLine.split(" ");
            String target = parts.length > 1 ? parts[1] : "/";
            int query = target.indexOf('?');
            String uri = query >= 0 ? target.substring(0, query) : target;
            Response response = serve(() -> uri);
            if (response == null) response = new Response(Response.Status.NOT_FOUND, "text/plain", bytes("Not Found"), 9);
            OutputStream out = s.getOutputStream();
            String head = "HTTP/1.1 " + response.status.code + " " + response.status.description + "\r\n"
                    + "Content-Type: " + response.mimeType + "\r\n"
                    + "Content-Length: " + response.length + "\r\n"
                    + "Connection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.UTF_8));
            try (InputStream data = response.data) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = data.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            out.flush();
        } catch (IOException ignored) {
        }
    }

    /** A request: the path asked for, without its query. */
    public interface Session {
        String getUri();
    }

    public static class Response {
        final Status status;
        final String mimeType;
        final InputStream data;
        final long length;

        Response(Status status, String mimeType, InputStream data, long length) {
            this.status = status;
            this.mimeType = mimeType;
            this.data = data;
            this.length = length;
        }

        public enum Status {
            OK(200, "OK"), NOT_FOUND(404, "Not Found");

            final int code;
            final String description;

            Status(int code, String description) {
                this.code = code;
                this.description = description;
            }
        }
    }
}
