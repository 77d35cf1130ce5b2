/*
 * A Swing panel for editing connection settings for up to four IP cameras and sending them on. The
 * constructor builds four identical absolute-layout sub-panels. Each has a local address, a port,
 * a four-choice combo box, a second address field tied to that combo, a username and a password.
 * ObscurePanel must run first: it stores the GestioneAzioni instance that later loading and
 * sending go through, decides whether cameras 3 and 4 are shown, and fills the fields from the
 * static rows in GestioneAzioni.cameradata. The send button copies every field back into the
 * static arrayipcam list and sends a message through gest.conf. The DVR/NVR button switches
 * between editing cameras 1 and 2 and editing cameras 3 and 4.
 */
package swing;

import function.GestioneAzioni;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

public class IPCamConf extends JPanel {



	/**
	 * Static, so every new panel replaces it with a bundle for its own locale. It is read only
	 * inside the constructor, for button, label and combo texts.
	 */
	private static ResourceBundle BUNDLE=null;	
	private JTextField textField_1;
	private JTextField iploc1;
	private JTextField ipstat1;
	private JTextField port1;
	private JTextField us1;
	private JTextField ps1;
	private JTextField textField_6;
	private JTextField textField_7;
	private JTextField textField_8;
	private JTextField textField_9;
	private JTextField textField_10;
	private JTextField ipstat2;
	private JTextField port2;
	private JTextField us2;
	private JTextField ps2;
	private JTextField iploc2;
	private JTextField ipstat3;
	private JTextField port3;
	private JTextField us3;
	private JTextField ps3;
	private JTextField iploc3;
	private JTextField ipstat4;
	private JTextField port4;
	private JTextField us4;
	private JTextField ps4;
	private JTextField iploc4;
	private JComboBox comboBox1;
	private JPanel pan1 ;
	private JPanel pan2;
	private JPanel pan3;
	private JPanel pan4;
	private JComboBox comboBox2;
	private JComboBox comboBox3;
	private JComboBox comboBox4;
	/**
	 * Null until ObscurePanel stores it. CaricaDatiCameraIP and the send button both dereference
	 * it, so ObscurePanel must have been called before either runs.
	 */
	private GestioneAzioni gest;
	/**
	 * Rebuilt on each send as four six-string rows, one per camera, in the same column order as
	 * cameradata: local address, port, second address, username, password, combo index. Being
	 * static, it holds the values of the most recent send from any instance.
	 */
	public static ArrayList<String[]> arrayipcam;
	/**
	 * Only -1 and 0 are ever assigned. -1 means cameras 3 and 4 are hidden and camera 1 and 2
	 * controls are enabled; 0 means the DVR/NVR button has shown cameras 3 and 4 and disabled
	 * cameras 1 and 2.
	 */
	public int activeCam=-1;
	/**
	 * Visible only when configurazione[0] is below 4 (see ObscurePanel). Its listener flips
	 * activeCam between -1 and 0.
	 */
	public JButton activeDVR;

