package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import function.SocketClient;

// Network settings of one board
public class NetworkTest {

	static int port;

	@BeforeClass
	public static void open() throws Exception {
		port = Gui.startBoard();
		Gui.main();
	}

	@AfterClass
	public static void close() {
		Gui.stopBoard();
	}

	static void send() throws Exception {
		Gui.later(() -> Gui.button(ContainerPanel.general, Gui.text("keyimpg_fourtynine")).doClick());
	}

	@Test
	public void oneBoardSettingsAreSentAndReadBack() throws Exception {
		Gui.login(port);
		Gui.edt(() -> ContainerPanel.menu1.doClick());
		assertTrue(ImpostazioniGenerali.panelLocale.isShowing());
		assertEquals("127.0.0.1", ImpostazioniGenerali.ipslocale.getText());
		Gui.edt(() -> ImpostazioniGenerali.idslscheda.setText(""));
		send();
		assertEquals(Gui.text("keyimpg_seventyone"), Gui.answer());
		Gui.edt(() -> {
			ImpostazioniGenerali.idslscheda.setText("1");
			ImpostazioniGenerali.gwslocale.setText("10.0.0.254");
		});
		send();
		assertEquals(Gui.text("keyimpg_fiftyeight"), Gui.answer(JOptionPane.YES_OPTION));
		assertEquals(Gui.text("keycon_thirtyfive"), Gui.answer());
		Gui.until("back to the connection screen", () -> ContainerPanel.conview.isShowing());
		Gui.login(port);
		assertEquals("10.0.0.254", SocketClient.gestAz.configurazione[2]);
	}
}
