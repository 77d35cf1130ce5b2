package swing;

import function.FileUtil;
import function.GUIProperties;
import function.GestioneAzioni;
import function.SocketClient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

@SuppressWarnings("all")
public class ContainerPanel extends JFrame implements Runnable {
	private static ResourceBundle BUNDLE = null;
	public static JFrame frame;
	public static JPanel contenitorpanel, panel;
	public static ImpostazioniGenerali general;
	public static messagepanel msgpanel;
	public static ConnectionView conview;
	public static CreateUser createuser;
	public static ConfigurationOut confout;
	public static ConfigurationIn confin;
	public static TestView testview;
	public static ImpostazioniPush impush;
	public static ContainerPanel windc;
	public static IPCamConf ipcam;
	public static MatrixView matrixw;
	public static SimpleSwingBrowser jbrow;
	public static CloudNetParameter cloudp;
	public static JButton exitApp;
	private static ActionListener chlist;
	public static JButton discApp;
	public static JButton btnCodeSuper;
	public static JButton menu1, menu2, menu3, menu4, menu5, menu6, menu7;
	public static ArrayList<ImageIcon> imageicon, imageicon2, inicog, inicor, inicoy;
	public static ArrayList<String> modelicon;
	public static String[] nicon;
	private static String laf = "";
	private static SelectLaF selectlaf;
	public static GUIProperties guiProps = new GUIProperties();
	private static FileUtil futil;
	private static ArrayList<Object> datas;
	public static Locale localsetting = Locale.ITALIAN;
	public static Boolean discattiva = false, matrixact = false;
	public static String typeLAF = "com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel";
	public static String typeBrw = "";
	public static Boolean devmode;
	public static String ipdev;
	public static String portdev;
	private JLabel lblV;
	private JLabel label;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					BUNDLE = ResourceBundle.getBundle("swing.messages", localsetting);
					ContainerPanel window = new ContainerPanel(false, "", "");
					general = new ImpostazioniGenerali(localsetting);
					msgpanel = new messagepanel(localsetting);
					createuser = new CreateUser();
					confout = new ConfigurationOut(localsetting);
					confin = new ConfigurationIn(localsetting);
					testview = new TestView(localsetting);
					ipcam = new IPCamConf(localsetting);
					matrixw = new MatrixView(localsetting);
					jbrow = new SimpleSwingBrowser(localsetting,window);
					cloudp = new CloudNetParameter(localsetting,window);
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Create the application.
	 */
	public ContainerPanel(Boolean dm, String ipdm, String portdm) {
		try {
			devmode = dm;
			ipdev = ipdm;
			portdev = portdm;
			imageicon = new ArrayList<ImageIcon>();
			imageicon2 = new ArrayList<ImageIcon>();
			inicog = new ArrayList<ImageIcon>();
			inicor = new ArrayList<ImageIcon>();
			inicoy = new ArrayList<ImageIcon>();
			modelicon = new ArrayList<String>();
			nicon = new String[4];
			futil = new FileUtil();
			File f = new File("C://Udatip.dat");
			if (f.exists()) {
				futil.deleteFile(f.getPath());
			}
			Object[] data = (Object[]) FileUtil.readObjectFromFile("DatatiMarss.txt");
			if (data != null) {
				if (data.length != 0) {
					localsetting = (Locale) data[8];
				} else {
					localsetting = Locale.US;
				}
			}
			BUNDLE = ResourceBundle.getBundle("swing.messages", localsetting);
			CaricaIcone();
			windc = this;
			general = new ImpostazioniGenerali(localsetting);
			msgpanel = new messagepanel(localsetting);
			createuser = new CreateUser();
			confout = new ConfigurationOut(localsetting);
			confin = new ConfigurationIn(localsetting);
			testview = new TestView(localsetting);
			ipcam = new IPCamConf(localsetting);
			matrixw = new MatrixView(localsetting);
			jbrow = new SimpleSwingBrowser(localsetting,this);
			cloudp = new CloudNetParameter(localsetting,this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		conview = new ConnectionView(this, localsetting);
		initialize();
		JFrame.setDefaultLookAndFeelDecorated(true);
		UIManager.put("OptionPane.messageFont", new Font("Verdana", Font.BOLD, 12));
		frame.setVisible(true);
	}

	public void run() {
		futil = new FileUtil();
		new ContainerPanel(false, "", "");
		general = new ImpostazioniGenerali(localsetting);
		msgpanel = new messagepanel(localsetting);
		createuser = new CreateUser();
		confout = new ConfigurationOut(localsetting);
		confin = new ConfigurationIn(localsetting);
		testview = new TestView(localsetting);
		frame.setVisible(true);
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.getContentPane().setFont(new Font("Verdana", Font.PLAIN, 13));
		frame.setIconImage(Toolkit.getDefaultToolkit().getImage(ContainerPanel.class.getResource("/res/udip.png")));
		Toolkit tk = Toolkit.getDefaultToolkit();
		// get the current screen resolution
		Dimension screenSize = tk.getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		frame.setBounds(screenWidth / 8, screenHeight / 8, 1150, 730);
		frame.setResizable(false);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(null);
		panel = new JPanel();
		panel.setBorder(new SoftBevelBorder(BevelBorder.RAISED, null, null, null, null));
		panel.setBounds(12, 12, 148, 679);
		frame.getContentPane().add(panel);
		panel.setLayout(null);

		JLabel lblNewLabel = new JLabel();
		lblNewLabel.setFocusTraversalKeysEnabled(false);
		lblNewLabel.setBorder(null);
		lblNewLabel.setBackground(null);
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/udip75x75.png")));
		lblNewLabel.setBounds(35, 12, 80, 80);
		panel.add(lblNewLabel);

		menu1 = new JButton(BUNDLE.getString("keypanc_one"));
		menu1.setToolTipText(BUNDLE.getString("keypanc_two"));
		menu1.setFont(new Font("Verdana", Font.BOLD, 12));
		menu1.setHorizontalAlignment(SwingConstants.LEADING);
		menu1.setEnabled(false);
		menu1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(GestioneAzioni.myTimer2!=null) {
					GestioneAzioni.myTimer2.cancel();
				}
				if (ConnectionView.cloudconn ==1) {
					removeComponent(10);
					cloudp.LoadData();
				} else {
					ImpostazioniGenerali.conviw = conview;
					removeComponent(2);
					general.SettingNumberDevice();					
				}
				menu1.setEnabled(false);
				menu2.setEnabled(true);
				menu3.setEnabled(true);
				menu4.setEnabled(true);
				menu5.setEnabled(true);
				menu6.setEnabled(true);
				menu7.setEnabled(true);
			}
		});
		menu1.setBounds(8, 95, 135, 40);
		panel.add(menu1);

