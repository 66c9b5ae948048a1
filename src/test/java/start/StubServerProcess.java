package start;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs stubs/server/StubServer.java (the backend stand-in) as a child process on a free port of
 * 127.0.0.1 and reads the port it prints. Use: try (StubServerProcess server = StubServerProcess.start()) { server.port ... }
 */
public final class StubServerProcess implements AutoCloseable {
    public final int port;
    private final Process process;
    /** The lines the server printed after its port (its log), as they come. */
    public final List<String> output = java.util.Collections.synchronizedList(new ArrayList<>());

    private StubServerProcess(Process process, int port) {
        this.process = process;
        this.port = port;
    }

    /** javaOptions go to the server's JVM, e.g. -Duser.timezone=... for the clock its hubs' hours are read on. */
    public static StubServerProcess start(String... javaOptions) throws IOException {
        File root = new File(System.getProperty("user.dir"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        List<String> command = new ArrayList<>(List.of(java));
        command.addAll(List.of(javaOptions));
        command.addAll(List.of("stubs/server/StubServer.java", "0", "stubs/server/data.json"));
        Process process = new ProcessBuilder(command)
            .directory(root)
            .redirectErrorStream(true)
            .start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null) {
            if (line.startsWith("StubServer listening on port ")) {
                int port = Integer.parseInt(line.substring("StubServer listening on port ".length()).trim());
                StubServerProcess server = new StubServerProcess(process, port);
                Thread drain = new Thread(() -> {
                    try {
                        for (String l; (l = out.readLine()) != null; ) {
                            server.output.add(l);
                            System.out.println("[stub] " + l);
                        }
                    } catch (IOException ignored) {
                        // the server was stopped
                    }
                }, "stub-server-output");
                drain.setDaemon(true);
                drain.start();
                return server;
            }
            System.out.println("[stub] " + line);
        }
        process.destroy();
        throw new IOException("StubServer ended before it printed its port");
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor(5, TimeUnit.SECONDS);
    }
}
