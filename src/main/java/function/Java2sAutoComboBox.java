package function;

import java.util.List;

import javax.swing.JComboBox;

// Combo box delle icone: la lettera digitata seleziona la prima voce che inizia con essa
public class Java2sAutoComboBox extends JComboBox<String> {

	public Java2sAutoComboBox(List<String> list) {
		// Items keep the list's order; an empty list gives an empty box.
		super(list.toArray(new String[0]));
	}
}
