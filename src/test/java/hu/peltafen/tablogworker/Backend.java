/*
 * Launches the Node server at stubs/backend/server.js as a child process and writes its output to
 * target/backend.log. It then probes port 443 up to 100 times, 100 ms apart, and throws if the
 * port never answers. start is synchronized, so callers in one JVM launch at most one process. A
 * shutdown hook kills the process when the JVM exits.
 */
package hu.peltafen.tablogworker;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Starts the backend stand-in (stubs/backend, HTTPS on 127.0.0.1:443) once per test run, unless one already runs. */
public final class Backend {
    private static Process process;

    private Backend() {
    }

    public static synchronized void start() throws Exception {
        if (listening()) {
            return;
        }
        process = new ProcessBuilder("node", "stubs/backend/server.js")
                .redirectErrorStream(true)
                .redirectOutput(new File("target/backend.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> process.destroy()));
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(100);
        }
        if (!listening()) {
            throw new IllegalStateException("the backend stand-in did not start: see target/backend.log");
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
