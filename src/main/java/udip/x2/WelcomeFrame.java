/*
 * Shows a borderless, rounded welcome window whose texts depend on the locale string passed in,
 * and lets the user open the ContainerPanel or quit. The constructor picks texts for "it_IT", for
 * "el_GR" or a default, applies Nimbus, sizes the 450x260 frame against the screen and places
 * every component by absolute coordinates. The IP Controller button disposes this frame and builds
 * a ContainerPanel from the static dev-mode fields of MainClassX2, so those must be set before the
 * frame is shown.
 */
package udip.x2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.RoundRectangle2D;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;

import swing.ContainerPanel;

public class WelcomeFrame extends JFrame {

	private JPanel contentPane;
	private JButton IPController;
	private JButton CombinatoreIP;
	private JLabel icoLabel;
	private JLabel txtLabel;
	private JLabel sfondoLabel;
	private String ipcontr;
	private String combip;
	private String exittooltip;
	private String title;
	private JLabel lblV;
	private JLabel label;


	/**
	 * lang must match a Locale.toString() value exactly, so "it" without a country falls to the
	 * English texts; a null lang throws NullPointerException at the first equals.
	 */
	public WelcomeFrame(String lang) {
		String[] language = new String[1];
		if( lang.equals("it_IT") ) {
			ipcontr = "IP Controller";
			combip = "Esci";
			title = "Seleziona il dispositivo da configurare";
			exittooltip = "Esci dall'applicazione";
			language[0]= "ITALIAN";
		} else if( lang.equals("el_GR") ) {
			ipcontr = "IP Controller";
			combip = "\u0395\u039e\u039f\u0394\u039f\u03a3";
			title = "\u0395\u03a0\u0399\u039b\u0395\u039e\u03a4\u0395 \u03a3\u03a5\u03a3\u039a\u0395\u03a5\u0397 \u0393\u0399\u0391 \u03a1\u03a5\u0398\u039c\u0399\u03a3\u0397";
			exittooltip = "Exit to application";
			language[0]= "GR";
		} else {
			ipcontr = "IP Controller";
			combip = "Exit";
			title = "Select device to setting";
			exittooltip = "Exit to application";
			language[0]= "US";
		}

		// Look-and-feel failures are only printed, and the frame is still built with the look and
		// feel already in effect.
		try {
			UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (UnsupportedLookAndFeelException e1) {
			e1.printStackTrace();
		}

		this.setIconImage(Toolkit.getDefaultToolkit().getImage(ContainerPanel.class.getResource("/res/udip.png")));
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screenSize = tk.getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		setBackground(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// x = screenWidth/2 - 225 is half the 450 width; on a 1920x1080 screen the window origin
		// is (735, 390).
		setBounds(screenWidth/2-225, screenHeight/2-150, 450, 260);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		// setShape needs an undecorated frame, and undecoration must happen before the frame
		// becomes displayable, which here is before setVisible in main; the shape matches the
		// 450x260 bounds with 60 pixel corner arcs.
		this.setUndecorated(true);
		this.setShape(new RoundRectangle2D.Double(0, 0, 450, 260, 60, 60));
		setContentPane(contentPane);
		// With no layout manager, each component is shown only where its setBounds places it.
		contentPane.setLayout(null);

		lblV = new JLabel("v4.1");
		lblV.setForeground(Color.WHITE);
		lblV.setFont(new Font("Verdana", Font.BOLD, 11));
		lblV.setBounds(40, 180, 30, 14);
		contentPane.add(lblV);

		label = new JLabel("\u00AE");
		label.setForeground(Color.WHITE);
		label.setFont(new Font("Verdana", Font.BOLD, 11));
		label.setBounds(70, 180, 30, 14);
		contentPane.add(label);

		icoLabel = new JLabel("");
		icoLabel.setIcon(new ImageIcon(WelcomeFrame.class.getResource("/res/udip75x75.png")));
		icoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		icoLabel.setBounds(10, 83, 120, 111);
		contentPane.add(icoLabel);

		txtLabel = new JLabel(title);
		txtLabel.setForeground(Color.WHITE);
		txtLabel.setHorizontalAlignment(SwingConstants.CENTER);
		txtLabel.setFont(new Font("Verdana", Font.BOLD, 12));
		txtLabel.setBounds(0, 0, 434, 32);
		contentPane.add(txtLabel);

		IPController = new JButton(ipcontr);
		IPController.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				try {
					// Catching Throwable keeps a failure while disposing from stopping the
					// ContainerPanel from being built.
					WelcomeFrame.this.dispose();
				} catch (Throwable e) {
					e.printStackTrace();
				}
				// The new ContainerPanel is not kept here; it reads the dev-mode values set in
				// main.
				new ContainerPanel(MainClassX2.devmode,MainClassX2.ipdevmode,MainClassX2.portdevmode);
			}
		});
		IPController.setFont(new Font("Verdana", Font.BOLD, 12));
		IPController.setBounds(161, 83, 219, 40);
		contentPane.add(IPController);

		CombinatoreIP = new JButton(combip);
		CombinatoreIP.setVisible(true);
		CombinatoreIP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// The button labelled with combip ends the whole JVM with status 0, not just this
				// window.
				System.exit(0);
			}
		});
		CombinatoreIP.setFont(new Font("Verdana", Font.BOLD, 12));
		CombinatoreIP.setBounds(163, 131, 219, 40);
		contentPane.add(CombinatoreIP);

		JButton btnNewButton = new JButton("");
		// This button stays hidden, so its tooltip and exit action are unreachable unless it is
		// made visible.
		btnNewButton.setVisible(false);
		btnNewButton.setToolTipText(exittooltip);
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		btnNewButton.setBorder(null);
		btnNewButton.setBorderPainted(false);
		btnNewButton.setIcon(new ImageIcon(WelcomeFrame.class.getResource("/res/Exit.png")));
		btnNewButton.setBounds(405, 10, 35, 40);
		contentPane.add(btnNewButton);

		// Added last, the background gets the highest index, and Swing paints it first, underneath
		// all other components.
		sfondoLabel = new JLabel("");
		sfondoLabel.setIcon(new ImageIcon(WelcomeFrame.class.getResource("/res/sfondo_app.png")));
		sfondoLabel.setBounds(0, 0, 450, 260);
		contentPane.add(sfondoLabel);
	}
}
