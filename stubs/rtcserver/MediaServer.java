// Stand-in for the RTC service's media server (not reachable here): a small HTTP server on this machine that
// keeps what each room member published and answers the RTC SDK's /exchange, /subscribe and /exit calls in the
// shapes RongMediaSignalClient reads. No media flows: a session description only names the tracks.
package rtcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rooms map each published track's uri to its line in a session description. /exchange registers the
 * tracks of the caller's offer ("m=" and "a=msid:stream track" lines) and answers with the tracks the
 * caller subscribes to, /subscribe only answers, /exit drops the caller's tracks. Answers carry
 * resultCode "10000" (the SDK's success) or "50000" for a malformed request.
 * It speaks plain HTTP, one request per connection. The SDK tries each host over https first: a TLS
 * hello is refused at once (the connection is closed), as a plain HTTP server does, so the SDK goes on
 * to http without waiting out its read timeout.
 */
public final class MediaServer {
    private static final int TLS_HANDSHAKE = 0x16;
    private static ServerSocket server;
    /** room id -> uri -> {userId, msid, trackId, kind} */
    private static final Map<String, Map<String, String[]>> ROOMS = new LinkedHashMap<>();

    private MediaServer() {
    }

    /** host:port of this machine's media server, started on first use (property rtc.mediaServer overrides). */
    public static synchronized String address() {
        String configured = System.getProperty("rtc.mediaServer");
        if (configured != null && !configured.isEmpty()) {
            return configured;
        }
        if (server == null) {
            try {
                server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Thread acceptor = new Thread(MediaServer::accept, "rtc-media-server");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        return server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    private static void accept() {
        while (true) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            Thread worker = new Thread(() -> serve(socket), "rtc-media-server-request");
            worker.setDaemon(true);
            worker.start();
        }
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            in.mark(1);
            if (in.read() == TLS_HANDSHAKE) {
                return;
            }
            in.reset();
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            byte[] out = handle(request.length > 1 ? request[1] : "", headers.get("roomid"), headers.get("userid"),
                    new String(body, StandardCharsets.UTF_8)).toString().getBytes(StandardCharsets.UTF_8);
            OutputStream os = s.getOutputStream();
            os.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: " + out.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            os.write(out);
            os.flush();
        } catch (IOException | RuntimeException e) {
            // the caller went away or sent no HTTP request: nothing to answer
        }
    }

    /** One line of the request head, without its line end. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("request ended early");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static JsonObject handle(String path, String room, String user, String text) {
        JsonObject answer = new JsonObject();
        try {
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            if (path.endsWith("/exit")) {
                exit(room, user);
            } else {
                JsonArray published = path.endsWith("/exchange") && body.has("sdp")
                        ? publish(room, user, body.getAsJsonObject("sdp").get("sdp").getAsString()) : new JsonArray();
                JsonObject sdp = new JsonObject();
                sdp.addProperty("type", "answer");
                sdp.addProperty("sdp", describe(room, body.getAsJsonArray("subscribeList")));
                answer.add("sdp", sdp);
                answer.add("publishList", published);
            }
            answer.addProperty("resultCode", "10000");
        } catch (RuntimeException e) {
            answer.addProperty("resultCode", "50000");
        }
        return answer;
    }

    private static synchronized void exit(String room, String user) {
        Map<String, String[]> tracks = ROOMS.get(room);
        if (tracks != null) {
            tracks.values().removeIf(t -> t[0].equals(user));
        }
    }

    /** Registers the offer's tracks as the user's (replacing what the user published before). */
    private static synchronized JsonArray publish(String room, String user, String offer) {
        exit(room, user);
        Map<String, String[]> tracks = ROOMS.computeIfAbsent(room, k -> new LinkedHashMap<>());
        JsonArray list = new JsonArray();
        String kind = null;
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2, line.indexOf(' '));
            } else if (line.startsWith("a=msid:") && kind != null) {
                String[] ids = line.substring(7).trim().split(" ");
                String track = ids.length > 1 ? ids[1] : ids[0] + "_" + kind;
                String uri = "http://" + address() + "/" + room + "/" + user + "/" + track;
                tracks.put(uri, new String[]{user, ids[0], track, kind});
                JsonObject item = new JsonObject();
                item.addProperty("msid", ids[0]);
                item.addProperty("mediaType", "video".equals(kind) ? 1 : 0);
                item.addProperty("uri", uri);
                list.add(item);
            }
        }
        return list;
    }

    /** An answer naming the subscribed tracks that are still published. */
    private static synchronized String describe(String room, JsonArray subscribeList) {
        StringBuilder sb = new StringBuilder("v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        Map<String, String[]> tracks = ROOMS.get(room);
        if (subscribeList != null && tracks != null) {
            for (JsonElement e : subscribeList) {
                String[] t = tracks.get(e.getAsJsonObject().get("uri").getAsString());
                if (t != null) {
                    sb.append("m=").append(t[3]).append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=recvonly\r\na=msid:")
                            .append(t[1]).append(' ').append(t[2]).append("\r\n");
                }
            }
        }
        return sb.toString();
    }
}
