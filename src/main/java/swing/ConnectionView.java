/*
 * Shows the connection panel where the user enters a device MAC and server code, user, password,
 * IP, port and security code. The panel starts from a saved settings file, and two toggles choose
 * between MAC lookup, a typed IP and a cloud host. The connect button calls connect, which finds
 * the host, opens a plain or TLS socket, locks the fields and passes the socket to SocketClient.
 * Pressing the button again while socket is non-null calls disconnect. The input widgets and mode
 * flags are public static fields that other classes read and write directly, and constructing a
 * second panel replaces them. sendMessage writes NUL-terminated text on the same socket, and the
 * language buttons save the settings and relaunch the JVM.
 */
package swing;

import function.FileUtil;
import function.MyTrustManager;
import function.SocketClient;
import function.TestHttpActivity;
import function.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.management.ManagementFactory;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.text.MaskFormatter;

public class ConnectionView extends JPanel {

	/**
	 * Message bundle for the locale given to the constructor; every label, tooltip and dialog text
	 * in this class, including the static methods, is read from it.
	 */
	private static ResourceBundle BUNDLE = null;
	public static JTextField userField;
	public static JPasswordField passField;
	public static JTextField ipField;
	public static JTextField portaField;
	public static JPasswordField codeField;
	public static JCheckBox securebutton;
	public static JCheckBox cloud41;
	public static JButton connConnetti;
	public static JButton connAnnulla;
	/**
	 * Flipped by the securebutton listener on every selection change; it starts false with the box
	 * unselected, so it follows the box's state. connect reads it to choose between a plain and a
	 * TLS socket.
	 */
	public static boolean isSecure = false;
	/**
	 * Flipped by the cloud41 listener on every change; connect uses it to pick one of the two
	 * fixed cloud hosts.
	 */
	public static boolean isCloud41 = false;
	public static JToggleButton toggle;
	public static JToggleButton toggleCloud;
	/**
	 * true means the server address is looked up from the MAC and server code (connect(0)), false
	 * means the typed IP is used (connect(1)); only SelectTypeConnection assigns it.
	 */
	public static boolean typeconn;
	/**
	 * 1 while the cloud toggle is on; connect checks it before typeconn, so it wins over both
	 * other modes.
	 */
	public static int cloudconn;
	public static final String SUN_JAVA_COMMAND = "sun.java.command";
	public static JFormattedTextField macField;
	public static JPasswordField codiceServer;
	public static Util util;
	public static ContainerPanel contpanel;
	/**
	 * Terminator appended to every outgoing message; despite the name it is a NUL character, not a
	 * line break.
	 */
	private final String NEW_LINE = "\0";
	/**
	 * connect treats a non-null socket as an open connection and turns the click into a
	 * disconnect; disconnect sets it back to null.
	 */
	public Socket socket;
	/**
	 * Built lazily by sendMessage on the first send and cleared by disconnect, so each new
	 * connection gets a writer on its own socket.
	 */
	private PrintWriter out;
	public static SocketClient socketClient;
	public static FileUtil fileUtil;
	public static ArrayList<Object> data;
	public static JPanel frame;
	public static JFrame jf;
	/**
	 * Security code carried across a reload: ParametriConnessione with a non-zero argument puts
	 * this value in codeField, and every load with saved data copies codeField back here.
	 */
	public static String nuovocodice = "000000";
	public static JProgressBar progressBar;
	/**
	 * Reset to zero by disconnect.
	 */
	public static int numberdevice = 0;
	public static Locale locale;
	public static JLabel loadpanel;

