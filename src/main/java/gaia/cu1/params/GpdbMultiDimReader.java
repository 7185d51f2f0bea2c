package gaia.cu1.params;

import gaia.cu1.tools.exception.GaiaDataAccessException;

import net.ivoa.fits.Fits;

/**
 * Reader of the multi-dimensional parameters, which are held in FITS files
 */
public interface GpdbMultiDimReader {

	/**
	 * Open a multi-dimensional parameter file.
	 *
	 * @param fileName
	 *            the file name, as held by a non-scalar parameter
	 * @return Fits the opened file
	 * @throws GaiaDataAccessException
	 *             if the file cannot be opened
	 */
	public Fits getFile(String fileName) throws GaiaDataAccessException;

	/**
	 * Look up the value of a parameter.
	 *
	 * @param type
	 *            the class holding the parameter
	 * @param field
	 *            the name of the parameter field
	 * @return String the value
	 * @throws GaiaDataAccessException
	 *             if the field cannot be read
	 */
	public String getValue(Class<?> type, String field)
			throws GaiaDataAccessException;
}
