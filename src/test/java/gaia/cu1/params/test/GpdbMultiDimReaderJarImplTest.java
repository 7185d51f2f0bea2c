/*
 * Tests the reader by resolving a Nature field to its file name with getValue and opening it with
 * getFile. It checks the table contents in FILE mode and JAR mode, chosen by the
 * gaia.param.multidim.file system property. It also checks the errors for an unknown field and for
 * an unset mode.
 */
package gaia.cu1.params.test;

import gaia.cu1.params.BasicParam;
import gaia.cu1.params.GpdbMultiDimReader;
import gaia.cu1.params.GpdbMultiDimReaderJarImpl;
import gaia.cu1.tools.exception.GaiaDataAccessException;

import net.ivoa.fits.hdu.BinaryTableHDU;

import org.junit.Assert;
import org.junit.Test;

public class GpdbMultiDimReaderJarImplTest {

	/**
	 * Index 1 is the first extension after the primary HDU.
	 */
	private static BinaryTableHDU readTable(String field) throws Exception {
		GpdbMultiDimReader reader = new GpdbMultiDimReaderJarImpl();
		String fileName = reader.getValue(BasicParam.Nature.class, field);
		return (BinaryTableHDU) reader.getFile(fileName).getHDU(1);
	}

	@Test
	public void testFileMode() throws Exception {
		System.setProperty("gaia.param.multidim.file", "FILE");
		// This is resolved against the working directory.
		System.setProperty("gaia.param.multidim.fspath", "data");
		BinaryTableHDU table = readTable("SUN_EPHEMERIS");
		Assert.assertEquals(3, table.getNRows());
		// A delta of 0 requires the doubles to match exactly.
		Assert.assertArrayEquals(new double[] { 0, 1, 2 }, (double[]) table.getColumn(0), 0);
		Assert.assertArrayEquals(new double[] { 1.0167, 1.0166, 1.0165 },
				(double[]) table.getColumn(1), 0);
	}

	/**
	 * The test classpath holds data/CalParam, as the multidim jar would.
	 */
	@Test
	public void testJarMode() throws Exception {
		System.setProperty("gaia.param.multidim.file", "JAR");
		// System properties are JVM-wide, so this clears any fspath that testFileMode left behind,
		// since tests run in no fixed order.
		System.clearProperty("gaia.param.multidim.fspath");
		BinaryTableHDU table = readTable("URANUS_EPHEMERIS");
		Assert.assertArrayEquals(new double[] { 19.19, 19.2, 19.21, 19.22 },
				(double[]) table.getColumn(1), 0);
	}

	@Test(expected = GaiaDataAccessException.class)
	public void testMissingField() throws Exception {
		new GpdbMultiDimReaderJarImpl().getValue(BasicParam.Nature.class, "MOON");
	}

	@Test
	public void testNoLocation() {
		// With no mode set, getFile must fail with this exact message.
		System.clearProperty("gaia.param.multidim.file");
		try {
			new GpdbMultiDimReaderJarImpl().getFile(BasicParam.Nature.SUN_EPHEMERIS);
			Assert.fail();
		} catch (GaiaDataAccessException e) {
			Assert.assertEquals("MultiDim not configured", e.getMessage());
		}
	}
}