		menu2 = new JButton(BUNDLE.getString("keypanc_eighteen"));
		menu2.setFont(new Font("Verdana", Font.BOLD, 12));
		menu2.setHorizontalAlignment(SwingConstants.LEADING);
		menu2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(GestioneAzioni.myTimer2!=null) {
					GestioneAzioni.myTimer2.cancel();
				}
				conview.sendMessage("RFPSHO");
			}
		});
		menu2.setEnabled(false);
		menu2.setBounds(8, 295, 135, 40);
		panel.add(menu2);

		menu3 = new JButton(BUNDLE.getString("keypanc_four"));
		menu3.setToolTipText(BUNDLE.getString("keypanc_five"));
		menu3.setFont(new Font("Verdana", Font.BOLD, 12));
		menu3.setHorizontalAlignment(SwingConstants.LEADING);
		menu3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SocketClient.gestAz.codevalidate = "verifyout";
				SocketClient.gestAz.onoff = true;
				UsciteConf("verifyout");
			}
		});
		menu3.setEnabled(false);
		menu3.setBounds(8, 145, 135, 40);
		panel.add(menu3);

		menu4 = new JButton(BUNDLE.getString("keypanc_six"));
		menu4.setToolTipText(BUNDLE.getString("keypanc_seven"));
		menu4.setFont(new Font("Verdana", Font.BOLD, 12));
		menu4.setHorizontalAlignment(SwingConstants.LEADING);
		menu4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(GestioneAzioni.myTimer2!=null) {
					GestioneAzioni.myTimer2.cancel();
				}
				if (!ConfigurationIn.active) {
					ConfigurationIn.CreateMatrix(SocketClient.gestAz);
				}
				removeComponent(5);
				menu1.setEnabled(true);
				menu2.setEnabled(true);
				menu3.setEnabled(true);
				menu4.setEnabled(false);
				menu5.setEnabled(true);
				menu6.setEnabled(true);
				menu7.setEnabled(true);
			}
		});
		menu4.setEnabled(false);
		menu4.setBounds(8, 195, 135, 40);
		panel.add(menu4);

		exitApp = new JButton(BUNDLE.getString("keypanc_eight"));
		exitApp.setMargin(new Insets(2, -10, 2, 14));
		exitApp.setIcon(new ImageIcon(ConnectionView.class.getResource("/res/uscitamin.png")));
		exitApp.setToolTipText(BUNDLE.getString("keypanc_nine"));
		exitApp.setFont(new Font("Verdana", Font.BOLD, 12));
		exitApp.setHorizontalAlignment(SwingConstants.LEADING);
		exitApp.setVisible(false);
		exitApp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int action = JOptionPane.showConfirmDialog(ContainerPanel.this, BUNDLE.getString("keypanc_sixteen"),
						BUNDLE.getString("keypanc_seventeen"), JOptionPane.YES_NO_OPTION);
				if (action == JOptionPane.YES_OPTION) {
					System.exit(0);
					ConnectionView.codeField.setText("");
				}
			}
		});
		exitApp.setBounds(8, 555, 135, 50);
		panel.add(exitApp);

		menu5 = new JButton(BUNDLE.getString("keypanc_ten"));
		menu5.setToolTipText(BUNDLE.getString("keypanc_eleven"));
		menu5.setFont(new Font("Verdana", Font.BOLD, 12));
		menu5.setHorizontalAlignment(SwingConstants.LEADING);
		menu5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				SocketClient.gestAz.codevalidate = "verifytest";
				SocketClient.gestAz.onoff = true;
				UsciteConf("verifytest");
			}
		});
		menu5.setEnabled(false);
		menu5.setBounds(8, 245, 135, 40);
		panel.add(menu5);

		menu6 = new JButton(BUNDLE.getString("keypanc_twelve"));
		menu6.setEnabled(false);
		menu6.setVisible(false);
		menu6.setToolTipText(BUNDLE.getString("keypanc_thirteen"));
		menu6.setFont(new Font("Verdana", Font.BOLD, 12));
		menu6.setHorizontalAlignment(SwingConstants.LEADING);
		menu6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(GestioneAzioni.myTimer2!=null) {
					GestioneAzioni.myTimer2.cancel();
				}
				ipcam.ObscurePanel(SocketClient.gestAz);
				removeComponent(7);
				menu1.setEnabled(true);
				menu2.setEnabled(true);
				menu3.setEnabled(true);
				menu4.setEnabled(true);
				menu5.setEnabled(true);
				menu6.setEnabled(false);
				menu7.setEnabled(true);
			}
		});
		menu6.setBounds(8, 345, 135, 40);
		panel.add(menu6);

		menu7 = new JButton(BUNDLE.getString("keypanc_nineteen"));
		menu7.setEnabled(false);
		menu7.setVisible(false);
		menu7.setToolTipText(BUNDLE.getString("keypanc_thirteen"));
		menu7.setFont(new Font("Verdana", Font.BOLD, 12));
		menu7.setHorizontalAlignment(SwingConstants.LEADING);
		menu7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(GestioneAzioni.myTimer2!=null) {
					GestioneAzioni.myTimer2.cancel();
				}
				if (!matrixact) {
					matrixw.CreaTabella(SocketClient.gestAz);
					matrixact = true;
				}
				removeComponent(8);
				menu1.setEnabled(true);
				menu2.setEnabled(true);
				menu3.setEnabled(true);
				menu4.setEnabled(true);
				menu5.setEnabled(true);
				menu6.setEnabled(true);
				menu7.setEnabled(false);
			}
		});
		menu7.setBounds(8, 395, 135, 40);
		panel.add(menu7);

		discApp = new JButton(BUNDLE.getString("keypanc_fourteen"));
		discApp.setHorizontalTextPosition(SwingConstants.RIGHT);
		discApp.setToolTipText(BUNDLE.getString("keypanc_fifteen"));
		discApp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				discattiva = true;
				if (conview.socket != null) {
					if(GestioneAzioni.myTimer2!=null) {
						GestioneAzioni.myTimer2.cancel();
					}
					TestView.flagmanomis = 0;		
					TestView.invalue.clear();
					ipcam.resetData();
					conview.disconnect();
					removeComponent(-1);
					menu1.setEnabled(false);
					menu2.setEnabled(false);
					menu3.setEnabled(false);
					menu4.setEnabled(false);
					menu5.setEnabled(false);
					menu6.setEnabled(false);
					menu7.setEnabled(false);
					discApp.setVisible(false);
					btnCodeSuper.setVisible(false);
					exitApp.setVisible(false);
					ConnectionView.numberdevice = 0;
					if (ConfigurationOut.outcheck != null) {
						ConfigurationOut.outcheck.removeAll(ConfigurationOut.outcheck);
					}
					if (ConfigurationIn.incheck != null) {
						ConfigurationIn.incheck.removeAll(ConfigurationIn.incheck);
					}
					if (ImpostazioniPush.checkin != null) {
						ImpostazioniPush.checkin.removeAll(ImpostazioniPush.checkin);
					}
					if (ImpostazioniPush.checkout != null) {
						ImpostazioniPush.checkout.removeAll(ImpostazioniPush.checkout);
					}
					ConfigurationOut.active = false;
					ConfigurationIn.active = false;
					TestView.active = false;
					confout.removeAll();
					confin.removeAll();
					testview.removeAll();
					if (matrixw.scrollPane != null) {
						matrixw.remove(matrixw.scrollPane);
					}
					matrixact = false;
					ConnectionView.codeField.setText("");
					SaveData();
				}

			}
		});
		discApp.setVisible(false);
		discApp.setMargin(new Insets(2, -12, 2, 14));
		discApp.setHorizontalAlignment(SwingConstants.LEFT);
		discApp.setPreferredSize(new Dimension(73, 20));
		discApp.setIcon(new ImageIcon(ConnectionView.class.getResource("/res/connettimin.png")));
		discApp.setFont(new Font("Verdana", Font.BOLD, 12));
		discApp.setBounds(8, 495, 135, 50);
		panel.add(discApp);

		btnCodeSuper = new JButton(BUNDLE.getString("keyvarius09"));
		btnCodeSuper.setHorizontalTextPosition(SwingConstants.RIGHT);
		btnCodeSuper.setToolTipText(BUNDLE.getString("keypanc_fifteen"));
		btnCodeSuper.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CambioCodiceMaster();
			}
		});
		btnCodeSuper.setVisible(false);
		btnCodeSuper.setMargin(new Insets(2, 0, 2, 14));
		btnCodeSuper.setHorizontalAlignment(SwingConstants.LEFT);
		btnCodeSuper.setPreferredSize(new Dimension(73, 20));
		btnCodeSuper.setFont(new Font("Verdana", Font.BOLD, 12));
		btnCodeSuper.setBounds(8, 445, 135, 40);
		panel.add(btnCodeSuper);

		JLabel lblNewLabel_1 = new JLabel();
		lblNewLabel_1.setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/marss2.png")));
		lblNewLabel_1.setBounds(12, 605, 126, 64);
		panel.add(lblNewLabel_1);

		lblV = new JLabel("v4.1.1");
		lblV.setForeground(Color.BLACK);
		lblV.setFont(new Font("Verdana", Font.BOLD, 11));
		lblV.setBounds(40, 655, 40, 14);
		panel.add(lblV);

		label = new JLabel("®");
		label.setForeground(Color.BLACK);
		label.setFont(new Font("Verdana", Font.BOLD, 11));
		label.setBounds(80, 655, 30, 14);
		panel.add(label);

		contenitorpanel = new JPanel();
		contenitorpanel.setBounds(172, 12, 960, 679);
		contenitorpanel.setLayout(null);
		contenitorpanel.add(conview);
		frame.getContentPane().add(contenitorpanel);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				SwingUtilities.updateComponentTreeUI(contenitorpanel);
			}
		});
	}

	public void CambioCodiceMaster() {
		JDialog dil = new JDialog();
		JPanel jpn = new JPanel();
		JLabel lb1 = new JLabel("Old");
		lb1.setBounds(10, 0, 170, 21);
		JPasswordField pwdold = new JPasswordField(10);
		pwdold.setText("");
		pwdold.setDocument(new JTextFieldLimit(6));
		pwdold.setBounds(10, 25, 170, 31);
		JLabel lb2 = new JLabel("New");
		lb2.setBounds(10, 60, 170, 21);
		JPasswordField pwdnew = new JPasswordField(10);
		pwdnew.setText("");
		pwdnew.setDocument(new JTextFieldLimit(6));
		pwdnew.setBounds(10, 90, 170, 31);
		JButton btc = new JButton(BUNDLE.getString("keyout38"));
		btc.setBounds(10, 125, 85, 31);
		btc.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				conview.sendMessage("CHCODEB:" + CharBuffer.wrap(pwdold.getPassword()).toString() + ","
						+ CharBuffer.wrap(pwdnew.getPassword()).toString());
				dil.dispose();
			}
		});
		JButton btnAnnulla = new JButton(BUNDLE.getString("keyimpg_sixtyseven"));
		btnAnnulla.setBounds(100, 125, 85, 31);
		btnAnnulla.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dil.dispose();
			}
		});
		jpn.setLayout(null);
		jpn.add(lb1);
		jpn.add(pwdold);
		jpn.add(lb2);
		jpn.add(pwdnew);
		jpn.add(btc);
		jpn.add(btnAnnulla);
		jpn.setBounds(0, 0, 100, 90);
		dil.setTitle(BUNDLE.getString("keyvarius10"));
		dil.setBounds(300, 250, 262, 200);
		dil.setResizable(false);
		dil.setAlwaysOnTop(true);
		dil.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		dil.setLocation(dim.width / 2 - dil.getSize().width / 2, dim.height / 2 - dil.getSize().height / 2);
		dil.add(jpn);
		dil.setVisible(true);
	}

	public static void PushOpen() {
		impush = new ImpostazioniPush(localsetting, SocketClient.gestAz);
		ContainerPanel.removeComponent(3);
		ContainerPanel.menu1.setEnabled(true);
		ContainerPanel.menu2.setEnabled(false);
		ContainerPanel.menu3.setEnabled(true);
		ContainerPanel.menu4.setEnabled(true);
		ContainerPanel.menu5.setEnabled(true);
		ContainerPanel.menu6.setEnabled(true);
		ContainerPanel.menu7.setEnabled(true);
		ImpostazioniPush.CreaInterfaccia();
	}

	private static void openFrame(String[] name) {
		JFrame frame = new JFrame();
		frame.getContentPane().add(new JList(name));
		frame.pack();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	public static void removeComponent(int j) {
		contenitorpanel.removeAll();
		switch (j) {
		case -1:
			contenitorpanel.add(conview);
			break;
		case 1:
			contenitorpanel.add(msgpanel);
			break;
		case 2:
			contenitorpanel.add(general);
			break;
		case 3:
			contenitorpanel.add(impush);
			break;
		case 4:
			contenitorpanel.add(confout);
			break;
		case 5:
			contenitorpanel.add(confin);
			break;
		case 6:
			contenitorpanel.add(testview);
			break;
		case 7:
			contenitorpanel.add(ipcam);
			break;
		case 8:
			contenitorpanel.add(matrixw);
			break;
		case 9:
			typeBrw="registration";
			frame.getContentPane().add(jbrow);
			jbrow.run();
			break;
		case 10:
			contenitorpanel.add(cloudp);
			break;
		case 11:
			typeBrw="netConfigweb";
			frame.getContentPane().add(jbrow);
			jbrow.run();
			break;
		case 12:
			typeBrw="httpcommand";
			frame.getContentPane().add(jbrow);
			jbrow.run();
			break;	
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				frame.getContentPane().validate();
				frame.getContentPane().repaint();
				SwingUtilities.updateComponentTreeUI(contenitorpanel);
			}
		});
	}

	public static void activeInterface() {
		menu1.setEnabled(true);
		menu2.setEnabled(true);
		menu3.setEnabled(true);
		menu4.setEnabled(true);
		menu5.setEnabled(true);
		menu6.setEnabled(true);
		menu7.setEnabled(true);
		discApp.setVisible(true);
		btnCodeSuper.setVisible(true);
		exitApp.setVisible(true);
		if (SocketClient.gestAz.typein.length == 1) {
			menu6.setVisible(false);
			menu7.setVisible(true);
			menu7.setBounds(8, 395, 135, 40);
		} else {
			menu6.setVisible(true);
			menu7.setVisible(true);
			menu7.setBounds(8, 395, 135, 40);
		}
	}

	public static void UsciteConf(String select) {
		if (select.equals("verifyout")) {
			SocketClient.gestAz.codevalidate = "";
			if (GestioneAzioni.myTimer2!=null) {
				GestioneAzioni.myTimer2.cancel();
			}
			if (!ConfigurationOut.active) {
				ConfigurationOut.CreateMatrix(SocketClient.gestAz);
			}
			removeComponent(4);
			menu1.setEnabled(true);
			menu2.setEnabled(true);
			menu3.setEnabled(false);
			menu4.setEnabled(true);
			menu5.setEnabled(true);
			menu6.setEnabled(true);
			menu7.setEnabled(true);
		} else if (select.equals("verifytest")) {
			SocketClient.gestAz.codevalidate = "";
			if (!TestView.active) {
				TestView.GeneraButton(SocketClient.gestAz);
			}
			TestView.RefreshLabelIO(SocketClient.gestAz);
			TestView.StartTimer();
			if (SocketClient.gestAz.iconeout[0] != null) {
				TestView.CaricaIconeUser();
			}
			removeComponent(6);
			menu1.setEnabled(true);
			menu2.setEnabled(true);
			menu3.setEnabled(true);
			menu4.setEnabled(true);
			menu5.setEnabled(false);
			menu6.setEnabled(true);
			menu7.setEnabled(true);
		}
	}

	public static String VerificaLabel(String label) {
		String saveingressi = "";
		String f;
		char[] spc = new char[2];
		spc[0] = '\u0000';
		spc[1] = '_';
		if (label.equals("")) {
			saveingressi = "_";
		} else if (label.contains(" ")) {
			f = label;
			f = f.replaceAll("\\s+", "_");
			saveingressi = f;
		} else {
			saveingressi = label;
		}
		return saveingressi;
	}

	private void CaricaIcone() {
		// immagini grigie
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/ip_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/allagamento_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/allarme_ottico_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/allarme_sonoro_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/allarme_tecnico_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/cancello_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/condizionamento_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/controllo_accessi_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/disallarme_day_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/disallarme_int_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/disallarme_night_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/incendio_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/luce_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/luce_scala_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/luce_esterna_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/luce_interna_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/porta_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/riscaldamento_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/serranda_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/soccorso_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/temperatura_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/tvcc_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/wifi_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/undod_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/untred_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/disestall_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/irrigazione_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/dvr_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/soccanz_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/sos_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/tende_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/cancscor_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/portaanta_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/portascorre_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/winanta_grigio.png")));
		imageicon.add(new ImageIcon(ContainerPanel.class.getResource("/res/windanta_grigio.png")));

		// immagini rosse
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/ip_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/allagamento_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/allarme_ottico_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/allarme_sonoro_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/allarme_tecnico_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/cancello_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/condizionamento_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/controllo_accessi_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/insallarme_day_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/insallarme_int_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/insallarme_night_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/incendio_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/luce_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/luce_scala_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/luce_esterna_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/luce_interna_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/porta_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/riscaldamento_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/serranda_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/soccorso_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/temperatura_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/tvcc_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/wifi_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/undod_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/untred_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/insestall_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/irrigazione_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/dvr_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/soccanz_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/sos_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/tende_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/cancscor_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/portaanta_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/portascorre_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/winanta_rosso.png")));
		imageicon2.add(new ImageIcon(ContainerPanel.class.getResource("/res/windanta_rosso.png")));

		modelicon.add(0, BUNDLE.getString("keyout09"));
		modelicon.add(1, BUNDLE.getString("keyout10"));
		modelicon.add(2, BUNDLE.getString("keyout11"));
		modelicon.add(3, BUNDLE.getString("keyout12"));
		modelicon.add(4, BUNDLE.getString("keyout13"));
		modelicon.add(5, BUNDLE.getString("keyout14"));
		modelicon.add(6, BUNDLE.getString("keyout15"));
		modelicon.add(7, BUNDLE.getString("keyout16"));
		modelicon.add(8, BUNDLE.getString("keyout17"));
		modelicon.add(9, BUNDLE.getString("keyout18"));
		modelicon.add(10, BUNDLE.getString("keyout19"));
		modelicon.add(11, BUNDLE.getString("keyout20"));
		modelicon.add(12, BUNDLE.getString("keyout21"));
		modelicon.add(13, BUNDLE.getString("keyout22"));
		modelicon.add(14, BUNDLE.getString("keyout23"));
		modelicon.add(15, BUNDLE.getString("keyout24"));
		modelicon.add(16, BUNDLE.getString("keyout25"));
		modelicon.add(17, BUNDLE.getString("keyout26"));
		modelicon.add(18, BUNDLE.getString("keyout27"));
		modelicon.add(19, BUNDLE.getString("keyout28"));
		modelicon.add(20, BUNDLE.getString("keyout29"));
		modelicon.add(21, BUNDLE.getString("keyout30"));
		modelicon.add(22, BUNDLE.getString("keyout31"));
		modelicon.add(23, BUNDLE.getString("keyout32"));
		modelicon.add(24, BUNDLE.getString("keyout33"));
		modelicon.add(25, BUNDLE.getString("keyout34"));
		modelicon.add(26, BUNDLE.getString("keyout35"));
		modelicon.add(27, BUNDLE.getString("keyout40"));
		modelicon.add(28, BUNDLE.getString("keyout41"));
		modelicon.add(29, BUNDLE.getString("keyout42"));
		modelicon.add(30, BUNDLE.getString("keyout43"));
		modelicon.add(31, BUNDLE.getString("keyout44"));
		modelicon.add(32, BUNDLE.getString("keyout45"));
		modelicon.add(33, BUNDLE.getString("keyout46"));
		modelicon.add(34, BUNDLE.getString("keyout47"));
		modelicon.add(35, BUNDLE.getString("keyout48"));

		// icone gruppo g
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin1g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin2g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin3g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin4g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin5g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin6g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin7g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin8g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin9dg.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin10dg.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin11dg.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin12g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin13g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin14g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin15g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin16g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin17g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin18g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin19g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin20g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin21g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin22g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin23g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin24g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin25g.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin26dg.png")));
		inicog.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin27g.png")));
		
		// icone gruppo r
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin1r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin2r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin3r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin4r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin5r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin6r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin7r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin8r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin9ir.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin10ir.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin11ir.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin12r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin13r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin14r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin15r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin16r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin17r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin18r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin19r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin20r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin21r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin22r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin23r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin24r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin25r.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin26ir.png")));
		inicor.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin27r.png")));
		
		// icone gruppo y
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin1y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin2y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin3y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin4y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin5y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin6y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin7y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin8y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin9dy.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin10dy.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin11dy.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin12y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin13y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin14y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin15y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin16y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin17y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin18y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin19y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin20y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin21y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin22y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin23y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin24y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin25y.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin26dy.png")));
		inicoy.add(new ImageIcon(ContainerPanel.class.getResource("/res/icoin27y.png")));
	}

	private class SelectLaF extends JInternalFrame {

		public SelectLaF() {
			int valueselected = 0;
			final JLabel lblvalue = new JLabel();
			final JFrame framedialog = new JFrame();
			framedialog.setResizable(false);
			framedialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			JPanel lookfeel;

			lookfeel = new JPanel();
			lookfeel.setBorder(new SoftBevelBorder(BevelBorder.RAISED, null, null, null, null));
			lookfeel.setBounds(0, 0, 410, 410);
			lookfeel.setLayout(null);
			chlist = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equals("Window Theme")) {
						laf = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
					} else if (e.getActionCommand().equals("Nimbus Theme")) {
						laf = "com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel";
					} else if (e.getActionCommand().equals("Metal Theme")) {
						laf = "javax.swing.plaf.metal.MetalLookAndFeel";
					} else if (e.getActionCommand().equals("Aero Theme")) {
						laf = "com.jtattoo.plaf.aero.AeroLookAndFeel";
					} else if (e.getActionCommand().equals("Acryl Theme")) {
						laf = "com.jtattoo.plaf.acryl.AcrylLookAndFeel";
					} else if (e.getActionCommand().equals("Aluminium Theme")) {
						laf = "com.jtattoo.plaf.aluminium.AluminiumLookAndFeel";
					} else if (e.getActionCommand().equals("Bernstein Theme")) {
						laf = "com.jtattoo.plaf.bernstein.BernsteinLookAndFeel";
					} else if (e.getActionCommand().equals("Fast Theme")) {
						laf = "com.jtattoo.plaf.fast.FastLookAndFeel";
					} else if (e.getActionCommand().equals("Graphite Theme")) {
						laf = "com.jtattoo.plaf.graphite.GraphiteLookAndFeel";
					} else if (e.getActionCommand().equals("HiFi Theme")) {
						laf = "com.jtattoo.plaf.hifi.HiFiLookAndFeel";
					} else if (e.getActionCommand().equals("Luna Theme")) {
						laf = "com.jtattoo.plaf.luna.LunaLookAndFeel";
					} else if (e.getActionCommand().equals("McWin Theme")) {
						laf = "com.jtattoo.plaf.mcwin.McWinLookAndFeel";
					} else if (e.getActionCommand().equals("Mint Theme")) {
						laf = "com.jtattoo.plaf.mint.MintLookAndFeel";
					} else if (e.getActionCommand().equals("Noire Theme")) {
						laf = "com.jtattoo.plaf.noire.NoireLookAndFeel";
					} else if (e.getActionCommand().equals("Smart Theme")) {
						laf = "com.jtattoo.plaf.smart.SmartLookAndFeel";
					}
					updateLookAndFeel(laf, framedialog);
					if (ConnectionView.data !=null) {
						if (ConnectionView.data.size() >= 8) {
							ConnectionView.data.set(7, laf);
						} else {
							ConnectionView.data.add(7, laf);
						}
						FileUtil.writeObjectToFile(ConnectionView.data, "Udatip.dat");
					}
					frame.setEnabled(true);
					framedialog.dispose();
				}
			};
			framedialog.setLocation(250, 300);
			framedialog.setTitle("Theming");
			framedialog.setSize(410, 414);
			framedialog.getContentPane().add(lblvalue);
			framedialog.getContentPane().add(lookfeel);
			framedialog.setVisible(true);

			JButton btn00 = new JButton("Window Theme");
			btn00.setBounds(24, 46, 148, 23);
			btn00.addActionListener(chlist);
			lookfeel.add(btn00);

			JButton btn01 = new JButton("Nimbus Theme");
			btn01.setBounds(24, 80, 148, 23);
			btn01.addActionListener(chlist);
			lookfeel.add(btn01);

			JButton btn02 = new JButton("Metal Theme");
			btn02.setBounds(24, 114, 148, 23);
			btn02.addActionListener(chlist);
			lookfeel.add(btn02);

			JButton btn03 = new JButton("Aero Theme");
			btn03.setBounds(24, 148, 148, 23);
			btn03.addActionListener(chlist);
			lookfeel.add(btn03);

			JButton btn04 = new JButton("Acryl Theme");
			btn04.setBounds(24, 182, 148, 23);
			btn04.addActionListener(chlist);
			lookfeel.add(btn04);

			JButton btn05 = new JButton("Aluminium Theme");
			btn05.setBounds(24, 216, 148, 23);
			btn05.addActionListener(chlist);
			lookfeel.add(btn05);

			JButton btn06 = new JButton("Bernstein Theme");
			btn06.setBounds(24, 250, 148, 23);
			btn06.addActionListener(chlist);
			lookfeel.add(btn06);

			JButton btn07 = new JButton("Fast Theme");
			btn07.setBounds(198, 46, 148, 23);
			btn07.addActionListener(chlist);
			lookfeel.add(btn07);

			JButton btn08 = new JButton("Graphite Theme");
			btn08.setBounds(198, 80, 148, 23);
			btn08.addActionListener(chlist);
			lookfeel.add(btn08);

			JButton btn09 = new JButton("HiFi Theme");
			btn09.setBounds(198, 114, 148, 23);
			btn09.addActionListener(chlist);
			lookfeel.add(btn09);

			JButton btn10 = new JButton("Luna Theme");
			btn10.setBounds(198, 148, 148, 23);
			btn10.addActionListener(chlist);
			lookfeel.add(btn10);

			JButton btn11 = new JButton("McWin Theme");
			btn11.setBounds(198, 182, 148, 23);
			btn11.addActionListener(chlist);
			lookfeel.add(btn11);

			JButton btn12 = new JButton("Mint Theme");
			btn12.setBounds(198, 216, 148, 23);
			btn12.addActionListener(chlist);
			lookfeel.add(btn12);

			JButton btn13 = new JButton("Noire Theme");
			btn13.setBounds(198, 250, 148, 23);
			btn13.addActionListener(chlist);
			lookfeel.add(btn13);

			JButton btn14 = new JButton("Smart Theme");
			btn14.setBounds(24, 284, 148, 23);
			btn14.addActionListener(chlist);
			lookfeel.add(btn14);
		}

	}

	public void updateLookAndFeel(String lf, JFrame comp) {
		try {
			guiProps.setTheme("Default");
			guiProps.setLookAndFeel(lf);
			UIManager.setLookAndFeel(guiProps.getLookAndFeel());
			comp.getRootPane().updateUI();
			for (int i = 0; i < Frame.getFrames().length; i++) {
				SwingUtilities.updateComponentTreeUI(Frame.getFrames()[i]);
			}
		} catch (Exception ex) {
			System.out.println("Failed loading L&F: " + guiProps.getLookAndFeel() + " Exception: " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	public void SaveData() {
		Object[] d = new Object[10];
		d[0] = ConnectionView.macField.getText().toString();
		d[1] = CharBuffer.wrap(ConnectionView.codiceServer.getPassword()).toString();
		d[2] = ConnectionView.userField.getText().toString();
		d[3] = CharBuffer.wrap(ConnectionView.passField.getPassword()).toString();
		d[4] = ConnectionView.ipField.getText().toString();
		d[5] = ConnectionView.portaField.getText().toString();
		d[6] = "";
		if (ConnectionView.securebutton.isSelected()) {
			d[7] = "1";
		} 
		else if (!ConnectionView.securebutton.isSelected()) {
			d[7] = "0";
		}
		d[8] = localsetting;
		if (ConnectionView.cloudconn == 1) {
			d[9] = "2";
		} else {
			if (ConnectionView.typeconn) {
				d[9] = "0";
			} else {
				d[9] = "1";
			}
		}

		FileUtil.writeObjectToFile(d, "DatatiMarss.txt");
	}
}
