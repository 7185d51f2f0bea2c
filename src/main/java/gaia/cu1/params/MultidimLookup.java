/*
 * Collects the file names of multi-dimensional parameters and packs those files into a jar. main
 * first fills the shared files list by walking GaiaParam and its public nested classes. It keeps
 * only public static fields whose ParamMetaData says they are not scalar. createJarFile then
 * writes a jar with a fixed manifest, copying each listed file from ../data/CalParam. Ephemeris
 * files are written first.
 */
package gaia.cu1.params;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

public class MultidimLookup {

	public static boolean isAnnotated(
			final Class<? extends Annotation> annotation, final Field field) {

		if (field.isAnnotationPresent(annotation))
			return true;

		return false;
	}

	/**
	 * Recurses through public member classes at every depth, so fields in nested parameter classes
	 * are found too.
	 */
	private void buildFilelist(Class c) throws Exception {

		Field[] allFields = c.getFields(); // get all public
												// members

		for (int i = 0; i < allFields.length; i++) {
			Field f = allFields[i];

			if (isAnnotated(BasicParam.ParamMetaData.class, f)) {
				BasicParam.ParamMetaData md = f.getAnnotation(BasicParam.ParamMetaData.class);

				if (md != null) {
					boolean scalar = md.scalar();
					if (!scalar) // multi-dim filename
					{
						// static fields only
						if (Modifier.isStatic(f.getModifiers())) {
							// Static fields are read with a null receiver; the value may be a
							// single name or an array of names.
							extractContents(f.get(null));
						}
					}
				}
			}
		}

		// Recurse
		Class[] allMemberClasses = c.getClasses();
		for (int i = 0; i < allMemberClasses.length; i++) {
			buildFilelist(allMemberClasses[i]);
		}
	}

	private void extractContents(Object obj) {

		// Arrays are flattened recursively, so a field holding {"a.fits", {"b.fits"}} adds
		// "a.fits" and then "b.fits".
		if (obj.getClass().isArray()) {
			Object[] objs = (Object[]) obj;
			for (Object component : objs) {
				extractContents(component);
			}
		} else {
			files.add(obj.toString());
		}
	}

	public static void main(String[] args) throws Exception {

		MultidimLookup l = new MultidimLookup();

		l.buildFilelist(GaiaParam.class);
		l.createJarFile();
	}

	private void createJarFile() throws Exception {

		Manifest man = new Manifest();
		Attributes mainAttributes = man.getMainAttributes();
		mainAttributes.putValue("Manifest-Version", "1.0");
		mainAttributes.putValue("Created-By",
				System.getProperty("java.version") + " ("
						+ System.getProperty("java.vendor") + ")");
		mainAttributes.putValue("Specification-Title",
				"Gaia Parameter Database");
		mainAttributes.putValue("Specification-Version", "14-0-0");
		mainAttributes.putValue("Specification-Vendor", "ESA");
		mainAttributes.putValue("Implementation-Title",
				"Gaia Parameter Database");
		mainAttributes.putValue("Implementation-Version", "14-0-0");
		mainAttributes.putValue("Implementation-Vendor", "ESA");
		mainAttributes.putValue("Author", "ESA");

		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(
				"GaiaParameterMultiDim14-0-0.jar"), man)) {
			// Ephemeris entries are written first and removed from the list, so the loop below
			// skips them and writes the remaining names in their collected order.
			Iterator<String> iter = files.iterator();
			while (iter.hasNext()) {
				String file = iter.next();
				if (file.contains("Ephemeris")) {
					writeToJar(out, file);
					iter.remove();
				}
			}

			for (String file : files) {
				writeToJar(out, file);
			}
		}
	}

	private void writeToJar(JarOutputStream out, String file)
			throws FileNotFoundException, IOException {
		// The source path is relative to the working directory, while the jar entry keeps the bare
		// name, so it can be looked up by that name on the classpath.
		String filename = "../data/CalParam/" + file;
		System.out.println(filename);
		try (FileInputStream in = new FileInputStream(filename)) {
			out.putNextEntry(new JarEntry(file));

			byte[] buffer = new byte[18024];
			int len;
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
		}
		// Closing the entry after the input is closed ends this entry before the next
		// putNextEntry.
		out.closeEntry();
	}

	/**
	 * A name collected twice would make putNextEntry throw a ZipException for a duplicate entry.
	 */
	private List<String> files = new ArrayList<String>();

}
