/*
 * Looks up the file name held by the BasicParam.Nature field named in args[0], opens that file
 * through the reader, and prints its first extension table's row count and first two columns.
 */
import java.util.Arrays;

import gaia.cu1.params.BasicParam;
import gaia.cu1.params.GpdbMultiDimReader;
import gaia.cu1.params.GpdbMultiDimReaderJarImpl;

import net.ivoa.fits.Fits;
import net.ivoa.fits.hdu.BinaryTableHDU;

/**
 * Example: prints the table of a multi-dimensional parameter, named by its field in
 * BasicParam.Nature
 */
public class ReadParam {

	public static void main(String[] args) throws Exception {
		GpdbMultiDimReader reader = new GpdbMultiDimReaderJarImpl();
		String fileName = reader.getValue(BasicParam.Nature.class, args[0]);
		Fits fits = reader.getFile(fileName);
		// HDU 0 is the primary HDU, so index 1 is the first extension; the cast expects a binary
		// table there.
		BinaryTableHDU table = (BinaryTableHDU) fits.getHDU(1);
		System.out.println(fileName + ": " + table.getNRows() + " rows");
		System.out.println(Arrays.toString((double[]) table.getColumn(0)));
		System.out.println(Arrays.toString((double[]) table.getColumn(1)));
	}
}
