package gaia.cu1.params;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The parameters of the Parameter Database
 */
public class BasicParam {

	/**
	 * Meta data of a parameter; a non-scalar parameter holds the name of its FITS file.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public static @interface ParamMetaData {
		boolean scalar();
	}

	/**
	 * Parameters of nature
	 */
	public static class Nature {

		@ParamMetaData(scalar = false)
		public static final String SUN_EPHEMERIS = "Nature/Sun_Ephemeris_004.fits";

		@ParamMetaData(scalar = false)
		public static final String URANUS_EPHEMERIS = "Nature/Uranus_Ephemeris_004.fits";
	}
}
