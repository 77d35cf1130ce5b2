package udip.x2;

import java.util.Locale;

import javax.swing.UnsupportedLookAndFeelException;

public class MainClassX2 {

	public static Boolean devmode;
	public static String ipdevmode;

	public static String portdevmode;

	public static void main(String[] args) throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
		// any command line argument enables dev mode: args[0] is the IP, args[1] the port, the cloud's 1235 when it is left out
		if (args.length !=0) {
			devmode = true;
			ipdevmode = args[0];
			portdevmode = args.length > 1 ? args[1] : "1235";
		} else {
			devmode = false ;
			ipdevmode = "";
			portdevmode = "";
		}
		Locale locale = Locale.getDefault();

		// Locale.toString gives language_COUNTRY, such as it_IT; WelcomeFrame matches only it_IT
		// and el_GR exactly, so any other locale gets English.
		WelcomeFrame frame = new WelcomeFrame(locale+"");
		frame.setVisible(true);
	}
}
