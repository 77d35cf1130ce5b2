package swing;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

// The connection screen's own checks, and the parameters kept for the next start
public class ConnectionViewTest {

	@BeforeClass
	public static void open() throws Exception {
		// Fresh window with no saved parameters file.
		Gui.main();
	}

	static String connectWith(String ip, String port) throws Exception {
		Gui.fill("admin", "admin", ip, port, "123456");
		Gui.connect();
		return Gui.answer();
	}

	@Test
	public void eachWrongFieldGivesItsMessage() throws Exception {
		// One wrong field at a time: empty IP, empty port, out-of-range IP, non-numeric port, then
		// no board listening.
		assertEquals(Gui.text("keycon_twentyfour"), connectWith("", "5000"));
		assertEquals(Gui.text("keycon_twentyfive"), connectWith("127.0.0.1", ""));
		assertEquals(Gui.text("keycon_twentysix"), connectWith("300.1.2.3", "5000"));
		assertEquals(Gui.text("keycon_twentyseven"), connectWith("127.0.0.1", "50a0"));
		// Nothing listens on a free port, so the connection itself fails.
		assertEquals(Gui.text("keycon_twentynine"), connectWith("127.0.0.1", "" + Gui.freePort()));
	}

	@Test
	public void typedParametersAreFilledInAtTheNextStart() throws Exception {
		// The connection fails, but the typed parameters are saved all the same.
		connectWith("127.0.0.1", "" + Gui.freePort());
		Gui.edt(() -> ConnectionView.ipField.setText(""));
		// The field was just cleared, so the value must come back from the file.
		Gui.edt(() -> ConnectionView.ParametriConnessione(0));
		assertEquals("127.0.0.1", ConnectionView.ipField.getText());
		assertEquals("admin", ConnectionView.userField.getText());
		// the file holds the passwords: no one but its owner reads it
		assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(Paths.get("DatatiMarss.txt"))));
	}

	// English chosen with its flag (saved, then the restart) comes up in English under an Italian system
	@Test
	public void englishIsKeptUnderAnotherSystemLanguage() throws Exception {
		// Italian system, US chosen: the chosen locale must win after the restart.
		Locale.setDefault(Locale.ITALY);
		ContainerPanel.localsetting = Locale.US;
		Gui.edt(() -> ConnectionView.contpanel.SaveData());
		// A new ContainerPanel stands for the restart.
		Gui.edt(() -> new ContainerPanel(false, "", ""));
		assertEquals("Connect", ConnectionView.connConnetti.getText());
	}
}
