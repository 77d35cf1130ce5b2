package function;

// Funzioni di utilita' per i parametri di connessione
public class Util {

	private static final String IP = "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
	private static final String HOST = "([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*";

	// true per un indirizzo IPv4 puntato o per un nome host
	public static boolean checkHost(String host) {
		if (host == null)
			return false;
		if (host.matches("[\\d.]+"))
			return host.matches(IP);
		// A host needs at least one letter; labels are 1 to 63 chars with no hyphen at either end.
		return host.matches(HOST) && host.matches(".*[A-Za-z].*");
	}
}
