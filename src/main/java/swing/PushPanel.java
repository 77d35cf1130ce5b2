/*
 * Lays out one fixed-position row: a name label, three check boxes and a send button. Texts come
 * from the swing.messages bundle, except the button's and the label's placeholder. The components
 * live in static fields that every new instance overwrites, so callers read them right after
 * constructing the row they belong to.
 */
package swing;

import java.awt.Font;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PushPanel extends JPanel {

	private static ResourceBundle BUNDLE;
	public static JCheckBox tamper;
	public static JCheckBox chiuso;
	public static JCheckBox aperto;
	public static JButton pshbtn;
	public static JLabel valore;

	/**
	 * Create the panel.
	 */
	public PushPanel(Locale v) {
		BUNDLE = ResourceBundle.getBundle("swing.messages",v);
		// With a null layout the bounds below fix each component's position, and callers replace
		// this panel's own bounds.
		setLayout(null);
		setBounds(0, 0, 560, 40);

		tamper = new JCheckBox(BUNDLE.getString("keyimpush_five"));
		tamper.setFont(new Font("Verdana", Font.BOLD, 12));
		tamper.setBounds(123, 9, 110, 23);
		add(tamper);

		chiuso = new JCheckBox(BUNDLE.getString("keyimpush_six"));
		chiuso.setFont(new Font("Verdana", Font.BOLD, 12));
		chiuso.setBounds(235, 9, 116, 23);
		add(chiuso);

		aperto = new JCheckBox(BUNDLE.getString("keyimpush_seven"));
		aperto.setFont(new Font("Verdana", Font.BOLD, 12));
		aperto.setBounds(353, 9, 108, 23);
		add(aperto);

		pshbtn = new JButton("INVIA");
		pshbtn.setFont(new Font("Verdana", Font.BOLD, 12));
		pshbtn.setBounds(461, 9, 89, 23);
		add(pshbtn);

		valore = new JLabel("NOME VALORE");
		valore.setFont(new Font("Verdana", Font.BOLD, 12));
		valore.setBounds(10, 10, 107, 23);
		add(valore);

	}

}
