/*
 * Launches GeneratedMain in a child JVM that uses the test classpath and extra -D options, with
 * stdout and stderr redirected to files. The tests check the startup and stop lines, which stream
 * carries the logs, configuration precedence, and that a bad value stops the start. run returns
 * the exit code, stdout and stderr as three strings.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GeneratedMainTest {

    /**
     * The elapsed time follows this prefix, so the tests match with contains.
     */
    static final String STARTED = "quarkus-mcp-stdio-sse-proxy 1.1.0 on JVM (powered by Quarkus 3.20.3) started in ";

    @TempDir
    Path dir;

    String[] run(boolean stop, String... properties) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path")));
        // The options go before the main class name so the JVM reads them as system properties
        // rather than program arguments.
        command.addAll(List.of(properties));
        command.add(GeneratedMain.class.getName());
        File out = dir.resolve("out").toFile();
        File err = dir.resolve("err").toFile();
        Process process = new ProcessBuilder(command).redirectOutput(out).redirectError(err).start();
        if (stop) {
            // Polls both files every 100 ms for up to 30 s until startup is logged, failing early
            // if the process dies.
            long deadline = System.currentTimeMillis() + 30_000;
            while (!Files.readString(err.toPath()).contains("Installed features")
                    && !Files.readString(out.toPath()).contains("Installed features")) {
                assertTrue(process.isAlive() && System.currentTimeMillis() < deadline, "not started");
                Thread.sleep(100);
            }
            assertTrue(process.isAlive());
            // destroy asks for normal termination, which lets the stopped line be written.
            process.destroy();
        }
        // Runs that are not stopped must exit on their own within 30 s.
        assertTrue(process.waitFor(30, TimeUnit.SECONDS));
        return new String[] { String.valueOf(process.exitValue()), Files.readString(out.toPath()),
                Files.readString(err.toPath()) };
    }

    @Test
    void startsLogsOnStderrAndStopsOnSigterm() throws Exception {
        String[] result = run(true);
        // Nothing goes to stdout by default; all log output appears on stderr.
        assertEquals("", result[1]);
        assertTrue(result[2].contains(STARTED), result[2]);
        assertTrue(result[2].contains("quarkus-mcp-stdio-sse-proxy stopped in "), result[2]);
    }

    @Test
    void configurationRules() throws Exception {
        Path file = dir.resolve("app.properties");
        Files.writeString(file, "quarkus.log.console.format=FROM-FILE %m%n\n", StandardCharsets.UTF_8);
        // The banner below still shows the original name, so that name is not taken from the
        // runtime property. With stderr=false, console logs move to stdout, and the format comes
        // from the file in config.locations.
        String[] result = run(true, "-Dquarkus.application.name=other", "-Dquarkus.log.console.stderr=false",
                "-Dquarkus.config.locations=" + file.toUri());
        assertTrue(result[1].contains("FROM-FILE " + STARTED), result[1]);
        assertFalse(result[2].contains(STARTED), result[2]);
    }

    @Test
    void badValueStopsTheStart() throws Exception {
        // A non-numeric thread count must abort startup with a non-zero exit and an error naming
        // the property.
        String[] result = run(false, "-Dquarkus.thread-pool.max-threads=abc");
        assertNotEquals("0", result[0]);
        assertTrue(result[2].contains("quarkus.thread-pool.max-threads"), result[2]);
        assertFalse(result[2].contains(STARTED), result[2]);
    }
}
