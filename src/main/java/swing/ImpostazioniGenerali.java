/*
 * Builds the network-settings screen for one or two connected boards and turns the values typed
 * into it into command strings for the connection layer. Which panel shows depends on
 * `conviw.numberdevice`: the local panel for one board, the master/slave panel for two, or a
 * board-count prompt otherwise. `SettingNumberDevice` fills the fields from the arrays held in
 * `conviw.socketClient.gestAz`. `InviaConfig` reads them back into a `CHCONFIGMOD` or `CHDREMOTE`
 * message. A separate Wi-Fi window sends `WIFICH`, and a toggle sends `CHLSTIMEOUT`. Most widgets
 * are static fields, so every handler and method reaches the same components through the class.
 */
package swing;

import function.GestioneAzioni;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.List;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.CharBuffer;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Most widgets are static, so a second instance would rebind them, and handlers created by the
 * first instance would then act on the second instance's components.
 */
public class ImpostazioniGenerali extends JPanel{
	
	/**
	 * Reloaded from the `swing.messages` bundle on every construction, so all instances use the
	 * locale passed to the most recent constructor call.
	 */
	private static ResourceBundle BUNDLE=null;
	public static JPanel confporta;
	public static JPanel panelLocale;
	public static JPanel idsim;
	public static JPanel codemod;
	public static JPanel confip;
	/**
	 * Fully qualified because the `java.awt.List` import would otherwise clash with
	 * `java.util.List`. The AWT list fires its action event on double-click or Enter, which the
	 * removal handler below relies on.
	 */
	public static java.awt.List listip;
	public static JButton addip;
	
	public static JTextField ipremoto; 
	public static JTextField iplocale;
	public static JTextField portaremota;
	public static JTextField portalocale;
	public static JTextField idscheda;
	public static JTextField codeintermod;
	public static JTextField nschede;
	
	public static JTextField ipslocale;
	public static JTextField portaslocale;
	public static JTextField ipgw;
	public static JTextField ipsub;
	public static JTextField ipdns1;
	public static JTextField ipdns2;
	public static JTextField ipmac;
	public static JTextField iphost;
	
	public static JTextField gwslocale; 
	public static JTextField subslocale; 
	public static JTextField dns1slocale; 
	public static JTextField dns2slocale; 
	public static JTextField macslocale; 
	public static JTextField hostslocale; 
	
