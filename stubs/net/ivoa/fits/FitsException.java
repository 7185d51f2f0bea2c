package net.ivoa.fits;

/**
 * Stand-in for the FITS library's exception; the project only names it.
 */
public class FitsException extends Exception {

	private static final long serialVersionUID = 1L;
}
