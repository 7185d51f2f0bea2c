/*
 * Runs three programs and checks their results. PdbVersion must print the version. Wget must copy
 * a file served by a local HTTP server. MultidimLookup, run in a child JVM, must build a jar with
 * that version in its manifest.
 */
package gaia.cu1.params.test;

import gaia.cu1.params.MultidimLookup;
import gaia.cu1.params.PdbVersion;
import gaia.cu1.params.Wget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.jar.JarFile;

import org.junit.Assert;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ProgramsTest {

	@Test
	public void testPdbVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Standard output is redirected into a buffer and restored in finally, so a failing main
		// still leaves System.out intact.
		System.setOut(new PrintStream(buf));
		try {
			PdbVersion.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		Assert.assertEquals("14-0-0", buf.toString().trim());
	}

	/**
	 * Copies a served file; every line, the last included, ends in \n.
	 */
	@Test
	public void testWget() throws Exception {
		// The body mixes a CRLF ending, an LF ending and no final newline; the assertion expects
		// each to come out as a single \n.
		byte[] body = "alpha\r\nbeta\ngamma".getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free port, which is read back with getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/in.txt", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		File out = File.createTempFile("wget", ".txt");
		try {
			Wget.main(new String[] {
					"http://127.0.0.1:" + server.getAddress().getPort() + "/in.txt", out.getPath() });
		} finally {
			// Stopping in finally frees the port even if Wget throws.
			server.stop(0);
		}
		Assert.assertEquals("alpha\nbeta\ngamma\n", Files.readString(out.toPath()));
		out.delete();
	}

	/**
	 * Runs as users run it, from target/, so that ../data/CalParam is the project's.
	 */
	@Test
	public void testMultidimLookup() throws Exception {
		File jar = new File("target/GaiaParameterMultiDim14-0-0.jar");
		// Deleting any earlier jar makes the assertions check a jar built by this run.
		jar.delete();
		String java = System.getProperty("java.home") + "/bin/java";
		// The child starts in target/, so the classpath "classes" means target/classes.
		Process p = new ProcessBuilder(java, "-cp", "classes", MultidimLookup.class.getName())
				.directory(new File("target")).inheritIO().start();
		Assert.assertEquals(0, p.waitFor());
		try (JarFile jf = new JarFile(jar)) {
			Assert.assertEquals("14-0-0",
					jf.getManifest().getMainAttributes().getValue("Implementation-Version"));
			// The entries must appear in exactly this order, with the manifest first.
			Assert.assertArrayEquals(
					new Object[] { "META-INF/MANIFEST.MF", "Nature/Sun_Ephemeris_004.fits",
							"Nature/Uranus_Ephemeris_004.fits" },
					Collections.list(jf.entries()).stream().map(e -> e.getName()).toArray());
		}
	}
}
