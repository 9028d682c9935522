// Stand-in for the song server, which can't be reached here: a small HTTP server on this machine
// that answers play_song.php?name=N (GET or POST) with a short WAV song made from N, one tone per
// letter, and 400 without a name. Point app.constants.Constants.playUrlPrefix at playUrlPrefix().
package songserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class SongServer {
    static final int SAMPLE_RATE = 8000;
    static final int SAMPLES_PER_LETTER = SAMPLE_RATE / 10;

    public final HttpServer server;

    /** Starts on 127.0.0.1 at a free port. */
    public SongServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/play_song.php", this::handle);
        server.start();
    }

    public String playUrlPrefix() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/play_song.php?name=";
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String name = query != null && query.startsWith("name=")
                ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : "";
        exchange.getRequestBody().readAllBytes();
        if (name.isEmpty()) {
            exchange.sendResponseHeaders(400, -1);
        } else {
            byte[] song = song(name);
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, song.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(song);
            }
        }
        exchange.close();
    }

    /** 8-bit mono WAV: each character of the name is a tenth of a second at its own pitch. */
    public static byte[] song(String name) {
        int samples = name.length() * SAMPLES_PER_LETTER;
        ByteArrayOutputStream wav = new ByteArrayOutputStream(44 + samples);
        wav.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 36 + samples, 4);
        wav.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 16, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 1, 2);
        writeInt(wav, SAMPLE_RATE, 4);
        writeInt(wav, SAMPLE_RATE, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 8, 2);
        wav.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, samples, 4);
        for (int i = 0; i < samples; i++) {
            double frequency = 220 + 20 * (name.charAt(i / SAMPLES_PER_LETTER) % 48);
            wav.write(128 + (int) (100 * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE)));
        }
        return wav.toByteArray();
    }

    static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
