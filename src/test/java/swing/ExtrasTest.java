/*
 * One test runs four screens against a board started with three outputs. It saves push settings
 * from two tabs and then sends the time setting. It edits a camera address after the DVR/NVR
 * toggle, ticks a matrix cell, and reconnects to check that the cameras, the matrix and the push
 * choice were kept. It then changes the master code, first with a wrong old code.
 */
package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.ClassRule;
import org.junit.Test;

import function.SocketClient;

// Push notifications, IP cameras, the matrix and the master code
public class ExtrasTest {

	@ClassRule
	public static final Gui.Board board = new Gui.Board("--n", "3"); // under 4 outputs the DVR/NVR toggle shows cameras 3 and 4

	/**
	 * Finds the showing dialog whose title is the keyvarius10 text, or returns null if there is
	 * none. It is polled because the dialog is opened through Gui.later.
	 */
	static JDialog codeDialog() {
		for (java.awt.Window w : java.awt.Window.getWindows())
			if (w.isShowing() && w instanceof JDialog && Gui.text("keyvarius10").equals(((JDialog) w).getTitle()))
				return (JDialog) w;
		return null;
	}

	/**
	 * The two password fields are told apart only by their y position: 25 is the old code and 90
	 * the new one. If the dialog's layout moves them, find returns null.
	 */
	static void changeCode(String old, String neu) throws Exception {
		Gui.until("master code dialog", () -> codeDialog() != null);
		JDialog d = codeDialog();
		// The pause lets the dialog's modal loop start before the confirm click closes it.
		Thread.sleep(300); // see Gui.answer
		Gui.edt(() -> {
			Gui.find(d, JPasswordField.class, f -> f.getY() == 25).setText(old);
			Gui.find(d, JPasswordField.class, f -> f.getY() == 90).setText(neu);
			Gui.button(d.getContentPane(), Gui.text("keyout38")).doClick();
		});
		Gui.until("dialog closed", () -> !d.isShowing());
	}

	/**
	 * Camera 4 is found by its default address. The isShowing filter makes this return null while
	 * the field is hidden.
	 */
	static JTextField camera4() {
		return Gui.find(ContainerPanel.ipcam, JTextField.class, f -> f.isShowing() && f.getText().equals("192.168.1.103"));
	}

	@Test
	public void pushCamerasMatrixAndMasterCode() throws Exception {
		Gui.login(board.port);
		Gui.edt(() -> ContainerPanel.menu2.doClick());
		// Waits until the push panel has created all six output checkboxes before a tab is used.
		Gui.until("push panel filled", () -> ContainerPanel.impush != null && ContainerPanel.impush.isShowing()
				&& ImpostazioniPush.checkout.size() == 6);
		javax.swing.JTabbedPane tabs = Gui.find(ContainerPanel.impush, javax.swing.JTabbedPane.class, t -> true);
		Gui.edt(() -> {
			tabs.setSelectedIndex(1);
			ImpostazioniPush.checkout.get(0).setSelected(true);
		});
		Gui.later(() -> Gui.button(ContainerPanel.impush, Gui.text("keyimpush_four")).doClick());
		// Both save buttons end with the same keygest_nine message.
		assertEquals(Gui.text("keygest_nine"), Gui.answer());
		Gui.edt(() -> tabs.setSelectedIndex(0));
		Gui.later(() -> Gui.button(ContainerPanel.impush, Gui.text("keyimpush_three")).doClick());
		assertEquals(Gui.text("keygest_nine"), Gui.answer());
		Gui.edt(() -> Gui.button(ContainerPanel.impush, Gui.text("keyimpush_eight")).doClick());
		Gui.waitLogged("board >> GMTOK");

		Gui.edt(() -> ContainerPanel.menu6.doClick());
		// Before the toggle, the DVR button is visible and camera 4 is not.
		assertTrue(ContainerPanel.ipcam.activeDVR.isShowing() && camera4() == null);
		Gui.edt(() -> {
			Gui.find(ContainerPanel.ipcam, JTextField.class, f -> f.getText().equals("192.168.1.100")).setText("10.0.0.7");
			ContainerPanel.ipcam.activeDVR.doClick();
		});
		assertTrue(camera4() != null);
		Gui.edt(() -> Gui.button(ContainerPanel.ipcam, Gui.text("keyout38")).doClick());
		// The board's CAMOK4 reply confirms the camera save.
		Gui.waitLogged("board >> CAMOK4");

		Gui.edt(() -> ContainerPanel.menu7.doClick());
		Gui.edt(() -> {
			JTable t = Gui.find(ContainerPanel.matrixw, JTable.class, x -> true);
			t.getModel().setValueAt(true, 0, 1);
		});
		Gui.later(() -> Gui.button(ContainerPanel.matrixw, Gui.text("keyvarius04")).doClick());
		// Answer returns the confirmation text, keyvarius03, while answering yes.
		assertEquals(Gui.text("keyvarius03"), Gui.answer(JOptionPane.YES_OPTION));
		Gui.waitLogged("board >> ENDMATRIX");

		Gui.edt(() -> ContainerPanel.discApp.doClick());
		Gui.login(board.port);
		// The first camera now holds the address typed over 192.168.1.100.
		assertEquals("10.0.0.7", function.GestioneAzioni.cameradata.get(0)[0]);
		// Table cell (0, 1) is read back as matrix[0][0].
		assertEquals("1", SocketClient.gestAz.matrix[0][0]);
		Gui.edt(() -> ContainerPanel.menu2.doClick());
		Gui.until("push read back", () -> !ImpostazioniPush.checkout.isEmpty() && ImpostazioniPush.checkout.get(0).isSelected());

		// master code: a wrong old code asks again, the right one is confirmed
		Gui.later(() -> ContainerPanel.btnCodeSuper.doClick());
		// With old code 000000 the board replies errcode and the dialog opens again, so the next
		// changeCode waits for it anew.
		changeCode("000000", "654321");
		Gui.waitLogged("board >> errcode");
		// 123456 is the code that Gui.login sends, so this change is accepted.
		changeCode("123456", "654321");
		assertEquals(Gui.text("keygest_eight"), Gui.answer());
	}
}
