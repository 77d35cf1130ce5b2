package function;

// Tema e look and feel scelti per l'interfaccia
public class GUIProperties {

	private String theme = "Default";
	/**
	 * The platform's own look and feel until another is set.
	 */
	private String lookAndFeel = javax.swing.UIManager.getSystemLookAndFeelClassName();

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public void setLookAndFeel(String lookAndFeel) {
		this.lookAndFeel = lookAndFeel;
	}

	public String getLookAndFeel() {
		return lookAndFeel;
	}
}
