/*
 * Builds the output-configuration panel: a combo box picks one output, and the fields and
 * checkboxes below show and edit that output's name, timing, icon, code, alarm and start/stop
 * flags, all held in arrays of the shared GestioneAzioni object and indexed by the selected
 * output. Widgets and listeners sit in static fields, so the constructor must run before
 * CreateMatrix, which stores the GestioneAzioni object, fills the combo and selects the first
 * output. Edits go back through change listeners or, on focus loss, SaveConfiguration, and
 * SendConfiguration sends the labels as a CHLBOUT command.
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

public class ConfigurationOut extends JPanel
{
	/**
	 * Loaded by the constructor, so any static method that reads a label needs a panel to have
	 * been built first.
	 */
	private static ResourceBundle BUNDLE=null;
	private static JTextField nomeout;
	private static JTextField tempout;
	private static JCheckBox chkcode;
	private static JComboBox outcombox;
	private static JCheckBox alarmchk;
	private static JCheckBox StartStop;


	/**
	 * Vertical offset handed out last by CalcolaBound for position 1, so the next item in the same
	 * column lands 40 pixels lower.
	 */
	private static int lastX=0;    									//Ultimo x
	private static int lastY=0;										//ultimo y

	/**
	 * Items placed in the current column; when one reaches 8, CalcolaBound starts a new column and
	 * resets it.
	 */
	private static int countX=0;									//Contatore X
	private static int countY=0;									//Contatore y

	/**
	 * Column start values; CreateMatrix resets them to 20 and 88, and CalcolaBound adds 120 for
	 * each new column.
	 */
	private static int baseX=20;									//posizione start x
	private static int baseY=88;									//Posizione start y

	/**
	 * Set to the panel built last; building another panel replaces every static widget field as
	 * well.
	 */
	private static ConfigurationOut instance;

	private static ChangeListener changeListener;					//Listner programmabile per i checkbox
	public static ChangeListener checkactionListener;				//Lister opzione settente per il controllo codice
	public static ChangeListener checkalarm;
	public  static ChangeListener  chstartstop;						//Listener opzione start/stop

	/**
	 * Entry i stands for matrix[selected output][i]; changeListener finds i from the checkbox's
	 * position in this list.
	 */
	public static ArrayList<JCheckBox> outcheck;
	public static ArrayList<JLabel> outlabel;
	public static boolean active=false;
	/**
	 * Null until CreateMatrix or CaricaDatiMatrice assigns it, and every listener below reads it.
	 */
	public static GestioneAzioni gestx;


	/**PRIVATA LIMITAZIONE DI CARATERE SUI CAMPI DI INPUT*/
	class JTextFieldLimit extends PlainDocument {
		/**
		 * Largest total length the document may hold.
		 */
		private int limit;
		private boolean toUppercase = false;

		JTextFieldLimit(int limit)
		{
			this.limit = limit;
		}

		JTextFieldLimit(int limit, boolean upper) {
			this.limit = limit;
			toUppercase = upper;
		}

		/**
		 * Controllo inserimiento Incrementi di stringa
		 */
		public void insertString(int offset, String  str, AttributeSet attr) throws BadLocationException
		{
			// An insertion that would pass the limit is dropped whole, not cut: with limit 3 and
			// "12" present, inserting "34" gives 4 > 3, so nothing is added. Uppercasing comes
			// after the length check.
			if (str == null) return;
			if ((getLength() + str.length()) <= limit) {
				if (toUppercase) str = str.toUpperCase();
					super.insertString(offset, str, attr);
			}
		}
	}

	/**
	 * Follows the combo selection and is updated in its action listener.
	 */
	public static int indexout;
	private static Java2sAutoComboBox icombout3;
	private static JLabel lblicon3;
	private JTextField ocodefield;


	/*ELEMENT DI INTERFACCIA	*/
	public ConfigurationOut(Locale locale) {

		BUNDLE=ResourceBundle.getBundle("swing.messages",locale);
		setLayout(null);
		setBounds(0, 0, 960, 679);
		instance=this;
		outcheck=new ArrayList<JCheckBox>();
		outlabel=new ArrayList<JLabel>();
		//Action Listener
		checkactionListener=new ChangeListener()
		{
			// Keeps statoflag for the selected output equal to the checkbox state, as "1" or "0".
			public void stateChanged(ChangeEvent changeEvent)
			{
				if(chkcode.isSelected())
				{
					gestx.statoflag[outcombox.getSelectedIndex()]="1";
				}
				else
				{
					if(chkcode.isSelected()==false)
					{
						gestx.statoflag[outcombox.getSelectedIndex()]="0";
					}
				}
			}
		};

		checkalarm=new ChangeListener()
		{
			// Same as the code flag, but kept in alarmflag.
			public void stateChanged(ChangeEvent changeEvent)
			{
				if(alarmchk.isSelected())
				{
					gestx.alarmflag[outcombox.getSelectedIndex()]="1";
				}
				else
				{
					if(alarmchk.isSelected()==false)
					{
						gestx.alarmflag[outcombox.getSelectedIndex()]="0";
					}
				}
			}
		};


		changeListener = new ChangeListener()  	//Listner del programma inserito nei checlbox
		{
			// Compares the event source with the first configurazione[0] checkboxes to find its
			// column, then lets change() store it in the selected output's row.
			public void stateChanged(ChangeEvent changeEvent)
			{
				for(int i=0;i < Integer.parseInt(gestx.configurazione[0]);i++)
				{
					if(changeEvent.getSource().equals(outcheck.get(i)))
					{
						change(outcombox.getSelectedIndex(),i,changeEvent.getSource(),gestx);
					}
				}
			}
		};

		 chstartstop=new ChangeListener()
		{
			// Start/stop, when set, disables the timing field and the alarm checkbox; clearing it
			// enables them again. The flag is kept in the static startstop array.
			public void stateChanged(ChangeEvent event)
			{
			if(StartStop.isSelected())
			{
				GestioneAzioni.startstop[outcombox.getSelectedIndex()]="1";
				tempout.setEnabled(false);
				alarmchk.setEnabled(false);
			}
			else
			{
				if(StartStop.isSelected()==false)
				{

					GestioneAzioni.startstop[outcombox.getSelectedIndex()]="0";
					tempout.setEnabled(true);
					alarmchk.setEnabled(true);
				}
			}
			}
		};

		JLabel lblNewLabel = new JLabel(BUNDLE.getString("keyout_one"));
		lblNewLabel.setFont(new Font("Verdana", Font.BOLD, 13));
		lblNewLabel.setBounds(10, 46, 415, 27);
		add(lblNewLabel);


		outcombox=new JComboBox();																		//Combo BOx Uscite
		outcombox.setFont(new Font("Verdana",Font.BOLD,12));
		outcombox.setToolTipText(BUNDLE.getString("keyout_two"));
		outcombox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				indexout=outcombox.getSelectedIndex();

				// The code field is not stored per output, so it is emptied on every selection.
				ocodefield.setText("");

				nomeout.setText(gestx.lbluscite[outcombox.getSelectedIndex()]);
				tempout.setText(gestx.lbltemporizzazioni[outcombox.getSelectedIndex()]);

				//Icona dell'uscita
				if(gestx.iconeout[0]!=null)
				{
					// Selecting the icon fires icombout3's listener, which refreshes the preview
					// and writes the same index back into iconeout. When iconeout[0] is null the
					// icon combo is not touched.
					icombout3.setSelectedIndex(Integer.parseInt(gestx.iconeout[outcombox.getSelectedIndex()]));

				}

				/**Flag Stato*/
				if(gestx.statoflag[outcombox.getSelectedIndex()].equals("1"))
				{
					// setSelected also fires checkactionListener, which writes the same flag back;
					// a stored value other than "1" or "0" leaves the checkbox as it was.
					chkcode.setSelected(true);
					chkcode.setText(BUNDLE.getString("keyout_thirteen"));

				}
				else if(gestx.statoflag[outcombox.getSelectedIndex()].equals("0"))
				{
					chkcode.setSelected(false);

				}

				if(gestx.alarmflag[outcombox.getSelectedIndex()].equals("1"))
				{
					alarmchk.setSelected(true);

				}
				else if(gestx.alarmflag[outcombox.getSelectedIndex()].equals("0"))
				{
					alarmchk.setSelected(false);

				}

				// The start/stop box is only loaded when cloudconn is 1; otherwise it is hidden
				// and its flag is not read.
				if(ConnectionView.cloudconn==1)
				{
					if(GestioneAzioni.startstop[outcombox.getSelectedIndex()].equals("1"))
					{
						StartStop.setSelected(true);
					}
					else if(GestioneAzioni.startstop[outcombox.getSelectedIndex()].equals("0"))
					{
						StartStop.setSelected(false);
					}
				}
				else
				{
					StartStop.setVisible(false);
				}


			}

		});

		outcombox.setBounds(10, 70, 211, 36);
		add(outcombox);

		JLabel lblNewLabel_1 = new JLabel(BUNDLE.getString("keyout_three"));
		lblNewLabel_1.setFont(new Font("Verdana", Font.BOLD, 13));
		lblNewLabel_1.setBounds(10, 138, 86, 27);
		add(lblNewLabel_1);


		nomeout = new JTextField();
		nomeout.setToolTipText(BUNDLE.getString("keyout_four"));
		nomeout.setFont(new Font("Verdana", Font.PLAIN, 12));
		nomeout.setBounds(10, 162, 157, 36);
		// Names are limited to 10 characters.
		nomeout.setDocument(new JTextFieldLimit(10));

        nomeout.addFocusListener(new FocusListener() {
        	 public void focusLost(final FocusEvent pE) {
             	// Stores the name, timing and all three flags under the output selected when focus
             	// leaves the field.
             	SaveConfiguration();
             }

        	@Override
			public void focusGained(FocusEvent event)
			{
			}
          });

        add(nomeout);
		nomeout.setColumns(10);

		JLabel lblTemporizzazioni = new JLabel(BUNDLE.getString("keyout_five"));
		lblTemporizzazioni.setFont(new Font("Verdana", Font.BOLD, 13));
		lblTemporizzazioni.setBounds(215, 138, 157, 27);
		add(lblTemporizzazioni);


		tempout = new JTextField();
		tempout.setToolTipText(BUNDLE.getString("keyout_six"));
		tempout.setFont(new Font("Verdana",Font.PLAIN,12));
		tempout.setColumns(10);
		tempout.setBounds(215, 162, 157, 36);
		// Timing accepts at most 3 characters; digits are not checked here.
		tempout.setDocument(new JTextFieldLimit(3));
		tempout.addFocusListener(new FocusListener() {
	       	 public void focusLost(final FocusEvent pE) {
	         	SaveConfiguration();
	         }
	       	@Override
			public void focusGained(FocusEvent event)
			{
			}
	      });
		add(tempout);


		chkcode = new JCheckBox(BUNDLE.getString("keyout_thirteen"));
		chkcode.setToolTipText(BUNDLE.getString("keyout_eigth"));
		chkcode.setFont(new Font("Verdana",Font.BOLD,11));
		chkcode.setBounds(424, 169, 211, 23);
		chkcode.addChangeListener(checkactionListener);
		add(chkcode);

		 JButton btnNewButton = new JButton(BUNDLE.getString("keyout_ten"));
		 btnNewButton.setToolTipText(BUNDLE.getString("keyout_eleven"));
		 btnNewButton.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent e) {
				 SendConfiguration();
			 }
		 });
		btnNewButton.setFont(new Font("Verdana", Font.BOLD, 14));
		btnNewButton.setBounds(730, 635, 205, 40);
		add(btnNewButton);
		
		
		alarmchk = new JCheckBox(BUNDLE.getString("keyout_fifteen"));
		alarmchk.setToolTipText(BUNDLE.getString("keyout_sixteen"));
		alarmchk.setFont(new Font("Verdana",Font.BOLD,11));
		alarmchk.setBounds(292, 78, 381, 23);
		alarmchk.addChangeListener(checkalarm);
		add(alarmchk);
		
		//Selezione icona
		icombout3=new Java2sAutoComboBox(ContainerPanel.modelicon);
		// Index 0 is chosen before the listener is attached, so this first selection does not
		// write into gestx, which is still null during construction.
		icombout3.setSelectedIndex(0);
		icombout3.addActionListener(new ActionListener() {
		    				
		    				public void actionPerformed(ActionEvent e) 
		    				{
		    					lblicon3.setIcon(ContainerPanel.imageicon.get(icombout3.getSelectedIndex()));
		    					// The icon index is stored as a string for the selected output.
		    					gestx.iconeout[outcombox.getSelectedIndex()]=icombout3.getSelectedIndex()+"";
		    					repaint();
		    				}
		    			});
		icombout3.setBounds(566, 50, 144, 35);
		add(icombout3);
		
		lblicon3 = new JLabel("");
		lblicon3.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		lblicon3.setBackground(Color.DARK_GRAY);
		lblicon3.setIcon(ContainerPanel.imageicon.get(0));
		lblicon3.setBounds(730, 50, 71, 66);
		add(lblicon3);
		
		//CHECKBOX START/STOP
		StartStop=new JCheckBox("START/STOP");
		StartStop.setToolTipText(null);
		StartStop.setFont(new Font("Verdana", Font.BOLD, 11));
		StartStop.setBounds(679, 170, 211, 23);
		StartStop.addChangeListener(chstartstop);
		add(StartStop);
		
		//BUS TOUNCH BTC
		ocodefield = new JTextField();
		ocodefield.setBounds(10, 262, 157, 36);
		add(ocodefield);
		ocodefield.setColumns(10);
		
		JLabel lblOCodefield = new JLabel(BUNDLE.getString("keyout49"));
		lblOCodefield.setFont(new Font("Verdana", Font.BOLD, 13));
		lblOCodefield.setBounds(10, 237, 157, 14);
		add(lblOCodefield);

		JButton sendOCode = new JButton(BUNDLE.getString("keyout50"));

		sendOCode.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{

			// Outputs are numbered from 1: combo index 2 with field text "AB" sends "CHBTCD3=AB".
			int id=outcombox.getSelectedIndex()+1;	
				
			gestx.conf.sendMessage("CHBTCD"+id+"="+ocodefield.getText());

			}
		});
		sendOCode.setBounds(177, 262, 195, 36);
		add(sendOCode);

	}

	/**
	 * Copies the first configurazione[0] entries of lblingressi into outlabel, which must hold at
	 * least that many labels.
	 */
	public static void RfLbout()
	{
		for(int i=0; i < Integer.parseInt(gestx.configurazione[0]); i++)
		{
			outlabel.get(i).setText(gestx.lblingressi[i]);			//Carica le label degli ingressi
		}
	}

	public static void CreateMatrix(GestioneAzioni gest)
	{
		// The layout counters are reset so CalcolaBound starts again from the first column; lastX
		// and lastY are not reset.
		active=true;
		gestx=gest;
		baseX=20;
		baseY=88;
		countX=0;
		countY=0;

		String[]	outcombo=new String[Integer.parseInt(gest.configurazione[0])];
			for(int i=0;i < Integer.parseInt(gest.configurazione[0]);i++)
			{
				// One combo entry per configured output, numbered from 1, such as the bundle label
				// followed by " 3" for the third.
				outcombo[i]=BUNDLE.getString("keyout_label") + " " +(i+1);

			}
			outcombox.setModel(new DefaultComboBoxModel(outcombo));
			// setSelectedIndex fires the combo's action listener even when the index does not
			// change, so the first output's fields load from gestx here.
			outcombox.setSelectedIndex(0);

			if(gestx.iconeout[0]!=null)
			{
			icombout3.setSelectedIndex(Integer.parseInt(gest.iconeout[0]));
			}
			else
			{
			// Without icon data, both the icon combo and its preview are hidden.
			icombout3.setVisible(false);
			lblicon3.setVisible(false);
			}


	}

	/**
	 * Shows row index of gest.matrix in the checkboxes: "1" selects one, and any other value
	 * clears it.
	 */
	public static void CaricaDatiMatrice(GestioneAzioni gest, int index)
	{
		gestx=gest;
		for(int i=0; i < Integer.parseInt(gest.configurazione[0]); i++)
		{
			if(gest.matrix[index][i].equals("1"))
				{
					outcheck.get(i).setSelected(true);
				}
				else
				{
					outcheck.get(i).setSelected(false);
				}
		}
	}


	/**
	 * Stores the checkbox state as "1" or "0" in matrix[indice1][indice2], then redraws every
	 * checkbox from the selected output's row.
	 */
	private static void change(int indice1,int indice2,Object object,GestioneAzioni gest)
	{
	    if(((AbstractButton) object).isSelected())			  //if the checkbox is selected
	    {
	    	gest.matrix[indice1][indice2]="1";
	    }
	    else if(((AbstractButton) object).isSelected()==false)	 // the opposite operation
	    {
	    	gest.matrix[indice1][indice2]="0";
	    }
	    CaricaDatiMatrice(gest,outcombox.getSelectedIndex());  //Carico Dati nella Matrice
	}

	/**
	 * Called on focus loss; writes the selected output's name, timing and three flags from the
	 * widgets into gestx.
	 */
	public static void SaveConfiguration()
    {
	gestx.lbluscite[outcombox.getSelectedIndex()]=nomeout.getText().toString();
	gestx.lbltemporizzazioni[outcombox.getSelectedIndex()]=tempout.getText().toString();
	
	/**
	 * Salvataggio dei flag codice, allarme e start/stop
	 */
	
	if(chkcode.isSelected())
	{
		gestx.statoflag[outcombox.getSelectedIndex()]="1";
	}
	else
	{
		if(chkcode.isSelected()==false)
		{
			gestx.statoflag[outcombox.getSelectedIndex()]="0";
		}
	}
	
	if(alarmchk.isSelected())
	{
		gestx.alarmflag[outcombox.getSelectedIndex()]="1";
	}
	else
	{
		if(alarmchk.isSelected()==false)
		{
			gestx.alarmflag[outcombox.getSelectedIndex()]="0";
		}
	}
	
 if(StartStop.isSelected())
	{
		GestioneAzioni.startstop[outcombox.getSelectedIndex()]="1";
	}
	else
	{
		if(StartStop.isSelected()==false)
		{
			GestioneAzioni.startstop[outcombox.getSelectedIndex()]="0";
		}
	}
    }

    /**
     * After a yes in the confirm dialog, builds "CHLBOUT:" followed by the code from
     * ConnectionView's password field, then the labels, each passed through
     * ContainerPanel.VerificaLabel and joined by commas: labels A and B give the code followed by
     * ",A,B".
     */
    public void SendConfiguration()
    {

    	int action = JOptionPane.showConfirmDialog(ConfigurationOut.this,
        	    BUNDLE.getString("keyout_fourteen"),BUNDLE.getString("keyimpg_fiftyfour"),JOptionPane.YES_NO_OPTION);
    		if(action == JOptionPane.YES_OPTION)
    		{
    			// Tags the pending operation as "outsave" and disables this panel before sending.
    			gestx.codevalidate="outsave";
    			setEnabled(false);
    			// AttesaMP(1000) runs on its own thread, so the send below goes ahead without
    			// waiting for it.
    			new Thread(new Runnable() {				//Thread INVIO
    				public void run()
    				{
    					gestx.conf.AttesaMP(1000);
    				}
    			}).start();

    			String saveuscite="";
    			String command="CHLBOUT:";
    			command+=CharBuffer.wrap(ConnectionView.codeField.getPassword()).toString();

    		// Over the cloud connection every label goes in one message, whatever the count.
    		if(ConnectionView.cloudconn==1)
    			{
    			for(int i=0;i < Integer.parseInt(gestx.configurazione[0]);i++)
    			{
    				// No comma goes before the first label, or while the string is still empty.
    				if(i==0||saveuscite=="")
    				{
    					 saveuscite=ContainerPanel.VerificaLabel(gestx.lbluscite[i]);
    				}
    				else
    				{
    				saveuscite=saveuscite+","+ContainerPanel.VerificaLabel(gestx.lbluscite[i]);
    				}
    			}
    			gestx.conf.sendMessage(command+","+saveuscite);
    		}
    		else
    	    {
    				//STAMPA NORMALE PASSAGGIO SINGOLO
    				if(Integer.parseInt(gestx.configurazione[0])<=8)
        			{
        				for(int i=0;i < Integer.parseInt(gestx.configurazione[0]);i++)
        				{
        					if(i==0||saveuscite=="")
        					{
        						 saveuscite=ContainerPanel.VerificaLabel(gestx.lbluscite[i]);
        					}
        					else
        					{
        					saveuscite=saveuscite+","+ContainerPanel.VerificaLabel(gestx.lbluscite[i]);
        					}
        				}
        				gestx.conf.sendMessage(command+","+saveuscite);
        			}else
        			{
        				//Oltre 8 uscite le label vengono divise in blocchi
        				int j=0;
        				int x=8;
        				for(int i=0;i<Integer.parseInt(gestx.configurazione[0]);i++)
        				{

        					for(;j<x;j++)
        					{
        						// saveuscite holds the empty literal again at the start of each
        						// chunk, so the identity check drops the leading comma there.
        						if(j==0||saveuscite=="")
        						{
        							 saveuscite=ContainerPanel.VerificaLabel(gestx.lbluscite[j]);
        						}
        						else
        						{
        							saveuscite=saveuscite+","+ContainerPanel.VerificaLabel(gestx.lbluscite[j]);
        						}
        					}

        					// Each chunk is inserted into the shared matrixout list at position i.
        					GestioneAzioni.matrixout.add(i, saveuscite);

        					if(x==Integer.parseInt(gestx.configurazione[0]))
        					{
        						i=Integer.parseInt(gestx.configurazione[0]);
        					}
        					else
        					{
        						// x becomes the output count, so the next pass takes every
        						// remaining label.
        						x=x+(Integer.parseInt(gestx.configurazione[0])-x);
        					}
        						saveuscite="";
        				}
        				// Only the chunk at position 0 is sent from here.
        				gestx.conf.sendMessage(command+","+GestioneAzioni.matrixout.get(0));
        			}
              }
    		}

    }

	/**
	 * Returns x, y, width and height for the next item: position 1 gives 60x27 boxes with y
	 * starting at 255, position 2 gives 20x20 ones with y starting at 259. Passing last as 0
	 * restarts the column at that y, and any other value goes 40 pixels down. Any other position
	 * returns four zeros.
	 */
	public static int[] CalcolaBound(int posizione, int last)
	{
		int[] BoundG=new int[4];
		int[] BoundH=new int[4];
		int[] Punto=new int[4];

		switch(posizione)
		{
			case 1:
				// Example: on the ninth call in a column, countX is 8, so baseX goes from 20 to
				// 140, y goes back to 255 and the count starts again.
				if(countX>=8)
				{
					baseX=baseX+120;
					lastX=255;
					last=0;
					countX=0;
				}
				if(last==0)
				{
					BoundG[0]=baseX;
					BoundG[1]=255;
					lastX=BoundG[1];
					BoundG[2]=60;
					BoundG[3]=27;

				}
				else
				{
					BoundG[0]=baseX;
					// The eighth item in a column sits at 255 + 7 × 40 = 535.
					BoundG[1]=lastX+40;
					lastX=BoundG[1];
					BoundG[2]=60;
					BoundG[3]=27;
				}
				countX++;
			break;
			case 2:
			// The same column logic as position 1, using baseY, lastY and countY.
			if(countY>=8)
			{
				baseY=baseY+120;
				lastY=259;
				last=0;
				countY=0;
			}
				if(last==0)
				{
					BoundH[0]=baseY;
					BoundH[1]=259;
					lastY=BoundH[1];
					BoundH[2]=20;
					BoundH[3]=20;
				}
				else
				{
					BoundH[0]=baseY;
					BoundH[1]=lastY+40;
					lastY=BoundH[1];
					BoundH[2]=20;
					BoundH[3]=20;
				}
				countY++;
			break;
		}

		if(posizione==1)
		{
			Punto=BoundG;
		}
		else if(posizione==2)
			Punto=BoundH;
		return Punto;
	}
}
