/*
 * Three tests use a board with default options. The first sends one-board network settings: an
 * empty board ID is refused, then a gateway is sent. Sending ends the session, so the test logs in
 * again and reads the gateway back. The second changes the Wi-Fi name and toggles the timeout,
 * checking both the board's log and the values after a reconnect. The third picks two boards in
 * the boards dialog, sends board ID 3 and reads it back.
 */
package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import org.junit.ClassRule;
import org.junit.Test;

import function.SocketClient;

// Network settings (one and two boards), Wi-Fi and the timeout toggle
public class NetworkTest {

	@ClassRule
	public static final Gui.Board board = new Gui.Board();

	/**
	 * Uses later because the send button opens a modal dialog; callers answer it with Gui.answer.
	 */
	static void send() throws Exception {
		Gui.later(() -> Gui.button(ContainerPanel.general, Gui.text("keyimpg_fourtynine")).doClick());
	}

	@Test
	public void oneBoardSettingsAreSentAndReadBack() throws Exception {
		Gui.login(board.port);
		Gui.edt(() -> ContainerPanel.menu1.doClick());
		assertTrue(ImpostazioniGenerali.panelLocale.isShowing());
		assertEquals("127.0.0.1", ImpostazioniGenerali.ipslocale.getText());
		// An empty board ID gives keyimpg_seventyone, with no confirmation asked.
		Gui.edt(() -> ImpostazioniGenerali.idslscheda.setText(""));
		send();
		assertEquals(Gui.text("keyimpg_seventyone"), Gui.answer());
		Gui.edt(() -> {
			ImpostazioniGenerali.idslscheda.setText("1");
			ImpostazioniGenerali.gwslocale.setText("10.0.0.254");
		});
		send();
		// A confirmation is answered yes, followed by the keycon_thirtyfive notice that the
		// connection is closing.
		assertEquals(Gui.text("keyimpg_fiftyeight"), Gui.answer(JOptionPane.YES_OPTION));
		assertEquals(Gui.text("keycon_thirtyfive"), Gui.answer());
		// An empty code field shows the session has ended; Gui.login refills the field.
		Gui.until("the code asked again", () -> ConnectionView.codeField.getPassword().length == 0);
		Gui.login(board.port);
		// configurazione[2] holds the gateway typed above.
		assertEquals("10.0.0.254", SocketClient.gestAz.configurazione[2]);
		Gui.edt(() -> ContainerPanel.discApp.doClick());
	}

	@Test
	public void wifiAndTimeout() throws Exception {
		Gui.login(board.port);
		Gui.edt(() -> ContainerPanel.menu1.doClick());
		Gui.later(() -> ContainerPanel.general.buttonWiFi.doClick());
		Gui.until("wifi window", () -> ImpostazioniGenerali.frame != null && ImpostazioniGenerali.frame.isShowing());
		// "udip" is the Wi-Fi name the board reports by default.
		assertEquals("udip", ImpostazioniGenerali.textField.getText());
		Gui.edt(() -> ImpostazioniGenerali.textField.setText("home"));
		JFrame w = ImpostazioniGenerali.frame;
		Gui.later(() -> Gui.button(w, Gui.text("keyimpg_sixtyeight")).doClick());
		assertEquals(Gui.text("keyimpg_seventy"), Gui.answer());
		// logged matches by prefix, so the rest of the WIFICH message after "home|" is not
		// checked.
		Gui.waitLogged("board << WIFICH:home|");
		Gui.edt(() -> Gui.button(ContainerPanel.general, Gui.text("keyimpg_eightysix")).doClick());
		// The toggle sends CHLSTIMEOUT:1, read back below as timeoutstatus "1".
		Gui.waitLogged("board << CHLSTIMEOUT:1");
		Gui.edt(() -> ContainerPanel.discApp.doClick());
		Gui.login(board.port);
		assertEquals("home", SocketClient.gestAz.wifiset[0]);
		assertEquals("1", SocketClient.gestAz.timeoutstatus);
		Gui.edt(() -> ContainerPanel.discApp.doClick());
	}

	@Test
	public void twoBoardsAreSetUpFromTheBoardsDialog() throws Exception {
		Gui.clearLog();
		Gui.fill("admin", "admin", "127.0.0.1", "" + board.port, "123456");
		Gui.connect();
		Gui.until("boards dialog", () -> Gui.frameWith("OK") != null);
		JFrame d = Gui.frameWith("OK");
		// The keyvarius02 radio button chooses the two-board setup.
		Gui.edt(() -> Gui.find(d, JRadioButton.class, r -> r.getText().equals(Gui.text("keyvarius02"))).doClick());
		Gui.later(() -> Gui.button(d, "OK").doClick());
		// Answering yes to keygest_eleven opens the two-board settings instead of the normal load.
		assertEquals(Gui.text("keygest_eleven"), Gui.answer(JOptionPane.YES_OPTION));
		Gui.until("two-board settings", () -> ImpostazioniGenerali.confip.isShowing());
		Gui.edt(() -> ImpostazioniGenerali.idscheda.setText("3"));
		send();
		assertEquals(Gui.text("keyimpg_fiftyeight"), Gui.answer(JOptionPane.YES_OPTION));
		assertEquals(Gui.text("keycon_thirtyfive"), Gui.answer());
		Gui.until("the code asked again", () -> ConnectionView.codeField.getPassword().length == 0);
		// CHCONFIGMOD carries the code 123456 first, then 1. It is checked after the session ends,
		// from the log kept since clearLog.
		assertTrue(Gui.logged("board << CHCONFIGMOD:123456,1,"));
		Gui.login(board.port);
		// remoteip[0] holds the board ID typed in the two-board settings.
		assertEquals("3", SocketClient.gestAz.remoteip[0]);
		Gui.edt(() -> ContainerPanel.discApp.doClick());
	}
}
