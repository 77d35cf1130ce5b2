/*
 * Builds a fixed-layout Swing panel with two bordered groups. One group shows the local IP, MAC
 * address and hostname read-only; the other collects a cloud user name, a password and a remote
 * MAC address. LoadData fills the fields from the configuration array and remote MAC held by
 * ContainerPanel.conview.socketClient.gestAz. GetData reads the six fields back in a fixed order,
 * and the second button sends them as one CHDREMOTE message through ContainerPanel.conview. The
 * field references are static, so each new instance replaces them, and LoadData and GetData act on
 * the latest one.
 */
package swing;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.CharBuffer;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

public class CloudNetParameter extends JPanel {
	/**
	 * Static and reloaded by each constructor call, so the locale passed last applies to any later
	 * lookup.
	 */
	private static ResourceBundle BUNDLE = null;
	public static JTextField hostname;
	public static JTextField iplocale;
	public static JTextField macaddress;
	public static JTextField usercloud;
	public static JPasswordField passcloud;
	public static JFormattedTextField macremoto;
	public static JPanel panel_1;
	private Locale local;
	/**
	 * Owning container; the first button hides its panels and asks it to remove a component.
	 */
	private ContainerPanel contp; 
	/**
	 * Create the panel.
	 */
	public CloudNetParameter(Locale locale,ContainerPanel contPanel) {
		contp = contPanel; 
		local = locale;
		// Labels come from the swing.messages bundle for the given locale; a missing key throws
		// MissingResourceException and stops construction.
		BUNDLE = ResourceBundle.getBundle("swing.messages", local);
		// With no layout manager every child needs explicit bounds, which each setBounds call
		// below supplies.
		setLayout(null);
		this.setBounds(0, 0, 960, 679);
		
		
		JPanel panel = new JPanel();
		panel.setVisible(true);
		// Stacks a titled border outside a rounded 2-pixel blue line; panel.setBounds follows on
		// the same line.
		panel.setBorder(new CompoundBorder(new TitledBorder(UIManager.getBorder("Button.border"), BUNDLE.getString("keyimpg_eightyone"),TitledBorder.LEADING,
				TitledBorder.TOP, null, new Color(64, 64, 64)), new LineBorder(new Color(0, 0, 255), 2, true)));		panel.setBounds(26, 34, 648, 219);
		add(panel);
		panel.setLayout(null);
		
		JLabel lblIpLocale = new JLabel(BUNDLE.getString("keyimpg_two"));
		lblIpLocale.setFont(new Font("Verdana", Font.BOLD, 12));
		lblIpLocale.setBounds(36, 47, 120, 20);
		panel.add(lblIpLocale);
		
		iplocale = new JTextField();
		// Read-only: the three fields in this group only display values written by LoadData.
		iplocale.setEditable(false);
		iplocale.setFont(new Font("Verdana", Font.BOLD, 13));
		iplocale.setText("");
		iplocale.setForeground(Color.WHITE);
		iplocale.setBackground(Color.DARK_GRAY);
		iplocale.setColumns(10);
		iplocale.setBounds(224, 43, 180, 30);
		panel.add(iplocale);
		
		JLabel lblMacaddress = new JLabel(BUNDLE.getString("keyimpg_sixteen"));
		lblMacaddress.setFont(new Font("Verdana", Font.BOLD, 12));
		lblMacaddress.setBounds(36, 90, 120, 20);
		panel.add(lblMacaddress);
		
		macaddress = new JTextField();
		macaddress.setEditable(false);
		macaddress.setFont(new Font("Verdana", Font.BOLD, 13));
		// Placeholder text shown until LoadData overwrites it.
		macaddress.setText("CIAO");
		macaddress.setForeground(Color.WHITE);
		macaddress.setBackground(Color.DARK_GRAY);
		macaddress.setColumns(10);
		macaddress.setBounds(224, 86, 180, 30);
		panel.add(macaddress);
		
		JLabel lblHostname = new JLabel(BUNDLE.getString("keyimpg_seventynine"));
		lblHostname.setBounds(36, 138, 120, 20);
		panel.add(lblHostname);
		lblHostname.setFont(new Font("Verdana", Font.BOLD, 12));
		hostname = new JTextField();
		hostname.setEditable(false);
		hostname.setFont(new Font("Verdana", Font.BOLD, 13));
		hostname.setText("CIAO");
		hostname.setForeground(Color.WHITE);
		hostname.setBackground(Color.DARK_GRAY);
		hostname.setBounds(224, 134, 180, 30);
		panel.add(hostname);
		hostname.setColumns(10);
		JButton btnNewButton = new JButton(BUNDLE.getString("keyimpg_eightythree"));
		btnNewButton.setFont(new Font("Verdana", Font.BOLD, 12));

		
		btnNewButton.addActionListener(

			      new ActionListener() {
			            public void actionPerformed(ActionEvent e) {
			    				// Hides both of the container's panels, then passes 11 to
			    				// removeComponent.
			    				contp.panel.setVisible(false);
			    				contp.contenitorpanel.setVisible(false);
			    				contp.removeComponent(11);   

			            }
			    		

			        });
		btnNewButton.setBounds(414, 44, 180, 29);
		panel.add(btnNewButton);
		
		panel_1 = new JPanel();
		panel_1.setBorder(new CompoundBorder(new TitledBorder(UIManager.getBorder("Button.border"), BUNDLE.getString("keyimpg_eightytwo"), TitledBorder.LEADING, TitledBorder.TOP, null, null), new LineBorder(new Color(0, 0, 255), 2, true)));
		panel_1.setBounds(26, 250, 648, 203);
		add(panel_1);
		panel_1.setLayout(null);
		
		// These two labels are fixed English text and are not taken from the bundle.
		JLabel lblUsername = new JLabel("Username Cloud");
		lblUsername.setFont(new Font("Verdana", Font.BOLD, 12));
		lblUsername.setBounds(21, 30, 120, 30);
		panel_1.add(lblUsername);
		
		usercloud = new JTextField();
		usercloud.setFont(new Font("Verdana", Font.BOLD, 12));
		usercloud.setBounds(151, 31, 150, 30);
		panel_1.add(usercloud);
		usercloud.setColumns(10);
		
		JLabel lblPassword = new JLabel("Password Cloud");
		lblPassword.setFont(new Font("Verdana", Font.BOLD, 12));
		lblPassword.setBounds(21, 84, 120, 30);
		panel_1.add(lblPassword);
		
		passcloud = new JPasswordField();
		passcloud.setFont(new Font("Verdana", Font.BOLD, 12));
		passcloud.setBounds(151, 84, 150, 30);
		panel_1.add(passcloud);
		
		JLabel lblMacaddress_1 = new JLabel(BUNDLE.getString("keyimpg_eighty"));
		lblMacaddress_1.setFont(new Font("Verdana", Font.BOLD, 12));
		lblMacaddress_1.setBounds(341, 29, 253, 30);
		panel_1.add(lblMacaddress_1);

		MaskFormatter formatter = null;
		try {  
		    // In the mask, A accepts a letter or digit and the quoted colon is a literal, so the
		    // field takes six pairs such as 00:1A:2B:3C:4D:5E.
		    formatter = new MaskFormatter( "AA':AA':AA':AA':AA':AA" );  
		} catch (ParseException e1) 
		{  
		    // On a mask error formatter stays null, and the field below is built with no
		    // formatter.
		    e1.printStackTrace();  
		} 

		macremoto = new JFormattedTextField(formatter);
		macremoto.setFont(new Font("Verdana", Font.BOLD, 12));
		macremoto.setColumns(10);
		macremoto.setBounds(341, 57, 200, 30);
		panel_1.add(macremoto);
		
		JButton button = new JButton(BUNDLE.getString("keyimpg_eightyfour"));
		button.addActionListener(

			      new ActionListener() {
			            public void actionPerformed(ActionEvent e) {
			            	// The indices follow GetData's order, so the message reads
			            	// CHDREMOTE:<local MAC>,<remote MAC>,<cloud user>,<password>, e.g.
			            	// CHDREMOTE:AA:BB:CC:DD:EE:FF,00:11:22:33:44:55,user1,pw.
			            	ArrayList<String> dtcloud = GetData();
			    			ContainerPanel.conview.sendMessage("CHDREMOTE:"+dtcloud.get(2).toString()+","+dtcloud.get(5).toString()+","+dtcloud.get(3).toString()+","+dtcloud.get(4).toString());
			            }
			    		

			        });
		button.setFont(new Font("Verdana", Font.BOLD, 12));
		button.setBounds(408, 147, 216, 29);
		panel_1.add(button);
	}
	
