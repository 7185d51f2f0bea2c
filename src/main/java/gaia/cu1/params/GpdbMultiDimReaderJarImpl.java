/*
 * Opens FITS files of multi-dimensional parameters from a filesystem directory or from the
 * classpath. The choice comes from system properties that the constructor reads once. getFile
 * switches on that cached location and wraps any open failure in GaiaDataAccessException. getValue
 * reads a public static String field by reflection, such as the field that holds a parameter's
 * file name.
 */
package gaia.cu1.params;

import gaia.cu1.tools.exception.GaiaDataAccessException;

import java.io.InputStream;
import java.lang.reflect.Field;

import net.ivoa.fits.Fits;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GpdbMultiDimReaderJarImpl implements GpdbMultiDimReader {

	private static Logger logger = LoggerFactory
			.getLogger(GpdbMultiDimReaderJarImpl.class);

	public static enum MultiDimLocation {
		JAR, FILE, NONE
	}

	private MultiDimLocation location;
	private String root;

	public GpdbMultiDimReaderJarImpl() {
		init();
	}

	/**
	 * The properties are read only here, so they must be set before construction; any value other
	 * than exactly "JAR" or "FILE", including an unset one, gives NONE.
	 */
	private void init() {
		root = System.getProperty("gaia.param.multidim.fspath");
		String lVal = System.getProperty("gaia.param.multidim.file");
		if ("JAR".equals(lVal)) {
			location = MultiDimLocation.JAR;
		} else if ("FILE".equals(lVal)) {
			location = MultiDimLocation.FILE;
		} else {
			location = MultiDimLocation.NONE;
		}
	}

	@Override
	public Fits getFile(String fileName) throws GaiaDataAccessException {

		Fits f = null;
		switch (location) {
		case FILE:
			logger.debug("Opening " + root + "/" + fileName + " in local filesystem");
			try {
				// With root "data" and file "Nature/Sun_Ephemeris_004.fits" this opens
				// data/Nature/Sun_Ephemeris_004.fits.
				f = new Fits(root + "/" + fileName);
			} catch (Exception e) {
				throw new GaiaDataAccessException(
						"Could not open FITS file from filesystem: " + root
								+ "/" + fileName, e);
			}
			break;
		case JAR:
			logger.debug("Opening "+fileName +" from Classpath");
			try {
				f = getFileFromClasspath(fileName);
			} catch (Exception e) {
				throw new GaiaDataAccessException(
						"Could not open FITS file from classpath:" + fileName,
						e);
			}
			break;
		// NONE lands here, so an unconfigured reader fails on every call.
		default:
			throw new GaiaDataAccessException("MultiDim not configured");
		}

		return f;
	}

	@Override
	public String getValue(Class<?> type, String field)
			throws GaiaDataAccessException {

		try {
			Field classEntry = type.getField(field);
			// get(null) works only for a static field; a missing field, an instance field or a
			// non-String value ends in the catch below.
			return (String) classEntry.get(null);
		} catch (Exception e) {
			throw new GaiaDataAccessException("Cannot find field " + field
					+ " in class " + type.getCanonicalName(), e);
		}

	}

	private Fits getFileFromClasspath(String fileName)
			throws GaiaDataAccessException {

		// The resource is resolved through the system class loader, so the name is relative to the
		// classpath root.
		InputStream inStream = ClassLoader.getSystemResourceAsStream(fileName);
		try {
			return new Fits(inStream);
		} catch (Exception e) {
			throw new GaiaDataAccessException(e);
		}
	}

}
