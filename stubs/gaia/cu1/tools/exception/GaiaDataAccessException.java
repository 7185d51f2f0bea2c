package gaia.cu1.tools.exception;

/**
 * Stand-in for the tools library's data access exception: only the constructors the project calls.
 */
public class GaiaDataAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	public GaiaDataAccessException(String message) {
		super(message);
	}

	public GaiaDataAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	public GaiaDataAccessException(Throwable cause) {
		super(cause);
	}
}
