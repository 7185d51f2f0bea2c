package net.ivoa.fits.hdu;

/**
 * Stand-in for the FITS library's binary table: hands the work on to nom-tam-fits.
 */
public class BinaryTableHDU {

	private final nom.tam.fits.BinaryTableHDU hdu;

	public BinaryTableHDU(nom.tam.fits.BinaryTableHDU hdu) {
		this.hdu = hdu;
	}

	/**
	 * @return the column's data; a column of scalar doubles is a double[]
	 */
	public Object getColumn(int col) {
		return hdu.getColumn(col);
	}

	public int getNRows() {
		return hdu.getNRows();
	}
}
