/*
 * Renames output 12 and saves it, waiting for the board's YCOIOK and NEXTOUT replies. It then
 * ticks one matrix cell and saves, waiting for ENDMATRIX and NEXTROW. After a reconnect it checks
 * that both values were read back.
 */
package swing;

import static org.junit.Assert.assertEquals;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.ClassRule;
import org.junit.Test;

import function.SocketClient;

// A board with 12 outputs: labels and the matrix are sent in blocks
public class BlocksTest {

	@ClassRule
	public static final Gui.Board board = new Gui.Board("--n", "12");

	@Test
	public void labelsAndMatrixGoInBlocks() throws Exception {
		Gui.login(board.port);
		Gui.edt(() -> ContainerPanel.menu3.doClick());
		Gui.edt(() -> SocketClient.gestAz.lbluscite[11] = "Last");
		Gui.later(() -> Gui.button(ContainerPanel.confout, Gui.text("keyout_ten")).doClick());
		// Answers yes to the save confirmation.
		Gui.answer(JOptionPane.YES_OPTION);
		Gui.waitLogged("board >> YCOIOK");
		Gui.waitLogged("board >> NEXTOUT");
		Gui.edt(() -> ContainerPanel.menu7.doClick());
		// Table row 11, column 12 comes back as matrix[11][11], so the table's columns sit one
		// place to the right of the matrix's.
		Gui.edt(() -> Gui.find(ContainerPanel.matrixw, JTable.class, x -> true).getModel().setValueAt(true, 11, 12));
		Gui.later(() -> Gui.button(ContainerPanel.matrixw, Gui.text("keyvarius04")).doClick());
		Gui.answer(JOptionPane.YES_OPTION);
		Gui.waitLogged("board >> ENDMATRIX");
		Gui.waitLogged("board >> NEXTROW");
		Gui.edt(() -> ContainerPanel.discApp.doClick());
		Gui.login(board.port);
		assertEquals("Last", SocketClient.gestAz.lbluscite[11]);
		assertEquals("1", SocketClient.gestAz.matrix[11][11]);
	}
}
