/*
 * Builds and drives a test panel for a device's numbered channels: for each channel it places an
 * output button, an input LED and two name labels in columns of eight, then updates their icons
 * from status arrays held in GestioneAzioni. Clicking an output button sends a "PBUTTON" command
 * through gest.conf, or, over a cloud connection for outputs flagged in startstop, opens an
 * internal frame that sets start/stop times and sends "ONTEMP"/"OFFTEMP" commands. All state is
 * static and shared: a panel must be constructed first (lists, listener, test), then GeneraButton
 * must run (gest, components), before any update method. Each output button's component name holds
 * its current icon tag, and SelectIconChange reads and rewrites that name to switch between grey
 * and red icons.
 */
package swing;

import function.GestioneAzioni;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/*
 * Classe per la gestione della vista TestView
 */
public class TestView extends JPanel{
    /**
     * Loaded by the constructor for the given locale; being static, the last constructed panel's
     * locale supplies the tooltip and every dialog text, including those shown from static methods
     * such as AggiornaIngressi and from the clima frame buttons.
     */
    private static ResourceBundle BUNDLE = null;
	/**
	 * False until GeneraButton has created the components, then set to true; nothing in this class
	 * sets it back to false.
	 */
	public static boolean active = false;
	/**
	 * Static handle on the most recently constructed panel; GeneraButton adds every component to
	 * it and ClimaFrame adds its internal frame to it, so a TestView must exist before those run,
	 * and building a second panel redirects all later additions to the new one.
	 */
	public static TestView test		=null;	    // Classe TestView
    /**
     * Set by GeneraButton and RefreshLabelIO; the update methods read configurazione[0] as the
     * channel count plus lbluscite, lblingressi, statoingressi, statouscite, alarmflag, iconeout
     * and rfstatoclima from it, so they need GeneraButton to have run first.
     */
    public static GestioneAzioni gest = null;   // Classe GestioneAzioni
    /**
     * For each element kind the y of the last placed element and how many sit in the current
     * column; CalcolaBound reads and advances them on every call, and GeneraButton resets them
     * before a build so a rebuild starts again at the first column.
     */
    private static int buttonY = 0;
    private static int ledY = 0;   //Posizione degli elementi usati all'interno del Panel
    private static int outLabelY = 0;
    private static int inLabelY = 0;
    private static int buttonCount = 0;
    private static int ledCount = 0;
    private static int outLabelCount = 0;
    private static int inLabelCount = 0;
    /**
     * Starting x of the first column for each kind; CalcolaBound adds columnWidth whenever a
     * column fills, so element n (0-based) lands in the column starting at start + (n / 8) * 155,
     * e.g. button 9 at x 20 + 155 = 175 and LED 9 at x 90 + 155 = 245.
     */
    private static int buttonColumnX = 20;
    private static int ledColumnX = 90;
    private static int outLabelColumnX = 20;
    private static int inLabelColumnX = 90;
    /**
     * Maximum elements per column; the ninth call for a kind triggers the move to the next column
     * inside CalcolaBound.
     */
    private static int rowsPerColumn = 8;
    private static int columnWidth = 155;
    /**
     * Vertical step between consecutive elements of one column: outSpacing for buttons and output
     * labels, inSpacing for LEDs and input labels, so row r of a column sits r * 80 pixels below
     * that column's first row.
     */
    private static int outSpacing = 80;
    private static int inSpacing = 80;
    private static int inSpacing2 = 80;
    /**
     * All four lists hold one entry per channel at position j = channel number - 1, in the order
     * GeneraButton creates them; the update methods index them with the same j they use on the
     * gest arrays, so the lists and arrays must stay the same length.
     */
    private static  ArrayList<JLabel> ledsIn;    //ArrayList contenente i JLabel degli ingressi
	private static ArrayList<JButton> testButtons ;   //ArrayList contenente i JButton delle uscite
	private static  ArrayList<JLabel> outLabels; //ArrayList contenente le label delle uscite
	private static  ArrayList<JLabel> inLabels;  //ArrayList contenente le label degli ingressi
	/**
	 * One listener shared by every output button; each button's action command carries its 0-based
	 * index, which is how the listener tells the buttons apart.
	 */
	private static ActionListener buttonListener; //Listener per i bottoni delle uscite
	/**
	 * Set by AggiornaIngressi only on the first tamper reading while flagmanomis is 0, and cleared
	 * right after the tamper dialog is dismissed, so it triggers at most one dialog per set.
	 */
	private static boolean tamperDetected = false; //Flag per segnalare una sopravvenuta condizione di tamper
	/**
	 * Latch for the tamper dialog: while 0 a tamper reading raises the dialog; AggiornaIngressi
	 * sets it to 1 and this class never sets it back to 0, so later tampers only recolour LEDs
	 * unless other code resets it.
	 */
	public static int flagmanomis = 0;
	/**
	 * Receives "input N" (N = index + 1) for each input reading 0 or 3 on every AggiornaIngressi
	 * call; the tamper dialog lists every entry held at that moment.
	 */
	public static ArrayList<String> invalue; //ArrayList di String contenente i nomi degli input in tamper
	/**
	 * Position k here matches Icons constant k and position k of ContainerPanel.imageicon;
	 * CaricaIconeUser uses the numbers in gest.iconeout as k, so all three must keep the same
	 * order of 36 entries.
	 */
	private static ArrayList<String> greyIconNames; //ArrayList contenente i nomi delle icone grigie delle uscite
	/**
	 * Same 36 positions as greyIconNames with the red names; position k is the red partner that
	 * SelectIconChange assigns to grey position k, e.g. 8 pairs disallarme_day_grigio with
	 * insallarme_day_rosso and 25 pairs disestall_grigio with insestall_rosso.
	 */
	private static ArrayList<String> redIconNames; //ArrayList contenente i nomi delle icone rosse delle uscite
	/**
	 * The three input lists have 27 entries each, in the order of the grey, red and yellow blocks
	 * of Icons2; SelectIconChange2 takes the new LED name from the list of the target colour at
	 * the position it computes from the current name.
	 */
	private static ArrayList<String> inputGreyNames; //ArrayList contenente i nomi delle icone grigie degli input
	private static ArrayList<String> inputRedNames; //ArrayList contenente i nomi delle icone rosse degli input
	private static ArrayList<String> inputYellowNames; //ArrayList contenente i nomi delle icone gialle degli input
	/**
	 * Hour spinner (0 to 12, step 1) and minute spinner (0 to 50, step 10), created hidden by
	 * ClimaFrame and shown by the time buttons; their values become the hh:mm part of the ONTEMP
	 * and OFFTEMP commands.
	 */
	private static JSpinner hspinner;
    private static JSpinner mspinner;
    /**
     * Set to 1 when the clima frame is opened or activated and to 0 when it is closing or closed;
     * buttonListener builds a new clima frame only while it is 0, so clicking a clima output while
     * a frame is open does not open a second one.
     */
    public static int iframejustopen = 0;
    /**
     * Which time is being edited: -1 none (start and stop presses only show a warning), 0 the
     * start time, 1 the stop time. Set by the time buttons, by UpdateTimeClima from the device
     * state, and back to -1 when a timer is cancelled; being static it carries over between
     * frames.
     */
    private static int startstopsetting = -1;
    /**
     * The four clima frame buttons are replaced on every ClimaFrame call; the listeners and
     * UpdateTimeClima reach them through these static fields, so they always act on the most
     * recently built frame.
     */
    private static ImageButton start;
    private static ImageButton stop;
    private static ImageButton tstart;
    private static ImageButton tstop;
    /**
     * All these images are loaded by ClimaFrame, so UpdateTimeClima, which only swaps between
     * them, must not run before a clima frame has been built.
     */
    private static ImageIcon emptyGreyImage;
    private static ImageIcon emptyYellowImage;
    private static ImageIcon startGreyImage;
    private static ImageIcon stopGreyImage;
    private static ImageIcon startRedImage;
    private static ImageIcon stopRedImage;
    private static ImageIcon startGreyDisabledImage;
    private static ImageIcon stopGreyDisabledImage;
    private static ImageIcon emptyGreyDisabledImage;
    /**
     * 1-based number of the output whose clima frame was built last; the frame's listeners read
     * rfstatoclima at outputIndex - 1 and put outputIndex into the commands they send.
     */
    private static int outputIndex;
	
