/*
 * Checked exception for parameter database failures, whose constructors pass a message, a cause,
 * or both on to Exception.
 */
package gaia.cu1.params;

/**
 * Parameter database (pdb) exception
 */

public class GpdbException extends Exception {

  private static final long serialVersionUID = 1L;

  public GpdbException(){
    super();
  }

  public GpdbException(String message) {
    super(message);
  }

  public GpdbException(String message, Exception e) {
    super(message, e);
  }
  

  public GpdbException(Exception e) {
    super(e);
  }
}
