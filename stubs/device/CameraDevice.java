// Stands in for the pipe-inspection camera device: its TCP command port 6688 and its MJPEG stream on 8888.
//
// Run: java stubs/device/CameraDevice.java [bindAddress]   (or -Dcams.host=...; default 127.0.0.1)
// Port 6688 prints every chunk it receives as hex and as text and answers nothing.
// Port 8888 serves /?action=stream as multipart/x-mixed-replace MJPEG (about 10 fps) of frames it
// draws itself (frame counter and time), each part with Content-Type and Content-Length.

package com.gallevex.cams.device;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import javax.imageio.ImageIO;

public class CameraDevice {
    static final int SOCKET_PORT = 6688;
    static final int LIVE_PORT = 8888;
    static final String BOUNDARY = "boundarydonotcross";
    static final int WIDTH = 640, HEIGHT = 480;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        InetAddress bind = InetAddress.getByName(
                args.length > 0 ? args[0] : System.getProperty("cams.host", "127.0.0.1"));

        ServerSocket commands = new ServerSocket(SOCKET_PORT, 50, bind);
        ServerSocket live = new ServerSocket(LIVE_PORT, 50, bind);
        System.out.println("CameraDevice: commands on " + bind.getHostAddress() + ":" + SOCKET_PORT
                + ", stream on http://" + bind.getHostAddress() + ":" + LIVE_PORT + "/?action=stream");

        new Thread(() -> acceptLoop(commands, CameraDevice::printCommands), "accept-" + SOCKET_PORT).start();
        acceptLoop(live, CameraDevice::serveHttp);
    }

    public interface Handler {
        void handle(Socket s) throws IOException;
    }

    public static void acceptLoop(ServerSocket server, Handler handler) {
        while (true) {
            try {
                Socket s = server.accept();
                new Thread(() -> {
                    try (s) {
                        handler.handle(s);
                    } catch (IOException e) {
                        System.out.println(server.getLocalPort() + " " + s.getRemoteSocketAddress() + ": " + e);
                    }
                }).start();
            } catch (IOException e) {
                System.out.println(server.getLocalPort() + " accept: " + e);
                return;
            }
        }
    }

    // ---- 6688: print what the app sends ----

    static void printCommands(Socket s) throws IOException {
        String who = SOCKET_PORT + " " + s.getRemoteSocketAddress();
        System.out.println(who + " connected");
        InputStream in = s.getInputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < n; i++) hex.append(String.format("%02X ", buf[i]));
            // Control characters are shown as '.' so each chunk stays on one line.
            String text = new String(buf, 0, n, StandardCharsets.UTF_8).replaceAll("\\p{Cntrl}", ".");
            System.out.println(who + " " + n + " bytes: " + hex.toString().trim() + " | " + text);
        }
        System.out.println(who + " closed");
    }

    // ---- 8888: MJPEG stream ----

    public static void serveHttp(Socket s) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
        String request = reader.readLine();
        if (request == null) return;
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // request headers are not needed
        }
        String who = LIVE_PORT + " " + s.getRemoteSocketAddress();
        System.out.println(who + " " + request);
        String[] parts = request.split(" ");
        OutputStream out = s.getOutputStream();
        if (parts.length < 2 || !parts[0].equals("GET") || !parts[1].equals("/?action=stream")) {
            out.write(("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        out.write(("HTTP/1.0 200 OK\r\n"
                + "Connection: close\r\n"
                + "Cache-Control: no-cache\r\n"
                + "Content-Type: multipart/x-mixed-replace;boundary=" + BOUNDARY + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));

        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        long frame = 0;
        try {
            while (true) {
                long start = System.currentTimeMillis();
                draw(image, ++frame);
                jpeg.reset();
                ImageIO.write(image, "jpg", jpeg);
                out.write(("--" + BOUNDARY + "\r\n"
                        + "Content-Type: image/jpeg\r\n"
                        + "Content-Length: " + jpeg.size() + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                jpeg.writeTo(out);
                out.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                Thread.sleep(Math.max(0, 100 - (System.currentTimeMillis() - start)));
            }
        } catch (IOException e) {
            System.out.println(who + " closed after " + frame + " frames");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void draw(BufferedImage image, long frame) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(20, 40, 60));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 64));
        g.drawString("Frame " + frame, 40, 180);
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 48));
        g.drawString(LocalTime.now().format(TIME), 40, 280);
        g.dispose();
    }
}