	public TestView (Locale v){
        // ResourceBundle.getBundle throws MissingResourceException when no swing.messages bundle
        // can be found, so construction fails rather than leaving BUNDLE null.
        BUNDLE = ResourceBundle.getBundle("swing.messages", v);
        this.setToolTipText(BUNDLE.getString("keytest_one"));
        this.setBounds (0, 0, 960, 679);
        // With no layout manager each component keeps the absolute bounds computed by
        // CalcolaBound; any layout manager would override those positions.
        this.setLayout(null);
        // Published before GeneraButton is called, since the static builders add every component
        // to test.
        test = this;
        // Fresh lists on each construction, so GeneraButton's add(i, ...) calls on them behave as
        // plain appends in index order.
        ledsIn = new ArrayList<JLabel>();
        testButtons = new ArrayList<JButton>();
        outLabels = new ArrayList<JLabel>();
        inLabels = new ArrayList<JLabel>();
        invalue = new ArrayList<String>();
        // Built once here and attached by GeneraButton to every output button, so it must exist
        // before GeneraButton runs.
        buttonListener = new ActionListener (){  //Listener per l'invio di messaggi di accensione all'apparecchiatura
            @Override
            public void actionPerformed (ActionEvent e){
            	// The action command is the 0-based button index set by GeneraButton; adding 1
            	// gives the 1-based output number, e.g. the first button yields 1.
            	int value = Integer.parseInt(e.getActionCommand()) + 1;
            	if (ConnectionView.cloudconn == 1){ //Se la connessione e' via Cloud si controlla se l'uscita e' clima o meno 
            		// A "1" in startstop at the output's 0-based index marks it as a clima output,
            		// which gets the timer frame instead of a direct command.
            		if (gest.startstop[value - 1].equals("1")){   //Se si tratta di un'uscita clima, fa aprire la finestra relativa alla gestione dell'uscita stessa
            			// Skipped while a clima frame is open, so repeated clicks do not stack
            			// frames; the click then has no visible effect other than the bookkeeping
            			// below.
            			if ( iframejustopen == 0) {
            				ClimaFrame(value);
            			}
            		} else {  //In caso contrario invia all'apparecchiatura l'indice dell'uscita stessa 
            			// Zero-pads the output number to two digits: output 7 sends "PBUTTON07",
            			// output 12 sends "PBUTTON12"; a number of 100 or more would go out with
            			// three digits.
            			if (value <= 9)
            				gest.conf.sendMessage("PBUTTON0" + value);
            			else
            				gest.conf.sendMessage("PBUTTON" + value);
            		}
            	} else {   //Se la connessione non e' via Cloud si invia sempre l'indice dell'uscita
            		// Without a cloud connection every output, clima or not, is driven by the same
            		// two-digit PBUTTON command.
            		if (value <= 9)
        				gest.conf.sendMessage("PBUTTON0" + value);
        			else
        				gest.conf.sendMessage("PBUTTON" + value);
            	}
                // Recorded in every branch, including when a clima frame opens or is skipped
                // instead of a command being sent; OutActivate keeps the 0-based index.
                gest.isOutActivate = true;
                gest.OutActivate = value - 1;
                System.out.println("COMMAND:"+value);
            }
        };
        // The order of these additions is what ties each name to its Icons constant and to the
        // ContainerPanel image at the same position; inserting or reordering entries shifts every
        // later index.
        greyIconNames = new ArrayList<String>();
        greyIconNames.add("ip_grigio");   //Riempimento degli arraylist contenenti i nomi delle icone grigie e rosse
        greyIconNames.add("allagamento_grigio");
        greyIconNames.add("allarme_ottico_grigio");
        greyIconNames.add("allarme_sonoro_grigio");
        greyIconNames.add("allarme_tecnico_grigio");
        greyIconNames.add("cancello_grigio");
        greyIconNames.add("condizionamento_grigio");
        greyIconNames.add("controllo_accessi_grigio");
        greyIconNames.add("disallarme_day_grigio");
        greyIconNames.add("disallarme_int_grigio");
        greyIconNames.add("disallarme_night_grigio");
        greyIconNames.add("incendio_grigio");
        greyIconNames.add("luce_grigio");
        greyIconNames.add("luce_scala_grigio");
        greyIconNames.add("luce_esterna_grigio");
        greyIconNames.add("luce_interna_grigio");
        greyIconNames.add("porta_grigio");
        greyIconNames.add("riscaldamento_grigio");
        greyIconNames.add("serranda_grigio");
        greyIconNames.add("soccorso_grigio");
        greyIconNames.add("temperatura_grigio");
        greyIconNames.add("tvcc_grigio");
        greyIconNames.add("wifi_grigio");
        greyIconNames.add("undod_grigio");
        greyIconNames.add("untred_grigio");
        greyIconNames.add("disestall_grigio");
        greyIconNames.add("irrigazione_grigio");
        greyIconNames.add("dvr_grigio");
        greyIconNames.add("soccanz_grigio");
        greyIconNames.add("sos_grigio");
        greyIconNames.add("tende_grigio");
        greyIconNames.add("cancscor_grigio");
        greyIconNames.add("portaanta_grigio");
        greyIconNames.add("portascorre_grigio");
        greyIconNames.add("winanta_grigio");
        greyIconNames.add("windanta_grigio");
        // Red names in the same order as the grey ones, so position k here is always the red
        // counterpart of greyIconNames position k.
        redIconNames = new ArrayList<String>();
        redIconNames.add("ip_rosso");
        redIconNames.add("allagamento_rosso");
        redIconNames.add("allarme_ottico_rosso");
        redIconNames.add("allarme_sonoro_rosso");
        redIconNames.add("allarme_tecnico_rosso");
        redIconNames.add("cancello_rosso");
        redIconNames.add("condizionamento_rosso");
        redIconNames.add("controllo_accessi_rosso");
        redIconNames.add("insallarme_day_rosso");
        redIconNames.add("insallarme_int_rosso");
        redIconNames.add("insallarme_night_rosso");
        redIconNames.add("incendio_rosso");
        redIconNames.add("luce_rosso");
        redIconNames.add("luce_scala_rosso");
        redIconNames.add("luce_esterna_rosso");
        redIconNames.add("luce_interna_rosso");
        redIconNames.add("porta_rosso");
        redIconNames.add("riscaldamento_rosso");
        redIconNames.add("serranda_rosso");
        redIconNames.add("soccorso_rosso");
        redIconNames.add("temperatura_rosso");
        redIconNames.add("tvcc_rosso");
        redIconNames.add("wifi_rosso");
        redIconNames.add("undod_rosso");
        redIconNames.add("untred_rosso");
        redIconNames.add("insestall_rosso");
        redIconNames.add("irrigazione_rosso");
        redIconNames.add("dvr_rosso");
        redIconNames.add("soccanz_rosso");
        redIconNames.add("sos_rosso");
        redIconNames.add("tende_rosso");
        redIconNames.add("cancscor_rosso");
        redIconNames.add("portaanta_rosso");
        redIconNames.add("portascorre_rosso");
        redIconNames.add("winanta_rosso");
		redIconNames.add("windanta_rosso");
        // Input icon names for 27 inputs, one block per colour; the letter before the final colour
        // letter in some names is kept as is and matches the Icons2 constants exactly.
        inputGreyNames = new ArrayList<String>();
        inputGreyNames.add("icoin1g");
        inputGreyNames.add("icoin2g");
        inputGreyNames.add("icoin3g");
        inputGreyNames.add("icoin4g");
        inputGreyNames.add("icoin5g");
        inputGreyNames.add("icoin6g");
        inputGreyNames.add("icoin7g");
        inputGreyNames.add("icoin8g");
        inputGreyNames.add("icoin9dg");
        inputGreyNames.add("icoin10dg");
        inputGreyNames.add("icoin11dg");
        inputGreyNames.add("icoin12g");
        inputGreyNames.add("icoin13g");
        inputGreyNames.add("icoin14g");
        inputGreyNames.add("icoin15g");
        inputGreyNames.add("icoin16g");
        inputGreyNames.add("icoin17g");
        inputGreyNames.add("icoin18g");
        inputGreyNames.add("icoin19g");
        inputGreyNames.add("icoin20g");
        inputGreyNames.add("icoin21g");
        inputGreyNames.add("icoin22g");
        inputGreyNames.add("icoin23g");
        inputGreyNames.add("icoin24g");
        inputGreyNames.add("icoin25g");
        inputGreyNames.add("icoin26dg");
        inputGreyNames.add("icoin27g");
        inputRedNames = new ArrayList<String>();
        inputRedNames.add("icoin1r");
        inputRedNames.add("icoin2r");
        inputRedNames.add("icoin3r");
        inputRedNames.add("icoin4r");
        inputRedNames.add("icoin5r");
        inputRedNames.add("icoin6r");
        inputRedNames.add("icoin7r");
        inputRedNames.add("icoin8r");
        inputRedNames.add("icoin9ir");
        inputRedNames.add("icoin10ir");
        inputRedNames.add("icoin11ir");
        inputRedNames.add("icoin12r");
        inputRedNames.add("icoin13r");
        inputRedNames.add("icoin14r");
        inputRedNames.add("icoin15r");
        inputRedNames.add("icoin16r");
        inputRedNames.add("icoin17r");
        inputRedNames.add("icoin18r");
        inputRedNames.add("icoin19r");
        inputRedNames.add("icoin20r");
        inputRedNames.add("icoin21r");
        inputRedNames.add("icoin22r");
        inputRedNames.add("icoin23r");
        inputRedNames.add("icoin24r");
        inputRedNames.add("icoin25r");
        inputRedNames.add("icoin26ir");
        inputRedNames.add("icoin27r");
        inputYellowNames = new ArrayList<String>();
        inputYellowNames.add("icoin1y");
        inputYellowNames.add("icoin2y");
        inputYellowNames.add("icoin3y");
        inputYellowNames.add("icoin4y");
        inputYellowNames.add("icoin5y");
        inputYellowNames.add("icoin6y");
        inputYellowNames.add("icoin7y");
        inputYellowNames.add("icoin8y");
        inputYellowNames.add("icoin9dy");
        inputYellowNames.add("icoin10dy");
        inputYellowNames.add("icoin11dy");
        inputYellowNames.add("icoin12y");
        inputYellowNames.add("icoin13y");
        inputYellowNames.add("icoin14y");
        inputYellowNames.add("icoin15y");
        inputYellowNames.add("icoin16y");
        inputYellowNames.add("icoin17y");
        inputYellowNames.add("icoin18y");
        inputYellowNames.add("icoin19y");
        inputYellowNames.add("icoin20y");
        inputYellowNames.add("icoin21y");
        inputYellowNames.add("icoin22y");
        inputYellowNames.add("icoin23y");
        inputYellowNames.add("icoin24y");
        inputYellowNames.add("icoin25y");
        inputYellowNames.add("icoin26dy");
        inputYellowNames.add("icoin27y");
    }
	
