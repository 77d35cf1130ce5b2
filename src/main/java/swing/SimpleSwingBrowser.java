package swing;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import function.GestioneAzioni;

// Pannello che mostra la pagina web della scheda (configurazione via web tramite il cloud)
public class SimpleSwingBrowser extends JPanel {

	/**
	 * This is static and overwritten by each new instance with that instance's locale.
	 */
	private static ResourceBundle BUNDLE = null;
	private JEditorPane page;

	public SimpleSwingBrowser(Locale v, final ContainerPanel contp) {
		BUNDLE = ResourceBundle.getBundle("swing.messages", v);
		setBounds(12, 12, 1120, 679);
		setLayout(new BorderLayout());
		page = new JEditorPane();
		page.setEditable(false);
		add(new JScrollPane(page), BorderLayout.CENTER);

		JButton back = new JButton(BUNDLE.getString("keyimpg_sixtyseven"));
		back.setFont(new Font("Verdana", Font.BOLD, 12));
		back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ContainerPanel.frame.getContentPane().remove(SimpleSwingBrowser.this);
				ContainerPanel.panel.setVisible(true);
				ContainerPanel.contenitorpanel.setVisible(true);
				// back to the cloud network parameters, where the page was opened
				ContainerPanel.removeComponent(10);
				ContainerPanel.frame.getContentPane().repaint();
			}
		});
		add(back, BorderLayout.SOUTH);
	}

	public void run() {
		if (ContainerPanel.typeBrw.equals("netConfigweb")) {
			try {
				page.setPage("http://" + GestioneAzioni.ipPublic + "/");
			} catch (Exception e) {
				// On a failed load the pane shows the exception text instead of a page.
				page.setText(e.toString());
			}
		}
	}
}
