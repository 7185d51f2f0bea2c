package gaia.cu1.params;

/**
 * Simple class to output the Parameter Database version
 */
public class PdbVersion {

	/**
	 * Keep in step with the version in the multidim jar manifest and file name.
	 */
	private static final String VERSION = "14-0-0";

	public static final void main(String[] args) {
		System.out.println(VERSION);
	}

}
