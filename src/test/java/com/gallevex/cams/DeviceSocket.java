/*
 * Binds a server socket at ServerHost's address and port. A daemon thread accepts connections and
 * gives each one its own daemon reader thread. All readers append to one buffer while holding its
 * lock. take drains that buffer, and close stops accepting.
 */
package com.gallevex.cams;

import com.gallevex.cams.common.app.ServerHost;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** The camera's command port, at ServerHost's address: keeps every byte the app sends it. */
public final class DeviceSocket implements Closeable {

    private final ServerSocket server = new ServerSocket();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public DeviceSocket() throws IOException {
        // Lets a test bind the port again right after the previous test's socket closed.
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(ServerHost.SERVER_URL, ServerHost.SOCKET_PORT));
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    // One reader per connection, so bytes sent after a reconnect land in the same
                    // buffer.
                    Thread reader = new Thread(() -> read(socket));
                    reader.setDaemon(true);
                    reader.start();
                }
            } catch (IOException closed) {
                // the test is over
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    private void read(Socket socket) {
        byte[] buffer = new byte[1024];
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Readers and take run on different threads, so both lock the buffer.
                synchronized (received) {
                    received.write(buffer, 0, n);
                }
            }
        } catch (IOException closed) {
            // the app closed the connection
        }
    }

    /** Everything received so far, then forgets it. */
    public byte[] take() {
        synchronized (received) {
            byte[] bytes = received.toByteArray();
            // The reset makes each take return only the bytes received since the previous take.
            received.reset();
            return bytes;
        }
    }

    @Override
    public void close() throws IOException {
        // accept then throws, which ends the accept loop.
        server.close();
    }
}
