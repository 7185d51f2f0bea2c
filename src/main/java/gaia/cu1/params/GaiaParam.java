package gaia.cu1.params;

/**
 * Root of the Gaia parameters
 */
public class GaiaParam extends BasicParam {
}
