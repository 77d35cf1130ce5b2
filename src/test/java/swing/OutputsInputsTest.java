/*
 * Seeds the board's labels and times through a second client, then logs in. It changes output 1's
 * label, time and options, then a button code, then input 1's label and type. Each save is
 * confirmed in the board's log. After a reconnect it checks the values read back. It then drives
 * the test view: code prompts, a cancelled prompt, and an alarm and tamper events written to the
 * board process's standard input.
 */
package swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.ClassRule;
import org.junit.Test;

import function.SocketClient;

// Outputs and inputs saved on the board and read back; the test view that rests on them
public class OutputsInputsTest {

	@ClassRule
	public static final Gui.Board board = new Gui.Board();

	/**
	 * Finds the first component of the type, in Gui.find's depth-first order, whose tooltip is the
	 * bundle text for key.
	 */
	static <T extends java.awt.Component> T tip(java.awt.Container c, Class<T> type, String key) {
		return Gui.find(c, type, x -> Gui.text(key).equals(((javax.swing.JComponent) x).getToolTipText()));
	}

	/**
	 * Output buttons carry their zero-based index as action command. The icon's description shows
	 * the state and contains "rosso" when the output is red.
	 */
	static String icon(int output) {
		JButton b = Gui.find(ContainerPanel.testview, JButton.class, x -> ("" + output).equals(x.getActionCommand()));
		return ((ImageIcon) b.getIcon()).getDescription();
	}

	/**
	 * Waits for the code prompt, types into its password field and confirms with OK.
	 */
	static void typeCode(String code) throws Exception {
		Gui.until("code dialog", () -> Gui.optionPane() != null);
		JOptionPane p = Gui.optionPane();
		Gui.edt(() -> Gui.find(p, JPasswordField.class, f -> true).setText(code));
		Gui.answer(JOptionPane.OK_OPTION);
	}

	@Test
	public void savedOutputsAndInputsDriveTheTestView() throws Exception {
		// the board may hold blank last labels and times: the client still gets one per output and input
		Gui.tell(board.port, "ENDTEMP", "CHLBOUT:123456,OUT1,OUT2,OUT3,OUT4,OUT5,OUT6,OUT7,",
				"CHLBIN:123456,IN1,IN2,IN3,IN4,IN5,IN6,IN7,", "CHTEMP:123456,0,,,,,,,");
		Gui.login(board.port);
		Gui.edt(() -> ContainerPanel.menu3.doClick());
		ConfigurationOut out = ContainerPanel.confout;
		Gui.edt(() -> {
			tip(out, JTextField.class, "keyout_four").setText("Gate");
			tip(out, JTextField.class, "keyout_six").setText("5");
			ConfigurationOut.SaveConfiguration();
			tip(out, JCheckBox.class, "keyout_eigth").setSelected(true);
			tip(out, JComboBox.class, "keyout_two").setSelectedIndex(2);
			tip(out, JCheckBox.class, "keyout_sixteen").setSelected(true);
		});
		Gui.later(() -> Gui.button(out, Gui.text("keyout_ten")).doClick());
		assertEquals(Gui.text("keyout_fourteen"), Gui.answer(JOptionPane.YES_OPTION));
		Gui.waitLogged("board >> YCOIOK");
		Gui.edt(() -> {
			// The field at y 262 holds the button code, and keyout50 sends it as CHBTCD3=4321.
			Gui.find(out, JTextField.class, f -> f.getY() == 262).setText("4321");
			Gui.button(out, Gui.text("keyout50")).doClick();
		});
		Gui.waitLogged("board << CHBTCD3=4321");

		Gui.edt(() -> ContainerPanel.menu4.doClick());
		ConfigurationIn in = ContainerPanel.confin;
		Gui.edt(() -> {
			tip(in, JTextField.class, "keyin_four").setText("Door");
			ConfigurationIn.SaveConfiguration();
			tip(in, JComboBox.class, "keyin_tooltipterm").setSelectedIndex(1);
		});
		// Clearing here makes the YCOIOK wait and the INTYPE check see only this save, not the
		// outputs' earlier one.
		Gui.clearLog();
		Gui.later(() -> Gui.button(in, Gui.text("keyin_six")).doClick());
		assertEquals(Gui.text("keyin_nine"), Gui.answer(JOptionPane.YES_OPTION));
		Gui.waitLogged("board >> YCOIOK");
		// INTYPE has one digit per input, seven in all, as in CHLBIN. Input 1 set to type index 1
		// gives "1" followed by six zeros.
		assertTrue(Gui.logged("board << INTYPE:1000000"));

		Gui.edt(() -> ContainerPanel.discApp.doClick());
		Gui.login(board.port);
		assertEquals("Gate", SocketClient.gestAz.lbluscite[0]);
		assertEquals("5", SocketClient.gestAz.lbltemporizzazioni[0]);
		assertEquals("1", SocketClient.gestAz.statoflag[0]);
		assertEquals("1", SocketClient.gestAz.alarmflag[2]);
		assertEquals("Door", SocketClient.gestAz.lblingressi[0]);

		// test view: output 1 asks for its code, a wrong one asks again
		Gui.edt(() -> ContainerPanel.menu5.doClick());
		assertTrue(ContainerPanel.testview.isShowing());
		Gui.later(() -> Gui.find(ContainerPanel.testview, JButton.class, b -> "0".equals(b.getActionCommand())).doClick());
		typeCode("000000");
		// A wrong code gets BADCODE from the board, and the prompt opens again.
		Gui.waitLogged("board >> BADCODE");
		typeCode("123456");
		// The output's icon turns red once the right code is accepted.
		Gui.until("output 1 on", () -> icon(0).contains("rosso"));
		// closing the code dialog cancels the request; the view goes on polling, as the alarm below shows
		Gui.later(() -> Gui.find(ContainerPanel.testview, JButton.class, b -> "0".equals(b.getActionCommand())).doClick());
		Gui.until("code dialog", () -> Gui.optionPane() != null);
		// Closing the prompt, rather than answering it, makes the client send annullacode.
		Gui.answer(JOptionPane.CLOSED_OPTION);
		Gui.waitLogged("board << annullacode");
		// an alarm on input 3 turns its linked output red; a tamper raises a message
		Gui.boardIn.println("in 3 2");
		Gui.until("output 3 red", () -> icon(2).contains("rosso"));
		Gui.boardIn.println("tamper 0");
		// After "tamper 0" the expected message is the keytest_three text followed by "1".
		assertEquals(Gui.text("keytest_three") + 1, Gui.answer());
		// "tamper 1" is written last, and no dialog is awaited for it.
		Gui.boardIn.println("tamper 1");
	}
}