	public static JPanel nschpan; //mostrato solo quando i dispositivi sono più di 2
	public static JComboBox deviceBox;
	/**
	 * Nothing in this class assigns it. It has to be set before `SettingNumberDevice`,
	 * `InviaConfig`, `WifiSetting` or any button handler runs, since they all dereference it
	 * without a null check.
	 */
	public static ConnectionView conviw;
	public static JTextField idlscheda;//id scheda solo quando la configurazione è slave
	private JLabel label;
	public static JTextField idslscheda;
	public static JFrame frame;
	public static JTextField textField;
	public static JPasswordField passwordField;
	public static JCheckBox chckbxMostraPassword;
	public static JTextField comboBox;
	public static JComboBox comboBox_1;
	public static JCheckBox chckbxNewCheckBox;
	public static JCheckBox checkBox;
	public static JButton buttonWiFi;
	/**
	 * Starts at -1. `InviaConfig` sets it to 1 or 0 from `checkBox` and sends it as the last field
	 * of `CHCONFIGMOD`.
	 */
	public static int wifiActive=-1;
	private JTextField macremote;
	private JCheckBox chkSelectype;
	private JTextField codiceServer;
	private JTextField portaesterna;
	private JToggleButton toggleTimeout;
	/**
	 * Every container uses a null layout, so each component is placed by the pixel bounds given
	 * here. Moving one means editing its `setBounds` and possibly its neighbours'.
	 */
	public ImpostazioniGenerali(Locale v) {
		BUNDLE=ResourceBundle.getBundle("swing.messages",v);
		
		// Fixes the panel to 960×679. Child panels positioned beyond that area would be clipped.
		setBounds(0,0,960,679);
		setLayout(null);
	    confip=new JPanel();
					confip.setVisible(false);
					confip.setFont(new Font("Tahoma",Font.BOLD,15));
					confip.setBorder(new TitledBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null),"", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(0,0,0)));
					confip.setBounds(10,11,841,473);
					add(confip);
					confip.setLayout(null);
					
					JLabel lblMacRemote = new JLabel(BUNDLE.getString("keyimpg_seventytwo"));
					lblMacRemote.setFont(new Font("Verdana",Font.BOLD,12));
					lblMacRemote.setBounds(551, 249, 272, 14);
					confip.add(lblMacRemote);
					
					iplocale=new JTextField();
					iplocale.setToolTipText(BUNDLE.getString("keyimpg_one"));
					iplocale.setFont(new Font("Verdana",Font.BOLD,12));
					iplocale.setBounds(10, 53, 181, 36);
					iplocale.setDocument(new JTextFieldLimit(15));
					confip.add(iplocale);
					iplocale.setColumns(10);
					
				JLabel lblNewLabel_33 = new JLabel(BUNDLE.getString("keyimpg_two"));
				lblNewLabel_33.setBounds(10, 38, 66, 15);
				confip.add(lblNewLabel_33);
				lblNewLabel_33.setFont(new Font("Verdana",Font.BOLD,12));
		
					addip=new JButton(BUNDLE.getString("keyimpg_three"));
					addip.setBounds(668, 200, 111, 23);
					// Appends whatever is currently typed in `ipremoto` to `listip`, including
					// empty text or duplicates, because nothing is validated. The button starts
					// hidden.
					addip.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							listip.add(ipremoto.getText().toString());
						}
					});
					addip.setVisible(false);
					confip.add(addip);
					listip=new List();
					listip.setBounds(639, 53, 159, 140);
					listip.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// Removes the selected row when the list is activated.
							// `getSelectedIndex` returns -1 when nothing is selected, so the
							// handler assumes a row is selected.
							listip.remove(listip.getSelectedIndex());
						}
					});
					listip.setVisible(false);
					confip.add(listip);
					
					JSeparator separator = new JSeparator();
					separator.setBounds(10, 234, 821, 8);
					confip.add(separator);
				
			// `confporta` is nested in `confip`, so it shows and hides with `confip`. It holds the
			// remote IP and the remote port.
			confporta=new JPanel();
				confporta.setBounds(10,292,219,148);
				confip.add(confporta);
				confporta.setBorder(new TitledBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null),"", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(0,0,0)));
				confporta.setLayout(null);
				confporta.setFont(new Font("Tahoma",Font.BOLD,15));
					
					portaremota=new JTextField();
					portaremota.setToolTipText(BUNDLE.getString("keyimpg_four"));
					portaremota.setFont(new Font("Verdana",Font.BOLD,12));
					portaremota.setColumns(10);
					portaremota.setBounds(10,99,181,36);
					// Five characters cover the largest TCP port, 65535. The limit caps only the
					// length, so values such as 99999 or letters are still accepted.
					portaremota.setDocument(new JTextFieldLimit(5));
					confporta.add(portaremota);
					
					JLabel lblRemota = new JLabel(BUNDLE.getString("keyimpg_five"));
					lblRemota.setFont(new Font("Verdana",Font.BOLD,12));
					lblRemota.setBounds(10, 84, 181, 15);
					confporta.add(lblRemota);
					
				JLabel lblNewLabel_34 = new JLabel(BUNDLE.getString("keyimpg_six"));
				lblNewLabel_34.setBounds(10, 21, 75, 15);
				confporta.add(lblNewLabel_34);
				lblNewLabel_34.setFont(new Font("Verdana",Font.BOLD,12));
			
				ipremoto=new JTextField();
				ipremoto.setToolTipText(BUNDLE.getString("keyimpg_seven"));
				ipremoto.setFont(new Font("Verdana",Font.BOLD,12));
				ipremoto.setBounds(10,37,181,36);
				ipremoto.setDocument(new JTextFieldLimit(15));
				confporta.add(ipremoto);
				ipremoto.setColumns(10);

				// `idsim` and `codemod` are hidden, tiny and empty panels. Only their titled
				// borders carry bundle text.
				idsim=new JPanel();
					idsim.setVisible(false);
					idsim.setBounds(782,256,26,14);
					confip.add(idsim);
					idsim.setBorder(new TitledBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null),BUNDLE.getString("keyimpg_fiftyfive"), TitledBorder.LEFT, TitledBorder.TOP, null, Color.BLACK));
					idsim.setLayout(null);
					idsim.setFont(new Font("Tahoma",Font.BOLD,15));

					codemod=new JPanel();
					codemod.setVisible(false);
					codemod.setBounds(792,281,32,14);
					confip.add(codemod);
					codemod.setBorder(new TitledBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null),BUNDLE.getString("keyimpg_fiftysix"), TitledBorder.LEFT, TitledBorder.TOP, null, Color.BLACK));
					codemod.setLayout(null);
					codemod.setFont(new Font("Tahoma",Font.BOLD,15));
				
					JLabel lblGateway = new JLabel(BUNDLE.getString("keyimpg_eight"));
					lblGateway.setFont(new Font("Verdana",Font.BOLD,12));
					lblGateway.setBounds(10,95,87, 15);
					confip.add(lblGateway);
					
					ipgw=new JTextField();
					ipgw.setToolTipText(BUNDLE.getString("keyimpg_nine"));
					ipgw.setFont(new Font("Verdana",Font.BOLD,12));
					ipgw.setColumns(10);
					ipgw.setBounds(10,111,181, 36);
					ipgw.setDocument(new JTextFieldLimit(15));
					confip.add(ipgw);
					
					JLabel lblSubnetMask = new JLabel(BUNDLE.getString("keyimpg_ten"));
					lblSubnetMask.setFont(new Font("Verdana",Font.BOLD,12));
					lblSubnetMask.setBounds(10,158,87, 15);
					confip.add(lblSubnetMask);
					
					ipsub=new JTextField();
					ipsub.setToolTipText(BUNDLE.getString("keyimpg_eleven"));
					ipsub.setFont(new Font("Verdana",Font.BOLD,12));
					ipsub.setColumns(10);
					ipsub.setBounds(10,173,181,36);
					ipsub.setDocument(new JTextFieldLimit(15));
					confip.add(ipsub);
	
					JLabel lblDns = new JLabel(BUNDLE.getString("keyimpg_twelve"));
					lblDns.setFont(new Font("Verdana",Font.BOLD,12));
					lblDns.setBounds(201,38, 53, 15);
					confip.add(lblDns);
					
					ipdns1=new JTextField();
					ipdns1.setToolTipText(BUNDLE.getString("keyimpg_thirteen"));
					ipdns1.setFont(new Font("Verdana",Font.BOLD,12));
					ipdns1.setColumns(10);
					ipdns1.setBounds(201,53,181,36);
					ipdns1.setDocument(new JTextFieldLimit(15));
					confip.add(ipdns1);
					
					JLabel lblDns_1 = new JLabel(BUNDLE.getString("keyimpg_fourteen"));
					lblDns_1.setFont(new Font("Verdana",Font.BOLD,12));
					lblDns_1.setBounds(201,96, 53, 15);
					confip.add(lblDns_1);
					
					ipdns2=new JTextField();
					ipdns2.setToolTipText(BUNDLE.getString("keyimpg_fifteen"));
					ipdns2.setFont(new Font("Verdana",Font.BOLD,12));
					ipdns2.setColumns(10);
					ipdns2.setBounds(201,111, 181, 36);
					ipdns2.setDocument(new JTextFieldLimit(15));
					confip.add(ipdns2);
		
					JLabel lblMacaddress = new JLabel(BUNDLE.getString("keyimpg_sixteen"));
					lblMacaddress.setFont(new Font("Verdana",Font.BOLD,12));
					lblMacaddress.setBounds(201, 158, 100, 15);
					confip.add(lblMacaddress);
					
					ipmac=new JTextField();
					ipmac.setToolTipText(BUNDLE.getString("keyimpg_seventeen"));
					ipmac.setFont(new Font("Verdana",Font.BOLD,12));
					ipmac.setEnabled(false);
					ipmac.setColumns(10);
					ipmac.setBounds(201, 173, 181, 36);
					confip.add(ipmac);
				
					JLabel lblHost = new JLabel(BUNDLE.getString("keyimpg_eighteen")); 
					lblHost.setFont(new Font("Verdana",Font.BOLD,12));
					lblHost.setBounds(392, 38, 38, 15);
					confip.add(lblHost);
										
					iphost=new JTextField();
					iphost.setToolTipText(BUNDLE.getString("keyimpg_nineteen"));
					iphost.setFont(new Font("Verdana",Font.BOLD,12));
					iphost.setColumns(10);
					iphost.setBounds(392, 53, 181, 36);
					iphost.setDocument(new JTextFieldLimit(16));
					confip.add(iphost);
				
					deviceBox = new JComboBox();
					deviceBox.setFont(new Font("Verdana",Font.BOLD,12));
					deviceBox.setVisible(false);
					deviceBox.setBounds(10, 245, 181, 36);
					// Copies four consecutive entries of `gestAz.remoteip` into the remote fields.
					// For index 0 the start is 0 and elements 0–3 are read; for any other index
					// the start is 1 and elements 1–4 are read. The array must be long enough and
					// `conviw` set, or this throws.
					deviceBox.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							int split = -1;
							if(deviceBox.getSelectedIndex() == 0) {
								split = 0;
							}
							else {
								split = 1;
							}
							ipremoto.setText(conviw.socketClient.gestAz.remoteip[split]);
							portaremota.setText(conviw.socketClient.gestAz.remoteip[split+1]);
							idscheda.setText(conviw.socketClient.gestAz.remoteip[split+2]);
							codeintermod.setText(conviw.socketClient.gestAz.remoteip[split+3]);
						}
						
					});
					confip.add(deviceBox);
					
					JLabel lblPortaLocale_1 = new JLabel(BUNDLE.getString("keyimpg_twenty"));
					lblPortaLocale_1.setBounds(392, 95, 95, 15);
					confip.add(lblPortaLocale_1);
					lblPortaLocale_1.setFont(new Font("Verdana",Font.BOLD,12));
					
					portalocale=new JTextField();
					portalocale.setToolTipText(BUNDLE.getString("keyimpg_twentyone")); 
					portalocale.setFont(new Font("Verdana",Font.BOLD,12));
					portalocale.setBounds(392, 111, 181, 36);
					portalocale.setDocument(new JTextFieldLimit(5));
					confip.add(portalocale);
					portalocale.setColumns(10);
					
					JLabel lblNumeroIdentificativoModulo = new JLabel(BUNDLE.getString("keyimpg_twentytwo"));
					lblNumeroIdentificativoModulo.setFont(new Font("Verdana",Font.BOLD,12));
					lblNumeroIdentificativoModulo.setBounds(392, 156, 194, 14);
					confip.add(lblNumeroIdentificativoModulo);
					
					idlscheda=new JTextField();
					idlscheda.setToolTipText(BUNDLE.getString("keyimpg_twentythree")); 
					idlscheda.setFont(new Font("Verdana",Font.BOLD,12));
					idlscheda.setColumns(10);					
					idlscheda.setBounds(392, 173, 181, 36);
					// One character allows a single board id. The send handler later rejects a
					// blank or single-space value here.
					idlscheda.setDocument(new JTextFieldLimit(1));
					confip.add(idlscheda);
					
					JLabel lblNumero = new JLabel(BUNDLE.getString("keyimpg_twentyfour")); 
					lblNumero.setBounds(239, 281, 302, 14);
					confip.add(lblNumero);
					lblNumero.setFont(new Font("Verdana",Font.BOLD,12));
					
					idscheda=new JTextField();
					idscheda.setBounds(239, 298, 181, 36);
					confip.add(idscheda);
					idscheda.setToolTipText(BUNDLE.getString("keyimpg_twentyfive")); 
					idscheda.setFont(new Font("Verdana",Font.BOLD,12));
					idscheda.setDocument(new JTextFieldLimit(1));
					idscheda.setColumns(10);
					
					JLabel lblCodice = new JLabel(BUNDLE.getString("keyimpg_twentysix")); 
					lblCodice.setBounds(239, 345, 181, 14);
					confip.add(lblCodice);
					lblCodice.setFont(new Font("Verdana",Font.BOLD,12));
					
					codeintermod=new JTextField();
					codeintermod.setBounds(239, 362, 181, 36);
					confip.add(codeintermod);
					codeintermod.setToolTipText(BUNDLE.getString("keyimpg_twentyseven")); 
					codeintermod.setFont(new Font("Verdana",Font.BOLD,12));
					codeintermod.setDocument(new JTextFieldLimit(6));
					codeintermod.setColumns(10);
					
					macremote=new JTextField();
					// The all-zero MAC text is only the initial display value.
					// `SettingNumberDevice` overwrites it from `remoteip[4]` or clears it.
					macremote.setText("00:00:00:00:00:00");
					macremote.setToolTipText(null); 
					macremote.setFont(new Font("Verdana",Font.BOLD,12));
					macremote.setColumns(10);					
					macremote.setBounds(551, 266, 181, 36);
					confip.add(macremote);
					
					chkSelectype = new JCheckBox(BUNDLE.getString("keyimpg_seventythree"));
					chkSelectype.setFont(new Font("Verdana",Font.BOLD,12));
					// A change listener runs on any button-model change, such as rollover or
					// press, not only on selection. It therefore keeps re-applying the label and
					// the enabled state of `macremote` and `codiceServer` from the current
					// selection. `codiceServer` is created a few lines later, which works because
					// the listener only runs on later events.
					chkSelectype.addChangeListener(new ChangeListener() {
						public void stateChanged(ChangeEvent arg0) {
							
		
							if(chkSelectype.isSelected() == true) {
								chkSelectype.setText(BUNDLE.getString("keyimpg_seventyfour"));
								macremote.setEnabled(true);
								codiceServer.setEnabled(true);
								
							}
							else if(chkSelectype.isSelected() == false) {
								chkSelectype.setText(BUNDLE.getString("keyimpg_seventythree"));	
								macremote.setEnabled(false);
								codiceServer.setEnabled(false);
								
							}
						}
					});
					chkSelectype.setBounds(551, 375, 248, 23);
					confip.add(chkSelectype);
					
					JLabel code_server = new JLabel(BUNDLE.getString("keyimpg_seventyfive")); 
					code_server.setFont(new Font("Verdana",Font.BOLD,12));
					code_server.setBounds(556, 319, 281, 14);
					confip.add(code_server);
					
					// Enabled or disabled together with `macremote` by `chkSelectype`. Its text is
					// sent as the eighth field of `CHDREMOTE`.
					codiceServer = new JTextField();
					codiceServer.setFont(new Font("Verdana",Font.BOLD,12));
					codiceServer.setBounds(553, 336, 181, 36);
					confip.add(codiceServer);
					codiceServer.setColumns(10);
					JLabel lblPortaEsterna = new JLabel(BUNDLE.getString("keyimpg_seventysix")); 
					lblPortaEsterna.setFont(new Font("Verdana",Font.BOLD,12));
					lblPortaEsterna.setBounds(239, 409, 181, 14);
					confip.add(lblPortaEsterna);
					
					portaesterna = new JTextField();
					portaesterna.setToolTipText(null); 
					portaesterna.setFont(new Font("Verdana",Font.BOLD,12));
					portaesterna.setColumns(10);					
					portaesterna.setBounds(239, 426, 181, 36);
					confip.add(portaesterna);

					
					nschpan=new JPanel(); //chiede il numero di schede montate
    				nschpan.setVisible(false);
					nschpan.setBorder(new TitledBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null),BUNDLE.getString("keyimpg_fiftyseven"), TitledBorder.LEFT, TitledBorder.TOP, null, new Color(0,0,255)));
					nschpan.setLayout(null);
					nschpan.setFont(new Font("Tahoma",Font.BOLD,15));
					// Occupies the same top-left origin as `confip`, so the two panels overlap.
					// The code keeps only one of them visible at a time.
					nschpan.setBounds(10,11,195,112);
					add(nschpan);
						
					JLabel label_6 = new JLabel(BUNDLE.getString("keyimpg_twentyeight"));
						label_6.setFont(new Font("Tahoma",Font.BOLD,13));
						label_6.setBounds(10,22,68,14);
						nschpan.add(label_6);
		
					nschede=new JTextField();
						nschede.setColumns(10);
						nschede.setBounds(10,47,153,30);
						nschede.setDocument(new JTextFieldLimit(1));
						nschpan.add(nschede);
						
						JButton setsimnum=new JButton(BUNDLE.getString("keyimpg_twentynine"));
						setsimnum.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent arg0) {
								if(nschede.getText().toString().matches("\\d")){ //se il valore del numero schede è impostato a 1 salta il pannello di configurazione delle schede Slave
									// Only the digit 1 selects the single-board layout. Any other
									// digit, including 0, opens the master/slave panel `confip`.
									if(Integer.parseInt(nschede.getText().toString()) == 1) {
										confip.setVisible(false);
										// Moves `panelLocale` from its default position near the
										// bottom (y=461) to the top, in place of the hidden
										// `confip`.
										panelLocale.setBounds(10,11,841,147);
										panelLocale.setVisible(true);
										nschpan.setVisible(false);
									} else{
										confip.setVisible(true);
										panelLocale.setVisible(false);
										nschpan.setVisible(false);
									}
			
								}else {
									JOptionPane.showMessageDialog(ImpostazioniGenerali.this, BUNDLE.getString("keyimpg_fiftyone"), BUNDLE.getString("keyimpg_fiftytwo"), JOptionPane.INFORMATION_MESSAGE);
								}
							}
						});
						setsimnum.setBounds(89,83,96,22);
						nschpan.add(setsimnum);

	panelLocale=new JPanel(); //pannello dei dati di rete del modulo locale
									panelLocale.setVisible(false);
									panelLocale.setBorder(new TitledBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null),"", TitledBorder.LEFT, TitledBorder.TOP, null, new Color(0,0,0)));
									panelLocale.setBounds(10,461,841,207);
									add(panelLocale);
									panelLocale.setLayout(null);
				
					JLabel lblIpLocale = new JLabel(BUNDLE.getString("keyimpg_thirty"));
					lblIpLocale.setFont(new Font("Verdana",Font.BOLD,12));
					lblIpLocale.setBounds(10,15,89,15);
					panelLocale.add(lblIpLocale);
										
						ipslocale=new JTextField();
						ipslocale.setToolTipText(BUNDLE.getString("keyimpg_thirtyone"));
						ipslocale.setFont(new Font("Verdana",Font.BOLD,12));
						ipslocale.setColumns(10);
						ipslocale.setBounds(10,30,181,36);
						ipslocale.setDocument(new JTextFieldLimit(15));
						panelLocale.add(ipslocale);
						
						JLabel lblPortaLocale = new JLabel(BUNDLE.getString("keyimpg_thirtythree")); 
						lblPortaLocale.setFont(new Font("Verdana",Font.BOLD,12));
						lblPortaLocale.setBounds(10, 84, 89,15);
						panelLocale.add(lblPortaLocale);
											
						portaslocale=new JTextField();
						portaslocale.setToolTipText(BUNDLE.getString("keyimpg_thirtyfour"));
						portaslocale.setFont(new Font("Verdana",Font.BOLD,12));
						portaslocale.setColumns(10);
						portaslocale.setBounds(10, 100, 181, 36);
						portaslocale.setDocument(new JTextFieldLimit(5));
						panelLocale.add(portaslocale);
					
						JLabel label_7 = new JLabel(BUNDLE.getString("keyimpg_thirtyfive"));
						label_7.setFont(new Font("Verdana",Font.BOLD,12));
						label_7.setBounds(199, 15, 87, 15);
						panelLocale.add(label_7);
				
						gwslocale=new JTextField();
						gwslocale.setToolTipText(BUNDLE.getString("keyimpg_thirtysix"));
						gwslocale.setFont(new Font("Verdana",Font.BOLD,12));
						gwslocale.setColumns(10);
						gwslocale.setBounds(199,31,181,36);
						gwslocale.setDocument(new JTextFieldLimit(15));
						panelLocale.add(gwslocale);
						
					JLabel label_8 = new JLabel(BUNDLE.getString("keyimpg_thirtyseven")); 
					label_8.setFont(new Font("Verdana",Font.BOLD,12));
					label_8.setBounds(201,85,87,15);
					panelLocale.add(label_8);
				
						subslocale=new JTextField();
						subslocale.setToolTipText(BUNDLE.getString("keyimpg_thirtyeight"));
						subslocale.setFont(new Font("Verdana",Font.BOLD,12));
						subslocale.setColumns(10);
						subslocale.setBounds(201,100,181,36);
						subslocale.setDocument(new JTextFieldLimit(15));
						panelLocale.add(subslocale);
						
					JLabel label_9 = new JLabel(BUNDLE.getString("keyimpg_thirtynine")); 
					label_9.setFont(new Font("Verdana",Font.BOLD,12));
					label_9.setBounds(390, 15, 63, 15);
					panelLocale.add(label_9);
				
						dns1slocale=new JTextField();
						dns1slocale.setToolTipText(BUNDLE.getString("keyimpg_fourty"));
						dns1slocale.setFont(new Font("Verdana",Font.BOLD,12));
						dns1slocale.setColumns(10);
						dns1slocale.setBounds(390,30,181,36);
						dns1slocale.setDocument(new JTextFieldLimit(15));
						panelLocale.add(dns1slocale);
						
					JLabel label_10 = new JLabel(BUNDLE.getString("keyimpg_fourtyone"));
					label_10.setFont(new Font("Verdana",Font.BOLD,12));
					label_10.setBounds(392, 85, 61, 15);
					panelLocale.add(label_10);
					
						dns2slocale=new JTextField();
						dns2slocale.setToolTipText(BUNDLE.getString("keyimpg_fourtytwo"));
						dns2slocale.setFont(new Font("Verdana",Font.BOLD,12));
						dns2slocale.setColumns(10);
						dns2slocale.setBounds(392,100,181,36);
						dns2slocale.setDocument(new JTextFieldLimit(15));
						panelLocale.add(dns2slocale);
			
					JLabel label_11 = new JLabel(BUNDLE.getString("keyimpg_fourtythree"));
					label_11.setFont(new Font("Verdana",Font.BOLD,12));
					label_11.setBounds(583, 85, 100, 15);
					panelLocale.add(label_11);
				
						macslocale=new JTextField();
						macslocale.setToolTipText(BUNDLE.getString("keyimpg_fourtyfour"));
						macslocale.setFont(new Font("Verdana",Font.BOLD,12));
						macslocale.setEnabled(false);
						macslocale.setColumns(10);
						macslocale.setBounds(583,100,181,36);
						panelLocale.add(macslocale);
						
					JLabel label_12 = new JLabel(BUNDLE.getString("keyimpg_fourtyfive"));
					label_12.setFont(new Font("Verdana",Font.BOLD,12));
					label_12.setBounds(581,15,38,15);
					panelLocale.add(label_12);
				
						hostslocale=new JTextField();
						hostslocale.setToolTipText(BUNDLE.getString("keyimpg_fourtysix"));
						hostslocale.setFont(new Font("Verdana",Font.BOLD,12));
						hostslocale.setColumns(10);
						hostslocale.setBounds(581,30,181,36);
						hostslocale.setDocument(new JTextFieldLimit(16));
						panelLocale.add(hostslocale);

					label = new JLabel(BUNDLE.getString("keyimpg_fourtyseven"));
					label.setFont(new Font("Verdana",Font.BOLD,12));
					label.setBounds(10, 147, 370, 14);
					panelLocale.add(label);
					
					idslscheda = new JTextField();
					idslscheda.setToolTipText(BUNDLE.getString("keyimpg_fourtyeight"));
					idslscheda.setFont(new Font("Verdana",Font.BOLD,12));
					idslscheda.setColumns(10);
					idslscheda.setBounds(10, 164, 181, 36);
					idslscheda.setDocument(new JTextFieldLimit(1));
					panelLocale.add(idslscheda);

			JButton sendsetting=new JButton(BUNDLE.getString("keyimpg_fourtynine")); //configurazione di rete del modulo
			sendsetting.setToolTipText(BUNDLE.getString("keyimpg_fifty"));

							sendsetting.setFont(new Font("Verdana",Font.BOLD,14));
							sendsetting.setBounds(730,635,205,40);
							sendsetting.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								// Validation depends on the layout. With one board over cloud, the
								// config is sent unchecked. With one board locally, `idslscheda`
								// must be exactly one digit. With two boards, both ids must be
								// non-blank.
								if(conviw.numberdevice == 1) {
									if(conviw.cloudconn == 1) {
										InviaConfig();
									}  
									else {
										 
										// The pattern `\d{1}` with `matches()` accepts exactly one
										// digit. Since the field is limited to one character, ""
										// and non-digits such as "a" are rejected and "3" passes.
										Pattern p = Pattern.compile("\\d{1}"); 
										if(!p.matcher(idslscheda.getText().toString()).matches()) {
											JOptionPane.showMessageDialog(ImpostazioniGenerali.this, BUNDLE.getString("keyimpg_seventyone"), BUNDLE.getString("keyimpg_fiftyfour"), JOptionPane.INFORMATION_MESSAGE);
											}
											else 
														    InviaConfig(); 
										}
}

								else {
									// Because both fields are limited to one character, a single
									// space is the only whitespace they can hold. Checking "" and
									// " " therefore covers every blank case, while letters still
									// pass to `InviaConfig`.
									if(idlscheda.getText().toString().equals("") || idlscheda.getText().toString().equals(" ") || idscheda.getText().toString().equals("") || idscheda.getText().toString().equals(" ")) {
										JOptionPane.showMessageDialog(ImpostazioniGenerali.this, BUNDLE.getString("keyimpg_seventyone"), BUNDLE.getString("keyimpg_fiftyfour"), JOptionPane.INFORMATION_MESSAGE);
									}
									else
										InviaConfig();
								}
						}
			});
			add(sendsetting);
			
			buttonWiFi = new JButton(BUNDLE.getString("keyimpg_fiftynine"));
			buttonWiFi.setToolTipText(BUNDLE.getString("keyimpg_sixty"));
			buttonWiFi.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					WifiSetting();
				}
			});
			buttonWiFi.setBounds(730, 584, 205, 40);
			add(buttonWiFi);
			buttonWiFi.setFont(new Font("Verdana",Font.BOLD,14));
			
			// The Wi-Fi flag. `SettingNumberDevice` loads it from `configurazione[9]`, and
			// `InviaConfig` reads it to set `wifiActive` and ask for an extra confirmation.
			checkBox = new JCheckBox(BUNDLE.getString("keyimpg_sixtynine"));
			checkBox.setFont(new Font("Verdana",Font.BOLD,11));
			checkBox.setBounds(600, 635, 97, 23);
			add(checkBox);
			
			toggleTimeout = new JToggleButton(BUNDLE.getString("keyimpg_eightyfive"));
			toggleTimeout.setBounds(730, 535, 205, 40);
			toggleTimeout.setFont(new Font("Verdana",Font.BOLD,14));
			// Selected sends `CHLSTIMEOUT:0` and unselected sends `CHLSTIMEOUT:1`.
			// `SettingNumberDevice` applies the same mapping in reverse when it reads
			// `gestAz.timeoutstatus`. The message goes through `gestAz.conf` rather than
			// `conviw.sendMessage`.
			toggleTimeout.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					if(toggleTimeout.isSelected()==true) {
						toggleTimeout.setText(BUNDLE.getString("keyimpg_eightysix"));
						conviw.socketClient.gestAz.conf.sendMessage("CHLSTIMEOUT:0");
					}
					else {
						toggleTimeout.setText(BUNDLE.getString("keyimpg_eightyfive"));
						conviw.socketClient.gestAz.conf.sendMessage("CHLSTIMEOUT:1");
					}
				}
			});
			add(toggleTimeout);
			
			// pulsante HTTP Command, non aggiunto al pannello
			JButton HttpCommand = new JButton("HTTP Command");
			// Hides the two static panels of `ContainerPanel` and then calls
			// `ContainerPanel.removeComponent(12)`, in that order.
			HttpCommand.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ContainerPanel.panel.setVisible(false);
					ContainerPanel.contenitorpanel.setVisible(false);
					ContainerPanel.removeComponent(12);
				}
			});
			HttpCommand.setBounds(730, 505, 205, 40);
		}
		/**
		 * Asks for confirmation, using a different message over cloud. If Wi-Fi is ticked, it asks
		 * a second time, and declining either dialog returns without side effects. After that it
		 * marks the exchange as "sendnet", disables this panel and sends one comma-separated
		 * command built from the visible fields. Field values are concatenated as-is, so a comma
		 * typed into any field shifts the positions of every later value.
		 */
		public void InviaConfig() {

			int action= -1;
			// Both branches use `YES_NO_OPTION`, so only `YES_OPTION` continues. NO, or closing
			// the dialog (`CLOSED_OPTION`), skips everything.
			if(conviw.cloudconn == 1)
								action=JOptionPane.showConfirmDialog(ImpostazioniGenerali.this, BUNDLE.getString("keyimpg_seventyeight"), BUNDLE.getString("keyimpg_fiftyfour"),JOptionPane.YES_NO_OPTION);
			else 
			action=JOptionPane.showConfirmDialog(ImpostazioniGenerali.this, BUNDLE.getString("keyimpg_fiftyeight"), BUNDLE.getString("keyimpg_fiftyfour"),JOptionPane.YES_NO_OPTION);
			if(action==JOptionPane.YES_OPTION) {
				// legge lo stato della checkbox
				wifiActive = -1;
				if(checkBox.isSelected() == true) {
					wifiActive = 1;
				}
				else {
					wifiActive = 0;
				}
				
				// Runs only after the first confirmation, so `wifiActive` is already updated even
				// if this second dialog is then declined.
				if(wifiActive==1) {
					int action2= -1;
					action2=JOptionPane.showConfirmDialog(ImpostazioniGenerali.this, BUNDLE.getString("keyimpg_seventyseven"), BUNDLE.getString("keyimpg_fiftyfour"),JOptionPane.YES_NO_OPTION);
					if(action2!=JOptionPane.YES_OPTION) return;
				}
				// disabilita il pannello durante l'invio della configurazione
				conviw.socketClient.gestAz.codevalidate="sendnet";
				// Set before the message is sent, so the panel is already disabled and
				// `codevalidate` already marked when any reply is processed. This method never
				// re-enables the panel.
				setEnabled(false);
				// `AttesaMP(1000L)` runs on its own thread, so the event thread goes straight on
				// to send the message below instead of blocking.
				new Thread(new Runnable() {
					public void run() {
						conviw.AttesaMP(1000L);
					}
				}).start();
				
				if(conviw.numberdevice==1) {// config. singolo device
					// Single-board format: code from `conviw.codeField`, board id, then IP,
					// gateway, subnet, DNS1, DNS2, MAC, host and port from `panelLocale`, then
					// `wifiActive`. That makes 11 comma-separated values after the `CHCONFIGMOD:`
					// prefix.
					conviw.sendMessage("CHCONFIGMOD:"+CharBuffer.wrap(conviw.codeField.getPassword()).toString()+","+idslscheda.getText().toString()+","+ipslocale.getText().toString()+","+
					gwslocale.getText().toString()+","+subslocale.getText().toString()+","+
					dns1slocale.getText().toString()+","+dns2slocale.getText().toString()+","+
					macslocale.getText().toString()+","+hostslocale.getText().toString()+","+portaslocale.getText().toString()+","+wifiActive);
					
				}	
				else {//configurazione slave
					// tipo preso dal checkbox chkSelectype
					String type = "";
					// `type` is "1" when `chkSelectype` is ticked and "0" otherwise. It is the
					// sixth value of `CHDREMOTE`, matching `remoteip[3]` as read back in
					// `SettingNumberDevice`.
					if(chkSelectype.isSelected() == true) {
						type="1";
					}
					if(chkSelectype.isSelected() == false) {
						type="0";
					}
					// Two-board format: code, remote board id, module code, remote port, remote
					// IP, type, remote MAC, server code and external port, giving 9 values. None
					// of the local fields on `confip` are included.
					conviw.sendMessage("CHDREMOTE:"+CharBuffer.wrap(conviw.codeField.getPassword()).toString()+","+idscheda.getText().toString()+","+codeintermod.getText().toString()
								+","+portaremota.getText().toString()+","+ipremoto.getText().toString()+","+type+","+macremote.getText().toString()+","+codiceServer.getText().toString()+","+portaesterna.getText().toString());
			
				}
			
			}
			
		}
	
	/**
	 * Picks the visible panel from `numberdevice`: 1 uses `panelLocale`, 2 uses `confip`, above 2
	 * shows a message and the board-count prompt. A value of 0 or less matches no branch and
	 * leaves the panels as they are. It then fills the fields from `gx.configurazione` and
	 * `gx.remoteip`, or defaults when `configurazione[0]` is null, and finally sets the timeout
	 * toggle.
	 */
	public void SettingNumberDevice() { //settaggio dei dati di configurazione dell'IP del modulo.
		GestioneAzioni gx=conviw.socketClient.gestAz;
		if(conviw.numberdevice == 1) { //se la centrale ha solo una scheda montata salto e seleziono di inserire i dati di configurazione
			confip.setVisible(false);
			// Height 215 here, unlike 147 in the board-count handler, so the board-id row at y=164
			// stays inside the panel.
			panelLocale.setBounds(10,11,841,215);
			panelLocale.setVisible(true);
			if(gx.configurazione[0]==null) { //se configurazione a null (defualt)
				ipslocale.setText(conviw.ipField.getText().toString());
				// Fixed defaults are used only when nothing was received. The IP and port come
				// from the connection fields of `conviw`, and the board id is left empty, so the
				// send check fails until the user types one.
				gwslocale.setText("192.168.1.1");
				subslocale.setText("255.255.255.0");
				dns1slocale.setText("192.168.1.1");
				dns2slocale.setText("0.0.0.0");
				macslocale.setText("00:00:00:00:00:00");
				hostslocale.setText("MCHPBOARD");
				portaslocale.setText(conviw.portaField.getText().toString());
				idslscheda.setText("");
				checkBox.setSelected(false);
			}
			else { //se la configurazione ha valori 
				// Indices 1–8 are IP, gateway, subnet, DNS1, DNS2, MAC, host and port, in the same
				// order `CHCONFIGMOD` sends them. Index 0 is only tested for null, and index 9
				// holds the Wi-Fi flag.
				ipslocale.setText(gx.configurazione[1]);
				gwslocale.setText(gx.configurazione[2]);
				subslocale.setText(gx.configurazione[3]);
				dns1slocale.setText(gx.configurazione[4]);
				dns2slocale.setText(gx.configurazione[5]);
				macslocale.setText(gx.configurazione[6]);
				hostslocale.setText(gx.configurazione[7]);
				portaslocale.setText(gx.configurazione[8]);
				// With a stored configuration, the single board's id is always shown as "1", not
				// read from the array.
				idslscheda.setText("1");
					// Only "0" or "1" change the checkbox. Any other text leaves the previous
					// state, and a null `configurazione[9]` throws here.
					if(gx.configurazione[9].equals("0") == true) {
						checkBox.setSelected(false);
					}
					else if (gx.configurazione[9].equals("1") == true)
					{
						checkBox.setSelected(true);
					}
			}
		}
		else if(conviw.numberdevice > 1 && conviw.numberdevice <= 2) { //se la centrale ha due schede
			confip.setVisible(true);
			panelLocale.setVisible(false);
			if(gx.configurazione[0]==null) {//se configurazione a null (defualt)
				iplocale.setText(conviw.ipField.getText().toString());
				ipgw.setText("192.168.1.1");
				ipsub.setText("255.255.255.0");
				ipdns1.setText("192.168.1.1");
				ipdns2.setText("0.0.0.0");
				ipmac.setText("00:00:00:00:00:00");
				iphost.setText("MCHPBOARD");
				portalocale.setText(conviw.portaField.getText().toString());
				idlscheda.setText("1");
				ipremoto.setText("");
				portaremota.setText("");
				idscheda.setText("");
				codeintermod.setText("");
				checkBox.setSelected(false);
				
			}
			else { //se la configurazione ha valori
				
				iplocale.setText(gx.configurazione[1]);
				ipgw.setText(gx.configurazione[2]);
				ipsub.setText(gx.configurazione[3]);
				ipdns1.setText(gx.configurazione[4]);
				ipdns2.setText(gx.configurazione[5]);
				ipmac.setText(gx.configurazione[6]);
				iphost.setText(gx.configurazione[7]);
				portalocale.setText(gx.configurazione[8]);
				// The local id is set to the other board's id. For example, `remoteip[0]` "2"
				// gives "1" and "1" gives "2"; "" clears the field, and other values leave it
				// unchanged. `parseInt` throws on non-numeric text other than "".
				if("".equals(gx.remoteip[0])) idlscheda.setText("");
				else if(gx.remoteip[0] != null && Integer.parseInt(gx.remoteip[0]) == 2) idlscheda.setText("1");
				else if(gx.remoteip[0] != null && Integer.parseInt(gx.remoteip[0]) == 1) idlscheda.setText("2");

				// When `remoteip[0]` is present, indices 1–6 are remote IP, remote port, type
				// flag, MAC, server code and external port. This is a different layout from the
				// one `deviceBox` reads. `codeintermod` is always cleared, so the module code must
				// be typed again before sending.
				if(gx.remoteip[0] != null) {
					idscheda.setText(gx.remoteip[0]);
					ipremoto.setText(gx.remoteip[1]);
					portaremota.setText(gx.remoteip[2]);
					
					if(gx.remoteip[3].equals("0") == true) {
						chkSelectype.setSelected(false);
					}
					else if (gx.remoteip[3].equals("1") == true)
					{
						chkSelectype.setSelected(true);
					}
					
					macremote.setText(gx.remoteip[4]);
					codiceServer.setText(gx.remoteip[5]);
					portaesterna.setText(gx.remoteip[6]);
					
					codeintermod.setText("");
				}
				else {
					ipremoto.setText("");
					portaremota.setText("");
					idscheda.setText("");
					codeintermod.setText("");
					macremote.setText("");
					codiceServer.setText("");
				}
					// Same "0"/"1" handling as the single-board branch. Any other value keeps the
					// current checkbox state.
					if(gx.configurazione[9].equals("0") == true) {
						checkBox.setSelected(false);
					}
					else if (gx.configurazione[9].equals("1") == true)
					{
						checkBox.setSelected(true);
					}
				
			}
			
		}
		else if(conviw.numberdevice > 2) {
							// More than two boards is not configured here. The user gets a
							// message, and the digit typed into `nschpan` then picks between the
							// two layouts.
							JOptionPane.showMessageDialog(ImpostazioniGenerali.this, BUNDLE.getString("keyimpg_fiftythree"), BUNDLE.getString("keyimpg_fiftyfour"), JOptionPane.INFORMATION_MESSAGE);
							nschpan.setVisible(true);	
		}
		
		// gestione pulsante abilitazione disabilitazione timeout
		if(conviw.cloudconn != 1) { // se non è in cloud
			// An empty or null status, or one other than "0"/"1", leaves the toggle's label and
			// selection unchanged. Over cloud the toggle is hidden instead.
			if(gx.timeoutstatus != null) {
			if(!gx.timeoutstatus.equals("")) {
				if(gx.timeoutstatus.equals("0") == true) {
					toggleTimeout.setText(BUNDLE.getString("keyimpg_eightysix"));
					toggleTimeout.setSelected(true);
				}
				else if(gx.timeoutstatus.equals("1") == true) {
					toggleTimeout.setText(BUNDLE.getString("keyimpg_eightyfive"));
					toggleTimeout.setSelected(false);
				}
			}
		}
		}
		else {
			toggleTimeout.setVisible(false);
		}
		
		
	}
	/**
	 * Builds a new Wi-Fi window on every call and stores it in the static `frame`, replacing the
	 * previous reference without closing the previous window. The fields are filled from
	 * `gestAz.wifiset` before the window is shown.
	 */
	public void WifiSetting() {

		frame = new JFrame();

	Toolkit tk = Toolkit.getDefaultToolkit();  
	Dimension screenSize = tk.getScreenSize();
	int screenHeight = screenSize.height;  
	int screenWidth = screenSize.width; 
	
	// The window ignores the close box, so the cancel button is the only way in this code to
	// dispose of it.
	frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	// Puts the window's top-left corner at a quarter of the screen's width and height. For
	// example, on a 1920×1080 screen the 450×241 window starts at (480, 270).
	frame.setBounds(screenWidth/4, screenHeight/4, 450, 241);
	
	JPanel contentPane = new JPanel();
	contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
	frame.setContentPane(contentPane);
	contentPane.setLayout(null);
	
	
	textField = new JTextField();
	textField.setBounds(66, 8, 167, 30);
	textField.setFont(new Font("Verdana",Font.BOLD,11));
	contentPane.add(textField);
	textField.setColumns(10);
	
	// `passwordField` and `passwordtextField` share the same bounds, and only one is visible at a
	// time. The masked field is the one whose value is sent.
	passwordField = new JPasswordField();
	passwordField.setBounds(115, 131, 118, 30);
	passwordField.setFont(new Font("Verdana",Font.BOLD,11));
	passwordField.setVisible(true);
	contentPane.add(passwordField);
	
	JTextField passwordtextField = new JTextField();
	passwordtextField.setBounds(115, 131, 118, 30);
	passwordtextField.setFont(new Font("Verdana",Font.BOLD,11));
	passwordtextField.setVisible(false);
	contentPane.add(passwordtextField);
	
	chckbxMostraPassword = new JCheckBox(BUNDLE.getString("keyimpg_sixtysix"));
	chckbxMostraPassword.setFont(new Font("Verdana",Font.BOLD,11));
	// Swaps the two password widgets and copies the text across each time. Whichever is visible
	// holds the current value, and edits made in the plain field reach `passwordField` only when
	// hidden again or on send.
	chckbxMostraPassword.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent arg0) {
			if(chckbxMostraPassword.isSelected()==true) {
				passwordField.setVisible(false);
				passwordtextField.setText(CharBuffer.wrap(passwordField.getPassword()).toString());
				passwordtextField.setVisible(true);
			}
			else {
				passwordtextField.setVisible(false);
				passwordField.setText(passwordtextField.getText().toString());
				passwordField.setVisible(true);
			}
		}
	});
	
	chckbxMostraPassword.setBounds(254, 133, 137, 23);
	contentPane.add(chckbxMostraPassword);

	comboBox = new JTextField();
	comboBox.setBounds(87, 49, 185, 30);
	contentPane.add(comboBox);
	
	comboBox_1 = new JComboBox();
	// The selected index, 0 to 3, is sent as-is in `WIFICH` and read back from `wifiset[3]`. This
	// list's order therefore defines those numbers.
	String [] incombo = {"OPEN", "WPA","WPA2","Auto WPA"};
	comboBox_1.setModel(new DefaultComboBoxModel(incombo));
	// Index 0 disables password entry. Because this listener is registered before `LoadWifiSet`,
	// the `setSelectedIndex` call there triggers it and applies the loaded type's enabled state.
	comboBox_1.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent arg0) {
			if(comboBox_1.getSelectedIndex() == 0) {
				passwordField.setEnabled(false);
				chckbxMostraPassword.setEnabled(false);
			}
			else {
				passwordField.setEnabled(true);
				chckbxMostraPassword.setEnabled(true);
			}
		}
	});
	comboBox_1.setBounds(118, 90, 115, 30);
	contentPane.add(comboBox_1);

	JLabel lblNewLabel = new JLabel(BUNDLE.getString("keyimpg_sixtyone"));
	lblNewLabel.setFont(new Font("Verdana",Font.BOLD,12));
	lblNewLabel.setBounds(10, 15, 46, 14);
	contentPane.add(lblNewLabel);

	JLabel lblNewLabel_1 = new JLabel(BUNDLE.getString("keyimpg_sixtytwo"));
	lblNewLabel_1.setFont(new Font("Verdana",Font.BOLD,12));
	lblNewLabel_1.setBounds(10, 56, 67, 14);
	contentPane.add(lblNewLabel_1);

	JLabel lblAutentication = new JLabel(BUNDLE.getString("keyimpg_sixtythree"));
	lblAutentication.setFont(new Font("Verdana",Font.BOLD,12));
	lblAutentication.setBounds(10, 97, 98, 14);
	contentPane.add(lblAutentication);

	JLabel lblPassphrase = new JLabel(BUNDLE.getString("keyimpg_sixtyfour"));
	lblPassphrase.setFont(new Font("Verdana",Font.BOLD,12));
	lblPassphrase.setBounds(10, 139, 104, 14);
	contentPane.add(lblPassphrase);
	
	chckbxNewCheckBox = new JCheckBox(BUNDLE.getString("keyimpg_sixtyfive"));
	chckbxNewCheckBox.setFont(new Font("Verdana",Font.BOLD,12));
	chckbxNewCheckBox.setBounds(254, 93, 167, 23);
	contentPane.add(chckbxNewCheckBox);
	
	JButton btnInviaConfigurazione = new JButton(BUNDLE.getString("keyimpg_sixtyeight"));
	btnInviaConfigurazione.setBounds(172, 172, 151, 23);
	// `activepass` mirrors `chckbxNewCheckBox` as 1/0. The message is pipe-separated: `textField`,
	// `comboBox` text, `activepass`, security index, then the password. The window stays open
	// after sending.
	btnInviaConfigurazione.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent arg0) {
			int activepass = -1;
			if(chckbxNewCheckBox.isSelected() == true) activepass=1;
			else
				activepass=0;
			
			if(comboBox_1.getSelectedIndex() == 0) {
			// With index 0 the password slot is a single space instead of the field's content, so
			// the message still has five parts.
			conviw.socketClient.gestAz.conf.sendMessage("WIFICH:"+textField.getText()+"|"+comboBox.getText()+"|"+activepass+"|"+comboBox_1.getSelectedIndex()+"|"+" ");
			}
			else {
				// If the plain-text field is showing, its content is copied into `passwordField`
				// first, so the sent password is what the user sees.
				if(chckbxMostraPassword.isSelected()==true) passwordField.setText(passwordtextField.getText().toString());
				
				conviw.socketClient.gestAz.conf.sendMessage("WIFICH:"+textField.getText()+"|"+comboBox.getText()+"|"+activepass+"|"+comboBox_1.getSelectedIndex()+"|"+CharBuffer.wrap(passwordField.getPassword()).toString()+"");
			}
		}
	});
	contentPane.add(btnInviaConfigurazione);
	
	JButton btnAnnulla = new JButton(BUNDLE.getString("keyimpg_sixtyseven"));
	btnAnnulla.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent arg0) {
			frame.dispose();
			
		}
	});
	btnAnnulla.setBounds(335, 172, 89, 23);
	contentPane.add(btnAnnulla);
	
	// Must run after every widget above exists, because it writes into `textField`, `comboBox`,
	// `chckbxNewCheckBox`, `comboBox_1` and `passwordField`.
	LoadWifiSet();
	frame.setVisible(true);
	}

	/**
	 * Expects `wifiset` to have at least five entries. Index 2 is the 0/1 flag for
	 * `chckbxNewCheckBox`, index 3 the security index, index 4 the password.
	 */
	private void LoadWifiSet() {
		// carico i valori settati in precedenza
		String[] setW = conviw.socketClient.gestAz.wifiset;
		textField.setText(setW[0]);
		comboBox.setText(setW[1]);
		if(setW[2].equals("0") == true ) {
			chckbxNewCheckBox.setSelected(false);
		}
		else if(setW[2].equals("1") == true ) {
			chckbxNewCheckBox.setSelected(true);
		}
		// `parseInt` throws on non-numeric text. `setSelectedIndex` throws
		// `IllegalArgumentException` for anything outside 0–3, since the model has four items.
		comboBox_1.setSelectedIndex(Integer.parseInt(setW[3]));
		passwordField.setText(setW[4]);
	
	}
	
	/*
	 * api per gestione textfield con vincolo di caratteri e uppercase
	 */
	class JTextFieldLimit extends PlainDocument {
	/**
	 * Maximum total characters the document may hold. Every use in this file passes only this
	 * limit, so `toUppercase` stays false there.
	 */
	private int limit;
	private boolean toUppercase = false;
	JTextFieldLimit(int limit) {
	super();
	this.limit = limit;
	}
	/**
	 * Same as the one-argument constructor, but can also upper-case every accepted insertion.
	 */
	JTextFieldLimit(int limit, boolean upper) {
	super();
	this.limit = limit;
	toUppercase = upper;
	}
	/**
	 * Handles every insertion, whether typed, pasted or from `setText`. A null string is ignored
	 * without error.
	 */
	public void insertString( int offset, String  str, AttributeSet attr ) throws BadLocationException {
		if (str == null) return;
		
		// The whole insertion is dropped if it would exceed the limit; it is never truncated. With
		// limit 15 and 13 characters present, pasting "abc" (16 > 15) inserts nothing, while "ab"
		// fits. This also means `setText` with a value longer than the limit leaves the field
		// empty.
		if ((getLength() + str.length()) <= limit) {
		if (toUppercase) str = str.toUpperCase();
		super.insertString(offset, str, attr);
		}
    }
}

}
