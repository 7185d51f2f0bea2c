package gaia.cu1.params;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Class for downloading files from the net
 */

public class Wget {

	// The source URL.
	protected URL theUrl = null;

	/**
	 * Expects the URL followed by the output file name. With fewer arguments it only prints a usage
	 * hint.
	 */
	public static void main(String[] args) throws Exception {
		int ind = 0;
		String url = null;

		String fn = null;

		if (args.length > 1) {
			url = args[ind++];
			fn = args[ind++];
		}

		if (url == null) {
			System.err.println("Please supply url to get ");
		} else {
			try {
				Wget wg = new Wget(url);
				System.out.println("Connecting to " + url);
				// Download errors are printed, not rethrown, so main returns normally either way.
				wg.get(fn);
			} catch (Exception e) {
				System.err.println("There was a problem:" + e);
			}
		}
	}

	/**
	 * Constructor
	 *
	 */
	public Wget() {
	}

	/**
	 * Constructor with a URL.
	 *
	 * @param url
	 *            source url
	 * @throws MalformedURLException
	 */
	public Wget(String url) throws MalformedURLException {
		theUrl = new URL(url);
		System.out.println("Connecting to " + url);
	}

	/**
	 * Constructor with a URL.
	 *
	 * @param url
	 *            source url
	 */
	public Wget(URL url) {
		theUrl = url;
	}

	/**
	 * Copies line by line and writes each line with a newline. Line endings therefore become \n,
	 * and a final line without one gains it.
	 */
	public void get(BufferedWriter bw, BufferedReader br) throws Exception {
		String buffer = null;
		do {
			buffer = br.readLine();
			if (buffer != null) {
				bw.write(buffer);
				bw.write("\n");
			}
		} while (buffer != null);
	}

	/**
	 * The writer is neither flushed nor closed here; that is left to the caller.
	 */
	public void get(BufferedWriter wr) throws Exception {
		try (BufferedReader br = openStream()) {
			get(wr, br);
		}
	}

	public void get(String fn) throws Exception {
		try (BufferedReader br = openStream();
				BufferedWriter wr = new BufferedWriter(new FileWriter(fn))) {
			get(wr, br);
		}
	}

	/**
	 * The work.
	 *
	 * @throws Exception
	 *             if problems connecting or the stream is closed unexpectedly
	 */
	public void get() throws Exception {
		// Flushes rather than closes, so System.out stays open for later output.
		BufferedWriter bwr = new BufferedWriter(new OutputStreamWriter(System.out));
		get(bwr);
		bwr.flush();
	}

	/**
	 * Open the URL
	 *
	 * @return BufferedReader the input stream
	 * @throws Exception
	 *             if problems connecting or input stream is null
	 */
	public BufferedReader openStream() throws Exception {
		// Open the input stream.
		InputStreamReader istream = new InputStreamReader(theUrl.openStream());
		// Buffer the input to avoid continuous i/o requests
		return new BufferedReader(istream);
	}

}