	/*Metodo chiamato per generare i bottoni per gestire le uscite e il led per gli ingressi, si utilizzano i nomi forniti dall'utente per uscite e ingressi
	 * E' statico per poterlo utilizzare anche nelle altre classi in package swing 
	 * Il metodo in questione mette i bottoni in due o piu colonne di 8 elementi ciascuna
	 */
	public static void GeneraButton (GestioneAzioni gestione){
		// Reassigned by each CalcolaBound call, which returns a new array, so the initial
		// allocation only provides a value before the loop.
		int[] bounds = new int[4];
		gest = gestione;
		//Il parametro gestione fornisce il riferimento alla classe GestioneAzioni
		//valorizzata con quanto si ricava dalla ricezione dei pacchetti relativi all'uso e allo stato dei dispositivi
		buttonY = 0; //Si inizializzano le variabili usate nel metodo CalcolaBound per ogni tipo di componente
        ledY = 0;
        outLabelY = 0;
        inLabelY = 0;
        buttonCount = 0;
        ledCount = 0;
        outLabelCount = 0;
        inLabelCount = 0;
        buttonColumnX = 20;
        ledColumnX = 90;
        outLabelColumnX = 20;
        inLabelColumnX = 90;
        rowsPerColumn = 8;
        columnWidth = 155;
        outSpacing = 80;
        inSpacing = 80;
        inSpacing2 = 80;
		// The channel count comes from configurazione[0]; a non-numeric value throws
		// NumberFormatException, a value of 0 builds nothing but still sets active, and lbluscite
		// and lblingressi must hold at least that many entries.
		for (int i = 0; i < Integer.parseInt(gest.configurazione[0]); i++){  //gest e' il riferimento alla classe GestioneAzioni
		    JButton btn = new JButton();  //per il disegno delle etichette delle uscite e il numero totale sempre dalla stessa classe
		    // Stores the 0-based index as text so buttonListener can recover which output was
		    // pressed.
		    btn.setActionCommand(i + "");
		    btn.addActionListener (buttonListener);
		    btn.setBackground(null);
		    // The component name doubles as the icon state key read by SelectIconChange; every
		    // button starts as ip_grigio until CaricaIconeUser or a state update changes it.
		    btn.setName(SelectTag("ip_grigio"));
		    // Resources are looked up from the classpath root through ContainerPanel's class, so
		    // /res/ip_grigio.png must be packaged on the classpath.
		    btn.setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/ip_grigio.png")));
		    // Each element kind has its own counters in CalcolaBound, so calling the four kinds
		    // once per channel keeps every counter in step with i; e.g. i = 8 gives the button
		    // (175, 10, 55, 55) at the top of the second column.
		    bounds = CalcolaBound(1, i);
		    btn.setBounds (bounds[0], bounds[1], bounds[2], bounds[3]);
		    testButtons.add (i, btn);
		    test.add (btn);
		    JLabel olbl = new JLabel();
		    olbl.setText (gest.lbluscite[i]);
		    olbl.setFont (new Font ("Verdana", Font.BOLD, 13));
		    // The first output label goes to (20, 55) and each following one 80 pixels lower,
		    // following the buttons' rows.
		    bounds = CalcolaBound(3, i);
		    olbl.setBounds (bounds[0], bounds[1], bounds[2], bounds[3]);
		    outLabels.add (olbl);
		    test.add (olbl);
		    JLabel inlbl = new JLabel();
		    inlbl.setBackground(null);
		    // LEDs start grey; AggiornaIngressi recolours them once input states arrive.
		    inlbl.setIcon (new ImageIcon (ContainerPanel.class.getResource ("/res/lgray.png")));
		    bounds = CalcolaBound(2, i);
		    inlbl.setBounds (bounds[0], bounds[1], bounds[2], bounds[3]);
		    ledsIn.add (i, inlbl);
		    test.add (inlbl);
		    JLabel ilbl = new JLabel ();
		    ilbl.setText (gest.lblingressi[i]);
		    ilbl.setFont (new Font ("Verdana", Font.BOLD, 13));
		    bounds = CalcolaBound(4, i);
		    ilbl.setBounds (bounds[0], bounds[1], bounds[2], bounds[3]);
		    inLabels.add (ilbl);
		    test.add (ilbl);
		}
		active = true;
		// User-chosen icons are applied only when iconeout has a first entry; otherwise all
		// buttons keep the default ip_grigio icon and name.
		if (gest.iconeout[0] != null)
			CaricaIconeUser();
	}
	
	/*Metodo utilizzato per caricare le icone relative a ciascuna uscita
	 * Il metodo contiene un ciclo for per scorrere l'array contenente gli indici delle icone scelte per ciascuna uscita
	 */
	public static void CaricaIconeUser(){
		// Each iconeout value is used as position k in both ContainerPanel.imageicon and
		// greyIconNames; e.g. "12" sets imageicon.get(12) and the name "luce_grigio". The grey
		// name is always written, so any red state is replaced until the next AggiornaUscite call.
		for (int j = 0; j < Integer.parseInt(gest.configurazione[0]); j++){   //gest e' sempre il riferimento alla classe GestioneAzioni
			testButtons.get(j).setIcon (ContainerPanel.imageicon.get(Integer.parseInt(gest.iconeout[j])));
			testButtons.get(j).setName(SelectTag(greyIconNames.get(Integer.parseInt(gest.iconeout[j]))));
			//L'icona usata e' quella grigia
		}
	}
	
	/*Metodo che richiama il metodo SendMsg della classe GestioneAzioni
	 */
	public static void StartTimer(){
		// Delegates entirely to gest.SendMsg, so gest must already be set by GeneraButton or
		// RefreshLabelIO.
		gest.SendMsg();
	}
	
	/*Metodo utilizzato per aggiornare le etichette relative ai nomi attribuiti dall'utente a ingressi e uscite
	 * Tale metodo e' statico al fine di essere richiamabile anche nelle altre classi in package swing
	 */
	public static void RefreshLabelIO (GestioneAzioni gestione){
		gest = gestione;
		// The channel count must not exceed the number of labels GeneraButton created, otherwise
		// outLabels.get throws IndexOutOfBoundsException; only the texts change, positions stay as
		// placed.
		for (int j = 0; j < Integer.parseInt(gest.configurazione[0]); j++){
    	    outLabels.get(j).setText(gest.lbluscite[j]);
    	    inLabels.get(j).setText(gest.lblingressi[j]);
		}
	}
	
	/*Metodo utilizzato per aggiornare lo stato degli ingressi
	 * Si scorre l'array relativo allo stato degli ingressi di GestioneAzioni e si imposta il led corrispondente:
	 * 1 = grigio, 2 = rosso, 0 o 3 = giallo (tamper)
	 * In caso di tamper si mostra un messaggio con l'elenco degli ingressi coinvolti
	 */
	public static void AggiornaIngressi(){
		// A null status array skips the LED loop, but the tamper dialog check and AlarmState still
		// run; AlarmState handles the null itself.
		String[] inputStates = gest.statoingressi;
		if (inputStates != null){
			for (int j = 0; j < Integer.parseInt(gest.configurazione[0]); j++){
				// States are compared as strings; any value other than "0", "1", "2" or "3" leaves
				// that LED with its previous icon.
				if (inputStates [j].equals("1")){
					ledsIn.get(j).setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/lgray.png")));
				} else if (inputStates [j].equals("2")){
					ledsIn.get(j).setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/lred.png")));
				} else if (inputStates [j].equals("0") || inputStates [j].equals("3")){
					// Only the first tamper seen while the latch is 0 raises the flag; later
					// tampers in the same or later calls still turn their LED yellow and add to
					// invalue.
					if (flagmanomis == 0){  //Alla prima rilevazione di un tamper si attiva la segnalazione
						tamperDetected = true;
						flagmanomis = 1;
					}
					// Appended on each call for each input reading "0" or "3", so the list
					// reflects every tamper reading gathered by this method.
					invalue.add ("input " + (j + 1));
					ledsIn.get(j).setIcon(new ImageIcon(ContainerPanel.class.getResource("/res/lyellow.png")));
				}
			}
		}
		// Checked after the loop so a single dialog covers every input found in tamper during this
		// reading.
		if (tamperDetected == true){ //Se il flag relativo alla rilevazione di un tamper e' attivo
			// Builds one line per entry, each starting with a newline; e.g. entries "input 3" and
			// "input 5" give "\ninput 3\ninput 5", appended to the keytest_two text.
			String tamper = "";
			for (int i = 0; i < invalue.size(); i++){   //si inserisce in un ciclo for tutti gli elementi dell'arraylist contenente gli ingressi in tamper
				if (i == 0)
					tamper = "\n" + invalue.get(i);
				else
					tamper += "\n" + invalue.get(i);
			}
			// The dialog is modal, so this method does not reach AlarmState until the user
			// dismisses it.
			JOptionPane.showMessageDialog(null, BUNDLE.getString("keytest_two") + tamper, BUNDLE.getString("keycon_twentythree"), JOptionPane.ERROR_MESSAGE);
			// Cleared so a later call shows the dialog again only if the latch allows a new
			// detection.
			tamperDetected = false;  //Una volta letto si reimposta il flag
		}
		// Runs after the LEDs are set, so alarm colouring of outputs follows the same input
		// reading.
		AlarmState(inputStates);  //Chiama il metodo che controlla se siano presenti ingressi in stato di allarme
	}
	
	/*Metodo utilizzato per aggiornare lo stato delle uscite
	 * in base allo stato si cambia l'icona a seconda che sia attiva o meno
	 */
	public static void AggiornaUscite(){
		// A null status array leaves every output button as it is.
		String[] outputStates = gest.statouscite;
		if (outputStates != null){
			for (int j = 0; j < Integer.parseInt(gest.configurazione[0]); j++){ //il ciclo e' sempre sulla totalita' delle uscite disponibili
				// Only "0" (grey) and "1" (red) change an icon; SelectIconChange works from the
				// button's current name, so the icon type chosen by CaricaIconeUser is kept and
				// only its colour changes.
				if (outputStates [j].equals("0") ){  //Controllo sullo stato: 0=icona grigia, 1=icona rossa
					SelectIconChange(j, 0);
				} else if (outputStates [j].equals("1")){
					SelectIconChange(j, 1);
				}
			}
		}
	}
	
	/*Metodo per il controllo degli ingressi in stato di allarme
	 * viene chiamato dal metodo AggiornaIngressi
	 * per tutti gli ingressi con stato 2 si verifica il corrispondente elemento nell'array alarmflag
	 * Se vale 1 si rende rossa l'icona dell'uscita con lo stesso indice
	 */
	public static void AlarmState(String[] inputStates){
		// AlarmState only turns output icons red; an output reddened here returns to grey only
		// when AggiornaUscite later reports "0" for it.
		if (inputStates != null){
			for (int j = 0; j < Integer.parseInt(gest.configurazione[0]); j++){
				if (inputStates [j].equals("2")){ //Solo per gli allarmi
					// Requires input state "2" and an alarmflag of "1" at the same index;
					// alarmflag must have an entry for every channel.
					if (gest.alarmflag[j].equals("1"))
						SelectIconChange(j, 1);  //Si rende rossa l'icona relativa all'uscita
				} else if (inputStates [j].equals("1")){
				}
			}
		}
	}
	
