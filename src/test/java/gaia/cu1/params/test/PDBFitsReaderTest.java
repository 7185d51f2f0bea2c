package gaia.cu1.params.test;

import gaia.cu1.params.BasicParam;
import gaia.cu1.params.GpdbMultiDimReader;
import gaia.cu1.params.GpdbMultiDimReaderJarImpl;

import java.io.IOException;

import net.ivoa.fits.Fits;
import net.ivoa.fits.FitsException;
import net.ivoa.fits.hdu.BinaryTableHDU;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class PDBFitsReaderTest {

	@Before
	public void setUp() {
		try {
			System.setProperty("gaia.param.multidim.file", "FILE");
			System.setProperty("gaia.param.multidim.fspath", "data");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testGpdbFitsReader() throws FitsException, IOException {

		GpdbMultiDimReader reader = new GpdbMultiDimReaderJarImpl();

		// Exceptions are caught, printed and rethrown as an Error, so they fail the test as a failed
		// assertion does.
		try {
			// Open the filehandle
			Fits fits = reader.getFile(BasicParam.Nature.SUN_EPHEMERIS);
			// Get access to the data in the 1st extension
			BinaryTableHDU table = (BinaryTableHDU) fits.getHDU(1);

			// Read the column data (1st and 2nd columns)
			double[][] data = new double[2][];
			// Assumes both columns hold scalar doubles, one value per row.
			data[0] = (double[]) table.getColumn(0);
			data[1] = (double[]) table.getColumn(1);

			Assert.assertTrue(table.getNRows() == data[0].length);

		} catch (Exception e) {
			e.printStackTrace();
			throw new AssertionError(e);
		}
	}
}