	public ConnectionView(final ContainerPanel contp, Locale v) {

		// The bundle must be loaded before any widget below, since every text comes from it.
		BUNDLE = ResourceBundle.getBundle("swing.messages", v);
		locale = v;
		contpanel = contp;
		// frame refers to this panel so static code and dialogs have a parent; with more than one
		// instance it points at the latest.
		frame = this;
		setBounds(0, 0, 960, 679);
		// Null layout: every component is placed by the absolute setBounds values below, sized for
		// this 960x679 panel.
		setLayout(null);

		JLabel lblNewLabel = new JLabel(BUNDLE.getString("keycon_one"));
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setFont(new Font("Verdana", Font.BOLD, 18));
		lblNewLabel.setBounds(156, 11, 656, 58);
		add(lblNewLabel);

		userField = new JTextField();
		userField.setToolTipText(BUNDLE.getString("keycon_two"));
		userField.setFont(new Font("Verdana", Font.BOLD, 14));
		userField.setBounds(497, 239, 200, 35);
		// JTextFieldLimit caps the entry length: 10 characters here and for the password, 5 for
		// the port, 6 for the security code.
		userField.setDocument(new JTextFieldLimit(10));
		add(userField);
		userField.setColumns(10);

		JLabel lblNewLabel_1 = new JLabel(BUNDLE.getString("keycon_three"));
		lblNewLabel_1.setFont(new Font("Verdana", Font.BOLD, 14));
		lblNewLabel_1.setBounds(209, 239, 278, 35);
		add(lblNewLabel_1);

		JLabel lblPassword = new JLabel(BUNDLE.getString("keycon_four"));
		lblPassword.setFont(new Font("Verdana", Font.BOLD, 14));
		lblPassword.setBounds(209, 285, 278, 35);
		add(lblPassword);

		passField = new JPasswordField();
		passField.setToolTipText(BUNDLE.getString("keycon_five"));
		passField.setFont(new Font("Verdana", Font.BOLD, 14));
		passField.setColumns(10);
		passField.setBounds(497, 285, 200, 35);
		passField.setDocument(new JTextFieldLimit(10));
		add(passField);

		JLabel lblIpAddress = new JLabel(BUNDLE.getString("keycon_six"));
		lblIpAddress.setFont(new Font("Verdana", Font.BOLD, 14));
		lblIpAddress.setBounds(209, 331, 278, 35);
		add(lblIpAddress);

		ipField = new JTextField();
		ipField.setToolTipText(BUNDLE.getString("keycon_seven"));
		ipField.setFont(new Font("Verdana", Font.BOLD, 14));
		ipField.setColumns(10);
		ipField.setBounds(497, 331, 200, 35);
		add(ipField);

		JLabel lblPort = new JLabel(BUNDLE.getString("keycon_eigth"));
		lblPort.setFont(new Font("Verdana", Font.BOLD, 14));
		lblPort.setBounds(209, 377, 278, 35);
		add(lblPort);

		portaField = new JTextField();
		portaField.setToolTipText(BUNDLE.getString("keycon_nine"));
		portaField.setFont(new Font("Verdana", Font.BOLD, 14));
		portaField.setColumns(10);
		portaField.setBounds(497, 377, 200, 35);
		portaField.setDocument(new JTextFieldLimit(5));
		add(portaField);

		JLabel lblCodiceSicurezza = new JLabel(BUNDLE.getString("keycon_ten"));
		lblCodiceSicurezza.setFont(new Font("Verdana", Font.BOLD, 14));
		lblCodiceSicurezza.setBounds(209, 423, 278, 35);
		add(lblCodiceSicurezza);

		codeField = new JPasswordField();
		codeField.setToolTipText(BUNDLE.getString("keycon_eleven"));
		codeField.setFont(new Font("Verdana", Font.BOLD, 14));
		codeField.setColumns(10);
		codeField.setBounds(497, 423, 200, 35);
		codeField.setDocument(new JTextFieldLimit(6));
		add(codeField);

		connConnetti = new JButton(BUNDLE.getString("keycon_twelve"));
		connConnetti.setMargin(new Insets(2, -10, 2, 14));
		connConnetti.setHorizontalAlignment(SwingConstants.LEADING);
		connConnetti.setHorizontalTextPosition(SwingConstants.RIGHT);
		connConnetti.setPreferredSize(new Dimension(73, 20));
		connConnetti.setIcon(new ImageIcon(ConnectionView.class.getResource("/res/disconnettimin.png")));
		connConnetti.setToolTipText(BUNDLE.getString("keycon_thirteen"));
		connConnetti.setFont(new Font("Verdana", Font.BOLD, 14));
		connConnetti.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// typeconn picks the address source, but connect ignores the argument when a
				// socket is open or cloud mode is on. SaveData runs afterwards whatever the
				// outcome, including a failed attempt or a disconnect.
				if (typeconn == true) {

					connect(0);
				} else
					connect(1);
				contp.SaveData();

			}
		});
		connConnetti.setBounds(252, 560, 179, 50);
		add(connConnetti);

		connAnnulla = new JButton(BUNDLE.getString("keycon_fourteen"));
		connAnnulla.setHorizontalAlignment(SwingConstants.LEADING);
		connAnnulla.setHorizontalTextPosition(SwingConstants.RIGHT);
		connAnnulla.setMargin(new Insets(2, -10, 2, 14));

		connAnnulla.setToolTipText(BUNDLE.getString("keycon_fifteen"));
		connAnnulla.setFont(new Font("Verdana", Font.BOLD, 14));
		connAnnulla.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
				// Ends the JVM at once; no settings are saved and the socket is not closed first.
				System.exit(0);

			}
		});
		connAnnulla.setIcon(new ImageIcon(ConnectionView.class.getResource("/res/uscitamin.png")));
		connAnnulla.setBounds(484, 560, 179, 50);
		add(connAnnulla);

		JLabel lblConnessioneSicura = new JLabel(BUNDLE.getString("keycon_sixteen"));
		lblConnessioneSicura.setFont(new Font("Verdana", Font.BOLD, 14));
		lblConnessioneSicura.setBounds(209, 479, 139, 35);
		add(lblConnessioneSicura);

		securebutton = new JCheckBox(BUNDLE.getString("keycon_seventeen"));
		securebutton.setToolTipText(BUNDLE.getString("keycon_eighteen"));
		securebutton.setFont(new Font("Verdana", Font.BOLD, 12));
		securebutton.setBounds(497, 486, 126, 23);
		securebutton.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				// The label flips only when it reads exactly ON or OFF, while isSecure flips on
				// every change, including one caused by setSelected in ParametriConnessione.
				if (securebutton.getText().equals("OFF")) {
					securebutton.setText("ON");

				} else if (securebutton.getText().equals("ON"))
					securebutton.setText("OFF");
				isSecure = !isSecure;

			}
		});
		add(securebutton);

		JLabel lblCloud41 = new JLabel(BUNDLE.getString("keyvarius07"));
		lblCloud41.setFont(new Font("Verdana", Font.BOLD, 14));
		lblCloud41.setBounds(209, 508, 278, 35);
		add(lblCloud41);

		cloud41 = new JCheckBox(BUNDLE.getString("keyvarius06"));
		cloud41.setToolTipText(BUNDLE.getString("keyvarius07"));
		cloud41.setFont(new Font("Verdana", Font.BOLD, 12));
		cloud41.setBounds(497, 516, 126, 23);

		cloud41.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				// Same scheme as securebutton, but the two labels come from the bundle; isCloud41
				// flips on every change even if the text matches neither.
				if (cloud41.getText().equals(BUNDLE.getString("keyvarius06"))) {
					cloud41.setText(BUNDLE.getString("keyvarius05"));

				} else if (cloud41.getText().equals(BUNDLE.getString("keyvarius05"))) {
					cloud41.setText(BUNDLE.getString("keyvarius06"));

				}

				isCloud41 = !isCloud41;

			}
		});
		add(cloud41);

		JButton btnNewButton = new JButton("");
		btnNewButton.setSelectedIcon(new ImageIcon(ConnectionView.class.getResource("/res/it1.png")));
		btnNewButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnNewButton.setContentAreaFilled(false);
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Asks first, because SelectLanguage saves the settings and restarts the whole
				// application.
				int action = JOptionPane.showConfirmDialog(ConnectionView.this,
						BUNDLE.getString("keycon_twentytwo"), BUNDLE.getString("keycon_twentythree"),
						JOptionPane.YES_NO_OPTION);
				if (action == JOptionPane.YES_OPTION) {
					SelectLanguage(Locale.ITALIAN);

				}

			}
		});
		btnNewButton.setBackground(new Color(0.5f, 0.5f, 0.5f, 0.5f));
		btnNewButton.setIcon(new ImageIcon(ConnectionView.class.getResource("/res/it.png")));
		btnNewButton.setBounds(209, 638, 30, 30);
		add(btnNewButton);

		JButton btnNewButton_1 = new JButton("");
		btnNewButton_1.setSelectedIcon(new ImageIcon(ConnectionView.class.getResource("/res/en1.png")));
		btnNewButton_1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnNewButton_1.setContentAreaFilled(false);
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				int action = JOptionPane.showConfirmDialog(ConnectionView.this,
						BUNDLE.getString("keycon_twentytwo"), BUNDLE.getString("keycon_twentythree"),
						JOptionPane.YES_NO_OPTION);
				if (action == JOptionPane.YES_OPTION) {
					SelectLanguage(Locale.US);
				}

			}
		});
		btnNewButton_1.setIcon(new ImageIcon(ConnectionView.class.getResource("/res/en.png")));
		btnNewButton_1.setBounds(252, 638, 30, 30);
		add(btnNewButton_1);

		JButton btnNewButton_2 = new JButton("");
		btnNewButton_2.setSelectedIcon(new ImageIcon(ConnectionView.class.getResource("/res/el1.png")));
		btnNewButton_2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btnNewButton_2.setContentAreaFilled(false);
		btnNewButton_2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				int action = JOptionPane.showConfirmDialog(ConnectionView.this,
						BUNDLE.getString("keycon_twentytwo"), BUNDLE.getString("keycon_twentythree"),
						JOptionPane.YES_NO_OPTION);
				if (action == JOptionPane.YES_OPTION) {
					SelectLanguage(new Locale("el", "GR"));
				}

			}
		});
		btnNewButton_2.setIcon(new ImageIcon(ConnectionView.class.getResource("/res/el.png")));
		btnNewButton_2.setBounds(295, 638, 30, 30);
		add(btnNewButton_2);

		JLabel lblNewLabel_2 = new JLabel(BUNDLE.getString("keycon_thirtyseven"));
		lblNewLabel_2.setFont(new Font("Verdana", Font.BOLD, 13));
		lblNewLabel_2.setBounds(29, 640, 168, 23);
		add(lblNewLabel_2);

		JLabel lblMacAddress = new JLabel(BUNDLE.getString("keycon_fourtytwo"));
		lblMacAddress.setFont(new Font("Verdana", Font.BOLD, 14));
		lblMacAddress.setBounds(209, 144, 278, 35);
		add(lblMacAddress);

		JLabel lblCodice = new JLabel(BUNDLE.getString("keycon_fourtythree"));
		lblCodice.setFont(new Font("Verdana", Font.BOLD, 14));
		lblCodice.setBounds(209, 190, 278, 35);

		add(lblCodice);

		MaskFormatter formatter = null;
		try {
			// Mask of six pairs of letters or digits; the quoted colons are fixed literals, so a
			// full entry has 12 characters plus 5 colons.
			formatter = new MaskFormatter("AA':AA':AA':AA':AA':AA");
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		// If the mask failed to parse, formatter is null and the field takes free text.
		macField = new JFormattedTextField(formatter);
		macField.setToolTipText(null);
		macField.setFont(new Font("Verdana", Font.BOLD, 14));
		macField.setColumns(10);
		macField.setBounds(497, 144, 200, 35);

		add(macField);

		codiceServer = new JPasswordField();
		codiceServer.setToolTipText(null);
		codiceServer.setFont(new Font("Verdana", Font.BOLD, 14));
		codiceServer.setColumns(10);
		codiceServer.setBounds(497, 190, 200, 35);

		add(codiceServer);

		toggle = new JToggleButton(BUNDLE.getString("keycon_fourtyfive"));
		toggle.setToolTipText(BUNDLE.getString("keycon_fourtyfour"));
		toggle.setFont(new Font("Verdana", Font.BOLD, 12));
		toggle.setBounds(497, 99, 107, 35);
		toggle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				AbstractButton abstractButton = (AbstractButton) actionEvent.getSource();
				boolean selected = abstractButton.getModel().isSelected();
				// Both branches make the same call: selected means MAC lookup, unselected means
				// typed IP.
				if (selected)

				{
					SelectTypeConnection(selected, 0);

				} else if (!selected) {
					SelectTypeConnection(selected, 0);
				}

			}
		});
		add(toggle);

		JLabel label = new JLabel(BUNDLE.getString("keycon_fourtyone"));
		label.setFont(new Font("Verdana", Font.BOLD, 14));
		label.setBounds(209, 98, 278, 35);
		add(label);

		toggleCloud = new JToggleButton(BUNDLE.getString("keycon_fourtynine"));
		toggleCloud.setToolTipText(null);
		toggleCloud.setFont(new Font("Verdana", Font.BOLD, 12));
		toggleCloud.setBounds(614, 98, 83, 35);
		toggleCloud.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				AbstractButton abstractButton = (AbstractButton) actionEvent.getSource();
				boolean selected = abstractButton.getModel().isSelected();
				// Selecting cloud disables the MAC/IP toggle and sets cloudconn. Deselecting
				// re-enables it but calls SelectTypeConnection(false, 1), which always returns to
				// typed-IP mode whatever state the MAC/IP toggle shows.
				if (selected)

				{
					toggle.setEnabled(false);
					cloudconn = 1;
					SelectTypeConnection(selected, 1);

				} else if (!selected) {
					toggle.setEnabled(true);
					cloudconn = 0;
					SelectTypeConnection(selected, 1);
				}

			}
		});
		add(toggleCloud);

		JButton btnRegistraDispositivo = new JButton(BUNDLE.getString("keytest_six"));
		// Created hidden; its handler hides the ContainerPanel panels and calls
		// removeComponent(9).
		btnRegistraDispositivo.setVisible(false);
		btnRegistraDispositivo.setIcon(new ImageIcon(ConnectionView.class.getResource("/res/account.png")));
		btnRegistraDispositivo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				ContainerPanel.panel.setVisible(false);
				ContainerPanel.contenitorpanel.setVisible(false);
				ContainerPanel.removeComponent(9);

			}
		});
		btnRegistraDispositivo.setFont(new Font("Verdana", Font.BOLD, 12));
		btnRegistraDispositivo.setBounds(803, 625, 147, 43);
		add(btnRegistraDispositivo);
		loadpanel = new JLabel("");
		loadpanel.setOpaque(true);
		loadpanel.setBorder(null);
		loadpanel.setBounds(395, 569, 32, 32);
		loadpanel.setBackground(new Color(255, 255, 204));
		loadpanel.setIcon(new ImageIcon(ConnectionView.class.getResource("/res/Broken_circle_2.gif")));
		// Spinner starts hidden; disconnect hides it again.
		loadpanel.setVisible(false);
		add(loadpanel);

		// Must stay last: it writes into the static fields created above and sets the connection
		// mode from the saved settings.
		ParametriConnessione(0);

	}

	/**
	 * typc 0 finds the server address through an HTTP lookup with the server code and MAC, and any
	 * other value uses ipField; cloudconn 1 overrides both with a cloud host. The lookup and the
	 * socket connect run on the calling thread and block until done. Every validation failure
	 * shows a dialog and returns with socket still null.
	 */
	public void connect(int typc) {

		// After an earlier app-level disconnect (discattiva), the dependent panels are rebuilt
		// with the current locale before anything else.
		if (ContainerPanel.discattiva == true) {
			ContainerPanel.general = new ImpostazioniGenerali(locale);
			ContainerPanel.msgpanel = new messagepanel(locale);
			ContainerPanel.createuser = new CreateUser();
			ContainerPanel.confout = new ConfigurationOut(locale);
			ContainerPanel.confin = new ConfigurationIn(locale);
			ContainerPanel.testview = new TestView(locale);

			ContainerPanel.discattiva = false;

		}

		String ip = null, port = null;

		// An open socket makes the same button act as disconnect: the saved parameters are
		// reloaded into the fields first, then the connection is closed.
		if (socket != null) {
			// già connesso, quindi disconnettiamo
			ParametriConnessione(0);
			disconnect();

			return;
		} else if (cloudconn == 1) {
			// devmode replaces the fixed cloud host and port 1235 with ContainerPanel.ipdev and
			// portdev; isCloud41 picks between the two hosts.
			if (ContainerPanel.devmode == true) {
				ip = ContainerPanel.ipdev;
				port = ContainerPanel.portdev;
			} else {
				if (isCloud41 == true)
					ip = "www.vendorcloud.example";
				else
					ip = "app.vendorcloud.example";
				port = "1235";

			}
		}

		else if (typc == 0) {

			String ipserver = null;
			int contatore = 0;

			// Repeats the lookup while it returns null, up to 5000 requests. For example, if the
			// first call gives null and the second an address, two requests are made and ip takes
			// that address, with the port from portaField.
			while (ipserver == null && contatore < 5000) {
				ipserver = new TestHttpActivity(
						"http://ipcheck.vendor.example/read_ip.php?user=admin&" + "password="
								+ URLEncoder.encode(CharBuffer.wrap(codiceServer.getPassword()).toString(), StandardCharsets.UTF_8) + "&id="
								+ URLEncoder.encode(macField.getText().toString(), StandardCharsets.UTF_8))
										.ReturnIP();
				System.out.println("IP DI CONNESSIONE: " + ipserver);
				contatore++;
			}

			// Only the literal IOException marker is handled here; a null left after 5000 tries
			// falls through to the empty-ip check below.
			if ("IOException".equals(ipserver)) {
				JOptionPane.showMessageDialog(frame, BUNDLE.getString("keycon_twentyfour"),
						BUNDLE.getString("keycon_twentyeight"), JOptionPane.ERROR_MESSAGE);
				return;
			} else {
				ip = ipserver;
				port = portaField.getText();
			}

		} else {
			ip = ipField.getText();
			port = portaField.getText();
		}
		// Reached by all three modes, so an empty lookup result and an empty ipField get the same
		// message.
		if (ip == null || ip.equals("")) {
			// non c'è <ip>
			JOptionPane.showMessageDialog(frame, BUNDLE.getString("keycon_twentyfour"),
					BUNDLE.getString("keycon_twentyeight"), JOptionPane.ERROR_MESSAGE);
			ipField.requestFocus();
			ipField.selectAll();
			return;
		}

		if (port == null || port.equals("")) {
			// non c'è <port>
			JOptionPane.showMessageDialog(frame, BUNDLE.getString("keycon_twentyfive"),
					BUNDLE.getString("keycon_twentyeight"), JOptionPane.ERROR_MESSAGE);
			portaField.requestFocus();
			portaField.selectAll();
			return;
		}
		// cursore
		frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The wait cursor is already set at this point, so this branch and the port branch reset
		// it; the two empty-field branches above return before it is set.
		if (!Util.checkHost(ip)) {
			// formato ip non corretto
			JOptionPane.showMessageDialog(frame, BUNDLE.getString("keycon_twentysix"),
					BUNDLE.getString("keycon_twentyeight"), JOptionPane.ERROR_MESSAGE);
			ipField.requestFocus();
			ipField.selectAll();
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return;
		}
		int portNo = 0;
		try {
			// Text such as 80a lands in the catch. The range is not checked here: 99999 parses,
			// then socket creation throws and the general catch below reports it.
			portNo = Integer.parseInt(port);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(frame, BUNDLE.getString("keycon_twentyseven"),
					BUNDLE.getString("keycon_twentyeight"), JOptionPane.ERROR_MESSAGE);
			portaField.requestFocus();
			portaField.selectAll();
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return;
		}

		try {
			// connessione semplice o sicura (SSL)
			if (!isSecure)
				socket = new Socket(ip, portNo);
			else {
				TrustManager[] tm = { new MyTrustManager(frame) };

				// Installs a new TLSv1.2 context as the process-wide default, then initialises it
				// with no key managers and the MyTrustManager instance. Any later
				// SSLContext.getDefault caller in this JVM receives this same context.
				SSLContext.setDefault(SSLContext.getInstance("TLSv1.2"));
				SSLContext context = SSLContext.getDefault();
				context.init(new KeyManager[0], tm, new SecureRandom());
				SSLSocketFactory factory = context.getSocketFactory();
				socket = factory.createSocket(ip, portNo);
				// A failed handshake is only printed; the method carries on, locks the fields and
				// hands the socket to SocketClient.
				try {
					System.out.println("Starting SSL handshake...");
					((SSLSocket) socket).startHandshake();
				} catch (SSLException e) {
					System.out.println();
					e.printStackTrace(System.out);
				}

			}
			// blocchiamo i campi e il pulsante diventa "disconnetti"

			ipField.setEditable(false);
			portaField.setEditable(false);
			userField.setEditable(false);
			passField.setEditable(false);
			codeField.setEditable(false);
			securebutton.setEnabled(false);
			connConnetti.setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/connettimin.png")));
			connConnetti.setText(BUNDLE.getString("keygest_five"));
			connConnetti.setMnemonic(KeyEvent.VK_D);
			connConnetti.setToolTipText(BUNDLE.getString("keycon_thirtyeight"));

		} catch (Exception e) {
			// Unknown host, refused connection or an out-of-range port all end here with socket
			// still null, so the next click tries again.
			e.printStackTrace();
			error(BUNDLE.getString("keycon_twentynine"), BUNDLE.getString("keycon_thirty"));
			frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return;
		} // end catch

		frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		// SocketClient drives the open socket from here on; disconnect later flags it through
		// socketClient.
		socketClient = SocketClient.handle(this, socket);

	}//

	/**
	 * Null or empty messages are ignored without a dialog.
	 */
	public void error(String error) {
		if (error == null || error.equals(""))
			return;
		JOptionPane.showMessageDialog(frame, error, "Error", JOptionPane.ERROR_MESSAGE);

	}

	/**
	 * Same as error(String), with a caller-supplied dialog title.
	 */
	public void error(String error, String heading) {
		if (error == null || error.equals(""))
			return;
		JOptionPane.showMessageDialog(frame, error, heading, JOptionPane.ERROR_MESSAGE);

	}

	// chiude la connessione e ripristina i campi
	public synchronized void disconnect() {

		// Synchronized on this panel, so overlapping calls run one at a time.
		loadpanel.setVisible(false);

		// Reaches into SocketClient.gestAz to stop its offline timer and zero its counters; gestAz
		// and its conf chain must be non-null here, or an exception is thrown before the socket is
		// closed.
		if (SocketClient.gestAz.Timeroffline != null) {
			SocketClient.gestAz.Timeroffline.cancel();
		}

		SocketClient.gestAz.contOffline = 0;

		SocketClient.gestAz.conf.contpanel.testview.iframejustopen = 0;

		try {
			// The client is flagged disconnected before the socket is closed. If socketClient or
			// socket is null, the exception is printed and the reset below still runs.
			socketClient.setDisconnected(true);
			
			socket.close();

		} catch (Exception e) {
			System.err.println("Errore chiusura client : " + e);
		}

		SocketClient.gestAz.remotelose = 0;
		// Clearing socket and out sends the next connect call down its connect branch and makes
		// sendMessage build a new writer.
		socket = null;
		out = null;
		// riabilitiamo i campi

		ipField.setEditable(true);
		portaField.setEditable(true);
		userField.setEditable(true);
		passField.setEditable(true);
		codeField.setEditable(true);
		securebutton.setEnabled(true);
		connConnetti.setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/disconnettimin.png")));
		connConnetti.setText(BUNDLE.getString("keycon_thirtynine"));
		connConnetti.setMnemonic(KeyEvent.VK_C);
		connConnetti.setToolTipText(BUNDLE.getString("keycon_fourty"));

		// numero dei dispositivi nella box di comunicazione lato server.
		numberdevice = 0;

	}

	/**
	 * Empty body: the text passed in is dropped.
	 */
	public void append(String msg) {

	}

	/**
	 * Empty body, like append.
	 */
	public void appendnoNewLine(String msg) {

	}

	/**
	 * Sends s followed by one NUL through the platform-default charset. For example,
	 * sendMessage("code:123456") writes 11 characters then NUL. Any exception, including a null
	 * socket before any connection, shows the message and calls disconnect.
	 */
	public void sendMessage(String s) {
		frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			// The writer is created on first use and reused until disconnect clears it.
			if (out == null)
				out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
			out.flush();
			out.print(s + NEW_LINE);
			out.flush();
			frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		} catch (Exception e) {
			frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			JOptionPane.showMessageDialog(frame, e.getMessage(), BUNDLE.getString("keycon_thirtyone"),
					JOptionPane.ERROR_MESSAGE);
			disconnect();
		}

	}

	/**
	 * Handled entirely by Tastierino, which sends the code only if the dialog is confirmed.
	 */
	public void ERRORCODE() {
		// richiediamo il nuovo codice...
		Tastierino();

	}

	// Carica i parametri di connessione salvati
	public static void ParametriConnessione(int ix) {
		// Expects an Object[] of Strings: 0 MAC, 1 server code, 2 user, 3 password, 4 IP, 5 port,
		// 6 security code, 7 secure flag, 9 connection mode; entry 8 is not read here. When the
		// read yields null, the panel falls back to typed-IP mode.
		fileUtil = new FileUtil();
		Object data[] = (Object[]) fileUtil.readObjectFromFile("DatatiMarss.txt");
		if (data != null) {

			macField.setText((String) data[0]);
			codiceServer.setText((String) data[1]);
			userField.setText((String) data[2]);
			passField.setText((String) data[3]);
			ipField.setText((String) data[4]);
			portaField.setText((String) data[5]);

			// ix 0 restores the saved code; any other value shows nuovocodice instead.
			if (ix == 0)
				codeField.setText((String) data[6]);
			else {
				codeField.setText(nuovocodice);
			}

			// Values other than 1 or 0 leave the box as it is; a change here also flips isSecure
			// through the listener.
			if (((String) data[7]).equals("1"))
				securebutton.setSelected(true);
			else if (((String) data[7]).equals("0"))
				securebutton.setSelected(false);

			// Mode 0 is MAC lookup, 1 typed IP and 2 cloud. Mode 2 also presets the toggles the
			// way the cloud toggle handler does, and any other value leaves the mode untouched.
			if (((String) data[9]).equals("0"))
				SelectTypeConnection(true, 0);
			else if (((String) data[9]).equals("1"))
				SelectTypeConnection(false, 0);
			else if (((String) data[9]).equals("2")) {
				toggle.setEnabled(false);
				toggleCloud.setSelected(true);
				cloudconn = 1;
				SelectTypeConnection(true, 1);
			}
			// Keeps nuovocodice equal to whatever code is now displayed, saved or carried over.
			nuovocodice = CharBuffer.wrap(codeField.getPassword()).toString();

		} else {
			SelectTypeConnection(false, 0);
		}
	}

	// Selezione del tipo di connessione
	private static void SelectTypeConnection(Boolean flag, int ix) {

		// flag true enables the MAC field and disables the IP field. With ix 1 (cloud) it also
		// disables the server code and port, since connect takes the cloud port from elsewhere;
		// with ix 0 it enables them for the lookup. flag false enables IP and port and disables
		// MAC and server code whatever ix is.
		if (flag == true) {
			macField.setEnabled(true);
			if (ix == 1) {
				codiceServer.setEnabled(false);
				portaField.setEnabled(false);
			} else if (ix == 0) {
				codiceServer.setEnabled(true);
				portaField.setEnabled(true);
			}
			ipField.setEnabled(false);
			toggle.setText(BUNDLE.getString("keycon_fourtysix"));
		} else {
			macField.setEnabled(false);
			codiceServer.setEnabled(false);
			ipField.setEnabled(true);
			portaField.setEnabled(true);
			toggle.setText(BUNDLE.getString("keycon_fourtyfive"));

		}
		typeconn = flag;

	}

	/**
	 * Opens a small WAIT frame that ignores its close button and animates a red bar on the calling
	 * thread. Interruptions during sleep are swallowed. jf is static so other code can reach the
	 * window.
	 */
	public void AttesaMP(long tempo) {
		// finestra di attesa con barra di avanzamento ciclica
		final int MY_MINIMUM = 0;
		final int MY_MAXIMUM = 100;

		jf = new JFrame();
		JPanel jp = new JPanel();
		final JLabel jl = new JLabel();
		final JProgressBar jpb = new JProgressBar();

		jf.setResizable(false);
		jf.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		jl.setText(BUNDLE.getString("keycon_thirtytwo"));
		jl.setHorizontalAlignment(SwingConstants.CENTER);
		jl.setForeground(Color.red);
		jpb.setMinimum(MY_MINIMUM);
		jpb.setMaximum(MY_MAXIMUM);

		jp.setLayout(new BorderLayout());
		jp.add(jl, BorderLayout.NORTH);
		jp.add(jpb, BorderLayout.SOUTH);
		jp.setAlignmentX(JFrame.LEFT_ALIGNMENT);

		jf.setLocation(250, 300);
		jf.setTitle("WAIT");
		jf.setSize(300, 80);

		jf.getContentPane().add(jp, BorderLayout.CENTER);

		jf.setVisible(true);

		// tempo is split into 100 steps: tempo 5000 gives Slp 50 ms each. Because i resets to 0 at
		// 98, the bar cycles from 0 to 98 and the loop never leaves by itself.
		long Slp = tempo / 100;
		for (int i = 0; i <= 100; i++) {
			final int percent = i;
			try {
				java.lang.Thread.sleep(Slp);
			} catch (java.lang.InterruptedException ie) {
			}
			jpb.setForeground(new Color(255, 0, 0));
			jpb.setValue(percent);
			if (i == 98)
				i = 0;

		}

	}

	/**
	 * Modal OK/Cancel dialog with a password field capped at 6 characters. On OK the entry is sent
	 * as code:<entry> over the connection and also shown in codeField; on cancel nothing changes.
	 */
	public void Tastierino() {

		JPanel jpn = new JPanel();
		JPasswordField pwd = new JPasswordField(10);
		pwd.setText("");
		pwd.setDocument(new JTextFieldLimit(6));
		pwd.setBounds(0, 0, 170, 31);
		jpn.setLayout(null);
		jpn.add(pwd);
		jpn.setBounds(0, 0, 100, 80);
		int action = JOptionPane.showConfirmDialog(null, jpn, BUNDLE.getString("keycon_thirtythree"),
				JOptionPane.OK_CANCEL_OPTION);
		if (action == JOptionPane.OK_OPTION) {
			sendMessage("code:" + CharBuffer.wrap(pwd.getPassword()).toString());
			codeField.setText(CharBuffer.wrap(pwd.getPassword()).toString());

		}

	}

	/**
	 * Animates the static progressBar from a new thread with zero sleep, cycling from 0 to 98 like
	 * AttesaMP with no end; progressBar must be assigned before this is called.
	 */
	public void Startprogress() {

		new Thread(new Runnable() {

			public void run() {

				final long Slp = 0;
				for (int i = 0; i <= 100; i++) {
					final int percent = i;
					try {
						java.lang.Thread.sleep(Slp);
					} catch (java.lang.InterruptedException ie) {
					}
					progressBar.setForeground(new Color(255, 0, 0));
					progressBar.setValue(percent);
					if (i == 98)
						i = 0;

				}

			}
		}).start();

	}

	// ===============================================================//
	// FUNZIONE:Restart Application and all components
	// INFO: E' necessario effetuare il salvataggio sul file dei dati
	// modificati per successivamente riavviare l applicazione
	// ===============================================================//
	public void Reboot() {

		// The user is told first. Settings are saved and the connection closed before
		// removeComponent(-1) clears the panels, and afterwards the six menus are disabled and the
		// disconnect and exit items hidden.
		JOptionPane.showMessageDialog(this, BUNDLE.getString("keycon_thirtyfive"),
				BUNDLE.getString("keycon_twentythree"), JOptionPane.INFORMATION_MESSAGE);
		contpanel.SaveData();
		disconnect();
		ContainerPanel.removeComponent(-1);
		// on the event thread, after the look that removeComponent queues there is set again
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ParametriConnessione(0);
			}
		});
		ContainerPanel.menu1.setEnabled(false);
		ContainerPanel.menu2.setEnabled(false);
		ContainerPanel.menu3.setEnabled(false);
		ContainerPanel.menu4.setEnabled(false);
		ContainerPanel.menu5.setEnabled(false);
		ContainerPanel.menu6.setEnabled(false);

		ContainerPanel.discApp.setVisible(false);
		ContainerPanel.exitApp.setVisible(false);

	}

	// =================================//
	// Change Language of application
	// =================================//
	public void SelectLanguage(Locale l) {
		// The locale is stored before SaveData runs; a failed restart is only printed and the
		// current process keeps running.
		ContainerPanel.localsetting = l;
		contpanel.SaveData();
		try {
			restartApplication();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void restartApplication() throws IOException {
		// Any exception while building the command, such as a missing sun.java.command property,
		// is wrapped in an IOException with the bundle message. Once System.exit is reached, the
		// method never returns.
		try {
			// java binary
			String java = System.getProperty("java.home") + "/bin/" + "java";
			// vm arguments
			List<String> vmArguments = ManagementFactory.getRuntimeMXBean().getInputArguments();
			// the command to execute as a list of arguments, starting with the java binary
			final List<String> cmd = new ArrayList<String>();
			// Rebuilds the current launch: the java binary, the JVM options except any containing
			// -agentlib, then either a jar or a class path with main class, then the program
			// arguments.
			cmd.add(java);
			for (String arg : vmArguments) {
				// the agent argument is skipped
				if (!arg.contains("-agentlib")) {
					// if it's NOT the agent argument : we add the VM argument
					cmd.add(arg);
				}
			}

			// program main and program arguments
			String[] mainCommand = System.getProperty(SUN_JAVA_COMMAND).split(" ");
			// program main is a jar
			if (mainCommand[0].endsWith(".jar")) {
				// if it's a jar, add -jar mainJar
				cmd.add("-jar");
				// For example, a sun.java.command of app.jar -v splits on spaces into app.jar and
				// -v, giving java <vm args> -jar app.jar -v.
				cmd.add(new File(mainCommand[0]).getPath());
			} else {
				// else it's a .class, add the classpath and mainClass
				cmd.add("-cp");
				// For example, pkg.Main x gives java <vm args> -cp <java.class.path> pkg.Main x.
				cmd.add(System.getProperty("java.class.path"));
				cmd.add(mainCommand[0]);
			}
			// finally add program arguments
			for (int i = 1; i < mainCommand.length; i++) {
				cmd.add(mainCommand[i]);
			}
			// execute the command in a shutdown hook
			Runtime.getRuntime().addShutdownHook(new Thread() {
				// The new JVM is started from a shutdown hook, so it launches only while this
				// process exits through the System.exit below.
				public void run() {
					try {
						Runtime.getRuntime().exec(cmd.toArray(new String[0]));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			});
			// exit
			System.exit(0);
		} catch (Exception e) {
			// something went wrong
			throw new IOException(BUNDLE.getString("keycon_thirtysix"), e);
		}
	}

	/**
	 * Inner frame that lays out four JButton forms in a FlowLayout: text only, icon only, text
	 * with icon, and text left of the icon. Its icon is loaded from a relative file path, not from
	 * the classpath.
	 */
	class JButtonxs extends JFrame {

		/**
		 * An instance method, so it runs only on an existing JButtonxs and builds one more frame.
		 */
		public void main(String[] args) {
			new JButtonxs();
		}

		public JButtonxs() {
			super("Using JButton");
			Container content = getContentPane();
			content.setBackground(Color.white);
			content.setLayout(new FlowLayout());
			JButton button1 = new JButton("Java");
			content.add(button1);
			ImageIcon cup = new ImageIcon("res/disconnettimin.png");
			JButton button2 = new JButton(cup);
			content.add(button2);
			JButton button3 = new JButton("Java", cup);
			content.add(button3);
			JButton button4 = new JButton("Java", cup);
			button4.setHorizontalTextPosition(SwingConstants.LEFT);
			content.add(button4);
			pack();
			setVisible(true);
		}
	}

}