	/**
	 * Copies configuration entries 1, 6 and 7 into the IP, MAC and hostname fields and the stored
	 * remote MAC into the masked field; conview and its socket client must already exist.
	 */
	public void LoadData(){
		CloudNetParameter.iplocale.setText(ContainerPanel.conview.socketClient.gestAz.configurazione[1]);
		CloudNetParameter.macaddress.setText(ContainerPanel.conview.socketClient.gestAz.configurazione[6]);
		CloudNetParameter.hostname.setText(ContainerPanel.conview.socketClient.gestAz.configurazione[7]);
		CloudNetParameter.macremoto.setText(ContainerPanel.conview.socketClient.gestAz.macremoto);
	}
	/**
	 * Returns six strings in the fixed order IP, hostname, local MAC, cloud user, password, remote
	 * MAC, and callers index by these positions.
	 */
	public ArrayList<String> GetData(){
		ArrayList<String> data = new ArrayList<>();
		data.add(iplocale.getText().trim().toString());
		data.add(hostname.getText().trim().toString());
		data.add(macaddress.getText().trim().toString());
		data.add(usercloud.getText().trim().toString());
		// The password is copied from its char array into a String and, unlike the other fields,
		// is not trimmed, so leading and trailing spaces are kept.
		data.add(CharBuffer.wrap(passcloud.getPassword()).toString());
		data.add(macremoto.getText().trim().toString());
		return data;
	}
}