	/**
	 * Builds the whole form with absolute coordinates on a 960 by 679 area, so any new component
	 * needs explicit bounds to appear.
	 */
	public IPCamConf(Locale l) {
		BUNDLE = ResourceBundle.getBundle("swing.messages", l);
		setLayout(null);
		this.setBounds(0, 0, 960, 679);
		JButton btnNewButton = new JButton(BUNDLE.getString("keyout38"));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				InviaDatiIPCam();
			}
		});
		btnNewButton.setFont(new Font("Verdana", Font.BOLD, 13));
		btnNewButton.setBounds(707, 630, 243, 38);
		add(btnNewButton);
		
		pan1 = new JPanel();
		pan1.setBorder(new TitledBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null), "Camera 1", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		pan1.setBounds(25, 5, 496, 150);
		add(pan1);
		pan1.setLayout(null);
		
		comboBox1 = new JComboBox();
		// Combo indices 0, 2 and 3 enable the second address field, and index 1 disables it.
		// Loading data with setSelectedIndex also fires this listener, so the field's enabled
		// state follows the stored value.
		comboBox1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(comboBox1.getSelectedIndex() == 0 || comboBox1.getSelectedIndex() == 2 || comboBox1.getSelectedIndex() == 3){
					ipstat1.setEnabled(true);
				}else{
					ipstat1.setEnabled(false);
				}
			}
		});
		comboBox1.setModel(new DefaultComboBoxModel(new String[] {BUNDLE.getString("keycon_fourtyfive"),BUNDLE.getString("keycon_fourtysix"),BUNDLE.getString("keycon_fourtyseven"),BUNDLE.getString("keycon_fourtyeight")}));
		comboBox1.setBounds(10, 77, 145, 20);
		pan1.add(comboBox1);
		
		ipstat1 = new JTextField();
		// Every text field gets its own JTextFieldLimit document, with 15 for the local address,
		// 49 here, 5 for the port and 16 for username and password. The same numbers repeat for
		// all four cameras.
		ipstat1.setDocument(new JTextFieldLimit(49));
		ipstat1.setColumns(10);
		ipstat1.setBounds(10, 108, 145, 31);
		pan1.add(ipstat1);
		
		JLabel lblPorta = new JLabel(BUNDLE.getString("keyout39"));
		lblPorta.setFont(new Font("Verdana", Font.BOLD, 13));
		lblPorta.setBounds(190, 21, 104, 14);
		pan1.add(lblPorta);
		
		port1 = new JTextField();
		port1.setDocument(new JTextFieldLimit(5));
		port1.setColumns(10);
		port1.setBounds(190, 35, 145, 31);
		pan1.add(port1);
		
		JLabel lblUsername = new JLabel("Username");
		lblUsername.setFont(new Font("Verdana", Font.BOLD, 13));
		lblUsername.setBounds(190, 94, 104, 14);
		pan1.add(lblUsername);
		
		us1 = new JTextField();
		us1.setDocument(new JTextFieldLimit(16));
		us1.setColumns(10);
		us1.setBounds(190, 108, 145, 31);
		pan1.add(us1);
		
		JLabel lblPassword = new JLabel("Password");
		lblPassword.setFont(new Font("Verdana", Font.BOLD, 13));
		lblPassword.setBounds(345, 94, 104, 14);
		pan1.add(lblPassword);
		
		ps1 = new JTextField();
		ps1.setDocument(new JTextFieldLimit(16));
		ps1.setColumns(10);
		ps1.setBounds(345, 108, 145, 31);
		pan1.add(ps1);
		
		JLabel lblIpLocale = new JLabel(BUNDLE.getString("keyimpg_two"));
		lblIpLocale.setBounds(10, 21, 104, 14);
		pan1.add(lblIpLocale);
		lblIpLocale.setFont(new Font("Verdana", Font.BOLD, 13));
		
		iploc1 = new JTextField();
		iploc1.setDocument(new JTextFieldLimit(15));
		iploc1.setBounds(10, 35, 145, 31);
		pan1.add(iploc1);
		iploc1.setColumns(10);
		
		 // Cameras 2 to 4 repeat the camera 1 layout at y = 165, 325 and 485. Each panel is 150
		 // high with a 10-pixel gap, so the step is 160.
		 pan2 = new JPanel();
		pan2.setBorder(new TitledBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null), "Camera 2", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		pan2.setLayout(null);
		pan2.setBounds(25, 165, 496, 150);
		add(pan2);
		
		// Unlike camera 1, the listener is added after the model is set. Either order works here
		// because setModel fires no action event.
		comboBox2 = new JComboBox();
		comboBox2.setModel(new DefaultComboBoxModel(new String[] {BUNDLE.getString("keycon_fourtyfive"),BUNDLE.getString("keycon_fourtysix"),BUNDLE.getString("keycon_fourtyseven"),BUNDLE.getString("keycon_fourtyeight")}));
		comboBox2.setBounds(10, 77, 145, 20);
		comboBox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(comboBox2.getSelectedIndex() == 0 || comboBox2.getSelectedIndex() == 2 || comboBox2.getSelectedIndex() == 3){
					ipstat2.setEnabled(true);
				}else{
					ipstat2.setEnabled(false);
				}
			}
		});
		pan2.add(comboBox2);
		
		ipstat2 = new JTextField();
		ipstat2.setDocument(new JTextFieldLimit(49));
		ipstat2.setColumns(10);
		ipstat2.setBounds(10, 108, 145, 31);
		pan2.add(ipstat2);
		
		JLabel label = new JLabel(BUNDLE.getString("keyout39"));
		label.setFont(new Font("Verdana", Font.BOLD, 13));
		label.setBounds(190, 21, 104, 14);
		pan2.add(label);
		
		port2 = new JTextField();
		port2.setDocument(new JTextFieldLimit(5));
		port2.setColumns(10);
		port2.setBounds(190, 35, 145, 31);
		pan2.add(port2);
		
		JLabel label_1 = new JLabel("Username");
		label_1.setFont(new Font("Verdana", Font.BOLD, 13));
		label_1.setBounds(190, 94, 104, 14);
		pan2.add(label_1);
		
		us2 = new JTextField();
		us2.setDocument(new JTextFieldLimit(16));
		us2.setColumns(10);
		us2.setBounds(190, 108, 145, 31);
		pan2.add(us2);
		
		JLabel label_2 = new JLabel("Password");
		label_2.setFont(new Font("Verdana", Font.BOLD, 13));
		label_2.setBounds(345, 94, 104, 14);
		pan2.add(label_2);
		
		ps2 = new JTextField();
		ps2.setDocument(new JTextFieldLimit(16));
		ps2.setColumns(10);
		ps2.setBounds(345, 108, 145, 31);
		pan2.add(ps2);
		
		JLabel label_3 = new JLabel(BUNDLE.getString("keyimpg_two"));
		label_3.setFont(new Font("Verdana", Font.BOLD, 13));
		label_3.setBounds(10, 21, 104, 14);
		pan2.add(label_3);
		
		iploc2 = new JTextField();
		iploc2.setDocument(new JTextFieldLimit(15));
		iploc2.setColumns(10);
		iploc2.setBounds(10, 35, 145, 31);
		pan2.add(iploc2);
		
		 pan3 = new JPanel();
		pan3.setBorder(new TitledBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null), "Camera 3 - DVR/NVR", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		pan3.setLayout(null);
		pan3.setBounds(25, 325, 496, 150);
		add(pan3);
		
		 comboBox3 = new JComboBox();
		comboBox3.setModel(new DefaultComboBoxModel(new String[] {BUNDLE.getString("keycon_fourtyfive"),BUNDLE.getString("keycon_fourtysix"),BUNDLE.getString("keycon_fourtyseven"),BUNDLE.getString("keycon_fourtyeight")}));
		comboBox3.setBounds(10, 77, 145, 20);
		comboBox3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(comboBox3.getSelectedIndex() == 0 || comboBox3.getSelectedIndex() == 2 || comboBox3.getSelectedIndex() == 3){
					ipstat3.setEnabled(true);
				}else{
					ipstat3.setEnabled(false);
				}
			}
		});
		pan3.add(comboBox3);
		
		 ipstat3 = new JTextField();
		ipstat3.setDocument(new JTextFieldLimit(49));
		ipstat3.setColumns(10);
		ipstat3.setBounds(10, 108, 145, 31);
		pan3.add(ipstat3);
		
		JLabel label_4 = new JLabel(BUNDLE.getString("keyout39"));
		label_4.setFont(new Font("Verdana", Font.BOLD, 13));
		label_4.setBounds(190, 21, 104, 14);
		pan3.add(label_4);
		
		 port3 = new JTextField();
		port3.setDocument(new JTextFieldLimit(5));
		port3.setColumns(10);
		port3.setBounds(190, 35, 145, 31);
		pan3.add(port3);
		
		JLabel label_5 = new JLabel("Username");
		label_5.setFont(new Font("Verdana", Font.BOLD, 13));
		label_5.setBounds(190, 94, 104, 14);
		pan3.add(label_5);
		
		 us3 = new JTextField();
		us3.setDocument(new JTextFieldLimit(16));
		us3.setColumns(10);
		us3.setBounds(190, 108, 145, 31);
		pan3.add(us3);
		
		JLabel label_6 = new JLabel("Password");
		label_6.setFont(new Font("Verdana", Font.BOLD, 13));
		label_6.setBounds(345, 94, 104, 14);
		pan3.add(label_6);
		
		 ps3 = new JTextField();
		ps3.setDocument(new JTextFieldLimit(16));
		ps3.setColumns(10);
		ps3.setBounds(345, 108, 145, 31);
		pan3.add(ps3);
		
		JLabel label_7 = new JLabel(BUNDLE.getString("keyimpg_two"));
		label_7.setFont(new Font("Verdana", Font.BOLD, 13));
		label_7.setBounds(10, 21, 104, 14);
		pan3.add(label_7);
		
		 iploc3 = new JTextField();
		iploc3.setDocument(new JTextFieldLimit(15));
		iploc3.setColumns(10);
		iploc3.setBounds(10, 35, 145, 31);
		pan3.add(iploc3);
		
		pan4 = new JPanel();
		pan4.setBorder(new TitledBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null), "Camera 4 - DVR/NVR", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		pan4.setLayout(null);
		pan4.setBounds(25, 485, 496, 150);
		add(pan4);
		
		comboBox4= new JComboBox();
		comboBox4.setModel(new DefaultComboBoxModel(new String[] {BUNDLE.getString("keycon_fourtyfive"),BUNDLE.getString("keycon_fourtysix"),BUNDLE.getString("keycon_fourtyseven"),BUNDLE.getString("keycon_fourtyeight")}));
		comboBox4.setBounds(10, 77, 145, 20);
		comboBox4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(comboBox4.getSelectedIndex() == 0 || comboBox4.getSelectedIndex() == 2 || comboBox4.getSelectedIndex() == 3){
					ipstat4.setEnabled(true);
				}else{
					ipstat4.setEnabled(false);
				}
			}
		});
		pan4.add(comboBox4);
		
		ipstat4 = new JTextField();
		ipstat4.setDocument(new JTextFieldLimit(49));
		ipstat4.setColumns(10);
		ipstat4.setBounds(10, 108, 145, 31);
		pan4.add(ipstat4);
		
		JLabel label_8 = new JLabel(BUNDLE.getString("keyout39"));
		label_8.setFont(new Font("Verdana", Font.BOLD, 13));
		label_8.setBounds(190, 21, 104, 14);
		pan4.add(label_8);
		
		port4 = new JTextField();
		port4.setDocument(new JTextFieldLimit(5));
		port4.setColumns(10);
		port4.setBounds(190, 35, 145, 31);
		pan4.add(port4);
		
		JLabel label_9 = new JLabel("Username");
		label_9.setFont(new Font("Verdana", Font.BOLD, 13));
		label_9.setBounds(190, 94, 104, 14);
		pan4.add(label_9);
		
		us4 = new JTextField();
		us4.setDocument(new JTextFieldLimit(16));
		us4.setColumns(10);
		us4.setBounds(190, 108, 145, 31);
		pan4.add(us4);
		
		JLabel label_10 = new JLabel("Password");
		label_10.setFont(new Font("Verdana", Font.BOLD, 13));
		label_10.setBounds(345, 94, 104, 14);
		pan4.add(label_10);
		
		ps4 = new JTextField();
		ps4.setDocument(new JTextFieldLimit(16));
		ps4.setColumns(10);
		ps4.setBounds(345, 108, 145, 31);
		pan4.add(ps4);
		
		JLabel label_11 = new JLabel(BUNDLE.getString("keyimpg_two"));
		label_11.setFont(new Font("Verdana", Font.BOLD, 13));
		label_11.setBounds(10, 21, 104, 14);
		pan4.add(label_11);
		
		iploc4 = new JTextField();
		iploc4.setDocument(new JTextFieldLimit(15));
		iploc4.setColumns(10);
		iploc4.setBounds(10, 35, 145, 31);
		pan4.add(iploc4);
		
		// One button toggles DVR/NVR mode. It is only reachable when ObscurePanel made it visible,
		// which happens when fewer than four cameras are configured.
		activeDVR = new JButton("DVR/NVR");
		
		activeDVR.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(activeCam==-1){
						pan3.setVisible(true);
						pan4.setVisible(true);
						// Both panels hold ten children added in the same order: combo, second
						// address, port label, port, user label, user, password label, password,
						// address label, address. Indexing pan2's array with pan1's length depends
						// on this; adding a component to only one panel would break the loop or
						// skip a control.
						Component[] com = pan1.getComponents();
						Component[] com2 = pan2.getComponents();
						for(int i=0;i<com.length;i++ ){
							com[i].setEnabled(false);
							com2[i].setEnabled(false);
						}
						// Replaces the fixed values CaricaDatiCameraIP put into cameras 3 and 4
						// with rows 2 and 3 of cameradata. That list must therefore hold at least
						// four rows even when fewer cameras are configured.
						iploc3.setText(GestioneAzioni.cameradata.get(2)[0]);
						port3.setText(GestioneAzioni.cameradata.get(2)[1]);
						ipstat3.setText(GestioneAzioni.cameradata.get(2)[2]);
						us3.setText(GestioneAzioni.cameradata.get(2)[3]);
						ps3.setText(GestioneAzioni.cameradata.get(2)[4]);
						// Column 5 is parsed as an integer and mapped to the same combo index. For
						// example, "2" selects index 2 and enables the second address field
						// through the combo listener. A value outside 0 to 3 leaves the selection
						// as it was, and non-numeric text throws NumberFormatException before
						// activeCam changes.
						if(Integer.parseInt(GestioneAzioni.cameradata.get(2)[5]) == 0){
							comboBox3.setSelectedIndex(0);
						}
						else if(Integer.parseInt(GestioneAzioni.cameradata.get(2)[5]) == 1){
							comboBox3.setSelectedIndex(1);
						}
						else if(Integer.parseInt(GestioneAzioni.cameradata.get(2)[5]) == 2){
							comboBox3.setSelectedIndex(2);
						}
						else if(Integer.parseInt(GestioneAzioni.cameradata.get(2)[5]) == 3){
							comboBox3.setSelectedIndex(3);
						}
						iploc4.setText(GestioneAzioni.cameradata.get(3)[0]);
						port4.setText(GestioneAzioni.cameradata.get(3)[1]);
						ipstat4.setText(GestioneAzioni.cameradata.get(3)[2]);
						us4.setText(GestioneAzioni.cameradata.get(3)[3]);
						ps4.setText(GestioneAzioni.cameradata.get(3)[4]);
						if(Integer.parseInt(GestioneAzioni.cameradata.get(3)[5]) == 0){
							comboBox4.setSelectedIndex(0);
						}
						else if(Integer.parseInt(GestioneAzioni.cameradata.get(3)[5]) == 1){
							comboBox4.setSelectedIndex(1);
						}
						else if(Integer.parseInt(GestioneAzioni.cameradata.get(3)[5]) == 2){
							comboBox4.setSelectedIndex(2);
						}
						else if(Integer.parseInt(GestioneAzioni.cameradata.get(3)[5]) == 3){
							comboBox4.setSelectedIndex(3);
						}						
						// Set only after the fields are filled, so a parse failure above leaves
						// the state at -1 while the panels are already visible.
						activeCam=0;
				}else{
					// With activeCam at 0, the second press hides cameras 3 and 4 again and
					// re-enables every control of cameras 1 and 2. The field contents are left as
					// they were, so camera 3 and 4 data loaded by the first press is still sent.
					if(activeCam==0){
						pan3.setVisible(false);
						pan4.setVisible(false);
						activeCam=-1;	
						Component[] com = pan1.getComponents();
						Component[] com2 = pan2.getComponents();
						for(int i=0;i<com.length;i++ ){
							com[i].setEnabled(true);
							com2[i].setEnabled(true);
						}
					}
				}
			}
		});
		activeDVR.setFont(new Font("Verdana", Font.BOLD, 13));
		activeDVR.setBounds(531, 290, 121, 25);
		add(activeDVR);
	}
	
	
	/**
	 * Parses configurazione[0] as an integer. For example, "3" hides cameras 3 and 4 and shows the
	 * toggle button, while "4" shows both panels and hides the button. It then reloads all fields
	 * from cameradata. A non-numeric value throws before gest is used for loading.
	 */
	public void ObscurePanel(GestioneAzioni gestione){
		gest = gestione;
		if(Integer.parseInt(gestione.configurazione[0]) < 4){
			pan3.setVisible(false);
			pan4.setVisible(false);
			activeDVR.setVisible(true);
		}else{
			pan3.setVisible(true);
			pan4.setVisible(true);
			activeDVR.setVisible(false);
		}
		// Must come after gest is assigned above, because the load reads gest.configurazione
		// again.
		CaricaDatiCameraIP();
	}
	
	/**
	 * Cameras 1 and 2 always come from cameradata rows 0 and 1. Cameras 3 and 4 come from rows 2
	 * and 3 only when configurazione[0] is 4 or more, so the list needs two rows or four depending
	 * on that value.
	 */
	public void CaricaDatiCameraIP(){
		iploc1.setText(GestioneAzioni.cameradata.get(0)[0]);
		port1.setText(GestioneAzioni.cameradata.get(0)[1]);
		ipstat1.setText(GestioneAzioni.cameradata.get(0)[2]);
		us1.setText(GestioneAzioni.cameradata.get(0)[3]);
		ps1.setText(GestioneAzioni.cameradata.get(0)[4]);
		
		// Same column 5 to combo index mapping as the DVR/NVR button; values outside 0 to 3 keep
		// the previous selection.
		if(Integer.parseInt(GestioneAzioni.cameradata.get(0)[5]) == 0){
			comboBox1.setSelectedIndex(0);
		}
		else if(Integer.parseInt(GestioneAzioni.cameradata.get(0)[5]) == 1){
			comboBox1.setSelectedIndex(1);
		}
		else if(Integer.parseInt(GestioneAzioni.cameradata.get(0)[5]) == 2){
			comboBox1.setSelectedIndex(2);
		}
		else if(Integer.parseInt(GestioneAzioni.cameradata.get(0)[5]) == 3){
			comboBox1.setSelectedIndex(3);
		}
		
		iploc2.setText(GestioneAzioni.cameradata.get(1)[0]);
		port2.setText(GestioneAzioni.cameradata.get(1)[1]);
		ipstat2.setText(GestioneAzioni.cameradata.get(1)[2]);
		us2.setText(GestioneAzioni.cameradata.get(1)[3]);
		ps2.setText(GestioneAzioni.cameradata.get(1)[4]);
		
		if(Integer.parseInt(GestioneAzioni.cameradata.get(1)[5]) == 0){
			comboBox2.setSelectedIndex(0);
		}
		else if(Integer.parseInt(GestioneAzioni.cameradata.get(1)[5]) == 1){
			comboBox2.setSelectedIndex(1);
		}
		else if(Integer.parseInt(GestioneAzioni.cameradata.get(1)[5]) == 2){
			comboBox2.setSelectedIndex(2);
		}
		else if(Integer.parseInt(GestioneAzioni.cameradata.get(1)[5]) == 3){
			comboBox2.setSelectedIndex(3);
		}
		
		//cameras 3 and 4 get placeholder values unless a DVR/NVR is configured
		if(Integer.parseInt(gest.configurazione[0]) < 4){
			iploc3.setText("0.0.0.0");
			port3.setText("00000");
			ipstat3.setText("0.0.0.0");
			us3.setText("0");
			ps3.setText("0");
			// Index 0 also enables the second address field through the combo listener, so the
			// hidden camera's fields stay enabled.
			comboBox3.setSelectedIndex(0);
			
			iploc4.setText("0.0.0.0");
			port4.setText("00000");
			ipstat4.setText("0.0.0.0");
			us4.setText("0");
			ps4.setText("0");
			comboBox4.setSelectedIndex(0);
		}
		else {
			iploc3.setText(GestioneAzioni.cameradata.get(2)[0]);
			port3.setText(GestioneAzioni.cameradata.get(2)[1]);
			ipstat3.setText(GestioneAzioni.cameradata.get(2)[2]);
			us3.setText(GestioneAzioni.cameradata.get(2)[3]);
			ps3.setText(GestioneAzioni.cameradata.get(2)[4]);
			
			if(Integer.parseInt(GestioneAzioni.cameradata.get(2)[5]) == 0){
				comboBox3.setSelectedIndex(0);
			}
			else if(Integer.parseInt(GestioneAzioni.cameradata.get(2)[5]) == 1){
				comboBox3.setSelectedIndex(1);
			}
			else if(Integer.parseInt(GestioneAzioni.cameradata.get(2)[5]) == 2){
				comboBox3.setSelectedIndex(2);
			}
			else if(Integer.parseInt(GestioneAzioni.cameradata.get(2)[5]) == 3){
				comboBox3.setSelectedIndex(3);
			}
			
			iploc4.setText(GestioneAzioni.cameradata.get(3)[0]);
			port4.setText(GestioneAzioni.cameradata.get(3)[1]);
			ipstat4.setText(GestioneAzioni.cameradata.get(3)[2]);
			us4.setText(GestioneAzioni.cameradata.get(3)[3]);
			ps4.setText(GestioneAzioni.cameradata.get(3)[4]);
			
			if(Integer.parseInt(GestioneAzioni.cameradata.get(3)[5]) == 0){
				comboBox4.setSelectedIndex(0);
			}
			else if(Integer.parseInt(GestioneAzioni.cameradata.get(3)[5]) == 1){
				comboBox4.setSelectedIndex(1);
			}
			else if(Integer.parseInt(GestioneAzioni.cameradata.get(3)[5]) == 2){
				comboBox4.setSelectedIndex(2);
			}
			else if(Integer.parseInt(GestioneAzioni.cameradata.get(3)[5]) == 3){
				comboBox4.setSelectedIndex(3);
			}
		}
	}
	/**
	 * Restores the activeCam == -1 layout, matching the second press of the DVR/NVR button. It
	 * does not reload or clear any field text, and it does not look at configurazione, so it hides
	 * cameras 3 and 4 even when four are configured.
	 */
	public void resetData() {
		pan3.setVisible(false);
		pan4.setVisible(false);
		activeCam=-1;	
		Component[] com = pan1.getComponents();
		Component[] com2 = pan2.getComponents();
		// Relies on the same ten-children-in-matching-order layout of pan1 and pan2 as the toggle
		// listener.
		for(int i=0;i<com.length;i++ ){
			com[i].setEnabled(true);
			com2[i].setEnabled(true);
		}
		
	}
	
	/**
	 * Reads all four cameras from the form, whether their panels are visible or not, and sends the
	 * first one. Hidden cameras 3 and 4 contribute either the fixed values from CaricaDatiCameraIP
	 * or data loaded by the DVR/NVR button.
	 */
	private void InviaDatiIPCam(){
		// AttesaMP runs on its own thread, so the rest of this method goes on at once without
		// waiting for the 1000-millisecond call to return.
		new Thread(new Runnable() {
		    public void run() {
		  	  gest.conf.contpanel.conview.AttesaMP(1000L);
	    };
		}).start();
		
		// A fresh list on each press replaces the static reference, so code holding the old list
		// keeps the previous values.
		arrayipcam = new ArrayList<String[]>();
		String[] camip1 = new String[6];
		camip1[0] = iploc1.getText().toString();
		camip1[1] = port1.getText().toString();
		camip1[2] = ipstat1.getText().toString();
		camip1[3] = us1.getText().toString();
		camip1[4] = ps1.getText().toString();
		// The combo index is stored as a decimal string, which is the same encoding
		// CaricaDatiCameraIP parses back from column 5.
		camip1[5] = comboBox1.getSelectedIndex() +"";
		
		String[] camip2 = new String[6];
		camip2[0] = iploc2.getText().toString();
		camip2[1] = port2.getText().toString();
		camip2[2] = ipstat2.getText().toString();
		camip2[3] = us2.getText().toString();
		camip2[4] = ps2.getText().toString();
		camip2[5] = comboBox2.getSelectedIndex() +"";
		
		String[] camip3 = new String[6];
		String[] camip4 = new String[6];
			camip3[0] = iploc3.getText().toString();
			camip3[1] = port3.getText().toString();
			camip3[2] = ipstat3.getText().toString();
			camip3[3] = us3.getText().toString();
			camip3[4] = ps3.getText().toString();
			camip3[5] = comboBox3.getSelectedIndex() +"";
		
			camip4[0] = iploc4.getText().toString();
			camip4[1] = port4.getText().toString();
			camip4[2] = ipstat4.getText().toString();
			camip4[3] = us4.getText().toString();
			camip4[4] = ps4.getText().toString();
			camip4[5] = comboBox4.getSelectedIndex() +"";
			
		// Inserting at 0, 1, 2, 3 into an empty list is the same as appending, so row i is camera
		// i + 1.
		arrayipcam.add(0, camip1);
		arrayipcam.add(1, camip2);
		arrayipcam.add(2, camip3);
		arrayipcam.add(3, camip4);
		
		// Only row 0 goes into this message, and rows 1 to 3 stay in arrayipcam. The six values
		// are joined with commas after the prefix; for example, fields a, b, c, d, e and combo
		// index 1 give "IPCAM1:a,b,c,d,e,1".
		gest.conf.sendMessage("IPCAM1:"+arrayipcam.get(0)[0]+","+arrayipcam.get(0)[1]+","+arrayipcam.get(0)[2]+","+arrayipcam.get(0)[3]+","+arrayipcam.get(0)[4]+","+arrayipcam.get(0)[5]);
		
	}
}