	/*Metodo per il calcolo delle bound spaziali del singolo componente
	* si ricevono due parametri
	* type: e' un intero compreso tra 1 e 4 (bottone, led, label uscita, label ingresso)
	* index: rappresenta l'indice del componente da disporre
	 * Ogni colonna contiene al massimo rowsPerColumn componenti, poi si passa alla colonna successiva
	 */
	public static int[] CalcolaBound(int type, int index){
		// All four arrays are allocated but only the one for the given type is filled; a type
		// outside 1 to 4 returns the untouched {0, 0, 0, 0}.
		int[] buttonBounds = new int[4];
		int[] ledBounds = new int[4];
		int[] outLabelBounds = new int[4];
		int[] inLabelBounds = new int[4];
		int[] bounds = new int[4];
		switch (type){
			case 1: //Bottoni
				// The move to a new column is driven by the counter, not by index; forcing index
				// to 0 makes the next branch place the element at the top y of the new column.
				if (buttonCount >= rowsPerColumn){ //Nuova colonna
					buttonColumnX += columnWidth;
					buttonY = 255;
					index = 0;
					buttonCount = 0;
				}
				// index is only tested for zero: later rows are placed relative to the stored
				// buttonY, so calls must arrive in order. Traced: index 0 gives (20, 10, 55, 55),
				// index 1 y = 10 + 80 = 90, index 3 y = 250, index 7 y = 570.
				if (index == 0){
					buttonBounds[0] = buttonColumnX;
					buttonBounds[1] = 10;
					buttonY = buttonBounds[1];  //Posizione di default
					buttonBounds[2] = 55;
					buttonBounds[3] = 55;
				} else {
					buttonBounds[0] = buttonColumnX;
					buttonBounds[1] = buttonY + outSpacing;
					buttonY = buttonBounds[1];
					buttonBounds[2] = 55;
					buttonBounds[3] = 55;
				}
				buttonCount++;
				break;
			// LEDs follow the same column logic with 30x30 bounds: the first at (90, 10), then y
			// 90, 170, and so on, and the ninth at (245, 10).
			case 2: //Led
				if (ledCount >= rowsPerColumn){
					ledColumnX += columnWidth;
					ledY = 259;
					index = 0;
					ledCount = 0;
				}
				if (index == 0){
					ledBounds[0] = ledColumnX;
					ledBounds[1] = 10;
					ledY = ledBounds[1];
					ledBounds[2] = 30;
					ledBounds[3] = 30;
				} else {
				    ledBounds[0] = ledColumnX;
				    ledBounds[1] = ledY + inSpacing;
					ledY = ledBounds[1];
					ledBounds[2] = 30;
					ledBounds[3] = 30;
				}
				ledCount++;
				break;
			// Output labels use 70x30 bounds starting at (20, 55), then y 135, 215, and so on,
			// moving to x 175 after eight labels.
			case 3: // OutLabel
				if (outLabelCount >= rowsPerColumn){
					outLabelColumnX += columnWidth;
					outLabelY = 255;
					index = 0;
					outLabelCount = 0;
				}
				if (index == 0){
			        outLabelBounds[0] = outLabelColumnX;
			        outLabelBounds[1] = 55;
			        outLabelY = outLabelBounds[1];
			        outLabelBounds[2] = 70;
			        outLabelBounds[3] = 30;
				} else {
				    outLabelBounds[0] = outLabelColumnX;
				    outLabelBounds[1] = outLabelY + outSpacing;
				    outLabelY = outLabelBounds[1];
				    outLabelBounds[2] = 70;
				    outLabelBounds[3] = 30;
				}
				outLabelCount++;
				break;
			// Input labels use 70x30 bounds starting at (90, 30), then y 110, 190, and so on,
			// moving to x 245 after eight labels.
			case 4: //InLabel
				if (inLabelCount >= rowsPerColumn){
					inLabelColumnX += columnWidth;
					inLabelY = 255;
					index = 0;
					inLabelCount = 0;
				}
				if (index == 0){
				    inLabelBounds[0] = inLabelColumnX;
				    inLabelBounds[1] = 30;
				    inLabelY = inLabelBounds[1];
				    inLabelBounds[2] = 70;
				    inLabelBounds[3] = 30;
				} else {
				    inLabelBounds[0] = inLabelColumnX;
				    inLabelBounds[1] = inLabelY + inSpacing;
				    inLabelY = inLabelBounds[1];
				    inLabelBounds[2] = 70;
				    inLabelBounds[3] = 30;
				}
				inLabelCount++;
				break;
		}
		//I valori vengono inseriti in bounds appropriati
		if (type == 1)
			bounds = buttonBounds;
		else if (type == 2)
			bounds = ledBounds;
		else if (type == 3)
			bounds = outLabelBounds;
		else if (type == 4)
			bounds = inLabelBounds;
		return bounds;
	}
	
