// Replacement of the B4A runtime's File (files in the internal dir and the read-only assets), written from its callers.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Only part of the B4A File object is here: ReadString, Size, MakeDir, IsDirectory, LastModified,
 * Copy2 and DirRootExternal are absent, so callers are limited to the members below.
 */
public class File {
	/** The marker dir of the app's assets (read through the AssetManager). */
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().toString();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	/**
	 * Empty in this stub, unlike B4A's InputStreamWrapper, which adds members such as Close,
	 * ReadBytes, BytesAvailable and InitializeFromBytesArray; here the stream is reached only
	 * through getObject and closed on it directly.
	 */
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	/**
	 * Empty in this stub, unlike B4A's OutputStreamWrapper, which adds WriteBytes, Flush, Close
	 * and InitializeToBytesArray.
	 */
	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
	}

	/** An asset is looked up by its name, then by its lower-case name. */
	private static InputStream openAsset(String fileName) throws IOException {
		try {
			return BA.applicationContext.getAssets().open(fileName);
		} catch (FileNotFoundException e) {
			return BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
		}
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(dir.equals(ASSETS) ? openAsset(fileName) : new FileInputStream(new java.io.File(dir, fileName)));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return w;
	}

	public static boolean Exists(String dir, String fileName) {
		if (dir.equals(ASSETS)) {
			try {
				openAsset(fileName).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	/** The names of the files in dir. */
	public static List ListFiles(String dir) throws IOException {
		String[] names = dir.equals(ASSETS) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
		if (names == null)
			throw new IOException("Not a directory: " + dir);
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(names)));
		return l;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		InputStream in = OpenInput(dirSource, fileSource).getObject();
		OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject();
		try {
			copy(in, out);
		} finally {
			in.close();
			out.close();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		Writer w = new OutputStreamWriter(OpenOutput(dir, fileName, false).getObject(), StandardCharsets.UTF_8);
		w.write(text);
		w.close();
	}

	/** The file's lines. */
	public static List ReadList(String dir, String fileName) throws IOException {
		BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8));
		List l = new List();
		l.Initialize();
		try {
			String line;
			while ((line = r.readLine()) != null)
				l.Add(line);
		} finally {
			r.close();
		}
		return l;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getSize(); i++)
			sb.append(BA.ObjectToString(list.Get(i))).append('\n');
		WriteString(dir, fileName, sb.toString());
	}

	/** A key=value file (java.util.Properties format) as a Map of strings. */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Map m = new Map();
		m.Initialize();
		return ReadMap2(dir, fileName, m);
	}

	public static Map ReadMap2(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		InputStreamReader r = new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8);
		try {
			p.load(r);
		} finally {
			r.close();
		}
		for (String k : p.stringPropertyNames())
			map.Put(k, p.getProperty(k));
		return map;
	}

	/** Writes the map's keys and values as strings, in the Properties format ReadMap reads. */
	@SuppressWarnings("rawtypes")
	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (Object e : map.getObject().entrySet()) {
			java.util.Map.Entry en = (java.util.Map.Entry) e;
			p.setProperty(BA.ObjectToString(en.getKey()), BA.ObjectToString(en.getValue()));
		}
		Writer w = new OutputStreamWriter(OpenOutput(dir, fileName, false).getObject(), StandardCharsets.UTF_8);
		try {
			p.store(w, null);
		} finally {
			w.close();
		}
	}
}
