package function;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

// Salvataggio su file dei parametri di connessione (serializzazione Java)
public class FileUtil {

	// legge l'oggetto salvato nel file, null se il file non c'e'
	public static Object readObjectFromFile(String path) {
		File f = new File(path);
		// A missing file gives null, as does any read or class error below.
		if (!f.exists())
			return null;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// il file contiene password e codici: lo legge e scrive solo il suo proprietario
	public static void writeObjectToFile(Object obj, String path) {
		File f = new File(path);
		try {
			// Created before the permission calls so they act on an existing file; a file already
			// there is kept.
			f.createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Permissions are taken from everyone first and then given back to the owner alone,
		// leaving rw------- on POSIX systems.
		f.setReadable(false, false);
		f.setWritable(false, false);
		f.setReadable(true, true);
		f.setWritable(true, true);
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
			out.writeObject(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteFile(String path) {
		new File(path).delete();
	}
}
