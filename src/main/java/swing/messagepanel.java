/*
 * Builds a fixed 960 by 679 panel with no layout manager. It holds one centred bold label whose
 * text is the "keymsg_one" entry of swing.messages in the given locale.
 */
package swing;

import java.awt.Font;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// Pannello mostrato quando i dati della scheda sono stati caricati
public class messagepanel extends JPanel {

	private static ResourceBundle BUNDLE = null;

	public messagepanel(Locale v) {
		BUNDLE = ResourceBundle.getBundle("swing.messages", v);
		setBounds(0, 0, 960, 679);
		setLayout(null);

		JLabel lblmsg = new JLabel(BUNDLE.getString("keymsg_one"));
		lblmsg.setHorizontalAlignment(SwingConstants.CENTER);
		lblmsg.setFont(new Font("Verdana", Font.BOLD, 18));
		lblmsg.setBounds(0, 300, 960, 58);
		add(lblmsg);
	}
}
