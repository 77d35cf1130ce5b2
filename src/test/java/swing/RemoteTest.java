package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import function.GestioneAzioni;
import function.SocketClient;

// Connect through the cloud (dev mode), by MAC through the IP lookup, and over TLS
public class RemoteTest {

	/**
	 * `cloud` is shared by all tests because the panel is built once with it, while `http` is
	 * chosen only by the test that needs a web server.
	 */
	static int cloud, http;

	@BeforeClass
	public static void open() throws Exception {
		// The free port must be known before the panel is made, since the panel's constructor
		// takes the cloud address and port.
		cloud = Gui.freePort();
		// Any copy of this file left from an earlier run is removed before the panel is created.
		new File("DatatiMarss.txt").delete();
		Gui.edt(() -> new ContainerPanel(true, "127.0.0.1", "" + cloud));
	}

	@After
	public void close() throws Exception {
		// These buttons act as toggles, so each is clicked only while its state is on; clicking
		// when off would turn it on for the next test.
		if (ContainerPanel.conview.socket != null)
			Gui.edt(() -> ContainerPanel.discApp.doClick());
		if (ConnectionView.cloudconn == 1)
			Gui.edt(() -> ConnectionView.toggleCloud.doClick());
		Gui.stopBoard();
	}

	// the page loads in the background: read it on the event thread
	static String text(JEditorPane page) {
		// A one-element array lets the lambda hand the text back. On an exception the method
		// returns `""`, so a polling `Gui.until` simply tries again.
		String[] t = {""};
		try {
			Gui.edt(() -> t[0] = page.getText());
		} catch (Exception e) {
		}
		return t[0];
	}

	static void cloudConnect(String mac) throws Exception {
		// The log is cleared first so the lines waited for afterwards come from this attempt.
		Gui.clearLog();
		Gui.fill("admin", "admin", "", "", "123456");
		Gui.edt(() -> ConnectionView.macField.setText(mac));
		Gui.connect();
	}

	@Test
	public void cloudLoginParametersAndWebPage() throws Exception {
		http = Gui.freePort();
		Gui.startBoard("--cloud-port", "" + cloud, "--http-port", "" + http);
		Gui.edt(() -> ConnectionView.toggleCloud.doClick());
		cloudConnect("00:04:A3:00:00:01");
		// `RQStatoClima` is only answered after the code is accepted, so its reply marks a
		// completed login.
		Gui.waitLogged("cloud >> RQStatoClima");
		Gui.until("menus", () -> ContainerPanel.discApp.isShowing());
		assertEquals("127.0.0.1:" + http, GestioneAzioni.ipPublic);
		Gui.edt(() -> ContainerPanel.menu1.doClick());
		assertTrue(ContainerPanel.cloudp.isShowing());
		assertEquals("UDIPX2", CloudNetParameter.hostname.getText());
		Gui.edt(() -> {
			CloudNetParameter.macremoto.setText("00:04:A3:00:00:09");
			CloudNetParameter.usercloud.setText("me");
			Gui.button(ContainerPanel.cloudp, Gui.text("keyimpg_eightyfour")).doClick();
		});
		Gui.waitLogged("cloud >> ENDREMOTE");
		Gui.edt(() -> Gui.button(ContainerPanel.cloudp, Gui.text("keyimpg_eightythree")).doClick());
		JEditorPane page = Gui.find(ContainerPanel.jbrow, JEditorPane.class, p -> true);
		// The page loads in the background, so its text is polled until the host name appears.
		Gui.until("board page", () -> text(page).contains("UDIPX2"));
		Gui.edt(() -> Gui.button(ContainerPanel.jbrow, Gui.text("keyimpg_sixtyseven")).doClick());
		assertTrue(!ContainerPanel.jbrow.isShowing() && ContainerPanel.cloudp.isShowing());
		assertEquals("00:04:A3:00:00:09", CloudNetParameter.macremoto.getText());
		Gui.edt(() -> ContainerPanel.discApp.doClick());
		cloudConnect("00:04:A3:00:00:01");
		Gui.waitLogged("cloud >> RQStatoClima");
		assertEquals("00:04:A3:00:00:09", GestioneAzioni.macremoto);
		Gui.edt(() -> ContainerPanel.discApp.doClick());
		// a MAC that the cloud does not know: 5 tries, then the warning
		cloudConnect("00:04:A3:00:00:07");
		Thread.sleep(10000); // the tries are 3 s apart
		assertEquals(Gui.text("keytest_five"), Gui.answer());
	}

