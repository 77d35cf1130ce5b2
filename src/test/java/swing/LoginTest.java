/*
 * Three tests share one board process started with default options. The first logs in, checks the
 * loaded labels and configuration, and declines the exit prompt. It then disconnects and checks
 * that the connection screen is back with the menus disabled. The second expects the login and
 * code error messages, each followed by the socket being cleared. The third cancels the boards
 * dialog.
 */
package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JOptionPane;

import org.junit.ClassRule;
import org.junit.Test;

import function.SocketClient;

// Connect by IP, the login's own checks, the boards dialog, disconnect and exit
public class LoginTest {

	@ClassRule
	public static final Gui.Board board = new Gui.Board();

	@Test
	public void connectByIpLoadsTheBoardAndDisconnectResets() throws Exception {
		Gui.login(board.port);
		assertTrue(ContainerPanel.msgpanel.isShowing());
		assertTrue(ContainerPanel.menu1.isEnabled() && ContainerPanel.menu6.isVisible());
		assertEquals("OUT1", SocketClient.gestAz.lbluscite[0]);
		assertEquals("8", SocketClient.gestAz.configurazione[0]);
		Gui.later(() -> ContainerPanel.exitApp.doClick());
		// Answering no keeps the application open, so the disconnect can be tested next.
		assertEquals(Gui.text("keypanc_sixteen"), Gui.answer(JOptionPane.NO_OPTION));
		Gui.edt(() -> ContainerPanel.discApp.doClick());
		assertNull(ContainerPanel.conview.socket);
		assertTrue(ContainerPanel.conview.isShowing());
		assertTrue(!ContainerPanel.menu1.isEnabled());
	}

	@Test
	public void wrongLoginAndWrongCodeAreRefused() throws Exception {
		Gui.fill("admin", "nope", "127.0.0.1", "" + board.port, "123456");
		Gui.connect();
		// A wrong password gives the keygest_six message.
		assertEquals(Gui.text("keygest_six"), Gui.answer());
		Gui.until("disconnected", () -> ContainerPanel.conview.socket == null);
		Gui.fill("admin", "admin", "127.0.0.1", "" + board.port, "000000");
		Gui.connect();
		// A correct login with code 000000 gives keygest_twelve instead.
		assertEquals(Gui.text("keygest_twelve"), Gui.answer());
		Gui.until("disconnected", () -> ContainerPanel.conview.socket == null);
	}

	@Test
	public void boardsDialogCancelDisconnects() throws Exception {
		Gui.fill("admin", "admin", "127.0.0.1", "" + board.port, "123456");
		Gui.connect();
		Gui.until("boards dialog", () -> Gui.frameWith("OK") != null);
		// The boards dialog's cancel button carries the keygest_five text.
		Gui.later(() -> Gui.button(Gui.frameWith("OK"), Gui.text("keygest_five")).doClick());
		Gui.until("disconnected", () -> ContainerPanel.conview.socket == null);
	}
}
