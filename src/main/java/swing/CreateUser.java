/*
 * Builds an account-administration panel that stays behind a code prompt until the user enters the
 * code held in ConnectionView.codeField. A matching code calls TypeCode, which hides the prompt
 * and shows a tabbed pane. A wrong code calls GestioneAccesso, which shows an error dialog. The
 * tabs handle four jobs: changing the master account's credentials and its exit, master and
 * technician codes; building a new user's per-exit and per-entry selections; and a user table with
 * combo-box and checkbox cells. Each change form checks its fields locally, asks for confirmation,
 * then sends one comma-separated text command ending in a NUL character through the shared static
 * conview. The selections live in three 32-slot integer lists indexed by the exit and entry combo
 * positions, and the save button turns them into digit strings.
 */
package swing;

import function.AutoCompleteComboBox;
import function.SocketClient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.CharBuffer;
import java.util.ArrayList;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DropMode;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class CreateUser extends JPanel {
	/**
	 * Set to the most recently built instance in the constructor, so the static GestioneAccesso
	 * has a dialog parent; if several panels are built, dialogs attach to the newest one.
	 */
	private static CreateUser cuser;
	/**
	 * Public and static and never assigned here; every change button calls sendMessage on it, so
	 * it must be set before any of those buttons is pressed.
	 */
	public static ConnectionView conview;
	private JTextField nuserfield;
	private JPasswordField npassfield;
	private JTextField noutetic;
	private JTextField nouttemp;
	private JTextField ninetic;
	private JPanel nuserusc;
	private JLabel lblicon;
	private JLabel lblcerca;
	private JButton btnsearch;
	private AutoCompleteComboBox combosearch;
	private AutoCompleteComboBox ucomboBox;
	private AutoCompleteComboBox icomboBox;
	private AutoCompleteComboBox icombo;
	private AutoCompleteComboBox typeuser;
	private JPasswordField fieldcode;
	private JPanel panelcode;
	private JTabbedPane tabbedPane;
	private JPanel useraddpanel;
	private JPanel masterpanel;
	private JPanel userview;
	private JPanel tecnicopanel;
	private JLabel validateuserlbl;
	private JTextField oldusern;
	private JPasswordField oldpass;
	private JTextField newusern;
	private JPasswordField newpass;
	private JTextField cusern;
	private JPasswordField cpass;
	private JPasswordField olduscite;
	private JPasswordField newuscite;
	private JPasswordField cuscite;
	private JPasswordField oldmaster;
	private JPasswordField newmaster;
	private JPasswordField cmaster;
	private JPasswordField oldtecnico;
	private JPasswordField newtecnico;
	private JPasswordField ctecnico;
	/**
	 * Reset at each press of the account-change button; userb turns true once the new-password
	 * part is accepted or kept, passb once the new-username part is, and the logsave command goes
	 * out only when both are true.
	 */
	private boolean userb = false;
	private boolean passb  = false;
	private JTable table;
	private MyComboBoxEditor mycombo;
	private MyComboBoxRenderer mycomborender;
	private MyCheckBoxEditor mycheck;
	private MyCheckBoxRender mycheckrender;
	/**
	 * Assigned later in the constructor; the combo listeners declared earlier read it only when
	 * they fire, which is after construction has finished.
	 */
	private final JCheckBox chkoutselect;
	private final JCheckBox chkinselect;
	/**
	 * One slot per exit index, 0 to 31, holding 1 when that exit is selected and 0 otherwise; it
	 * is indexed by ucomboBox's selected index.
	 */
	private ArrayList<Integer> aselectout;
	/**
	 * Same scheme as aselectout, but for entries, indexed by icomboBox's selected index.
	 */
	private ArrayList<Integer> aselectin;
	/**
	 * For each exit index, stores the index chosen in icombo (0 or 1), so every exit keeps its own
	 * icon choice.
	 */
	private ArrayList<Integer> aselectico;
	
	public CreateUser() {
		
		// Absolute positioning throughout: every child gets explicit bounds inside a fixed 960x679
		// area, and the code prompt and the tab pane overlap exactly.
		this.setLayout(null);
		this.setBounds(0, 0, 960, 679);
		cuser = this;
		
		// Pre-filled with 32 zeros because the listeners use set(index, value), which needs the
		// slot to exist already; a combo position of 32 or more would be out of range.
		aselectout = new ArrayList<Integer>(32);
		for(int i=0;i<32;i++) aselectout.add(i, 0);
		aselectin = new ArrayList<Integer>(32);
		for(int i=0;i<32;i++) aselectin.add(i, 0);
		aselectico = new ArrayList<Integer>(32);
		for(int i=0;i<32;i++) aselectico.add(i, 0);
		
		// Hidden until TypeCode reveals it; until then panelcode, added later, fills the same
		// area.
		tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setVisible(false);
		tabbedPane.setBounds(0,0,960,679);
		this.add(tabbedPane);
		
		masterpanel = new JPanel();
		tabbedPane.addTab("Gestione account Master", null, masterpanel, null);
		masterpanel.setLayout(null);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new TitledBorder(null, "Cambio Username e Password", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_2.setBounds(10, 11, 884, 227);
		masterpanel.add(panel_2);
		panel_2.setLayout(null);
		
		JLabel lblNewLabel_1 = new JLabel("Username attuale(*)");
		lblNewLabel_1.setBounds(10, 52, 150, 30);
		panel_2.add(lblNewLabel_1);
		lblNewLabel_1.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		oldusern = new JTextField();
		oldusern.setBounds(170, 49, 159, 33);
		oldusern.setColumns(10);
		panel_2.add(oldusern);
		
		JLabel lblPasswordAttuale = new JLabel("Password attuale(*)");
		lblPasswordAttuale.setBounds(365, 52, 150, 30);
		panel_2.add(lblPasswordAttuale);
		lblPasswordAttuale.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		oldpass = new JPasswordField();
		oldpass.setBounds(525, 49, 159, 33);
		oldpass.setColumns(10);
		panel_2.add(oldpass);
		
		JLabel lblNuovoUsername= new JLabel("Nuovo Username");
		lblNuovoUsername.setBounds(10, 110, 124, 30);
		panel_2.add(lblNuovoUsername);
		lblNuovoUsername.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		newusern = new JTextField();
		newusern.setBounds(170, 107, 159, 33);
		newusern.setColumns(10);
		panel_2.add(newusern);
		
		JLabel lblNuovaPassword = new JLabel("Nuova Password");
		lblNuovaPassword.setBounds(10, 151, 124, 30);
		panel_2.add(lblNuovaPassword);
		lblNuovaPassword.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		newpass = new JPasswordField();
		newpass.setBounds(170, 148, 159, 33);
		newpass.setColumns(10);
		panel_2.add(newpass);
		
		JLabel lblConfermaNuovoUsername = new JLabel("<html>Conferma <br> nuovo username</html>");
		lblConfermaNuovoUsername.setBounds(365, 110, 124, 30);
		panel_2.add(lblConfermaNuovoUsername);
		lblConfermaNuovoUsername.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		cusern = new JTextField();
		cusern.setBounds(525, 107, 159, 33);
		cusern.setColumns(10);
		panel_2.add(cusern);
		
		JLabel lblconfermaNuovaPassword = new JLabel("<html>Conferma <br> nuova password</html>");
		lblconfermaNuovaPassword.setBounds(365, 151, 124, 30);
		panel_2.add(lblconfermaNuovaPassword);
		lblconfermaNuovaPassword.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		cpass = new JPasswordField();
		cpass.setBounds(525, 148, 159, 33);
		cpass.setColumns(10);
		panel_2.add(cpass);
		
		JLabel lblNewLabel_2 = new JLabel("*campo obbligatorio");
		lblNewLabel_2.setBounds(10, 205, 114, 14);
		panel_2.add(lblNewLabel_2);
		
		JButton btnNewButton_1 = new JButton("Cambia dati account");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Both current username and current password must be non-blank after trimming; if
				// either is blank, only the warning is shown.
				if(CharBuffer.wrap(oldpass.getPassword()).toString().trim().length()==0 || oldusern.getText().toString().trim().length()==0){
					JOptionPane.showMessageDialog(CreateUser.this, "Username e password attuali nulli", "Attenzione",JOptionPane.PLAIN_MESSAGE);
				}
				else{
					int act = JOptionPane.showConfirmDialog(CreateUser.this, "Vuoi veramente cambiare i dati account?", "Attenzione", JOptionPane.YES_NO_OPTION);
					
					if(act == JOptionPane.YES_OPTION){
		
						// Cleared here so that a previous press's outcome can't let a half-checked
						// change through.
						userb = false;
						passb = false;
						// All four new fields blank means there is nothing to change, so the
						// handler stops after the warning.
						if(CharBuffer.wrap(newpass.getPassword()).toString().trim().length()==0 && CharBuffer.wrap(cpass.getPassword()).toString().trim().length()==0 && newusern.getText().toString().trim().length()==0 && cusern.getText().toString().trim().length()==0){
							JOptionPane.showMessageDialog(CreateUser.this, "Username e password nuovi nulli", "Attenzione",JOptionPane.PLAIN_MESSAGE);
						}
						else{
							// With both new-password fields blank, the user may keep the current
							// password; on yes it is copied into newpass so the message carries it
							// as the new value, and on no userb stays false and nothing is sent.
							if(CharBuffer.wrap(newpass.getPassword()).toString().trim().length()==0 && CharBuffer.wrap(cpass.getPassword()).toString().trim().length()==0){
								int act2 = JOptionPane.showConfirmDialog(CreateUser.this, "I campi nuova password e conferma password sono nulli mantenere la password attuale?", "Attenzione", JOptionPane.YES_NO_OPTION);
								if(act2 == JOptionPane.YES_OPTION){
									
									newpass.setText(CharBuffer.wrap(oldpass.getPassword()).toString());
									userb = true;
								}
								
							}
							else if(!CharBuffer.wrap(newpass.getPassword()).toString().trim().equals(CharBuffer.wrap(cpass.getPassword()).toString().trim())){
								// The mismatch also clears both username fields, so the username
								// check below then sees them blank and asks about keeping the
								// current username; even on yes userb is still false and nothing
								// is sent.
								JOptionPane.showMessageDialog(CreateUser.this, "Password non corrispondenti", "Attenzione",JOptionPane.PLAIN_MESSAGE);
								newpass.setText("");
								cpass.setText("");
								newusern.setText("");
								cusern.setText("");
							}
							else{userb=true;}
							// The same keep, mismatch or accept logic as for the password, driving
							// passb instead.
							if(newusern.getText().toString().trim().length()==0 && cusern.getText().toString().trim().length()==0){
								int act3 = JOptionPane.showConfirmDialog(CreateUser.this, "I campi nuovo username e conferma username sono nulli mantenere lo username attuale?", "Attenzione", JOptionPane.YES_NO_OPTION);
								if(act3 == JOptionPane.YES_OPTION){
									
									// Copies the current username so the message repeats it as the
									// new one.
									newusern.setText(oldusern.getText());
									passb =true;
								}
							}
							else if(!newusern.getText().toString().trim().equals(cusern.getText().toString().trim())){
								// Clears all four new fields, so a retry starts from empty inputs.
								JOptionPane.showMessageDialog(CreateUser.this, "Username non corrispondenti", "Attenzione",JOptionPane.PLAIN_MESSAGE);
								newpass.setText("");
								cpass.setText("");
								newusern.setText("");
								cusern.setText("");
							}
							else{passb=true;}
							// The command goes out only if both parts were accepted in this same
							// press.
							if(userb && passb){
							    
							    // Field order is old user, old password, new user, new password.
							    // Values are sent untrimmed although the comparisons trimmed them.
							    // Example: current admin/1234, password kept, new username op
							    // gives "logsave:admin,1234,op,1234" plus the NUL character.
							    conview.sendMessage("logsave:"+oldusern.getText().toString()+","+CharBuffer.wrap(oldpass.getPassword()).toString()+","+newusern.getText().toString()+","+CharBuffer.wrap(newpass.getPassword()).toString()+"\000");
								
							}
							
						}
					}
				}
			}
		});
		btnNewButton_1.setBounds(743, 189, 131, 30);
		panel_2.add(btnNewButton_1);
		
		JPanel panel_3 = new JPanel();
		// The exit-code form follows the same pattern as the master and technician code forms:
		// current code required, confirmation, a new code and its repeat that must match, then one
		// command.
		panel_3.setBorder(new TitledBorder(null, "Cambio Codice uscite", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_3.setLayout(null);
		panel_3.setBounds(10, 249, 339, 198);
		masterpanel.add(panel_3);
		
		JLabel lblCodiceAttuale = new JLabel("Codice attuale");
		lblCodiceAttuale.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblCodiceAttuale.setBounds(10, 21, 124, 30);
		panel_3.add(lblCodiceAttuale);
		
		olduscite = new JPasswordField();
		olduscite.setColumns(10);
		olduscite.setBounds(144, 21, 159, 33);
		panel_3.add(olduscite);
		
		JLabel lblNuovoCodice = new JLabel("Nuovo Codice");
		lblNuovoCodice.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblNuovoCodice.setBounds(10, 62, 124, 30);
		panel_3.add(lblNuovoCodice);
		
		newuscite = new JPasswordField();
		newuscite.setColumns(10);
		newuscite.setBounds(144, 62, 159, 33);
		panel_3.add(newuscite);
		
		JLabel lblconfermaNuovoCodice = new JLabel("<html>Conferma <br> nuovo codice</html>");
		lblconfermaNuovoCodice.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblconfermaNuovoCodice.setBounds(10, 106, 124, 30);
		panel_3.add(lblconfermaNuovoCodice);
		
		cuscite = new JPasswordField();
		cuscite.setColumns(10);
		cuscite.setBounds(144, 106, 159, 33);
		panel_3.add(cuscite);
		
		JButton btnCambiaCodiceUscite = new JButton("Cambia codice uscite");
		btnCambiaCodiceUscite.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(CharBuffer.wrap(olduscite.getPassword()).toString().trim().length()==0){
					JOptionPane.showMessageDialog(CreateUser.this, "Codice attuale nullo", "Attenzione",JOptionPane.PLAIN_MESSAGE);
				}
				else{
					int act = JOptionPane.showConfirmDialog(CreateUser.this, "Vuoi veramente cambiare il codice uscite?", "Attenzione", JOptionPane.YES_NO_OPTION);
				
					if(act == JOptionPane.YES_OPTION){
					
						// Stops only when both new-code fields are blank; if just one is blank,
						// the equality test below fails and the mismatch warning is shown instead.
						if(CharBuffer.wrap(newuscite.getPassword()).toString().trim().length()==0 && CharBuffer.wrap(cuscite.getPassword()).toString().trim().length()==0){
							JOptionPane.showMessageDialog(CreateUser.this, "Nuovo codice nullo", "Attenzione",JOptionPane.PLAIN_MESSAGE);
						}
						else{
							if(CharBuffer.wrap(newuscite.getPassword()).toString().trim().equals(CharBuffer.wrap(cuscite.getPassword()).toString().trim())){
								// Sends the current and new code, untrimmed, after the CHCODEB:
								// prefix; the match test above compared trimmed values.
								conview.sendMessage("CHCODEB:"+CharBuffer.wrap(olduscite.getPassword()).toString()+","+CharBuffer.wrap(newuscite.getPassword()).toString()+"\000");
								
							}else{
								JOptionPane.showMessageDialog(CreateUser.this, "Codici non corrispondenti.", "Attenzione",JOptionPane.PLAIN_MESSAGE);
								
							}
						}
					}
				}
			}
		});
		btnCambiaCodiceUscite.setBounds(178, 164, 151, 23);
		panel_3.add(btnCambiaCodiceUscite);
		
		JPanel panel_4 = new JPanel();
		panel_4.setBorder(new TitledBorder(null, "Cambio codice master", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_4.setLayout(null);
		panel_4.setBounds(381, 249, 339, 198);
		masterpanel.add(panel_4);
		
		JLabel label_2 = new JLabel("Codice attuale");
		label_2.setFont(new Font("Tahoma", Font.BOLD, 13));
		label_2.setBounds(10, 23, 124, 30);
		panel_4.add(label_2);
		
		oldmaster = new JPasswordField();
		oldmaster.setColumns(10);
		oldmaster.setBounds(144, 23, 159, 33);
		panel_4.add(oldmaster);
		
		JLabel label_3 = new JLabel("Nuovo Codice");
		label_3.setFont(new Font("Tahoma", Font.BOLD, 13));
		label_3.setBounds(10, 64, 124, 30);
		panel_4.add(label_3);
		
		newmaster = new JPasswordField();
		newmaster.setColumns(10);
		newmaster.setBounds(144, 64, 159, 33);
		panel_4.add(newmaster);
		
		JLabel label_4 = new JLabel("<html>Conferma <br> nuovo codice</html>");
		label_4.setFont(new Font("Tahoma", Font.BOLD, 13));
		label_4.setBounds(10, 108, 124, 30);
		panel_4.add(label_4);
		
		cmaster = new JPasswordField();
		cmaster.setColumns(10);
		cmaster.setBounds(144, 108, 159, 33);
		panel_4.add(cmaster);
		
		JButton btnCambiaCodiceMaster = new JButton("Cambia codice master");
		btnCambiaCodiceMaster.setBounds(178, 164, 151, 23);
		btnCambiaCodiceMaster.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// The current master code must be non-blank after trimming before confirmation is
				// even requested.
				if(CharBuffer.wrap(oldmaster.getPassword()).toString().trim().length()==0){
					JOptionPane.showMessageDialog(CreateUser.this, "Codice attuale nullo", "Attenzione",JOptionPane.PLAIN_MESSAGE);
				}
				else{
					int act = JOptionPane.showConfirmDialog(CreateUser.this, "Vuoi veramente cambiare il codice master?", "Attenzione", JOptionPane.YES_NO_OPTION);
					
					if(act == JOptionPane.YES_OPTION){
						
						if(CharBuffer.wrap(newmaster.getPassword()).toString().trim().length()==0 && CharBuffer.wrap(cmaster.getPassword()).toString().trim().length()==0){
							JOptionPane.showMessageDialog(CreateUser.this, "Nuovo codice nullo", "Attenzione",JOptionPane.PLAIN_MESSAGE);
						}
						else{
							if(CharBuffer.wrap(newmaster.getPassword()).toString().trim().equals(CharBuffer.wrap(cmaster.getPassword()).toString().trim())){
								// Same format as the exit-code command, with the CHCODEM: prefix.
								conview.sendMessage("CHCODEM:"+CharBuffer.wrap(oldmaster.getPassword()).toString()+","+CharBuffer.wrap(newmaster.getPassword()).toString()+"\000");
								
								
							}else{
								JOptionPane.showMessageDialog(CreateUser.this, "Codici non corrispondenti.", "Attenzione",JOptionPane.PLAIN_MESSAGE);
								
							}
						}
					}
				}
			}
		});
		panel_4.add(btnCambiaCodiceMaster);
		
		JCheckBox chckbxBloccoCodiceTecnico = new JCheckBox("Blocco codice tecnico");
		chckbxBloccoCodiceTecnico.setBounds(10, 465, 165, 23);
		masterpanel.add(chckbxBloccoCodiceTecnico);
		
		
		//Gestione utenti
		
		nuserusc = new JPanel();
		// The user-management tab: an action selector, a search row shown only for editing, and a
		// hidden form for a new user.
		tabbedPane.addTab("Gestione utenti", null, nuserusc, null);
		nuserusc.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		nuserusc.setLayout(null);
		
		// Index 0 (blank) changes nothing. Index 1 hides the search widgets and shows the new-user
		// form. Index 2 shows the search widgets but leaves the form as it was, so it stays
		// visible if option 1 was picked before.
		JComboBox comboBox_3 = new JComboBox();
		comboBox_3.setBounds(12, 69, 200, 42);
		comboBox_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				
					switch(comboBox_3.getSelectedIndex()){
					case 0:
						
					break;
					case 1:
						lblcerca.setVisible(false);
						combosearch.setVisible(false);
						btnsearch.setVisible(false);
						useraddpanel.setVisible(true);
					break;
					case 2:
						lblcerca.setVisible(true);
						combosearch.setVisible(true);
						btnsearch.setVisible(true);
					break;
					}
					CreateUser.this.repaint();
			}
		});
		comboBox_3.setModel(new DefaultComboBoxModel(new String[] {"", "Crea nuovo utente", "Modifica utente"}));
		nuserusc.add(comboBox_3);
		
		JLabel lblNewLabel = new JLabel("Seleziona l'azione da eseguire");
		lblNewLabel.setBounds(12, 45, 200, 14);
		nuserusc.add(lblNewLabel);
		lblNewLabel.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		// Shown only after "Modifica utente" is chosen in the action selector.
		combosearch = new AutoCompleteComboBox(false);
		combosearch.setVisible(false);
		combosearch.setBounds(259, 68, 213, 42);
		nuserusc.add(combosearch);
		
		lblcerca = new JLabel("Cerca utente per username");
		lblcerca.setVisible(false);
		lblcerca.setBounds(260, 48, 200, 14);
		nuserusc.add(lblcerca);
		lblcerca.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		btnsearch = new JButton("Conferma");
		btnsearch.setVisible(false);
		btnsearch.setBounds(509, 69, 89, 32);
		nuserusc.add(btnsearch);
		
		// Made visible by option 1 of the action selector or by the Conferma search button.
		useraddpanel = new JPanel();
		useraddpanel.setVisible(false);
		useraddpanel.setBounds(10, 156, 936, 477);
		useraddpanel.setLayout(null);
		nuserusc.add(useraddpanel);
		
		JLabel lblEtichettaIngresso = new JLabel("Etichetta ingresso");
		lblEtichettaIngresso.setBounds(10, 350, 139, 35);
		useraddpanel.add(lblEtichettaIngresso);
		lblEtichettaIngresso.setFont(new Font("Tahoma", Font.BOLD, 14));
		
		ninetic = new JTextField();
		// Disabled and read-only; it only mirrors the entry label picked in icomboBox.
		ninetic.setEnabled(false);
		ninetic.setEditable(false);
		ninetic.setBounds(10, 381, 200, 35);
		useraddpanel.add(ninetic);
		ninetic.setColumns(10);
		
		JLabel lblNIngressi = new JLabel("Ingressi");
		lblNIngressi.setBounds(12, 273, 95, 35);
		useraddpanel.add(lblNIngressi);
		lblNIngressi.setFont(new Font("Tahoma", Font.BOLD, 14));
		
		icomboBox = new AutoCompleteComboBox(false);
		icomboBox.setBounds(10, 304, 97, 35);
		// Copies the chosen label into the combo's editor component and into ninetic, then sets
		// the checkbox from aselectin at that index; the checkbox's own listener then writes the
		// same value back.
		icomboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				((JTextField) icomboBox.getEditor().getEditorComponent()).setText((String) icomboBox.getSelectedItem());
				ninetic.setText(icomboBox.getSelectedItem().toString());
				if(aselectin.get(icomboBox.getSelectedIndex()).equals(1)){
					
					chkinselect.setSelected(true);
					chkinselect.setText("Ingresso selezionato");
					
				}else{
					
					chkinselect.setSelected(false);
					chkinselect.setText("Ingresso non selezionato");
				}
			}
		});
		useraddpanel.add(icomboBox);
		
		chkinselect = new JCheckBox("Ingresso non selezionata");
		chkinselect.setBounds(140, 310, 200, 23);
		chkinselect.setFont(new Font("Tahoma", Font.BOLD, 13));
		// Fires on any state change of the checkbox, whether from a click or from the combo
		// listener's setSelected, and stores 1 or 0 at the entry index currently selected in
		// icomboBox.
		chkinselect.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent changeEvent) {
				 if (chkinselect.isSelected()) {
					aselectin.set(icomboBox.getSelectedIndex(), 1);
					chkinselect.setText("Ingresso selezionato");
					
				}else{
					aselectin.set(icomboBox.getSelectedIndex(), 0);
					chkinselect.setText("Ingresso non selezionato");
				}
				
			}
		});
		useraddpanel.add(chkinselect);
		
		JLabel lblEtichettaUscita = new JLabel("Etichetta uscita");
		lblEtichettaUscita.setBounds(10, 197, 139, 35);
		lblEtichettaUscita.setFont(new Font("Tahoma", Font.BOLD, 14));
		useraddpanel.add(lblEtichettaUscita);
		
		noutetic = new JTextField();
		noutetic.setEnabled(false);
		noutetic.setEditable(false);
		noutetic.setBounds(10, 228, 200, 35);
		noutetic.setColumns(10);
		useraddpanel.add(noutetic);
		
		JLabel lblTemporizzazione = new JLabel("Temporizzazione");
		lblTemporizzazione.setBounds(270, 197, 139, 35);
		lblTemporizzazione.setFont(new Font("Tahoma", Font.BOLD, 14));
		useraddpanel.add(lblTemporizzazione);
		
		nouttemp = new JTextField();
		nouttemp.setEnabled(false);
		nouttemp.setEditable(false);
		nouttemp.setBounds(270, 228, 200, 35);
		nouttemp.setColumns(10);
		useraddpanel.add(nouttemp);
		
		JLabel lblIconaUscita = new JLabel("Icona uscita");
		lblIconaUscita.setBounds(507, 197, 95, 35);
		useraddpanel.add(lblIconaUscita);
		lblIconaUscita.setFont(new Font("Tahoma", Font.BOLD, 14));
		
		icombo = new AutoCompleteComboBox(false);
		icombo.setBounds(505, 228, 97, 35);
		// Index 0 shows the first image and index 1 the second. The chosen index is saved under
		// the exit currently picked in ucomboBox; for example, with exit 3 picked, choosing "icona
		// 2" sets aselectico slot 3 to 1.
		icombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				switch(icombo.getSelectedIndex()){
				case 0:
					lblicon.setIcon(new ImageIcon(messagepanel.class.getResource("/res/udip75x75.png")));
				break;
				case 1:
					lblicon.setIcon(new ImageIcon(messagepanel.class.getResource("/res/ip_grigio.png")));
				break;
				}
				
				aselectico.set(ucomboBox.getSelectedIndex(), icombo.getSelectedIndex());
				
				((JTextField) icombo.getEditor().getEditorComponent()).setText((String) icombo.getSelectedItem());
				CreateUser.this.repaint();
			}
		});
		icombo.setModel(new DefaultComboBoxModel(new String[] {"icona 1", "icona 2"}));
		useraddpanel.add(icombo);
		
		// Starts without an image; it gets one only when icombo fires.
		lblicon = new JLabel("");
		lblicon.setBounds(623, 197, 71, 66);
		useraddpanel.add(lblicon);
		lblicon.setBackground(Color.DARK_GRAY);
		lblicon.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		
		JLabel lblNUscite = new JLabel("Uscite");
		lblNUscite.setBounds(12, 105, 95, 35);
		useraddpanel.add(lblNUscite);
		lblNUscite.setFont(new Font("Tahoma", Font.BOLD, 14));
		
		ucomboBox = new AutoCompleteComboBox(false);
		ucomboBox.setBounds(10, 136, 97, 35);
		// Shows the chosen exit label in noutetic, mirrors it into the editor component, and sets
		// chkoutselect from aselectout so the checkbox reflects that exit's stored flag.
		ucomboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				noutetic.setText(ucomboBox.getSelectedItem().toString());
				((JTextField) ucomboBox.getEditor().getEditorComponent()).setText((String) ucomboBox.getSelectedItem());
				
				if(aselectout.get(ucomboBox.getSelectedIndex()).equals(1)){
					
					chkoutselect.setSelected(true);
					chkoutselect.setText("Uscita selezionata");
					
				}else{
					
					chkoutselect.setSelected(false);
					chkoutselect.setText("Uscita non selezionata");
				}
			}
		});
		useraddpanel.add(ucomboBox);
		
		chkoutselect = new JCheckBox("Uscita non selezionata");
		chkoutselect.setBounds(144, 142, 200, 23);
		// Stores 1 or 0 at the exit index currently picked in ucomboBox, so switching exits and
		// back restores each exit's own checkbox state.
		chkoutselect.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent changeEvent) {
				 if (chkoutselect.isSelected()) {
					aselectout.set(ucomboBox.getSelectedIndex(), 1);
					chkoutselect.setText("Uscita selezionata");
					
				}else{
					aselectout.set(ucomboBox.getSelectedIndex(), 0);
					chkoutselect.setText("Uscita non selezionata");
				}
				
			}
		});
		useraddpanel.add(chkoutselect);
		chkoutselect.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		JLabel label = new JLabel("Username");
		label.setBounds(10, 28, 139, 35);
		useraddpanel.add(label);
		label.setFont(new Font("Tahoma", Font.BOLD, 14));
		
		nuserfield = new JTextField();
		nuserfield.setBounds(10, 59, 200, 35);
		// Validation runs on every focus loss and always ends in a dialog: a red border and the
		// "off" icon for empty text, a green border and the "on" icon otherwise.
		nuserfield.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent arg0) {
				
			}
			public void focusLost(FocusEvent arg0) {
				// Both tests accept only the empty string, so text made of spaces counts as valid.
				if(nuserfield.getText().equalsIgnoreCase("") || nuserfield.getText().isEmpty()){
					validateuserlbl.setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/validateoff.png")));
					validateuserlbl.setVisible(true);
					nuserfield.setBorder(BorderFactory.createMatteBorder(1, 1, 2, 2, Color.red));
					validateuserlbl.repaint();
					JOptionPane.showMessageDialog(CreateUser.this, "Username non valido o gi\ufffd in uso", "Attenzione",JOptionPane.PLAIN_MESSAGE);
				}
				else{
					if(!nuserfield.getText().equalsIgnoreCase("")){
						validateuserlbl.setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/validateon.png")));
						validateuserlbl.setVisible(true);
						nuserfield.setBorder(BorderFactory.createMatteBorder(1, 1, 2, 2, Color.green));
						validateuserlbl.repaint();
						JOptionPane.showMessageDialog(CreateUser.this, "Username valido", "Attenzione",JOptionPane.PLAIN_MESSAGE);
					}
				}
			}
		});
		useraddpanel.add(nuserfield);
		nuserfield.setColumns(10);
		
		JLabel label_1 = new JLabel("Password");
		label_1.setBounds(270, 28, 139, 35);
		useraddpanel.add(label_1);
		label_1.setFont(new Font("Tahoma", Font.BOLD, 14));
		
		npassfield = new JPasswordField();
		npassfield.setBounds(270, 59, 200, 35);
		useraddpanel.add(npassfield);
		npassfield.setColumns(10);
		
		typeuser = new AutoCompleteComboBox(false);
		// The leading empty entry lets the form start with no type chosen.
		typeuser.setModel(new DefaultComboBoxModel(new String[] {"", "Client", "Utente administrator"}));
		typeuser.setBounds(527, 59, 167, 35);
		typeuser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				((JTextField) typeuser.getEditor().getEditorComponent()).setText((String) typeuser.getSelectedItem());
			}
		});
		useraddpanel.add(typeuser);
		
		JLabel lblTipoUtente = new JLabel("Tipo utente");
		lblTipoUtente.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblTipoUtente.setBounds(527, 28, 95, 35);
		useraddpanel.add(lblTipoUtente);
		
		JButton saveuser = new JButton("<html><b>Salva nuovo utente</b></html>");
		
		saveuser.setHorizontalAlignment(SwingConstants.LEADING);
		saveuser.setHorizontalTextPosition(SwingConstants.LEADING);
		// Turns each 32-slot list into a 32-digit string in index order and shows the three
		// strings in successive dialogs. For example, with exits 0 and 2 selected, OUT reads 101
		// followed by 29 zeros; ICO holds the icon index for each exit.
		saveuser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				String out = "";
				for(int i = 0;i<aselectout.size();i++){
					// The first element is turned into a String by appending "", and every later
					// one is appended to that String.
					if(i==0) out=aselectout.get(i)+"";
					else out=out+aselectout.get(i);
				}
				String in = "";
				for(int i = 0;i<aselectin.size();i++){
					if(i==0) in=aselectin.get(i)+"";
					else in=in+aselectin.get(i);
				}
				String ico = "";
				for(int i = 0;i<aselectico.size();i++){
					if(i==0) ico=aselectico.get(i)+"";
					else ico=ico+aselectico.get(i);
				}
				
				JOptionPane.showMessageDialog(CreateUser.this, "OUT:"+out, "Attenzione",JOptionPane.PLAIN_MESSAGE);
				JOptionPane.showMessageDialog(CreateUser.this, "IN:"+in, "Attenzione",JOptionPane.PLAIN_MESSAGE);
				JOptionPane.showMessageDialog(CreateUser.this, "ICO:"+ico, "Attenzione",JOptionPane.PLAIN_MESSAGE);
			}
		});
		saveuser.setBounds(786, 431, 139, 35);
		useraddpanel.add(saveuser);
		
		validateuserlbl = new JLabel("");
		validateuserlbl.setHorizontalAlignment(SwingConstants.CENTER);
		validateuserlbl.setVisible(false);
		validateuserlbl.setBorder(new SoftBevelBorder(BevelBorder.RAISED, null, null, null, null));
		validateuserlbl.setBounds(215, 59, 35, 35);
		useraddpanel.add(validateuserlbl);
		
		userview = new JPanel();
		userview.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		tabbedPane.addTab("Vista Utenti", null, userview, null);
		userview.setLayout(null);
		
		// Columns 0, 2, 3 and 4 are read-only, leaving only column 1 (user type) and column 5
		// (block access) editable.
		table = new JTable(){
			public boolean isCellEditable(int rowIndex, int colIndex) {
				
				boolean f = true;
		        if ((colIndex == 0) || (colIndex == 2) || (colIndex == 3) ||(colIndex == 4)) {
		            f =false;
		        }else{
		        	f=true;
		        }
		                
		        return f;
			}
		};
		table.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setDropMode(DropMode.ON);
		table.setColumnSelectionAllowed(true);
		table.setCellSelectionEnabled(true);
		
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS );
		table.setRowHeight(40);
		
		
		// Fifteen empty rows and six columns; the header labels use HTML so they can wrap onto two
		// lines.
		table.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
			},
			new String[] {
				"Username", "Tipo Utente","<html>N° Uscite<br> controllate</html>", "<html>N° Ingressi <br>controllati</html>","<html>Data <br>Creazione</html>","<html>Blocca <br>Accesso</html>"
			}
		));
		table.getColumnModel().getColumn(0).setPreferredWidth(60);
		table.getColumnModel().getColumn(1).setPreferredWidth(100);
		table.getColumnModel().getColumn(1).setMinWidth(100);
		table.getColumnModel().getColumn(2).setPreferredWidth(40);
		table.getColumnModel().getColumn(3).setPreferredWidth(40);
		table.getColumnModel().getColumn(4).setPreferredWidth(40);
		table.getColumnModel().getColumn(5).setPreferredWidth(40);
		
		// The renderer and the editor each wrap their own combo built from this same list, so
		// table values should be one of these three strings.
		String[] values = {"Client","Utente administrator","Master"};
		mycombo = new MyComboBoxEditor(values);
		
		mycomborender = new MyComboBoxRenderer(values);
		TableColumn col = table.getColumnModel().getColumn(1);		
		TableColumn col2 = table.getColumnModel().getColumn(5);
		col.setCellEditor(mycombo);
		col.setCellRenderer(mycomborender);
		
		mycheck = new MyCheckBoxEditor();
		
		mycheckrender = new MyCheckBoxRender();
		col2.setCellEditor(mycheck);
		col2.setCellRenderer(mycheckrender);
		
		// Column 5 has to hold a non-null Boolean in every row, because the checkbox editor casts
		// and unboxes the cell value and would fail on null.
		for(int i3=0;i3<15;i3++) table.setValueAt(new Boolean(false), i3, 5);
		
		// The table is not inside a scroll pane, so its header is placed by hand just above it;
		// without this the column titles would not appear.
		JTableHeader header = table.getTableHeader();
		header.setBounds(10,10,830,45);
		
		table.setBounds(10,60,830,350);
		userview.add(header);
		userview.add(table);
		
		JButton btnNewButton_2 = new JButton("Salva permessi utenti");
		btnNewButton_2.setHorizontalAlignment(SwingConstants.LEADING);
		btnNewButton_2.setBounds(772, 508, 140, 37);
		userview.add(btnNewButton_2);
		
		
		// The technician tab has only the technician-code form, which follows the same checks as
		// the other code forms.
		tecnicopanel = new JPanel();
		tabbedPane.addTab("Gestione account Tecnico", null, tecnicopanel, null);
		tecnicopanel.setLayout(null);
		
		JPanel panel_5 = new JPanel();
		panel_5.setMinimumSize(new Dimension(300, 300));
		panel_5.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "Cambio Codice Tecnico", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		panel_5.setLayout(null);
		panel_5.setBounds(10, 20, 339, 198);
		tecnicopanel.add(panel_5);
		
		JLabel lblCodiceAttualet = new JLabel("Codice attuale");
		lblCodiceAttualet.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblCodiceAttualet.setBounds(10, 21, 124, 30);
		panel_5.add(lblCodiceAttualet);
		
		oldtecnico = new JPasswordField();
		oldtecnico.setColumns(10);
		oldtecnico.setBounds(144, 21, 159, 33);
		panel_5.add(oldtecnico);
		
		JLabel lblNuovoCodicet = new JLabel("Nuovo Codice");
		lblNuovoCodicet.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblNuovoCodicet.setBounds(10, 62, 124, 30);
		panel_5.add(lblNuovoCodicet);
		
		newtecnico = new JPasswordField();
		newtecnico.setColumns(10);
		newtecnico.setBounds(144, 62, 159, 33);
		panel_5.add(newtecnico);
		
		JLabel lblconfermaNuovoCodicet = new JLabel("<html>Conferma <br> nuovo codice</html>");
		lblconfermaNuovoCodicet.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblconfermaNuovoCodicet.setBounds(10, 106, 124, 30);
		panel_5.add(lblconfermaNuovoCodicet);
		
		ctecnico = new JPasswordField();
		ctecnico.setColumns(10);
		ctecnico.setBounds(144, 106, 159, 33);
		panel_5.add(ctecnico);
		
		JButton btnCambiaCodiceUscitet = new JButton("Cambia codice tecnico");
		btnCambiaCodiceUscitet.setBorder(new SoftBevelBorder(BevelBorder.RAISED, null, null, null, null));
		btnCambiaCodiceUscitet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(CharBuffer.wrap(oldtecnico.getPassword()).toString().trim().length()==0){
					JOptionPane.showMessageDialog(CreateUser.this, "Codice attuale nullo", "Attenzione",JOptionPane.PLAIN_MESSAGE);
				}
				else{
					int act = JOptionPane.showConfirmDialog(CreateUser.this, "Vuoi veramente cambiare il codice tecnico?", "Attenzione", JOptionPane.YES_NO_OPTION);
				
					if(act == JOptionPane.YES_OPTION){
					
						if(CharBuffer.wrap(newtecnico.getPassword()).toString().trim().length()==0 && CharBuffer.wrap(ctecnico.getPassword()).toString().trim().length()==0){
							JOptionPane.showMessageDialog(CreateUser.this, "Nuovo codice nullo", "Attenzione",JOptionPane.PLAIN_MESSAGE);
						}
						else{
							if(CharBuffer.wrap(newtecnico.getPassword()).toString().trim().equals(CharBuffer.wrap(ctecnico.getPassword()).toString().trim())){
								// Same format as the other code commands, with the CHCODET:
								// prefix.
								conview.sendMessage("CHCODET:"+CharBuffer.wrap(oldtecnico.getPassword()).toString()+","+CharBuffer.wrap(newtecnico.getPassword()).toString()+"\000");
								
							}else{
								JOptionPane.showMessageDialog(CreateUser.this, "Codici non corrispondenti.", "Attenzione",JOptionPane.PLAIN_MESSAGE);
								
							}
						}
					}
				}
			}
		});
		btnCambiaCodiceUscitet.setBounds(178, 164, 151, 23);
		panel_5.add(btnCambiaCodiceUscitet);
		
		
		
		/* Inserimento primario del codice */
		
		panelcode = new JPanel();
		// Shown at start-up on top of the hidden tab pane; TypeCode hides it once a valid code is
		// entered.
		panelcode.setBounds(0, 0, 955, 679);
		panelcode.setLayout(null);
		this.add(panelcode);
		
		fieldcode = new JPasswordField();
		
		fieldcode.setBounds(342, 267, 163, 35);
		panelcode.add(fieldcode);
		fieldcode.setColumns(10);
		
		JLabel usecodex = new JLabel("Inserisci codice utente");
		usecodex.setFont(new Font("Tahoma", Font.BOLD, 14));
		usecodex.setBounds(342, 237, 225, 23);
		panelcode.add(usecodex);
		
		JButton btnNewButton = new JButton("");
		// The entered code must be non-empty and exactly equal, with no trimming, to the one in
		// ConnectionView.codeField. A match unlocks the master view; anything else, including an
		// empty field, shows the wrong-code dialog.
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// il codice master e' quello accettato dalla scheda alla connessione
				if(fieldcode.getPassword().length > 0 && CharBuffer.wrap(fieldcode.getPassword()).toString().equals(CharBuffer.wrap(ConnectionView.codeField.getPassword()).toString()))
					TypeCode("mastercode");
				else
					GestioneAccesso(3);
				
			}
		});
		btnNewButton.setIcon(new ImageIcon(CreateUser.class.getResource("/res/Ok.png")));
		btnNewButton.setBounds(515, 258, 50, 50);
		panelcode.add(btnNewButton);
		
		// Shows the user form without reading the value chosen in combosearch.
		btnsearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				useraddpanel.setVisible(true);
			}
		});
		
				 
		
		// Fills the first table row as soon as the table and its renderers exist; it must run
		// after mycomborender has been created.
		UploadTable();
	}
	
	/**
	 * Static so it can be called without an instance; it uses cuser as the dialog parent. Only
	 * code 3 is handled, and any other value does nothing.
	 */
	public static void GestioneAccesso(int index){
		
		switch(index){
		case 3:
			JOptionPane.showMessageDialog(cuser, "Codice errato" , "Info", JOptionPane.INFORMATION_MESSAGE);
			
		break;
		}
	}
	
	
	 /**
	  * Changes comp's width and height by one pixel per step, for offset steps, pausing about 1 ms
	  * each time, and puts it at the fixed position (35, 105). For example, 100x50 with offset 10
	  * and "+" ends at 110x60. Any other sign leaves the size alone but still moves it. The
	  * calling thread is blocked for the whole run.
	  */
	 public void motion(Component comp,int offset,String segno){
		  
		  int width = comp.getWidth();
		  int height = comp.getHeight();
		  
		  for(int i=0;i<offset;i++){
			  try{
				  if(segno.equals("+")){
					  width++;
					  height++;
				  }else if(segno.equals("-")){
					  width--;
					  height--;
				  }
				  
				  Thread.sleep(1);
				  comp.setBounds(35, 105, width, height);
				  this.repaint();
			  }catch(InterruptedException e){
				  e.printStackTrace();
			  }
		  }
		  // Clears any interrupt status left pending on the current thread once the loop ends.
		  Thread.interrupted();
	 }
	 
	 
	 /**
	  * Writes one fixed row: a name, the type taken from the renderer's combo at index 1 ("Utente
	  * administrator"), and an unblocked checkbox. The renderer's selection changes again on its
	  * next paint.
	  */
	 public void UploadTable(){
		 table.setValueAt("Marco", 0, 0);
		 mycomborender.setSelectedIndex(1);
		 table.setValueAt(mycomborender.getSelectedItem(), 0, 1);
		 table.setValueAt(new Boolean(false), 0, 5);
		 
		 
		 
	 }
	 
	 /**
	  * Replaces the exit and entry combo models with the label lists from SocketClient.gestAz.
	  * Selecting index 0 fires their listeners, which fill the label fields and sync the
	  * checkboxes. Both lists must be non-empty, since selecting index 0 of an empty combo throws,
	  * and at most 32 long to stay within the selection lists.
	  */
	 public void UploadDataIO(){
		 ucomboBox.setModel(new DefaultComboBoxModel(SocketClient.gestAz.lbluscite));
		 ucomboBox.setSelectedIndex(0);
		 icomboBox.setModel(new DefaultComboBoxModel(SocketClient.gestAz.lblingressi));
		 icomboBox.setSelectedIndex(0);
	 }
	 
	 
