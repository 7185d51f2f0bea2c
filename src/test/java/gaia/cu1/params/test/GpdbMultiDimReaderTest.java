/*
 * JUnit tests for GpdbMultiDimReaderJarImpl in FILE mode. Before each test, setUp sets the system
 * properties, and then each test builds its own reader, so names resolve under the data directory.
 * Two tests expect ephemeris files to open, and one expects a missing name to raise
 * GaiaDataAccessException.
 */
package gaia.cu1.params.test;

import gaia.cu1.params.GpdbMultiDimReader;
import gaia.cu1.params.GpdbMultiDimReaderJarImpl;
import gaia.cu1.tools.exception.GaiaDataAccessException;

import org.junit.Before;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GpdbMultiDimReaderTest {

	private static Logger logger = LoggerFactory
			.getLogger(GpdbMultiDimReaderTest.class);

	@Before
	public void setUp() {
		try {
			// These must be set before the reader is constructed, because it reads them only in
			// its constructor.
			System.setProperty("gaia.param.multidim.file", "FILE");
			System.setProperty("gaia.param.multidim.fspath", "data");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testWrap() throws GaiaDataAccessException {

		GpdbMultiDimReader r = new GpdbMultiDimReaderJarImpl();

		// Open failures are logged and fail the test.
		try {
			// Open the filehandle
			r.getFile("Nature/Uranus_Ephemeris_004.fits");
			r.getFile("Nature/Sun_Ephemeris_004.fits");
		} catch (Exception e) {
			logger.error("Not open", e);
			// Rethrowing as AssertionError reports the open failure as a test failure that carries
			// the cause.
			throw new AssertionError(e);
		}
	}

	@Test
	public void testOpen() throws GaiaDataAccessException {

		GpdbMultiDimReader r = new GpdbMultiDimReaderJarImpl();

		try {
			// Open the filehandle
			r.getFile("Nature/Uranus_Ephemeris_004.fits");
		} catch (Exception e) {
			logger.error("Not open", e);
			throw new AssertionError(e);
		}
	}

	/**
	 * "Nothing" resolves to data/Nothing, which fails to open and is wrapped by the FILE branch.
	 */
	@Test(expected = GaiaDataAccessException.class)
	public void testNotThere() throws GaiaDataAccessException {

		GpdbMultiDimReader r = new GpdbMultiDimReaderJarImpl();

		// Open the filehandle
		r.getFile("Nothing");

	}
}
