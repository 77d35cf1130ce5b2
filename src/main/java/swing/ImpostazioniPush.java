/*
 * Builds the push-settings screen: two tabs of check-box rows, one for inputs and one for outputs,
 * plus buttons that pack the ticked boxes into a "PSH1:" or "PSH0:" message and two GMT spinners
 * whose values are sent as "CHGMT:". The constructor lays out the empty widgets and stores them,
 * the locale and the GestioneAzioni in static fields. The static CreaInterfaccia reads those
 * fields, so it may only run after an instance exists. CaricaDati fills the rows from gx and
 * appends each row's check boxes to checkin or checkout, and that order fixes the position of
 * every digit in the sent strings.
 */
package swing;

import function.GestioneAzioni;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ImpostazioniPush extends JPanel {

	private static ResourceBundle BUNDLE;
	private static JPanel outpanel, inpanel;
	private static JScrollPane opane, ipane;
	private JButton pushIngressi;
	private JButton pushUscite;
	private static JLabel lblspinner1, lblspinner2;
	private static JSpinner spinner1, spinner2;
	private static GestioneAzioni gx;
	private static boolean activateInterface = false;
	/**
	 * Check boxes in row order: three per input (tamper, chiuso, aperto) and two per output
	 * (chiuso, aperto). The send buttons map list index i to character i of the message.
	 */
	public static ArrayList<JCheckBox> checkin;
	public static ArrayList<JCheckBox> checkout;
	private static Locale locale;
	private static ImpostazioniPush ph;

	/**
	 * Create the panel.
	 */
	public ImpostazioniPush(Locale v, GestioneAzioni gest) {
		BUNDLE = ResourceBundle.getBundle("swing.messages",v);
		setBounds(0, 0, 960, 679);
		locale = v;
		ph = this;
		gx = gest;
		// With a null layout, each child is placed only by its own setBounds call.
		setLayout(null);
		checkin = new ArrayList<JCheckBox>();
		checkout = new ArrayList<JCheckBox>();

		pushIngressi = new JButton(BUNDLE.getString("keyimpush_three"));
		pushIngressi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// One digit per check box in checkin order, "1" if selected and "0" otherwise. For
				// example, two inputs with only the first row's tamper ticked give "100000", sent
				// as "PSH1:100000".
				String[] icheck = new String[checkin.size()];

				for(int i = 0; i < checkin.size(); i++){

					if(checkin.get(i).isSelected()){
						icheck[i] = "1";
					}else if(!checkin.get(i).isSelected()){
						icheck[i] = "0";
					}
				}
				String compose ="";

				// With an empty list the loop never runs, compose stays empty and the message is
				// just "PSH1:".
				for(int i= 0; i < icheck.length; i++){
					if(i == 0){
						compose = icheck[i];
					}else{
						compose += icheck[i];
					}
				}

				gx.conf.sendMessage("PSH1:"+compose);
			}
		});
		pushIngressi.setBounds(815, 41, 135, 45);
		pushIngressi.setFont(new Font("Verdana", Font.BOLD, 13));
		add(pushIngressi);

		pushUscite = new JButton(BUNDLE.getString("keyimpush_four"));
		pushUscite.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Same encoding for outputs, two digits per row (chiuso, aperto), sent with the
				// prefix "PSH0:".
				String [] ocheck = new String[checkout.size()];

				for(int i = 0; i < checkout.size(); i++){

					if(checkout.get(i).isSelected()){
						ocheck[i] = "1";
					}else if(!checkout.get(i).isSelected()){
						ocheck[i] = "0";
					}
				}
				String compose = "";

				for(int i= 0; i < ocheck.length; i++){
					if(i == 0){
						compose =ocheck[i];
					}else{
						compose += ocheck[i];
					}
				}

				gx.conf.sendMessage("PSH0:"+compose);
			}
		});
		pushUscite.setBounds(815, 96, 135, 45);
		pushUscite.setFont(new Font("Verdana", Font.BOLD, 13 ));
		add(pushUscite);

		final JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(0, 0, 805, 679);
		tabbedPane.setFont(new Font("Verdana", Font.BOLD, 13));
		// Registered before any tab is added; adding the first tab selects it, which already fires
		// this and leaves only pushIngressi enabled. Afterwards only the send button matching the
		// visible tab is active.
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if(e.getSource() instanceof JTabbedPane){
					if(tabbedPane.getSelectedIndex() == 0){
						pushIngressi.setEnabled(true);
						pushUscite.setEnabled(false);
					}else if(tabbedPane.getSelectedIndex() == 1){
						pushIngressi.setEnabled(false);
						pushUscite.setEnabled(true);
					}
				}
			}
		});
		add(tabbedPane);

		inpanel = new JPanel();
		inpanel.setFont(new Font("Verdana", Font.BOLD, 13));
		inpanel.setLayout(null);
		ipane = new JScrollPane(inpanel);
		tabbedPane.addTab(BUNDLE.getString("keyimpush_one"), null, ipane, null);

		outpanel = new JPanel();
		outpanel.setFont(new Font("Verdana", Font.BOLD, 13));
		outpanel.setLayout(null);
		opane = new JScrollPane(outpanel);
		tabbedPane.addTab(BUNDLE.getString("keyimpush_two"), null, opane, null);

		// Both spinners allow whole hours from -12 to +12, starting at 0.
		SpinnerModel sm = new SpinnerNumberModel(0, -12, 12, 1); //default value,lower bound,upper bound,increment by
		SpinnerModel sm2 = new SpinnerNumberModel(0, -12, 12, 1); //default value,lower bound,upper bound,increment by

		JPanel panel = new JPanel();
		panel.setBorder(new MatteBorder(4, 4, 1, 1, Color.DARK_GRAY));
		panel.setBounds(815, 180, 135, 108);
		add(panel);
		panel.setLayout(null);

		lblspinner1 = new JLabel("GMT 1:");
		lblspinner1.setFont(new Font("Verdana", Font.BOLD, 12));
		lblspinner1.setBounds(10, 14, 57, 14);
		panel.add(lblspinner1);

		spinner1 = new JSpinner(sm);
		spinner1.setBounds(67, 7, 58, 29);
		spinner1.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				// The DecimalFormat pattern "+0" adds a literal plus sign. With no negative
				// subpattern a negative value would show as "-+5", so negatives switch to the
				// plain "0" pattern, which prints "-5".
				if((int)spinner1.getValue() >= 0){
					JSpinner.NumberEditor nuber = new JSpinner.NumberEditor(spinner1,"+0");
					spinner1.setEditor(nuber);
				}else{
					JSpinner.NumberEditor nuber = new JSpinner.NumberEditor(spinner1,"0");
					spinner1.setEditor(nuber);
				}
			}
		});
		panel.add(spinner1);

		lblspinner2 = new JLabel("GMT 2:");
		lblspinner2.setFont(new Font("Verdana", Font.BOLD, 12));
		lblspinner2.setBounds(10, 47, 57, 14);
		panel.add(lblspinner2);

		spinner2 = new JSpinner(sm2);
		spinner2.setBounds(67, 39, 58, 29);
		spinner2.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				if((int)spinner2.getValue() >= 0){
					JSpinner.NumberEditor nuber = new JSpinner.NumberEditor(spinner2,"+0");
					spinner2.setEditor(nuber);
				}else{
					JSpinner.NumberEditor nuber = new JSpinner.NumberEditor(spinner2,"0");
					spinner2.setEditor(nuber);
				}
			}
		});
		panel.add(spinner2);

		JButton btnGmt = new JButton(BUNDLE.getString("keyimpush_eight"));
		btnGmt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				String spin1 = "";
				String spin2 = "";

				// Values go out with an explicit sign: spinner1 at 2 and spinner2 at -3 give
				// "CHGMT:+2,-3", which is printed to standard output and then sent.
				if((int)spinner1.getValue() >= 0){
					spin1 = "+"+spinner1.getValue();
				}else{
					spin1 = spinner1.getValue()+"";
				}
				if((int)spinner2.getValue() >= 0){
					spin2 = "+"+spinner2.getValue();
				}else{
					spin2 = spinner2.getValue()+"";
				}
				System.out.println("CHGMT:"+spin1.toString()+","+spin2.toString());
				gx.conf.sendMessage("CHGMT:"+spin1.toString()+","+spin2.toString());
			}
		});
		btnGmt.setFont(new Font("Verdana", Font.BOLD, 12));
		btnGmt.setBounds(10, 72, 115, 29);
		panel.add(btnGmt);

	}
	/**
	 * crea l'interfaccia
	 */
	public static void CreaInterfaccia(){
		CaricaDati(0, locale);
		CaricaDati(1, locale);

		try{
			// spinner2 is shown only when inout[1] is 1, cloudconn is 1 and macremoto differs from
			// the all-zero address string. If inout[1] is not 1, visibility is left as it was.
			// parseInt throws NumberFormatException, a subclass of the IllegalArgumentException
			// caught below.
			if(Integer.parseInt(gx.inout[1]) == 1){
				if(gx.conf.cloudconn == 1){
					if(!GestioneAzioni.macremoto.equals("00:00:00:00:00:00")){
						lblspinner2.setVisible(true);
						spinner2.setVisible(true);
					}else{
						lblspinner2.setVisible(false);
						spinner2.setVisible(false);
					}
				}else{
					lblspinner2.setVisible(false);
					spinner2.setVisible(false);
				}
			}

			Object value1 = gx.gmt[0];
			Object value2 = gx.gmt[1];

			// A leading "+" selects the "+0" editor before the value is set. This is needed
			// because setValue fires no change event when the value equals the current one (for
			// example "+0" on the initial 0), so the spinner listener would not switch the editor.
			// new Integer accepts the sign, so "+2" becomes 2.
			if(gx.gmt[0].substring(0, 1).equals("+")){
				JSpinner.NumberEditor number = new JSpinner.NumberEditor(spinner1, "+0");
				spinner1.setEditor(number);
				spinner1.setValue(new Integer((String)value1));
			}else{
				spinner1.setValue(new Integer((String)value1));
			}

			if(gx.gmt[1].substring(0, 1).equals("+")){
				JSpinner.NumberEditor number = new JSpinner.NumberEditor(spinner2, "+0");
				spinner2.setEditor(number);
				spinner2.setValue(new Integer((String)value2));
			}else{
				spinner2.setValue(new Integer((String)value2));
			}
		}catch(IllegalArgumentException ill){
			ill.printStackTrace();
		}
	}
	/**
	 * caricamento dati
	 */
	private static void CaricaDati(int type, Locale v){

		// Both row types take their count from configurazione[0], so lblingressi, lbluscite,
		// pushin and pushout must each hold at least that many entries.
		for(int i=0; i<Integer.parseInt(gx.configurazione[0]); i++){
			// PushPanel's check boxes and label are static and replaced by every construction.
			// temp.tamper, temp.chiuso and the rest are therefore read right after creating temp,
			// while they still refer to this row's components.
			PushPanel temp = new PushPanel(v);

			// All three branches give y = 36*i + 6: 6 for row 0, 42 for row 1 and 78 for row 2, so
			// rows start 36 pixels apart.
			if(i == 0){
				temp.setBounds(5, (i*6)+6, 841, 41);
			}else if(i==1){
				temp.setBounds(5, (i*6)+36, 841, 41);
			}else{
				temp.setBounds(5, (i*6)*6+6, 841, 41);
			}

			if(type == 0){

				temp.valore.setText(gx.lblingressi[i]);

				// Input flags are index 0 tamper, 1 chiuso and 2 aperto. A value other than "0" or
				// "1" leaves the box unselected.
				if(gx.pushin.get(i)[0].equals("0")){
					temp.tamper.setSelected(false);
				}else if(gx.pushin.get(i)[0].equals("1")){
					temp.tamper.setSelected(true);	            	  }

				checkin.add(temp.tamper);

				if(gx.pushin.get(i)[1].equals("0")){
					temp.chiuso.setSelected(false);
				}else if(gx.pushin.get(i)[1].equals("1")){
					temp.chiuso.setSelected(true);	            	  }

				checkin.add(temp.chiuso);

				if(gx.pushin.get(i)[2].equals("0")){
					temp.aperto.setSelected(false);
				}else if(gx.pushin.get(i)[2].equals("1")){
					temp.aperto.setSelected(true);	            	  }

				checkin.add(temp.aperto);
				// The per-row send button is hidden; sending goes through the panel-wide buttons.
				temp.pshbtn.setVisible(false);
				// Under the null layout the BorderLayout.NORTH constraint has no effect; the row's
				// bounds place it.
				inpanel.add(BorderLayout.NORTH, temp);
			}else if(type == 1){
				// Output rows carry two flags, index 0 chiuso and 1 aperto. The tamper box is
				// hidden and never added to checkout.
				temp.valore.setText(gx.lbluscite[i]);

				if(gx.pushout.get(i)[0].equals("0")){
					temp.chiuso.setSelected(false);
				}else if(gx.pushout.get(i)[0].equals("1")){
					temp.chiuso.setSelected(true);	            	           }

				checkout.add(temp.chiuso);

				if(gx.pushout.get(i)[1].equals("0")){
					temp.aperto.setSelected(false);
				}else if(gx.pushout.get(i)[1].equals("1")){
					temp.aperto.setSelected(true);	            	  }

				checkout.add(temp.aperto);
				temp.tamper.setVisible(false);
				temp.pshbtn.setVisible(false);
				outpanel.add(BorderLayout.NORTH, temp);
			}
		}
		if(type == 0){
			// Altezza fissa del pannello per permetterne lo scorrimento
			Dimension d = inpanel.getSize();
			// A null layout gives the panel no preferred size from its children, so the scroll
			// pane can scroll only because of this explicit height.
			d.height = 2624;
			inpanel.setPreferredSize(d);
			// Refresh il pannello e posiziona la vista dopo il re-layout
			inpanel.repaint();
			inpanel.doLayout();
			ipane.getViewport().doLayout();
		}else if(type == 1){
			// Altezza fissa del pannello per permetterne lo scorrimento
			Dimension d = outpanel.getSize();
			d.height = 2624;
			outpanel.setPreferredSize(d);
			// Refresh il pannello e posiziona la vista dopo il re-layout
			outpanel.repaint();
			outpanel.doLayout();
			opane.getViewport().doLayout();
		}
	}
}