//////////////////////////RENDER E INSERIMENTO DELLA TABELLA
	 
	 //render della combo
	 public class MyComboBoxRenderer extends JComboBox implements TableCellRenderer {
     /**
      * The combo is built from the same item list as the editor's, so any value the editor can
      * store is one the renderer can select.
      */
     public MyComboBoxRenderer(String[] items) {
         super(items);
     }

     /**
      * One instance paints every cell of the column, so colors and the selected item are set again
      * on each call instead of being kept between cells.
      */
     public Component getTableCellRendererComponent(JTable table, Object value,
             boolean isSelected, boolean hasFocus, int row, int column) {
         if (isSelected) {
             setForeground(table.getSelectionForeground());
             super.setBackground(table.getSelectionBackground());
         } else {
             setForeground(table.getForeground());
             setBackground(table.getBackground());
         }

         // Select the current value
         setSelectedItem(value);
         return this;
     }
	 }
	 
	 
///////////////////////EDITOR DELLA COMBO
	 
	 public class MyComboBoxEditor extends DefaultCellEditor {
		    /**
		     * The editor wraps its own combo, separate from the renderer's, and the chosen string
		     * becomes the cell value when editing stops.
		     */
		    public MyComboBoxEditor(String[] items) {
		        super(new JComboBox(items));
		    }
		}
	 
