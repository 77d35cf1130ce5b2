/*
 * A Swing panel for editing per-input settings kept in a shared GestioneAzioni: the name, terminal
 * type, icon and on/out flag of the input chosen in incombox. CreateMatrix must run before the
 * listeners fire, because it stores the object in the static gestx and fills incombox from
 * configurazione[0]. Each listener then reads or writes a gestx array at the selected input index.
 * All fields are static, so each new panel or CreateMatrix call replaces the state the others use.
 * SendConfiguration joins the input names into a CHLBIN command for gestx.conf.sendMessage, and
 * CalcolaBound lays out items in columns of eight.
 */
package swing;

import function.GestioneAzioni;
import function.Java2sAutoComboBox;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class ConfigurationIn extends JPanel {
	/**
	 * Set only by the constructor, so a panel must be built before the static methods that read
	 * labels from it are called.
	 */
	private static ResourceBundle BUNDLE = null;
	private static JTextField nomein;
	private static JComboBox incombox;
	private static JComboBox typebox;
	/**
	 * g and h hold the last y used, contg and conth count items in the current column, and offsetg
	 * and offseth hold that column's x, for the two series produced by CalcolaBound.
	 */
	private static int g = 0;
	private static int h = 0;
	private static int contg = 0;
	private static int conth = 0;
	private static int offsetg = 20;
	private static int offseth = 88;
	private static ConfigurationIn cin;
	private static ChangeListener changeListener;
	private static ChangeListener inOnOut;
	public static FocusListener focusListener;

	public static ArrayList<JCheckBox> incheck;
	public static boolean active = false;

	public static GestioneAzioni gestx;

	public static int indexin;
	public static ArrayList<JLabel> inlabel;

	private static JCheckBox inOnck;
	private static Java2sAutoComboBox icombout4;
	private static JLabel lblicon4;

	public ConfigurationIn(Locale locale) {
		BUNDLE = ResourceBundle.getBundle("swing.messages", locale);
		setLayout(null);
		this.setBounds(0, 0, 960, 679);
		cin = this;
		incheck = new ArrayList<JCheckBox>();
		inlabel = new ArrayList<JLabel>();


		changeListener = new ChangeListener() {

			public void stateChanged(ChangeEvent changeEvent) {
				// Finds which checkbox fired; checkbox i maps to matrix row i, and the column is
				// the selected input. incheck must hold at least configurazione[0] boxes or get(i)
				// throws.
				for (int i = 0; i < Integer.parseInt(gestx.configurazione[0]); i++) {
					if (changeEvent.getSource().equals(incheck.get(i))) {
						change(i, incombox.getSelectedIndex(), changeEvent.getSource(), gestx);
					}
				}

			}
		};

		inOnOut = new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent arg0) {

				// Stores the flag as the string "1" or "0" at the selected input's slot.
				if (inOnck.isSelected()) {
					gestx.inActOut[incombox.getSelectedIndex()] = "1";

				} else if (!inOnck.isSelected()) {
					gestx.inActOut[incombox.getSelectedIndex()] = "0";
				}

			}
		};

		JLabel lblNewLabel = new JLabel(BUNDLE.getString("keyin_one"));
		lblNewLabel.setFont(new Font("Verdana", Font.BOLD, 13));
		lblNewLabel.setBounds(10, 46, 415, 27);
		add(lblNewLabel);

		incombox = new JComboBox();
		incombox.setFont(new Font("Verdana", Font.BOLD, 12));
		incombox.setToolTipText(BUNDLE.getString("keyin_two"));
		incombox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Loads the chosen input's stored values into the editors; setting each widget
				// fires its own listener, which writes the same value back into gestx.
				indexin = incombox.getSelectedIndex();
				nomein.setText(gestx.lblingressi[incombox.getSelectedIndex()]);
				
				// A null first entry is taken to mean the whole icon array is unset, so the icon
				// combo is left alone.
				if(gestx.iconein[0] != null) {
					icombout4.setSelectedIndex(Integer.parseInt(gestx.iconein[incombox.getSelectedIndex()]));
				}
				if (gestx.inActOut[0] != null) {
					if (gestx.inActOut[incombox.getSelectedIndex()].equals("1")) {
						inOnck.setSelected(true);
					} else if (gestx.inActOut[incombox.getSelectedIndex()].equals("0")) {
						inOnck.setSelected(false);
					}
				}
				// A typein of length one holds a single type shared by every input.
				if(gestx.typein.length==1) {
					typebox.setSelectedIndex(Integer.parseInt(gestx.typein[0]));
				}else {
					typebox.setSelectedIndex(Integer.parseInt(gestx.typein[incombox.getSelectedIndex()]));
				}

			}
		});
		incombox.setBounds(10, 70, 211, 36);
		add(incombox);

		JLabel lblNewLabel_1 = new JLabel(BUNDLE.getString("keyin_three"));
		lblNewLabel_1.setFont(new Font("Verdana", Font.BOLD, 13));
		lblNewLabel_1.setBounds(10, 138, 86, 27);
		add(lblNewLabel_1);

		nomein = new JTextField();
		nomein.setFont(new Font("Verdana", Font.BOLD, 12));
		nomein.setToolTipText(BUNDLE.getString("keyin_four"));
		nomein.setBounds(10, 162, 157, 36);
		// Caps the name at 10 characters; an insert that would exceed the cap is dropped whole,
		// not truncated.
		nomein.setDocument(new JTextFieldLimit(10));
		
		nomein.addFocusListener(new FocusListener() {  
			@Override
			 public void focusLost(FocusEvent arg0) {  
				// The edited name reaches lblingressi only when the field loses focus.
				SaveConfiguration();  
		    } 

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}  
		});
		add(nomein);
		nomein.setColumns(10);

		JButton btnNewButton = new JButton(BUNDLE.getString("keyin_six"));
		btnNewButton.setToolTipText(BUNDLE.getString("keyin_seven"));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SendConfiguration();
			}
		});
		btnNewButton.setFont(new Font("Verdana", Font.BOLD, 14));
		btnNewButton.setBounds(730, 635, 205, 40);
		add(btnNewButton);

		typebox = new JComboBox();
		typebox.setToolTipText(BUNDLE.getString("keyin_tooltipterm"));
		typebox.setFont(new Font("Verdana", Font.BOLD, 12));
		// The position in this list is the number stored in typein, from 0 to 3.
		typebox.setModel(new DefaultComboBoxModel(new String[] { BUNDLE.getString("keyin_na"), BUNDLE.getString("keyin_nc"), BUNDLE.getString("keyin_sd"), BUNDLE.getString("keyin_db") }));
		typebox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {	
					if(gestx.typein.length==1) {
						gestx.typein[0] = ( typebox.getSelectedIndex()+"");
					}else {
						gestx.typein[incombox.getSelectedIndex()] = ( typebox.getSelectedIndex()+"");
					}
			}
		});
		typebox.setBounds(697, 70, 211, 36);
		add(typebox);

		JLabel lblTerminazione = new JLabel(BUNDLE.getString("keyin_labelTerminazione"));
		lblTerminazione.setFont(new Font("Verdana", Font.BOLD, 13));
		lblTerminazione.setBounds(697, 32, 211, 27);
		add(lblTerminazione);
		
		inOnck = new JCheckBox(BUNDLE.getString("keyin_inonout"));
		inOnck.setVisible(true);
		inOnck.setFont(new Font("Verdana", Font.BOLD, 13));
		inOnck.setBounds(318, 76, 284, 23);
		inOnck.addChangeListener(inOnOut);
		add(inOnck);
		
		// The combo index doubles as the index into ContainerPanel.inicog and is stored as a
		// string in iconein.
		icombout4 = new Java2sAutoComboBox(ContainerPanel.modelicon);
		icombout4.setVisible(false);
		icombout4.setSelectedIndex(0);
		icombout4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				lblicon4.setIcon(ContainerPanel.inicog.get(icombout4.getSelectedIndex()));
				gestx.iconein[incombox.getSelectedIndex()] = icombout4.getSelectedIndex()+"";
				repaint();
			}
		});
		icombout4.setBounds(566, 150, 144, 35);
		add(icombout4);

		lblicon4 = new JLabel("");
		lblicon4.setVisible(false);
		lblicon4.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		lblicon4.setBackground(Color.DARK_GRAY);
		lblicon4.setIcon(ContainerPanel.inicog.get(0));
		lblicon4.setBounds(730, 150, 71, 66);
		add(lblicon4);
	}

	/**
	 * Copies the first configurazione[0] entries of lbluscite into inlabel, which must be at least
	 * that long.
	 */
	public static void RfLbin() {
		for (int i = 0; i < Integer.parseInt(gestx.configurazione[0]); i++) {
			inlabel.get(i).setText(gestx.lbluscite[i]);
		}
	}

	public static void CreateMatrix(GestioneAzioni gest) {
		active = true;
		gestx = gest;
		// Resets the layout counters so a following series of CalcolaBound calls starts again in
		// the first column.
		offsetg = 20;
		offseth = 88;
		contg = 0;
		conth = 0;
		String incombo[] = new String[Integer.parseInt(gest.configurazione[0])];

		for (int i = 0; i < Integer.parseInt(gest.configurazione[0]); i++) {
			incombo[i] = BUNDLE.getString("keyin_label") + " " + (i + 1);
		}

		incombox.setModel(new DefaultComboBoxModel<String>(incombo));
		// Selecting index 0 fires incombox's listener and loads input 0; gestx is already assigned
		// above, which that listener needs.
		incombox.setSelectedIndex(0);
		typebox.setSelectedIndex(Integer.valueOf(gestx.typein[0]));
		// With no icon data, the icon widgets and the on/out checkbox are hidden.
		if(gestx.iconein[0] != null) {
			icombout4.setSelectedIndex(Integer.parseInt(gest.iconein[0]));
		} else {
			icombout4.setVisible(false);
			lblicon4.setVisible(false);
			inOnck.setVisible(false);
		}
		}

	/**
	 * Ticks checkbox i only when matrix[i][index] is exactly "1"; any other value unticks it.
	 */
	public static void CaricaDatiMatrice(GestioneAzioni gest, int index) {
		gestx = gest;

		for (int i = 0; i < Integer.parseInt(gest.configurazione[0]); i++) {
			if (gest.matrix[i][index].equals("1")) {
				incheck.get(i).setSelected(true);
			} else {
				incheck.get(i).setSelected(false);
			}
		}
	}

	/**
	 * Writes the box state into the matrix cell, then redraws every checkbox from the selected
	 * input's column.
	 */
	private static void change(int indice1, int indice2, Object object, GestioneAzioni gest) {
		if (((AbstractButton) object).isSelected()) {
			gest.matrix[indice1][indice2] = "1";
		} else if (!((AbstractButton) object).isSelected()) {
			gest.matrix[indice1][indice2] = "0";
		}
		CaricaDatiMatrice(gest, incombox.getSelectedIndex());
	}
	
	public static void SaveConfiguration() {
		gestx.lblingressi[incombox.getSelectedIndex()] = nomein.getText().toString();
	}

	/**
	 * After a Yes, the waiting thread runs alongside; the message is built and sent on the calling
	 * thread without waiting for it.
	 */
	public void SendConfiguration() {
		int action = JOptionPane.showConfirmDialog(this, BUNDLE.getString("keyin_nine"),
				BUNDLE.getString("keyimpg_fiftyfour"), JOptionPane.YES_NO_OPTION);

		if (action == JOptionPane.YES_OPTION) {
			gestx.codevalidate = "outsave";
			this.setEnabled(false);

			new Thread(new Runnable() {
				public void run() {
					gestx.conf.AttesaMP(1000);

				}
			}).start();

			String saveingressi = "";

			String command = "CHLBIN:"
					+ CharBuffer.wrap(gestx.conf.codeField.getPassword()).toString();

			// With a cloud connection, or with fewer than eight inputs, every name goes into one
			// message.
			if (gestx.conf.cloudconn == 1) {
				for (int i = 0; i < Integer.parseInt(gestx.configurazione[0]); i++) {
					// The first name is taken without a leading comma, so names A, B, C become
					// "A,B,C" after VerificaLabel.
					if (i != 0 && saveingressi != "") {
						saveingressi = saveingressi + "," + gestx.conf.contpanel.VerificaLabel(gestx.lblingressi[i]);
					} else {
						saveingressi = gestx.conf.contpanel.VerificaLabel(gestx.lblingressi[i]);
					}
				}
				gestx.conf.sendMessage(command + "," + saveingressi);
			}
			else if (Integer.parseInt(gestx.configurazione[0]) < 8) {
				for (int i = 0; i < Integer.parseInt(gestx.configurazione[0]); i++) {
					if (i != 0 && saveingressi != "") {
						saveingressi = saveingressi + "," + gestx.conf.contpanel.VerificaLabel(gestx.lblingressi[i]);
					} else {
						saveingressi = gestx.conf.contpanel.VerificaLabel(gestx.lblingressi[i]);
					}
				}
				gestx.conf.sendMessage(command + "," + saveingressi);
			} else {
				// With eight or more inputs the names are split into blocks kept in matrixin, and
				// only the first block is sent here.
				int j = 0;
				int length = 8;

				for (int i = 0; i < Integer.parseInt(gestx.configurazione[0]); i++) {

					// j carries over between blocks, so each block continues where the previous one stopped
					for (; j < length; j++) {
						// After a block, saveingressi is reset to the literal "", so this
						// reference check takes the else branch and the new block starts without a
						// comma.
						if (j != 0 && saveingressi != "") {
							saveingressi = saveingressi + "," + gestx.conf.contpanel.VerificaLabel(gestx.lblingressi[j]);
						} else {
							saveingressi = gestx.conf.contpanel.VerificaLabel(gestx.lblingressi[j]);
						}
					}

					// add(i, ...) inserts at position i, shifting any entries already in matrixin.
					GestioneAzioni.matrixin.add(i, saveingressi);
					if (length == Integer.parseInt(gestx.configurazione[0])) {
						i = Integer.parseInt(gestx.configurazione[0]);
					} else {
						// length plus (n - length) is n, so the second block runs to the last
						// input. With 12 inputs: block 0 holds names 0 to 7; length becomes 12,
						// block 1 holds names 8 to 11; then i is set to 12 and the loop ends.
						length = length + (Integer.parseInt(gestx.configurazione[0]) - length);
					}
					saveingressi = "";
				}

				gestx.conf.sendMessage(command + "," + GestioneAzioni.matrixin.get(0));
			}
		}
	}

	/**
	 * Returns {x, y, width, height}: numero 1 gives 60 by 27 boxes starting at y 255, numero 2
	 * gives 20 by 20 boxes starting at y 259, and any other numero gives four zeros. parola 0
	 * restarts at the top; otherwise y is the last y plus 40. For numero 1 after a reset, calls
	 * give {20,255}, {20,295} and so on; the ninth moves to x 140, y 255.
	 */
	public static int[] CalcolaBound(int numero, int parola) {
		int[] vettuscg = new int[4], vettuscb = new int[4], vettordin = new int[4];

		switch (numero) {
		case 1:
			if (contg >= 8) {
				offsetg = offsetg + 120;
				g = 255;
				parola = 0;
				contg = 0;
			}
			if (parola == 0) {
				vettuscg[0] = offsetg;
				vettuscg[1] = 255;
				g = vettuscg[1];
				vettuscg[2] = 60;
				vettuscg[3] = 27;
			} else {
				vettuscg[0] = offsetg;
				vettuscg[1] = g + 40;
				g = vettuscg[1];
				vettuscg[2] = 60;
				vettuscg[3] = 27;
			}
			contg++;

			break;

		case 2:
			if (conth >= 8) {
				offseth = offseth + 120;
				h = 259;
				parola = 0;
				conth = 0;
			}
			if (parola == 0) {
				vettuscb[0] = offseth;
				vettuscb[1] = 259;
				h = vettuscb[1];
				vettuscb[2] = 20;
				vettuscb[3] = 20;
			} else {
				vettuscb[0] = offseth;
				vettuscb[1] = h + 40;
				h = vettuscb[1];
				vettuscb[2] = 20;
				vettuscb[3] = 20;
			}
			conth++;

			break;
		}
		if (numero == 1) {
			vettordin = vettuscg;
		} else if (numero == 2) {
			vettordin = vettuscb;
		}
		return vettordin;
	}

	/**
	 * Non-static inner class, so it can only be created through an enclosing panel.
	 */
	class JTextFieldLimit extends PlainDocument {
		private int limit;
		private boolean toUppercase = false;

		JTextFieldLimit(int limit) {
			super();
			this.limit = limit;
		}

		JTextFieldLimit(int limit, boolean upper) {
			super();
			this.limit = limit;
			toUppercase = upper;
		}

		public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
			// A null insert is ignored.
			if (str == null)
				return;

			// The check uses the length before any uppercase conversion, so typing an eleventh
			// character into a 10 limit is rejected.
			if ((getLength() + str.length()) <= limit) {
				if (toUppercase)
					str = str.toUpperCase();
				super.insertString(offset, str, attr);
			}
		}
	}

}
