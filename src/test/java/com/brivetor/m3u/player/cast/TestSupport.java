/*
 * Serves a fixed four-channel playlist and small PNG logos over HTTP on a free local port for the
 * life of one instance. It also gives tests waitFor, which runs the Robolectric main looper until
 * a condition holds. The constructor builds the image and starts the server, and close stops it,
 * as try-with-resources does.
 */
package com.brivetor.m3u.player.cast;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** A playlist served from 127.0.0.1, and waiting on the main looper. */
final class TestSupport implements AutoCloseable {
    /** The logos' size, which no placeholder has. */
    static final int LOGO_WIDTH = 7;

    private final HttpServer server;

    TestSupport() throws IOException {
        BufferedImage image = new BufferedImage(LOGO_WIDTH, 5, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        final byte[] logo = png.toByteArray();
        // Port 0 lets the system choose a free port; url reads the bound port, so every URL, the
        // playlist's included, names it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Paths starting with /logo get the PNG and /list.m3u gets the playlist. Anything
            // else, the stream paths included, gets an HTML page, still with status 200.
            byte[] body = path.startsWith("/logo") ? logo
                    : path.equals("/list.m3u") ? playlist().getBytes(UTF_8)
                    : "<html><body>Not found</body></html>".getBytes(UTF_8);
            // The exact body length is sent as Content-Length before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Four channels: the first has a tvg-name, the third no logo. */
    String playlist() {
        return "#EXTM3U url-tvg=\"" + url("/epg.xml") + "\" refresh=\"3600\"\n"
                + "#PLAYLIST:Test TV\n"
                + "#EXTINF:-1 tvg-name=\"One HD\" tvg-logo=\"" + url("/logo1.png") + "\",One\n"
                + url("/one.m3u8") + "\n"
                + "#EXTINF:-1 tvg-logo=\"" + url("/logo2.png") + "\" group-title=\"News, World\",World News\n"
                + url("/two.m3u8") + "\n"
                + "#EXTINF:-1,Sport\n"
                + url("/three.m3u8") + "\n"
                + "#EXTINF:-1 tvg-logo=\"" + url("/logo4.png") + "\",Movies\n"
                + url("/four.m3u8") + "\n";
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass first runs the tasks queued on the main looper, such as results posted
            // back from background work, and then tests the condition. It fails once ten seconds
            // have passed and otherwise sleeps 10 ms so other threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
