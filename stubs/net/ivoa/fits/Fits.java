package net.ivoa.fits;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import net.ivoa.fits.hdu.BinaryTableHDU;

/**
 * Stand-in for the FITS library's file: hands the work on to nom-tam-fits.
 */
public class Fits {

	private final nom.tam.fits.Fits fits;

	public Fits(String path) throws FitsException {
		fits = new nom.tam.fits.Fits(new File(path));
	}

	public Fits(InputStream in) throws FitsException {
		fits = new nom.tam.fits.Fits(in);
	}

	/**
	 * @return the n-th HDU: a BinaryTableHDU for a binary table, else nom-tam-fits' own HDU
	 */
	public Object getHDU(int n) throws FitsException, IOException {
		nom.tam.fits.BasicHDU<?> hdu = fits.getHDU(n);
		if (hdu instanceof nom.tam.fits.BinaryTableHDU) {
			return new BinaryTableHDU((nom.tam.fits.BinaryTableHDU) hdu);
		}
		return hdu;
	}
}