	@Test
	public void startStopOutputOpensTheClimateWindow() throws Exception {
		Gui.startBoard("--cloud-port", "" + cloud);
		Gui.edt(() -> ConnectionView.toggleCloud.doClick());
		cloudConnect("00:04:A3:00:00:01");
		Gui.waitLogged("cloud >> RQStatoClima");
		Gui.until("menus", () -> ContainerPanel.discApp.isShowing());
		Gui.edt(() -> ContainerPanel.menu3.doClick());
		Gui.edt(() -> Gui.button(ContainerPanel.confout, "START/STOP").setSelected(true));
		// `later` is used instead of `edt` because the click opens a modal confirmation, which
		// `Gui.answer` then closes with YES.
		Gui.later(() -> Gui.button(ContainerPanel.confout, Gui.text("keyout_ten")).doClick());
		assertEquals(Gui.text("keyout_fourteen"), Gui.answer(JOptionPane.YES_OPTION));
		// With eight outputs, the digits `10000000` turn on start/stop for output 1 only.
		Gui.waitLogged("cloud << CLIMA:10000000");
		Gui.waitLogged("cloud >> ENDCLIMA");
		Gui.edt(() -> ContainerPanel.menu5.doClick());
		// The button whose action command is `0` belongs to the first output.
		Gui.edt(() -> Gui.find(ContainerPanel.testview, JButton.class, b -> "0".equals(b.getActionCommand())).doClick());
		JInternalFrame clima = Gui.find(ContainerPanel.testview, JInternalFrame.class, f -> true);
		assertEquals("OUT1", clima.getTitle());
		// pressed again while its window is open, after the window had the focus: no second window
		Gui.edt(() -> {
			try {
				clima.setSelected(true);
				clima.setSelected(false);
			} catch (java.beans.PropertyVetoException e) {
				throw new AssertionError(e);
			}
		});
		Gui.edt(() -> Gui.find(ContainerPanel.testview, JButton.class, b -> "0".equals(b.getActionCommand())).doClick());
		assertEquals(1, java.util.Arrays.stream(ContainerPanel.testview.getComponents()).filter(c -> c instanceof JInternalFrame).count());
		// These buttons are told apart only by their y position inside the climate window.
		ImageButton time = Gui.find(clima, ImageButton.class, b -> b.getY() == 102);
		Gui.edt(() -> time.doClick());
		Gui.edt(() -> Gui.find(clima, ImageButton.class, b -> b.getY() == 11).doClick());
		// `ONTEMP1=1,00:10` means output 1, start enabled, at `00:10`.
		Gui.waitLogged("cloud << ONTEMP1=1,00:10");
		Gui.until("start time shown", () -> time.getText().equals("00:10"));
		Gui.edt(() -> ContainerPanel.discApp.doClick());
		cloudConnect("00:04:A3:00:00:01");
		Gui.waitLogged("cloud >> RQStatoClima");
		// After reconnecting, the board reports output 1 as active, because both its start/stop
		// digit and its start time were set.
		assertEquals("1", GestioneAzioni.startstop[0]);
	}

	@Test
	public void connectByMacThroughTheLookup() throws Exception {
		int port = Gui.startBoard("--http-port", "80", "--server-code", "99&9"); // a code that must be encoded in the query
		Gui.edt(() -> {
			ConnectionView.toggle.doClick();
			ConnectionView.macField.setText("00:04:A3:00:00:01");
			// The lookup accepts only the board's server code, so `0000` yields an empty address
			// and the `keycon_twentyfour` warning.
			ConnectionView.codiceServer.setText("0000");
		});
		Gui.fill("admin", "admin", "", "" + port, "123456");
		Gui.connect();
		assertEquals(Gui.text("keycon_twentyfour"), Gui.answer());
		// `99&9` works only if the client percent-encodes it; otherwise the `&` would split the
		// query.
		Gui.edt(() -> ConnectionView.codiceServer.setText("99&9"));
		Gui.connect();
		Gui.until("boards dialog", () -> Gui.frameWith("OK") != null);
		// The boards dialog is modal, so its OK is pressed through `later`.
		Gui.later(() -> Gui.button(Gui.frameWith("OK"), "OK").doClick());
		Gui.waitLogged("board >> LSTIMEOUT");
		assertEquals("OUT1", SocketClient.gestAz.lbluscite[0]);
		Gui.edt(() -> ConnectionView.toggle.doClick());
	}

	@Test
	public void secureConnectionShowsTheCertificate() throws Exception {
		// A fresh self-signed PKCS12 key is made with the JDK's `keytool`. Its CN must appear in
		// the certificate dialog.
		File ks = new File("board.p12");
		ks.delete();
		new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
				"-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-keyalg", "RSA",
				"-alias", "board", "-dname", "CN=udip X2 stand-in", "-validity", "30").inheritIO().start().waitFor();
		int port = Gui.startBoard("--keystore", ks.getAbsolutePath(), "--storepass", "changeit");
		Gui.edt(() -> ConnectionView.securebutton.doClick());
		Gui.fill("admin", "admin", "127.0.0.1", "" + port, "123456");
		Gui.connect();
		// Answering NO rejects the certificate and leaves no socket. The second attempt answers
		// YES and completes the login.
		assertTrue(Gui.answer(JOptionPane.NO_OPTION).contains("udip X2 stand-in"));
		Gui.until("no link", () -> ContainerPanel.conview.socket == null);
		Gui.connect();
		Gui.answer(JOptionPane.YES_OPTION);
		Gui.until("boards dialog", () -> Gui.frameWith("OK") != null);
		Gui.later(() -> Gui.button(Gui.frameWith("OK"), "OK").doClick());
		Gui.waitLogged("board >> LSTIMEOUT");
		// Secure mode is switched off again so later tests connect in plain mode.
		Gui.edt(() -> ConnectionView.securebutton.doClick());
	}
}