//////////////////////////RENDER E INSERIMENTO DELLA CHECKBOX DELLA TABELLA
	 
	 
	 
	 
	 
	 private class MyCheckBoxEditor 
	 extends AbstractCellEditor 
	 implements TableCellEditor {
		 private static final long serialVersionUID = 1L;
		 /**
		  * A single checkbox is reused for whichever cell is being edited.
		  */
		 protected JCheckBox checkBox = new JCheckBox();

		 public MyCheckBoxEditor() {
		  checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		  checkBox.setBackground(Color.white);
		 }

		 /**
		  * Expects a non-null Boolean; the cast and the unboxing in setSelected fail on anything
		  * else.
		  */
		 public Component getTableCellEditorComponent(JTable table, Object value,
		   boolean isSelected, int row, int column) {
		  checkBox.setSelected((Boolean) value);
		  return checkBox;
		 }

		 /**
		  * The boolean is autoboxed, so the table stores a Boolean and the next edit's cast still
		  * works.
		  */
		 public Object getCellEditorValue() {
		  return checkBox.isSelected();
		 }
		}
	 
	 
	 
	 private class MyCheckBoxRender extends JCheckBox implements TableCellRenderer {
		 private static final long serialVersionUID = 1L;
		 Border border = new EmptyBorder(1, 2, 1, 2);

		 public MyCheckBoxRender() {
		  super();
		  setOpaque(true);
		  setHorizontalAlignment(SwingConstants.CENTER);
		 }

		 /**
		  * Draws only Boolean values and returns null for anything else. The enabled state follows
		  * isCellEditable, which for column 5 is true, so the box is drawn enabled.
		  */
		 public Component getTableCellRendererComponent(JTable table, Object value,
		   boolean isSelected, boolean hasFocus, int row, int column) {
		  if (value instanceof Boolean) 
		  {
		   setSelected((Boolean) value);
		   setEnabled(table.isCellEditable(row, column));
		   if (isSelected) {
		    setBackground(table.getSelectionBackground());setForeground(table.getSelectionForeground());} 
		   else {setForeground(table.getForeground());
		    setBackground(table.getBackground());}
		    return this;
		  }
		  return null;
		 }
		}
	 
	 /**
	  * Both commands hide the code prompt and show the tabs. "tecnocode" removes the master and
	  * user-view tabs; "mastercode" removes only the technician tab. Any other string does
	  * nothing. Removed tabs are not put back, so a later call with the other command can't
	  * restore them; for example, "mastercode" leaves three tabs.
	  */
	 public void TypeCode(String cmd){
			if (cmd.equals("tecnocode")){
				panelcode.setVisible(false);
				tabbedPane.setVisible(true);
				tabbedPane.remove(masterpanel);
				tabbedPane.remove(userview);
			}else{
				if(cmd.equals("mastercode")){
					panelcode.setVisible(false);
					tabbedPane.setVisible(true);
					tabbedPane.remove(tecnicopanel);
				}
				
			}
		}
	 
}
