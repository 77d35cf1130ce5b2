package function;

import javax.swing.JComboBox;

// Combo box modificabile usata dalla schermata utenti
public class AutoCompleteComboBox extends JComboBox<Object> {

	/**
	 * The caseSensitive argument is not read; the box is only made editable.
	 */
	public AutoCompleteComboBox(boolean caseSensitive) {
		// Editable so a value outside the list can be typed in.
		setEditable(true);
	}
}