	/*Enum delle icone delle uscite disponibili
	 * Le enumerazioni sono necessarie nel aggiornamento dello stato delle uscite
	 */
	public enum Icons{
		/**
		 * 72 constants: the 36 grey names (ordinals 0 to 35) then the 36 red names (36 to 71),
		 * both in the order of greyIconNames and redIconNames; SelectTag depends on these names
		 * matching the strings used for the buttons.
		 */
		ip_grigio, allagamento_grigio, allarme_ottico_grigio, allarme_sonoro_grigio, allarme_tecnico_grigio, cancello_grigio, condizionamento_grigio, controllo_accessi_grigio, disallarme_day_grigio, disallarme_int_grigio, disallarme_night_grigio, incendio_grigio, luce_grigio, luce_scala_grigio, luce_esterna_grigio, luce_interna_grigio, porta_grigio, riscaldamento_grigio, serranda_grigio, soccorso_grigio, temperatura_grigio, tvcc_grigio, wifi_grigio, undod_grigio, untred_grigio, disestall_grigio, irrigazione_grigio, dvr_grigio, soccanz_grigio, sos_grigio, tende_grigio, cancscor_grigio, portaanta_grigio, portascorre_grigio, winanta_grigio, windanta_grigio, ip_rosso, allagamento_rosso, allarme_ottico_rosso, allarme_sonoro_rosso, allarme_tecnico_rosso, cancello_rosso, condizionamento_rosso, controllo_accessi_rosso, insallarme_day_rosso, insallarme_int_rosso, insallarme_night_rosso, incendio_rosso, luce_rosso, luce_scala_rosso, luce_esterna_rosso, luce_interna_rosso, porta_rosso, riscaldamento_rosso, serranda_rosso, soccorso_rosso, temperatura_rosso, tvcc_rosso, wifi_rosso, undod_rosso, untred_rosso, insestall_rosso, irrigazione_rosso, dvr_rosso, soccanz_rosso, sos_rosso, tende_rosso, cancscor_rosso, portaanta_rosso, portascorre_rosso, winanta_rosso, windanta_rosso
	};
	

/*Metodo per la selezione del tag dell'icona di un'uscita
* Si riceve come parametro il nome dell'icona
*
* Il metodo effettua uno switch sui valori dell'enum definita sopra
* Il nome dell'icona corrispondente e' valorizzato in tagvalue
* Si restituisce al chiamante tale stringa valorizzata (vuota per controllo_accessi_rosso)
*/
private static String SelectTag(String iconName){
    // Enum.valueOf throws IllegalArgumentException for a name that is not a constant and
    // NullPointerException for null, so callers must pass one of the listed names.
    Icons currentIcon = Icons.valueOf(iconName);
	String tagvalue = "";
	// Every case listed returns the constant's own name, so for those names the result equals the
	// input; the lookup serves mainly to reject names outside the enum.
	switch (currentIcon){
    	case ip_grigio: tagvalue = "ip_grigio";
    	break;
    	case allagamento_grigio: tagvalue = "allagamento_grigio";
    	break;
    	case allarme_ottico_grigio: tagvalue = "allarme_ottico_grigio";
    	break;
    	case allarme_sonoro_grigio: tagvalue = "allarme_sonoro_grigio";
    	break;
    	case allarme_tecnico_grigio: tagvalue = "allarme_tecnico_grigio";
    	break;
    	case cancello_grigio: tagvalue = "cancello_grigio";
    	break;
    	case condizionamento_grigio: tagvalue = "condizionamento_grigio";
    	break;
    	case controllo_accessi_grigio: tagvalue = "controllo_accessi_grigio";
    	break;
    	case disallarme_day_grigio: tagvalue = "disallarme_day_grigio";
    	break;
    	case disallarme_int_grigio: tagvalue = "disallarme_int_grigio";
    	break;
    	case disallarme_night_grigio: tagvalue = "disallarme_night_grigio";
    	break;
    	case incendio_grigio: tagvalue = "incendio_grigio";
    	break;
    	case luce_grigio: tagvalue = "luce_grigio";
    	break;
    	case luce_scala_grigio: tagvalue = "luce_scala_grigio";
    	break;
    	case luce_esterna_grigio: tagvalue = "luce_esterna_grigio";
    	break;
    	case luce_interna_grigio: tagvalue = "luce_interna_grigio";
    	break;
    	case porta_grigio: tagvalue = "porta_grigio";
    	break;
    	case riscaldamento_grigio: tagvalue = "riscaldamento_grigio";
    	break;
    	case serranda_grigio: tagvalue = "serranda_grigio";
    	break;
    	case soccorso_grigio: tagvalue = "soccorso_grigio";
    	break;
    	case temperatura_grigio: tagvalue = "temperatura_grigio";
    	break;
    	case tvcc_grigio: tagvalue = "tvcc_grigio";
    	break;
    	case wifi_grigio: tagvalue = "wifi_grigio";
    	break;
    	case undod_grigio: tagvalue = "undod_grigio";
    	break;
    	case untred_grigio: tagvalue = "untred_grigio";
    	break;
    	case disestall_grigio: tagvalue = "disestall_grigio";
    	break;
    	case irrigazione_grigio: tagvalue = "irrigazione_grigio";
    	break;
    	case dvr_grigio: tagvalue = "dvr_grigio";
    	break;
    	case soccanz_grigio: tagvalue = "soccanz_grigio";
    	break;
    	case sos_grigio: tagvalue = "sos_grigio";
    	break;
    	case tende_grigio: tagvalue = "tende_grigio";
    	break;
    	case cancscor_grigio: tagvalue = "cancscor_grigio";
    	break;
    	case portaanta_grigio: tagvalue = "portaanta_grigio";
    	break;
    	case portascorre_grigio: tagvalue = "portascorre_grigio";
    	break;
    	case winanta_grigio: tagvalue = "winanta_grigio";
    	break;
    	case windanta_grigio: tagvalue = "windanta_grigio";
		break;
		case ip_rosso: tagvalue = "ip_rosso";
    	break;
    	case allagamento_rosso: tagvalue = "allagamento_rosso";
    	break;
    	case allarme_ottico_rosso: tagvalue = "allarme_ottico_rosso";
    	break;
    	case allarme_sonoro_rosso: tagvalue = "allarme_sonoro_rosso";
    	break;
    	case allarme_tecnico_rosso: tagvalue = "allarme_tecnico_rosso";
    	break;
    	case cancello_rosso: tagvalue = "cancello_rosso";
    	break;
    	case condizionamento_rosso: tagvalue = "condizionamento_rosso";
    	break;
    	case insallarme_day_rosso: tagvalue = "insallarme_day_rosso";
    	break;
    	case insallarme_int_rosso: tagvalue = "insallarme_int_rosso";
    	break;
    	case insallarme_night_rosso: tagvalue = "insallarme_night_rosso";
    	break;
    	case incendio_rosso: tagvalue = "incendio_rosso";
    	break;
    	case luce_rosso: tagvalue = "luce_rosso";
    	break;
    	case luce_scala_rosso: tagvalue = "luce_scala_rosso";
    	break;
    	case luce_esterna_rosso: tagvalue = "luce_esterna_rosso";
    	break;
    	case luce_interna_rosso: tagvalue = "luce_interna_rosso";
    	break;
    	case porta_rosso: tagvalue = "porta_rosso";
    	break;
    	case riscaldamento_rosso: tagvalue = "riscaldamento_rosso";
    	break;
    	case serranda_rosso: tagvalue = "serranda_rosso";
    	break;
    	case soccorso_rosso: tagvalue = "soccorso_rosso";
    	break;
    	case temperatura_rosso: tagvalue = "temperatura_rosso";
    	break;
    	case tvcc_rosso: tagvalue = "tvcc_rosso";
    	break;
    	case wifi_rosso: tagvalue = "wifi_rosso";
    	break;
    	case undod_rosso: tagvalue = "undod_rosso";
    	break;
    	case untred_rosso: tagvalue = "untred_rosso";
    	break;
    	case insestall_rosso: tagvalue = "insestall_rosso";
    	break;
    	case irrigazione_rosso: tagvalue = "irrigazione_rosso";
    	break;
    	case dvr_rosso: tagvalue = "dvr_rosso";
    	break;
    	case soccanz_rosso: tagvalue = "soccanz_rosso";
    	break;
    	case sos_rosso: tagvalue = "sos_rosso";
    	break;
    	case tende_rosso: tagvalue = "tende_rosso";
    	break;
    	case cancscor_rosso: tagvalue = "cancscor_rosso";
    	break;
    	case portaanta_rosso: tagvalue = "portaanta_rosso";
    	break;
    	case portascorre_rosso: tagvalue = "portascorre_rosso";
    	break;
    	case winanta_rosso: tagvalue = "winanta_rosso";
    	break;
    	case windanta_rosso: tagvalue = "windanta_rosso";
    	break;
	}
	return tagvalue;
}

/*Metodo per il cambio dell'icona di un bottone di uscita
* Si ricevono due parametri, entrambi interi
* buttonIndex e' la posizione del bottone da modificare
* iconState, se uguale a 1 assegna una icona rossa, se uguale a 0 una grigia
*
* Verifica quale elemento dell'arraylist imageicon o imageicon2 di ContainerPanel richiamare in base al nome attuale del bottone
* e aggiorna il nome in base alla casistica (grigio o rosso)
*/
public static void SelectIconChange(int buttonIndex, int iconState){
	// Grey request: a grey name keeps its name and gets imageicon position k again; a red name
	// switches to the grey partner at the same k, e.g. "luce_rosso" becomes imageicon.get(12) with
	// name "luce_grigio".
	if (iconState == 0){
		if (testButtons.get(buttonIndex).getName().equals("ip_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(0));
			testButtons.get(buttonIndex).setName("ip_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("allagamento_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(1));
			testButtons.get(buttonIndex).setName("allagamento_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_ottico_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(2));
			testButtons.get(buttonIndex).setName("allarme_ottico_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_sonoro_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(3));
			testButtons.get(buttonIndex).setName("allarme_sonoro_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_tecnico_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(4));
			testButtons.get(buttonIndex).setName("allarme_tecnico_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("cancello_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(5));
			testButtons.get(buttonIndex).setName("cancello_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("condizionamento_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(6));
			testButtons.get(buttonIndex).setName("condizionamento_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("controllo_accessi_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(7));
			testButtons.get(buttonIndex).setName("controllo_accessi_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("disallarme_day_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(8));
			testButtons.get(buttonIndex).setName("disallarme_day_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("disallarme_int_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(9));
			testButtons.get(buttonIndex).setName("disallarme_int_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("disallarme_night_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(10));
			testButtons.get(buttonIndex).setName("disallarme_night_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("incendio_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(11));
			testButtons.get(buttonIndex).setName("incendio_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(12));
			testButtons.get(buttonIndex).setName("luce_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_scala_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(13));
			testButtons.get(buttonIndex).setName("luce_scala_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_esterna_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(14));
			testButtons.get(buttonIndex).setName("luce_esterna_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_interna_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(15));
			testButtons.get(buttonIndex).setName("luce_interna_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("porta_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(16));
			testButtons.get(buttonIndex).setName("porta_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("riscaldamento_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(17));
			testButtons.get(buttonIndex).setName("riscaldamento_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("serranda_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(18));
			testButtons.get(buttonIndex).setName("serranda_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("soccorso_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(19));
			testButtons.get(buttonIndex).setName("soccorso_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("temperatura_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(20));
			testButtons.get(buttonIndex).setName("temperatura_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("tvcc_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(21));
			testButtons.get(buttonIndex).setName("tvcc_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("wifi_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(22));
			testButtons.get(buttonIndex).setName("wifi_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("undod_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(23));
			testButtons.get(buttonIndex).setName("undod_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("untred_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(24));
			testButtons.get(buttonIndex).setName("untred_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("disestall_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(25));
			testButtons.get(buttonIndex).setName("disestall_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("irrigazione_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(26));
			testButtons.get(buttonIndex).setName("irrigazione_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("dvr_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(27));
			testButtons.get(buttonIndex).setName("dvr_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("soccanz_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(28));
			testButtons.get(buttonIndex).setName("soccanz_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("sos_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(29));
			testButtons.get(buttonIndex).setName("sos_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("tende_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(30));
			testButtons.get(buttonIndex).setName("tende_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("cancscor_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(31));
			testButtons.get(buttonIndex).setName("cancscor_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("portaanta_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(32));
			testButtons.get(buttonIndex).setName("portaanta_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("portascorre_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(33));
			testButtons.get(buttonIndex).setName("portascorre_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("winanta_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(34));
			testButtons.get(buttonIndex).setName("winanta_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("windanta_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(35));
			testButtons.get(buttonIndex).setName("windanta_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("ip_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(0));
			testButtons.get(buttonIndex).setName("ip_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("allagamento_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(1));
			testButtons.get(buttonIndex).setName("allagamento_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_ottico_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(2));
			testButtons.get(buttonIndex).setName("allarme_ottico_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_sonoro_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(3));
			testButtons.get(buttonIndex).setName("allarme_sonoro_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_tecnico_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(4));
			testButtons.get(buttonIndex).setName("allarme_tecnico_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("cancello_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(5));
			testButtons.get(buttonIndex).setName("cancello_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("condizionamento_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(6));
			testButtons.get(buttonIndex).setName("condizionamento_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("controllo_accessi_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(7));
			testButtons.get(buttonIndex).setName("controllo_accessi_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("insallarme_day_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(8));
			testButtons.get(buttonIndex).setName("disallarme_day_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("insallarme_int_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(9));
			testButtons.get(buttonIndex).setName("disallarme_int_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("insallarme_night_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(10));
			testButtons.get(buttonIndex).setName("disallarme_night_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("incendio_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(11));
			testButtons.get(buttonIndex).setName("incendio_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(12));
			testButtons.get(buttonIndex).setName("luce_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_scala_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(13));
			testButtons.get(buttonIndex).setName("luce_scala_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_esterna_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(14));
			testButtons.get(buttonIndex).setName("luce_esterna_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_interna_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(15));
			testButtons.get(buttonIndex).setName("luce_interna_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("porta_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(16));
			testButtons.get(buttonIndex).setName("porta_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("riscaldamento_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(17));
			testButtons.get(buttonIndex).setName("riscaldamento_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("serranda_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(18));
			testButtons.get(buttonIndex).setName("serranda_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("soccorso_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(19));
			testButtons.get(buttonIndex).setName("soccorso_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("temperatura_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(20));
			testButtons.get(buttonIndex).setName("temperatura_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("tvcc_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(21));
			testButtons.get(buttonIndex).setName("tvcc_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("wifi_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(22));
			testButtons.get(buttonIndex).setName("wifi_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("undod_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(23));
			testButtons.get(buttonIndex).setName("undod_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("untred_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(24));
			testButtons.get(buttonIndex).setName("untred_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("insestall_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(25));
			testButtons.get(buttonIndex).setName("disestall_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("irrigazione_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(26));
			testButtons.get(buttonIndex).setName("irrigazione_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("dvr_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(27));
			testButtons.get(buttonIndex).setName("dvr_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("soccanz_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(28));
			testButtons.get(buttonIndex).setName("soccanz_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("sos_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(29));
			testButtons.get(buttonIndex).setName("sos_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("tende_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(30));
			testButtons.get(buttonIndex).setName("tende_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("cancscor_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(31));
			testButtons.get(buttonIndex).setName("cancscor_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("portaanta_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(32));
			testButtons.get(buttonIndex).setName("portaanta_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("portascorre_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(33));
			testButtons.get(buttonIndex).setName("portascorre_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("winanta_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(34));
			testButtons.get(buttonIndex).setName("winanta_grigio");
		} else if (testButtons.get(buttonIndex).getName().equals("windanta_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon.get(35));
			testButtons.get(buttonIndex).setName("windanta_grigio");
		}
	} else if (iconState == 1){
		if (testButtons.get(buttonIndex).getName().equals("ip_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(0));
			testButtons.get(buttonIndex).setName("ip_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("allagamento_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(1));
			testButtons.get(buttonIndex).setName("allagamento_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_ottico_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(2));
			testButtons.get(buttonIndex).setName("allarme_ottico_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_sonoro_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(3));
			testButtons.get(buttonIndex).setName("allarme_sonoro_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_tecnico_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(4));
			testButtons.get(buttonIndex).setName("allarme_tecnico_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("cancello_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(5));
			testButtons.get(buttonIndex).setName("cancello_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("condizionamento_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(6));
			testButtons.get(buttonIndex).setName("condizionamento_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("controllo_accessi_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(7));
			testButtons.get(buttonIndex).setName("controllo_accessi_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("disallarme_day_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(8));
			testButtons.get(buttonIndex).setName("insallarme_day_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("disallarme_int_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(9));
			testButtons.get(buttonIndex).setName("insallarme_int_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("disallarme_night_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(10));
			testButtons.get(buttonIndex).setName("insallarme_night_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("incendio_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(11));
			testButtons.get(buttonIndex).setName("incendio_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(12));
			testButtons.get(buttonIndex).setName("luce_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_scala_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(13));
			testButtons.get(buttonIndex).setName("luce_scala_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_esterna_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(14));
			testButtons.get(buttonIndex).setName("luce_esterna_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_interna_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(15));
			testButtons.get(buttonIndex).setName("luce_interna_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("porta_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(16));
			testButtons.get(buttonIndex).setName("porta_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("riscaldamento_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(17));
			testButtons.get(buttonIndex).setName("riscaldamento_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("serranda_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(18));
			testButtons.get(buttonIndex).setName("serranda_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("soccorso_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(19));
			testButtons.get(buttonIndex).setName("soccorso_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("temperatura_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(20));
			testButtons.get(buttonIndex).setName("temperatura_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("tvcc_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(21));
			testButtons.get(buttonIndex).setName("tvcc_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("wifi_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(22));
			testButtons.get(buttonIndex).setName("wifi_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("undod_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(23));
			testButtons.get(buttonIndex).setName("undod_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("untred_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(24));
			testButtons.get(buttonIndex).setName("untred_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("disestall_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(25));
			testButtons.get(buttonIndex).setName("insestall_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("irrigazione_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(26));
			testButtons.get(buttonIndex).setName("irrigazione_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("dvr_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(27));
			testButtons.get(buttonIndex).setName("dvr_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("soccanz_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(28));
			testButtons.get(buttonIndex).setName("soccanz_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("sos_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(29));
			testButtons.get(buttonIndex).setName("sos_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("tende_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(30));
			testButtons.get(buttonIndex).setName("tende_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("cancscor_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(31));
			testButtons.get(buttonIndex).setName("cancscor_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("portaanta_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(32));
			testButtons.get(buttonIndex).setName("portaanta_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("portascorre_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(33));
			testButtons.get(buttonIndex).setName("portascorre_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("winanta_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(34));
			testButtons.get(buttonIndex).setName("winanta_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("windanta_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(35));
			testButtons.get(buttonIndex).setName("windanta_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("ip_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(0));
			testButtons.get(buttonIndex).setName("ip_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("allagamento_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(1));
			testButtons.get(buttonIndex).setName("allagamento_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_ottico_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(2));
			testButtons.get(buttonIndex).setName("allarme_ottico_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_sonoro_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(3));
			testButtons.get(buttonIndex).setName("allarme_sonoro_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("allarme_tecnico_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(4));
			testButtons.get(buttonIndex).setName("allarme_tecnico_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("cancello_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(5));
			testButtons.get(buttonIndex).setName("cancello_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("condizionamento_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(6));
			testButtons.get(buttonIndex).setName("condizionamento_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("controllo_accessi_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(7));
			testButtons.get(buttonIndex).setName("controllo_accessi_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("insallarme_day_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(8));
			testButtons.get(buttonIndex).setName("insallarme_day_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("insallarme_int_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(9));
			testButtons.get(buttonIndex).setName("insallarme_int_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("insallarme_night_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(10));
			testButtons.get(buttonIndex).setName("insallarme_night_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("incendio_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(11));
			testButtons.get(buttonIndex).setName("incendio_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(12));
			testButtons.get(buttonIndex).setName("luce_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_scala_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(13));
			testButtons.get(buttonIndex).setName("luce_scala_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_esterna_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(14));
			testButtons.get(buttonIndex).setName("luce_esterna_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("luce_interna_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(15));
			testButtons.get(buttonIndex).setName("luce_interna_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("porta_grigio")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(16));
			testButtons.get(buttonIndex).setName("porta_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("riscaldamento_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(17));
			testButtons.get(buttonIndex).setName("riscaldamento_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("serranda_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(18));
			testButtons.get(buttonIndex).setName("serranda_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("soccorso_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(19));
			testButtons.get(buttonIndex).setName("soccorso_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("temperatura_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(20));
			testButtons.get(buttonIndex).setName("temperatura_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("tvcc_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(21));
			testButtons.get(buttonIndex).setName("tvcc_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("wifi_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(22));
			testButtons.get(buttonIndex).setName("wifi_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("undod_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(23));
			testButtons.get(buttonIndex).setName("undod_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("untred_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(24));
			testButtons.get(buttonIndex).setName("untred_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("insestall_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(25));
			testButtons.get(buttonIndex).setName("insestall_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("irrigazione_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(26));
			testButtons.get(buttonIndex).setName("irrigazione_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("dvr_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(27));
			testButtons.get(buttonIndex).setName("dvr_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("soccanz_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(28));
			testButtons.get(buttonIndex).setName("soccanz_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("sos_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(29));
			testButtons.get(buttonIndex).setName("sos_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("tende_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(30));
			testButtons.get(buttonIndex).setName("tende_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("cancscor_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(31));
			testButtons.get(buttonIndex).setName("cancscor_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("portaanta_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(32));
			testButtons.get(buttonIndex).setName("portaanta_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("portascorre_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(33));
			testButtons.get(buttonIndex).setName("portascorre_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("winanta_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(34));
			testButtons.get(buttonIndex).setName("winanta_rosso");
		} else if (testButtons.get(buttonIndex).getName().equals("windanta_rosso")){
			testButtons.get(buttonIndex).setIcon (ContainerPanel.imageicon2.get(35));
			testButtons.get(buttonIndex).setName("windanta_rosso");
		}
	}
	// Runs for every call, whatever iconState was, so the panel re-lays and repaints after any
	// icon swap.
	test.validate();
	test.repaint();
}

/*Enum delle icone degli ingressi disponibili
 * Le enumerazioni sono necessarie nel aggiornamento dello stato degli ingressi
 */
public enum Icons2{
	/**
	 * 81 constants in three blocks of 27 in the order of the input name lists: grey names at
	 * ordinals 0 to 26, red at 27 to 53, yellow at 54 to 80.
	 */
	icoin1g, icoin2g, icoin3g, icoin4g, icoin5g, icoin6g, icoin7g, icoin8g, icoin9dg, icoin10dg, icoin11dg, icoin12g, icoin13g, icoin14g, icoin15g, icoin16g, icoin17g, icoin18g, icoin19g, icoin20g, icoin21g, icoin22g, icoin23g, icoin24g, icoin25g, icoin26dg, icoin27g, icoin1r, icoin2r, icoin3r, icoin4r, icoin5r, icoin6r, icoin7r, icoin8r, icoin9ir, icoin10ir, icoin11ir, icoin12r, icoin13r, icoin14r, icoin15r, icoin16r, icoin17r, icoin18r, icoin19r, icoin20r, icoin21r, icoin22r, icoin23r, icoin24r, icoin25r, icoin26ir, icoin27r, icoin1y, icoin2y, icoin3y, icoin4y, icoin5y, icoin6y, icoin7y, icoin8y, icoin9dy, icoin10dy, icoin11dy, icoin12y, icoin13y, icoin14y, icoin15y, icoin16y, icoin17y, icoin18y, icoin19y, icoin20y, icoin21y, icoin22y, icoin23y, icoin24y, icoin25y, icoin26dy, icoin27y
};

/*Metodo per la selezione del tag dell'icona di un ingresso
* Si riceve come parametro il nome dell'icona
* e si restituisce il nome del valore corrispondente dell'enum Icons2
*/
private static String SelectTag2(String iconName){
	// name() returns exactly the constant's declared name, so for any valid input the result
	// equals iconName; invalid names throw from valueOf.
	Icons2 currentIcon = Icons2.valueOf(iconName);
	String tagvalue = currentIcon.name();
	return tagvalue;
}

/*Metodo per il cambio dell'icona di un led di ingresso
* Si ricevono due parametri, entrambi interi
* ledIndex e' la posizione del led da modificare
* colorIndex: 1 = grigio, 2 = rosso, 0 o 3 = giallo
*
* In base all'ordinale del nome attuale del led si sceglie l'icona da inicog, inicor o inicoy di ContainerPanel
*/
public static void SelectIconChange2(int ledIndex, int colorIndex){
	// The LED's component name must already hold one of the Icons2 constant names, since valueOf
	// throws for anything else, including a missing name.
	Icons2 currentIcon = Icons2.valueOf(ledsIn.get(ledIndex).getName());
	System.out.println("ORDINAL:"+currentIcon.ordinal());
	// The ordinal is reduced to a list position by subtracting 35 or 70 depending on its range,
	// and that same position picks both the icon from the ContainerPanel list and the name from
	// the matching names list, so icon and name change together. E.g. "icoin6g" (ordinal 5) with
	// colorIndex 2 gets inicor.get(5) and the name "icoin6r".
	if (colorIndex == 1){
		if (currentIcon.ordinal() >= 35 && currentIcon.ordinal() <= 70){
			ledsIn.get(ledIndex).setIcon(ContainerPanel.inicog.get(currentIcon.ordinal() - 35));
			ledsIn.get(ledIndex).setName(inputGreyNames.get(currentIcon.ordinal() - 35));
		} else if (currentIcon.ordinal() > 70){
			ledsIn.get(ledIndex).setIcon(ContainerPanel.inicog.get(currentIcon.ordinal() - 70));
			ledsIn.get(ledIndex).setName(inputGreyNames.get(currentIcon.ordinal() - 70));
		} else {
			ledsIn.get(ledIndex).setIcon(ContainerPanel.inicog.get(currentIcon.ordinal()));
			ledsIn.get(ledIndex).setName(inputGreyNames.get(currentIcon.ordinal()));
		}
	} else if (colorIndex == 2){
		if (currentIcon.ordinal() >= 35 && currentIcon.ordinal() <= 70){
			ledsIn.get(ledIndex).setIcon(ContainerPanel.inicor.get(currentIcon.ordinal() - 35));
			ledsIn.get(ledIndex).setName(inputRedNames.get(currentIcon.ordinal() - 35));
		} else if (currentIcon.ordinal() > 70){
			ledsIn.get(ledIndex).setIcon(ContainerPanel.inicor.get(currentIcon.ordinal() - 70));
			ledsIn.get(ledIndex).setName(inputRedNames.get(currentIcon.ordinal() - 70));
		} else {
			ledsIn.get(ledIndex).setIcon(ContainerPanel.inicor.get(currentIcon.ordinal()));
			ledsIn.get(ledIndex).setName(inputRedNames.get(currentIcon.ordinal()));
		}
	} else if (colorIndex == 0 || colorIndex == 3){
		if (currentIcon.ordinal() >= 35 && currentIcon.ordinal() <= 70){
			ledsIn.get(ledIndex).setIcon(ContainerPanel.inicoy.get(currentIcon.ordinal() - 35));
			ledsIn.get(ledIndex).setName(inputYellowNames.get(currentIcon.ordinal() - 35));
		} else if (currentIcon.ordinal() > 70){
			ledsIn.get(ledIndex).setIcon(ContainerPanel.inicoy.get(currentIcon.ordinal() - 70));
			ledsIn.get(ledIndex).setName(inputYellowNames.get(currentIcon.ordinal() - 70));
		} else {
			ledsIn.get(ledIndex).setIcon(ContainerPanel.inicoy.get(currentIcon.ordinal()));
			ledsIn.get(ledIndex).setName(inputYellowNames.get(currentIcon.ordinal()));
		}
	}
}

/*Metodo per la generazione della frame interna relativa al clima, riceve il numero dell'uscita (a partire da 1)
 * Viene creata una interfaccia utente che consente l'attivazione, la disattivazione e la programmazione
 * dei tempi di start/stop dell'uscita
 */
private void ClimaFrame(final int outletNumber){
	// Stored in the static field so the button listeners, created below, read the output number
	// when clicked.
	this.outputIndex = outletNumber;
	// Hours run 0 to 12 in steps of 1 and minutes 0 to 50 in steps of 10, so every time sent is a
	// whole ten minutes between 00:00 and 12:00.
	SpinnerModel modelspinner = new SpinnerNumberModel(0, 0, 12, 1);
	SpinnerModel modelspinner2 = new SpinnerNumberModel(0, 0, 50, 10);
	// Images are reloaded on each call, which also makes them available to UpdateTimeClima once a
	// frame exists.
	emptyGreyImage = new ImageIcon(ContainerPanel.class.getResource("/res/vuota_grigio.png"));
	emptyYellowImage = new ImageIcon(ContainerPanel.class.getResource("/res/vuota_giallo.png"));
	startGreyImage = new ImageIcon(ContainerPanel.class.getResource("/res/START_grigio.png"));
	stopGreyImage = new ImageIcon(ContainerPanel.class.getResource("/res/STOP_grigio.png"));
	startRedImage = new ImageIcon(ContainerPanel.class.getResource("/res/START_rosso.png"));
	stopRedImage = new ImageIcon(ContainerPanel.class.getResource("/res/STOP_rosso.png"));
	startGreyDisabledImage = new ImageIcon(ContainerPanel.class.getResource("/res/START_grigio_dis.png"));
	stopGreyDisabledImage = new ImageIcon(ContainerPanel.class.getResource("/res/STOP_grigio_dis.png"));
	emptyGreyDisabledImage = new ImageIcon(ContainerPanel.class.getResource("/res/vuota_grigio_dis.png"));
	// Titled with the output's user label, not resizable and closable; outputIndex is 1-based,
	// hence the - 1.
	JInternalFrame intframe = new JInternalFrame (gest.lbluscite[outputIndex - 1], false, true);
	intframe.setBounds(500, 200, 250, 300);
	intframe.setLayout(null);
	// Disposing on close fires internalFrameClosed, which sets iframejustopen back to 0 and lets
	// the output button open a frame again.
	intframe.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
	intframe.addInternalFrameListener (new InternalFrameListener() {
        public void internalFrameOpened(InternalFrameEvent e) {
            iframejustopen = 1;
        }
        public void internalFrameIconified(InternalFrameEvent e) {
        }
        public void internalFrameDeiconified(InternalFrameEvent e) {
        }
        public void internalFrameDeactivated(InternalFrameEvent e) {
        }
        public void internalFrameClosing(InternalFrameEvent e) {
            iframejustopen = 0;
        }
        public void internalFrameClosed(InternalFrameEvent e) {
            iframejustopen = 0;
        }
        public void internalFrameActivated(InternalFrameEvent e) {
            iframejustopen = 1;
        }
    });
	// visibile dopo il listener, che all'apertura segna la finestra come aperta
	intframe.setVisible (true);
	// Start button begins grey; UpdateTimeClima may turn it red or disabled once the device state
	// is known.
	start = new ImageButton(startGreyImage.getImage(), startGreyImage.getImage());
	start.setBounds(10, 11, 80, 80);
	start.addActionListener (new ActionListener(){   
	    @Override
	    public void actionPerformed(ActionEvent e){
	    	// Acts only in start mode (0); in stop mode the press does nothing and with no mode
	    	// selected it shows the warning instead.
	    	if (startstopsetting != -1){  //Se e' abilitato il comando di setting start/stop
	    		if (startstopsetting == 0){
	    			int state = -1;
	    			String hor = "";
	            	String min = "";
	            	// Zero-pads both spinner values, e.g. hour 7 and minute 0 give "07" and "00";
	            	// the cast holds because a SpinnerNumberModel built from ints stores Integer
	            	// values.
	            	if ((Integer)hspinner.getValue() > 9)
	            		hor = hspinner.getValue() + "";
					else
						hor = "0" + hspinner.getValue();
					if ((Integer)mspinner.getValue() > 9)
	            		min = mspinner.getValue() + "";
					else
						min = "0" + mspinner.getValue();
					// With no clima state received nothing is sent and the frame stays as it is.
					if (gest.rfstatoclima.size() != 0){
						String[] stout = gest.rfstatoclima.get(outputIndex - 1);   //Presa l'uscita si controlla per la start stop se attiva o meno
		            	// The command toggles the device's start timer: a stored "0" (inactive)
		            	// sends state 1 to set it, a stored "1" sends state 0 to cancel it.
		            	if (stout [0].equals("0"))
		            		state = 1;
		            	else if (stout [0].equals("1"))
		            		state = 0;
		            	//Si definisce il comando di accensione di tale uscita da inviare all'apparecchiatura
		            	if (state == 1){
		            		// Setting a start time locks the stop button and both time buttons so
		            		// only one timer is edited.
		            		stop.setImage(stopGreyDisabledImage.getImage());  //Si disabilita lo stop e le icone dei tempi
		            		tstart.setImage(emptyGreyDisabledImage.getImage());
		            		tstop.setImage(emptyGreyDisabledImage.getImage());
		            	} else if (state == 0){
		            		stop.setImage(stopGreyImage.getImage());
		            		tstart.setImage(emptyGreyImage.getImage());
		            		tstop.setImage(emptyGreyImage.getImage());
		            		// After a cancel the frame returns to idle: no mode selected and the
		            		// spinners hidden.
		            		startstopsetting = -1;  //Si resetta l'impostazione start/stop
		            		hspinner.setVisible(false);
		            		mspinner.setVisible(false);
		            	}
		            	// E.g. output 3, spinners at 2 and 30, stored state "0" send
		            	// "ONTEMP3=1,02:30".
		            	gest.conf.sendMessage("ONTEMP" + (outputIndex) + "=" + state + "," + hor + ":" + min);
					}
	    		}
	    	} else {
	    		// No time mode is selected yet, so the user is told to pick one with the time
	    		// buttons first.
	    		JOptionPane.showMessageDialog(TestView.this, BUNDLE.getString("keytest_seven"), BUNDLE.getString("keytest_eight"), JOptionPane.WARNING_MESSAGE);
	    	}  
	    }
	});
	intframe.add(start);
	stop = new ImageButton(stopGreyImage.getImage(), stopGreyImage.getImage());
	stop.setBounds(144, 14, 80, 80);
	stop.addActionListener (new ActionListener(){   
	    @Override
	    public void actionPerformed(ActionEvent e){
	    	if (startstopsetting != -1){  //Se e' abilitato il comando di setting start/stop
	    		// Mirrors the start handler for stop mode (1), using rfstatoclima element 2 for
	    		// the stop timer's state.
	    		if (startstopsetting == 1){
	    			int state = -1;
	    			String hor = "";
	            	String min = "";
	            	if ((Integer)hspinner.getValue() > 9)
	            		hor = hspinner.getValue() + "";
					else
						hor = "0" + hspinner.getValue();
					if ((Integer)mspinner.getValue() > 9)
	            		min = mspinner.getValue() + "";
					else
						min = "0" + mspinner.getValue();
					if (gest.rfstatoclima.size() != 0){
						String[] stout = gest.rfstatoclima.get(outputIndex - 1);
		            	if (stout [2].equals("0"))
		            		state = 1;
		            	else if (stout [2].equals("1"))
		            		state = 0;
		            	// Setting a stop time locks the start button and both time buttons.
		            	if (state == 1){
		            		start.setImage(startGreyDisabledImage.getImage());
		            		tstart.setImage(emptyGreyDisabledImage.getImage());
		            		tstop.setImage(emptyGreyDisabledImage.getImage());
		            	} else if (state == 0){
		            		start.setImage(startGreyImage.getImage());
		            		tstart.setImage(emptyGreyImage.getImage());
		            		tstop.setImage(emptyGreyImage.getImage());
		            		startstopsetting = -1;  //Si resetta l'impostazione start/stop
		            		hspinner.setVisible(false);
		            		mspinner.setVisible(false);
		            	}
		            	// E.g. output 3, spinners at 1 and 0, stored stop state "0" send
		            	// "OFFTEMP3=1,01:00".
		            	gest.conf.sendMessage("OFFTEMP" + (outputIndex) + "=" + state + "," + hor + ":" + min);
					}
	    		}
	    	} else {
	    		JOptionPane.showMessageDialog(TestView.this, BUNDLE.getString("keytest_seven"), BUNDLE.getString("keytest_eight"), JOptionPane.WARNING_MESSAGE);
	    	}  
	    }
	});
	intframe.add(stop);
	tstart = new ImageButton(emptyGreyImage.getImage(), emptyGreyImage.getImage());
	tstart.setText(" -- : -- ");
	tstart.setBounds(10, 102, 80, 80);
	tstart.addActionListener (new ActionListener(){   
	    @Override
	    public void actionPerformed(ActionEvent e){
	    	//Se lo start/stop non sono attivi allora si setta lo spinner per il setting
	    	if (Integer.parseInt(gest.rfstatoclima.get(outputIndex - 1)[0]) == 0 && Integer.parseInt(gest.rfstatoclima.get(outputIndex - 1)[2]) == 0){
	        	startstopsetting = 0;
	        	stop.setImage(stopGreyDisabledImage.getImage());
	        	start.setImage(startGreyImage.getImage());
	        	// Presets 00:10, the earliest start time the minute listener accepts at hour 0.
	        	hspinner.setValue(new Integer(0));
	        	mspinner.setValue(new Integer(10));
	        	if (hspinner.isVisible() == false)
	        		hspinner.setVisible(true);
	        	if (mspinner.isVisible() == false)
	        		mspinner.setVisible(true);
	        	// Repaints so the spinners show both their new visibility and the preset values.
	        	hspinner.repaint();
	        	hspinner.validate();
	        	mspinner.repaint();
	        	mspinner.validate();
	    	}   
	    }
	});
	intframe.add(tstart);
	tstop = new ImageButton(emptyGreyImage.getImage(), emptyGreyImage.getImage());
	tstop.setText(" -- : -- ");
	tstop.setBounds(144, 105, 80, 80);
	tstop.addActionListener (new ActionListener(){   
	    @Override
	    public void actionPerformed(ActionEvent e){
	    	//Se lo start/stop non sono attivi allora si setta lo spinner per il setting
	    	if (Integer.parseInt(gest.rfstatoclima.get(outputIndex - 1)[0]) == 0 && Integer.parseInt(gest.rfstatoclima.get(outputIndex - 1)[2]) == 0){
	        	// Stop mode: the start button is shown disabled so the next accepted press is on
	        	// stop.
	        	startstopsetting = 1;
	        	start.setImage(startGreyDisabledImage.getImage());
	        	stop.setImage(stopGreyImage.getImage());
	        	// Presets 00:00, which stop mode accepts, unlike start mode.
	        	mspinner.setValue(new Integer(0));
	        	hspinner.setValue(new Integer(0));
	        	if (hspinner.isVisible() == false)
	        		hspinner.setVisible(true);
	        	if (mspinner.isVisible() == false)
	        		mspinner.setVisible(true);
	        	hspinner.repaint();
	        	hspinner.validate();
	        	mspinner.repaint();
	        	mspinner.validate();
	    	}   
	    }
	});
	intframe.add(tstop);
	// Created after the button listeners, which is safe because those listeners look up the static
	// spinner fields only when clicked.
	hspinner = new JSpinner ();
	hspinner.setVisible(false);
	hspinner.setBounds(55, 212, 60, 30);
	hspinner.setModel(modelspinner);
	hspinner.addChangeListener(new ChangeListener(){
        @Override
        public void stateChanged(ChangeEvent e) {
        	int hour = (Integer)(hspinner.getValue());
        	int minute = (Integer)(mspinner.getValue());
        	// Caps the hour at 12:00: reaching hour 12 with minutes above 0 pulls the hour back to
        	// 11, e.g. 12 with minute 30 becomes 11:30.
        	if (hour == 12){
        		if (minute > 0)
        			hspinner.setValue(new Integer(11));
        		else if (hour > 12 && minute > 0)
            		hspinner.setValue(new Integer(11));
        	}
        	// In start mode hour 0 forces the minute to 10, e.g. stepping from 01:00 down gives
        	// 00:10. Setting a value here fires the listeners again, which then see in-range
        	// values and make no further change.
        	if (startstopsetting == 0){
    			if (hour == 0)
    				mspinner.setValue(new Integer(10));
    		}
        }
	});
	intframe.add(hspinner);
	mspinner = new JSpinner ();
	mspinner.setVisible(false);
	mspinner.setBounds(132, 212, 60, 30);
	mspinner.setModel(modelspinner2);
	mspinner.addChangeListener(new ChangeListener(){
        @Override
        public void stateChanged(ChangeEvent e) {
        	int hour = (Integer)(hspinner.getValue());
        	int minute = (Integer)(mspinner.getValue());
        	// The same limits are enforced from the minute side: in start mode hour 0 pushes any
        	// minute below 10 up to 10, and hour 12 with minutes above 0 drops the hour to 11,
        	// e.g. 12:00 stepped to minute 10 becomes 11:10.
        	if (startstopsetting == 0){
	    		if (minute > 50){
	        		mspinner.setValue(new Integer(0));
	        	}
	    		if (hour == 0){
	    			if (minute < 10)
	    				mspinner.setValue(new Integer(10));
	    		} else if (hour == 12){
	        		if (minute > 0)
	        			hspinner.setValue(new Integer(11));
	        	}
        	} else if (startstopsetting == 1){
        		if (minute > 50){
	        		mspinner.setValue(new Integer(0));
	        	}
        		if (hour == 0){
        			if (minute < 10)
	    				mspinner.setValue(new Integer(0));
        		} else if (hour == 12){
	        		if (minute > 0)
	        			hspinner.setValue(new Integer(11));
	        	}
        	}
        }
	});
	intframe.add(mspinner);
	// With the panel's null layout the internal frame appears at its own bounds (500, 200), over
	// the channel grid.
	test.add(intframe);
	// Records the open output in gest so other code working with GestioneAzioni can see which
	// clima output is shown.
	gest.numuscita = outletNumber;
	// The device state is applied only when rfstatoclima has an entry for this output; otherwise
	// the frame stays in its default grey state with "-- : --" times.
	if (gest.rfstatoclima.size() != 0 && gest.rfstatoclima.size() >= gest.numuscita)
		UpdateTimeClima(outletNumber);
}

/*Metodo per l'aggiornamento dei tempi di start/stop impostati
 * Vengono verificati i parametri presenti in gest.rfstatoclima per l'uscita indicata
 * Gli elementi 0 e 2 indicano rispettivamente se start e stop sono attivi
 * Gli elementi 1 e 3 sono rispettivamente gli orari di start e di stop
 */
public static void UpdateTimeClima(int outlet){
	// Each entry holds the start flag, start time, stop flag and stop time at elements 0 to 3, so
	// it must have at least four elements.
	String[] d = gest.rfstatoclima.get(outlet - 1);
	// An active start timer selects start mode, so a later start press sends state 0 and cancels
	// it. E.g. {"1", "08:30", "0", "00:00"} shows 08:30, a red start, a disabled stop and disabled
	// time buttons.
	if (d[0].equals("1")){
		startstopsetting = 0;
		tstart.setText(d[1]);  //mostra l'ora di start
		start.setImage(startRedImage.getImage());
		stop.setImage(stopGreyDisabledImage.getImage());
		tstart.setImage(emptyGreyDisabledImage.getImage());
		tstop.setImage(emptyGreyDisabledImage.getImage());
	} else {
		tstart.setText("--:--");
		// Start is reset to grey only when the stop timer is not active, because the stop block
		// below then disables it.
		if (!d[2].equals("1"))
			start.setImage(startGreyImage.getImage());
	}
	// Runs after the start part, so when both flags are "1" the stop state wins: startstopsetting
	// ends at 1 and the start button is shown disabled.
	if (d[2].equals("1")){
		startstopsetting = 1;
		tstop.setText(d[3]);  //mostra l'ora di stop
		stop.setImage(stopRedImage.getImage());
		start.setImage(startGreyDisabledImage.getImage());
		tstart.setImage(emptyGreyDisabledImage.getImage());
		tstop.setImage(emptyGreyDisabledImage.getImage());
	} else {
		tstop.setText("--:--");
		// Stop is reset to grey only when no start timer is active, keeping the disabled image set
		// by the start block.
		if (!d[0].equals("1"))
			stop.setImage(stopGreyImage.getImage());
	}
}
}
