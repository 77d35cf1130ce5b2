/*
 * Runs the client side of a line-based exchange with a controller. Esegui takes one reply string
 * at a time, parses its payload into the public arrays and sends the next request. A download
 * therefore runs as a chain: labels, types, flags, configuration, remote addresses, routing
 * matrix, Wi-Fi, icons, cameras and climate. Uploads run as a matching chain of CH… commands, each
 * answered by an END… or OK reply. Shared state lives in static fields and in ConnectionView and
 * ContainerPanel. Two java.util.Timer tasks run beside the chain: SendMsg polls input state, and
 * DeviceOffline repeats a MAC announcement until the peer answers.
 */
package function;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import swing.ConnectionView;
import swing.ContainerPanel;

/**
 * Instance arrays hold the data downloaded from the device; static fields are shared with other
 * views and with the timer threads.
 */
public class GestioneAzioni {

	/**
	 * Reloaded at the start of every Esegui call from ContainerPanel.localsetting, so texts follow
	 * a locale change; the dialogs and the offline timer read it and rely on Esegui having run at
	 * least once.
	 */
	private static ResourceBundle BUNDLE = null;
	/**
	 * Starts as 32 slots, but RFLBOUT replaces it with the split payload, so its length becomes
	 * the number of labels received; RFTYPE sizes typein from it.
	 */
	public String[] lbluscite = new String[32];
	public String[] lblingressi = new String[32];
	public String[] lbltemporizzazioni = new String[32];
	/**
	 * One flag per output index; JPNLCodiceUscita asks for a code only when the entry at
	 * OutActivate is "1".
	 */
	public String[] statoflag = new String[32];
	/**
	 * configurazione[0], parsed as an integer, bounds nearly every loop over inputs, outputs and
	 * matrix cells, so RFCONFIGSYS must have been handled before ROUTIN, RFYCOIO, YCOIOK or any
	 * upload reply.
	 */
	public String[] configurazione = new String[32];
	public String[] statouscite = new String[32];
	public String[] statoingressi = new String[32];
	/**
	 * Square routing grid of side configurazione[0], filled row by row from ROUTIN and capped at
	 * 32 by 32.
	 */
	public String[][] matrix = new String[32][32];
	public String[] matrice;
	public String[] remoteip = new String[32];
	/**
	 * Comma pieces of the "connesso" message; inout[1] is parsed as the device count by GOODCODE
	 * and FrameSelect.
	 */
	public String[] inout = new String[2];
	public String[] alarmflag = new String[32];
	public String[] wifiset = new String[7];
	public String[] gmt = new String[2];
	public String[] inActOut = new String[32];
	public String[] iconeout = new String[32];
	public String[] iconein = new String[32];
	/**
	 * Filled by RFPSHO and RFPSHI with add(i, …), which inserts at position i and shifts entries
	 * already present.
	 */
	public ArrayList <String[]> pushout = new ArrayList <String[]>();
	public ArrayList <String[]> pushin= new ArrayList <String[]>();
	public String[] typein;
	/**
	 * Set when a code is sent after CODE; BADCODE shows an error only while it is true, and
	 * GOODCODE clears it.
	 */
	public boolean onoff = false;
	/**
	 * Names the pending code check; BADCODE and GOODCODE branch on it, and GOODCODE resets it to
	 * "".
	 */
	public String codevalidate = "";
	/**
	 * matrixstring holds one concatenated string per grid row; matrixrow holds the chunks uploaded
	 * one per CHOUTIN message.
	 */
	public static ArrayList<String> matrixstring;
	public static ArrayList<String> matrixrow;
	public static ArrayList<String> matrixin;
	public static ArrayList<String> matrixout;
	public static ArrayList<String> matrixtemp;
	/**
	 * Four camera records, stored by CAMIP1 to CAMIP4 at positions 0 to 3.
	 */
	public static ArrayList<String[]> cameradata;
	/**
	 * Index of the next matrixrow chunk; reset to 0 by ENDMATRIX, YCOIOK and the no-icon path of
	 * SendIconeData.
	 */
	public static int indexrow = 0;
	/**
	 * Both label indexes start at 1 and are put back to 1 by ENDLBIN and ENDLBOUT.
	 */
	public static int indexrowin = 1;
	public static int indexrowout = 1;
	/**
	 * Device count chosen in FrameSelect's second option; RFCONFIGSYS copies it into
	 * ConnectionView.numberdevice while confinzial is set.
	 */
	public static int number = 0;
	/**
	 * True during that multi-device setup; it changes how OKNUMDEV, RFCONFIGSYS and DREMOTE
	 * continue, and DREMOTE clears it.
	 */
	public static boolean confinzial = false;
	public ConnectionView conf;
	/**
	 * First RFI poll after 10 ms, then one every 6000 ms.
	 */
	private int startTimer = 10;
	private int timerRefresh = 6000;
	/**
	 * Static so any instance can cancel it; a cancelled Timer cannot be scheduled again, which is
	 * why SendMsg builds a new one each time.
	 */
	public static Timer myTimer2;
	private TimerTask tTask2;
	
	/**
	 * With a 10 ms delay and 3000 ms period, MAC messages go out at about 10, 3010, 6010, 9010 and
	 * 12010 ms, and the tick near 15010 ms gives up.
	 */
	private int offlinestartTimer = 10;
	private int offlinetimerRefresh = 3000;
	public static Timer Timeroffline;
	private TimerTask Taskoffline;
	
	/**
	 * Latch so the remote-loss dialog in the tamper branch is shown only once.
	 */
	public static int remotelose = 0;
	public static String macremoto = "";
	/**
	 * Text of the MACOK reply after "MACOK,".
	 */
	public static String ipPublic;
	public static int contOffline = 0;
	
	public static JPanel loadingpanel;
	
	/**
	 * startstop takes one character per climate entry from CLIMA; STATOCLIMA takes comma fields
	 * from RQStatoClima; rfstatoclima holds a four-field record per index.
	 */
	public static String[] startstop;
	public static String[] STATOCLIMA;
	public static ArrayList<String[]> rfstatoclima;
	/**
	 * When nonzero, each STATOCLIMA reply refreshes the climate timer view for this output.
	 */
	public static int numuscita;
	public static String timeoutstatus;
	/**
	 * When isOutActivate is true, CODE and the code replies serve the activation of output
	 * OutActivate (0-based; -1 means none).
	 */
	public static Boolean isOutActivate = false;
	public static int OutActivate = -1;

	/**
	 * Re-creates the static lists, so constructing another instance clears data that other code
	 * reads through those fields.
	 */
	public GestioneAzioni() {
		matrixstring = new ArrayList<String>();
		matrixrow = new ArrayList<String>();
		matrixin = new ArrayList<String>();
		matrixout = new ArrayList<String>();
		matrixtemp = new ArrayList<String>();
		cameradata = new ArrayList<String[]>();
		startstop = new String[16];
		STATOCLIMA = new String[16];
		rfstatoclima = new ArrayList<String[]>();
		String[] d = new String[4];
		d[0] = "0";
		d[1] = "00:00";
		d[2] = "0";
		d[3] = "00:00";
		// All 16 slots get the same default array d; the STATOCLIMA branch swaps whole entries
		// with set, so the shared default is never altered by it.
		for (int i = 0; i < 16; i++)
			rfstatoclima.add(i, d);
	}

	/**
	 * Handles one reply, chosen by prefix in this order. Most payloads are cut with
	 * substring(prefix length + 1, length - 7), dropping the separator and seven trailing
	 * characters, which is the length of the ",ENDSTR" suffix that the LSTIMEOUT branch removes by
	 * name.
	 */
	public void Esegui(String cmd, final ConnectionView confc) {
		BUNDLE = ResourceBundle.getBundle("swing.messages", ContainerPanel.localsetting);
		// In cloud mode the credentials wait for MACOK while DeviceOffline announces the MAC; in
		// direct mode user name and password go out at once as two messages.
		if (cmd.startsWith("connesso")) {
			ConnectionView.loadpanel.setVisible(true);
			inout = cmd.split("\\,");
			conf = confc;
			if (ConnectionView.cloudconn == 1) {
				DeviceOffline();
			} else {
				confc.sendMessage(ConnectionView.userField.getText().toString());
				confc.sendMessage(CharBuffer.wrap(ConnectionView.passField.getPassword()).toString());
			}
		} else if (cmd.startsWith("MACOK")) {
			// Timeroffline exists only after DeviceOffline, so MACOK is expected only after a
			// cloud "connesso".
			Timeroffline.cancel();
			ConnectionView.loadpanel.setVisible(false);
			ipPublic = cmd.replace("MACOK,", "");
			confc.sendMessage(ConnectionView.userField.getText().toString());
			confc.sendMessage(CharBuffer.wrap(ConnectionView.passField.getPassword()).toString());
		} else if (cmd.equals("logon")) {
			// Marks the code check as part of login, so BADCODE disconnects and GOODCODE continues
			// the setup.
			codevalidate = "startconnection";
			conf.sendMessage("code:" + CharBuffer.wrap(ConnectionView.codeField.getPassword()).toString());
		} else if (cmd.startsWith("OKNUMDEV")) {
			// A single device, or a normal multi-device start, begins with the labels; during the
			// confinzial setup the chain jumps straight to RFCONFIGSYS.
			if(ConnectionView.numberdevice == 1) 
				confc.sendMessage("RFLBOUT");
			else if(confinzial)
				confc.sendMessage("RFCONFIGSYS");
			else
				confc.sendMessage("RFLBOUT");
			
		} else if (cmd.startsWith("RFLBOUT")) {
			// Example: "RFLBOUT:a,b,c,ENDSTR" leaves "a,b,c" and gives three labels.
			cmd = cmd.substring(8, cmd.length() - 7);
			// The -1 limit keeps trailing empty fields, so "a,," still yields three labels.
			String[] outx = cmd.split("\\,", -1);
			lbluscite = outx;
			confc.sendMessage("RFLBTEMP");
		} else if (cmd.startsWith("RFLBTEMP")) {
			cmd = cmd.substring(9, cmd.length() - 7);
			String[] tempx = cmd.split("\\,", -1);
			lbltemporizzazioni = tempx;
			confc.sendMessage("RFLBIN");
		} else if (cmd.startsWith("RFLBIN")) {
			cmd = cmd.substring(7, cmd.length() - 7);
			String[] inx = cmd.split("\\,", -1);
			lblingressi = inx;
			confc.sendMessage("RFTYPE");
		} else if(cmd.startsWith("RFTYPE")) {
			// "RFTYPE:" is 7 characters, so a length of 8 means one character follows and the
			// whole rest becomes one entry. Longer replies lose the suffix and give one character
			// per output, capped by lbluscite's length, so RFLBOUT must come first.
			if(cmd.length() > 8) {
			cmd = cmd.substring(7, cmd.length() - 7);
			
			typein = new String[lbluscite.length];

			for (int x = 0; x < cmd.length() && x < typein.length; x++) {
		
					typein[x] =cmd.substring(x, x+1);
				} 
			} else {
				cmd = cmd.substring(7, cmd.length());
				typein = new String[1];
				typein[0] = cmd;
			}
			

			confc.sendMessage("RFBUTTFLAG");
		}

		else if (cmd.startsWith("RFBUTTFLAG")) {
			cmd = cmd.substring(11, cmd.length() - 7);
			// Without -1 the split drops trailing empty fields, and only the positions received
			// are overwritten.
			String[] inx = cmd.split("\\,");

			for (int i = 0; i < inx.length && i < statoflag.length; i++)
				if (inx[i] != null)
					statoflag[i] = inx[i];
			confc.sendMessage("RFALARMFLAG");
		} else if (cmd.startsWith("RFALARMFLAG")) {
			cmd = cmd.substring(12, cmd.length() - 7);

			String[] inx = cmd.split("\\,");
			for (int i = 0; i < inx.length && i < alarmflag.length; i++)
				alarmflag[i] = inx[i];
			confc.sendMessage("RFCONFIGSYS");
		} else if (cmd.startsWith("RFCONFIGSYS")) {
			cmd = cmd.substring(12, cmd.length() - 7);

			String[] inx = cmd.split("\\,");
			for (int i = 0; i < inx.length && i < configurazione.length; i++)
				configurazione[i] = inx[i];
			// On a normal first connection the login panel is swapped for the main interface, and
			// the chain goes to DREMOTE for more than one device, otherwise straight to ROUTIN.
			if(!confinzial) {
				ContainerPanel.removeComponent(1);
				ContainerPanel.activeInterface();
				if (ConnectionView.numberdevice > 1)
					confc.sendMessage("DREMOTE");
				else
					confc.sendMessage("ROUTIN");
			} else {
				// During setup the chosen count is adopted, and DREMOTE is asked only when it
				// exceeds one.
				ConnectionView.numberdevice = number;
				if(ConnectionView.numberdevice > 1)
					confc.sendMessage("DREMOTE");
			}
		}

		else if (cmd.startsWith("DREMOTE")) {
			cmd = cmd.substring(8, cmd.length() - 7);

			String[] inx = cmd.split("\\,");
			// In cloud mode only the second field is kept and the chain stops here. In direct mode
			// the addresses are copied. A normal start goes on to ROUTIN; the setup path clears
			// confinzial and opens the device-count settings with Wi-Fi controls disabled.
			if(ConnectionView.cloudconn == 1) {
				macremoto = inx[1];
				
			} else {
				if (inx.length != 0)
					for (int i = 0; i < inx.length && i < remoteip.length; i++)
						remoteip[i] = inx[i];
				if(!confinzial)
					confc.sendMessage("ROUTIN");
				else {
					confinzial = false;
					ContainerPanel.general.conviw = confc;	
					ContainerPanel.removeComponent(2);
					ContainerPanel.general.SettingNumberDevice();
					ContainerPanel.general.checkBox.setEnabled(false);
					ContainerPanel.general.buttonWiFi.setEnabled(false);
				}
			}

		} else if (cmd.equals("NEXTREMOTE")) {
		}

		else if (cmd.startsWith("RFI")) {
			// Reply to the SendMsg poll: stores input states and asks for outputs, whose reply
			// refreshes both test views and requests tamper status.
			cmd = cmd.substring(4, cmd.length() - 7);
			String[] inx = cmd.split("\\,");
			for (int i = 0; i < inx.length && i < statoingressi.length; i++)
				statoingressi[i] = inx[i];
			cmd = "comandonullo";
			confc.sendMessage("RFO");
		} else if (cmd.startsWith("RFO")) {
			cmd = cmd.substring(4, cmd.length() - 7);
			String[] inx = cmd.split("\\,");
			for (int i = 0; i < inx.length && i < statouscite.length; i++)
				statouscite[i] = inx[i];
			ContainerPanel.testview.AggiornaUscite();
			ContainerPanel.testview.AggiornaIngressi();
			confc.sendMessage("RFTAMPER");
		} else if (cmd.startsWith("ROUTIN")) {
			// One character per cell, row by row: with configurazione[0] = 2, "1001" gives
			// matrix[0][0]=1, [0][1]=0, [1][0]=0, [1][1]=1. A short payload leaves the remaining
			// cells unchanged.
			cmd = cmd.substring(7, cmd.length() - 7);
			matrice = new String[cmd.length()];
			for (int x = 0; x < cmd.length(); x++)
				matrice[x] = cmd.substring(x, x + 1);
			int y = 0;
			for (int j = 0; j < Integer.parseInt(configurazione[0]) && j < matrix.length; j++)
				for (int i = 0; i < Integer.parseInt(configurazione[0]) && i < matrix[j].length; i++)
					if (y < cmd.length()) {
						matrix[j][i] = matrice[y];
						y++;
					}
			confc.sendMessage("WIFIRF");
		}

		else if (cmd.startsWith("WIFIRF")) {
			cmd = cmd.substring(7, cmd.length() - 7);
			// Wi-Fi fields are separated by '|', not by commas.
			String[] wifis = cmd.split("\\|");
			for (int i = 0; i < wifis.length && i < wifiset.length; i++) {
				wifiset[i] = wifis[i];
			}
			confc.sendMessage("RFXINOUT");
		}

		else if (cmd.startsWith("RFXINOUT")) {
			cmd = cmd.substring(9, cmd.length() - 7);
			for (int x = 0; x < cmd.length() && x < inActOut.length; x++)
				inActOut[x] = cmd.substring(x, x + 1);
			conf.sendMessage("RFYCOIO");
		} else if (cmd.startsWith("RFYCOIO")) {
		
			// Ten trailing characters are cut here instead of seven. The first n fields are input
			// icons and the next n are output icons: n = 2 and "a,b,c,d" give iconein {a,b} and
			// iconeout {c,d}.
			cmd = cmd.substring(8, cmd.length() - 10);
			String[] o1 = cmd.split("\\,");

			// The last condition stops the loop before reading past the end when the output half
			// is short.
			for (int i = 0; i < Integer.parseInt(configurazione[0]) && i < iconein.length && i < iconeout.length
					&& i + Integer.parseInt(configurazione[0]) < o1.length; i++) {
				iconein[i] = o1[i];
				iconeout[i] = o1[i + Integer.parseInt(configurazione[0])];

			}
	
			conf.sendMessage("CAMIP1");
		}  else if (cmd.startsWith("YCOIOK")) {
			// Icon upload acknowledged: cloud mode goes on by sending the first n start/stop
			// characters as CLIMA:, and ENDCLIMA closes later; direct mode waits one second,
			// disposes the progress window jf and re-enables the main frame.
			if(ConnectionView.cloudconn == 1) {
				
				String clima = "";
				for (int i = 0; i < Integer.parseInt(configurazione[0]); i++) 
					clima += startstop[i];
	
				conf.sendMessage("CLIMA:" + clima);
				
			} else {
				indexrow = 0;
				try {
					Thread.sleep(1000);
					ConnectionView.jf.dispose();
					ConnectionView.frame.setEnabled(true);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} else if (cmd.startsWith("ENDCLIMA")) {
			indexrow = 0;
			try {
				Thread.sleep(1000);
				ConnectionView.jf.dispose();
				ConnectionView.frame.setEnabled(true);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else if (cmd.startsWith("RFPSHO")) {
			// Records are separated by '|' and fields within a record by ','.
			cmd = cmd.substring(7, cmd.length() - 7);
			String[] o1 = cmd.split("\\|");
			String[] o2;
			for (int i = 0; i < o1.length; i++) {
				o2 = o1[i].split("\\,");
				pushout.add(i, o2);
			}
			confc.sendMessage("RFPSHI");
		} else if (cmd.startsWith("RFPSHI")) {
			cmd = cmd.substring(7, cmd.length() - 7);
			String[] i1 = cmd.split("\\|");
			String[] i2;
			for (int i = 0; i < i1.length; i++) {
				i2 = i1[i].split("\\,");
				pushin.add(i, i2);
			}
			confc.sendMessage("RFGMT");
		} else if (cmd.equals("PSH0OK")) {
			 JOptionPane.showMessageDialog(confc,BUNDLE.getString("keygest_nine"),"",JOptionPane.INFORMATION_MESSAGE);
		} else if (cmd.equals("PSH1OK")) {
			 JOptionPane.showMessageDialog(confc,BUNDLE.getString("keygest_nine"),"",JOptionPane.INFORMATION_MESSAGE);
		} else if (cmd.equals("GMTOK")) {
		} else if (cmd.startsWith("GMT")) {
			// GMTOK is tested with equals just above, because startsWith("GMT") would match it
			// too.
			cmd = cmd.substring(4, cmd.length() - 7);
			gmt = cmd.split("\\,");
			System.out.println("");
			ContainerPanel.PushOpen();
		} else if (cmd.equals("WIFIOK")) {
			 JOptionPane.showMessageDialog(confc,BUNDLE.getString("keyimpg_seventy"),"",JOptionPane.INFORMATION_MESSAGE);
			 ContainerPanel.general.frame.setVisible(false);
		} else if (cmd.equals("NEXTIN")) {
			// Sends the input-label entry at indexrowin, which starts at 1, so entry 0 is never
			// sent by this branch.
			confc.sendMessage("CHLBIN:" + matrixin.get(indexrowin));
			indexrowin++;
		} else if (cmd.equals("NEXTOUT")) {
			confc.sendMessage("CHLBOUT:" + matrixout.get(indexrowout));
			indexrowout++;
		} else if (cmd.equals("ENDLBIN")) {
			// Input labels are done: reset the index, stop polling and upload all type characters
			// joined, e.g. {"1","0"} gives "INTYPE:10".
			indexrowin = 1;
			if (myTimer2 != null)
				myTimer2.cancel();

			String ttp = "";
			for(int i =0;i<typein.length;i++)
				ttp += typein[i];
			
			confc.sendMessage("INTYPE:"+ttp);
		} else if (cmd.equals("ENDTYPE")) {
			if (myTimer2 != null)
				myTimer2.cancel();
			// Keeps the main frame disabled while routing flags go out; with inActOut loaded, the
			// first n characters are sent and OKXINOUT then leads to the icons; otherwise the
			// icons go now.
			ConnectionView.frame.setEnabled(false);
			String actOut = "";
			if(inActOut[0]!=null) {
			for (int gj = 0; gj < Integer.parseInt(configurazione[0]); gj++) {
				if (actOut.isEmpty())
					actOut = inActOut[gj];
				else
					actOut += inActOut[gj];
			}
			confc.sendMessage("CHXINOUT:"+actOut);
			}
			else
			SendIconeData();

		} else if (cmd.equals("OKXINOUT")) {
			SendIconeData();
		} else if (cmd.equals("ENDLBOUT")) {
			// tempArr aliases lbltemporizzazioni, so blanks become "0" in the stored labels too.
			// For n = 2 and {"5"," "}, temp is ",5,0" and the message is "CHTEMP:<code>,5,0".
			indexrowout = 1;
			String[] tempArr = lbltemporizzazioni;
			String temp = "";
			for (int i = 0; i < Integer.parseInt(configurazione[0]); i++) {
				if (i == 0) {
					if (tempArr[i].trim().equals(""))
						tempArr[i] = "0";
					temp = "," + tempArr[i];
				} else {
					if (tempArr[i].trim().equals(""))
						tempArr[i] = "0";
					temp += "," + tempArr[i];
				}
			}
			confc.sendMessage("CHTEMP:" + CharBuffer.wrap(ConnectionView.codeField.getPassword()).toString() + temp);
		} else if (cmd.equals("ENDTEMP")) {
			// Flags are joined without separators: n = 3 and {"1","0","1"} give
			// "CHFLAG:<code>,101".
			String[] tempArr = statoflag;
			String flag = "";
			for (int i = 0; i < Integer.parseInt(configurazione[0]); i++) {
				if (i == 0)
					flag = tempArr[i];
				else
					flag += tempArr[i];
			}
			confc.sendMessage("CHFLAG:" + CharBuffer.wrap(ConnectionView.codeField.getPassword()).toString() +","+ flag);
		} else if (cmd.equals("ENDFLAG")) {
			String[] tempArr = alarmflag;
			String flag = "";
			for (int i = 0; i < Integer.parseInt(configurazione[0]); i++) {
				if (i == 0)
					flag = tempArr[i];
				else
					flag += tempArr[i];
			}
			
			// Unlike CHTEMP and CHFLAG, this upload carries no code.
			confc.sendMessage("CHALARMFLAG:" + flag);
		} else if (cmd.equals("ENDALARMFLAG")) {
			// Last flag upload acknowledged: polling stops and the icon upload follows.
			if (myTimer2 != null)
				myTimer2.cancel();
			ConnectionView.frame.setEnabled(false);
			SendIconeData();


		} else if (cmd.equals("NEXTROW")) {
			// Each NEXTROW request gets the next matrix chunk; SendMatrix2 sends the first.
			confc.sendMessage("CHOUTIN:" + matrixrow.get(indexrow));
			indexrow++;
		} else if (cmd.equals("ENDMATRIX")) {
			indexrow = 0;
			try {
				Thread.sleep(1000);
				ConnectionView.jf.dispose();
				ConnectionView.frame.setEnabled(true);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else if (cmd.equals("ENDCONFIGMOD")) {
			try {
				Thread.sleep(1000);
				ConnectionView.jf.dispose();
				ConnectionView.frame.setEnabled(true);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The progress window closes before the reboot request.
			confc.Reboot();
		} else if (cmd.equals("NEXTREMOTE")) {

		} else if (cmd.equals("ENDREMOTE")) {
			// Direct mode only: code, board id, local IP, gateway, subnet, two DNS entries, MAC,
			// host, port and the Wi-Fi state, in that order.
			if(ConnectionView.cloudconn != 1) {
				cmd = "CHCONFIGMOD:" + CharBuffer.wrap(ConnectionView.codeField.getPassword()).toString() + "," +
				ContainerPanel.general.idlscheda.getText().toString() + "," + 
				ContainerPanel.general.iplocale.getText().toString() + "," 
				+ ContainerPanel.general.ipgw.getText().toString() + "," 
				+ ContainerPanel.general.ipsub.getText().toString() + "," 
				+ ContainerPanel.general.ipdns1.getText().toString() + ","
				+ ContainerPanel.general.ipdns2.getText().toString() + "," 
				+ ContainerPanel.general.ipmac.getText().toString() + "," 
				+ ContainerPanel.general.iphost.getText().toString() + "," 
				+ ContainerPanel.general.portalocale.getText().toString() + "," 
				+ ContainerPanel.general.wifiActive;
				confc.sendMessage(cmd);
			}
		} else if (cmd.equals("CODE") || cmd.equals("code")) {
			// During an output activation the code is asked per output; otherwise the connection
			// parameters supply a new code to send.
			if (isOutActivate) {
				JPNLCodiceUscita();
			} else {
				ConnectionView.ParametriConnessione(1);
				String codice = ConnectionView.nuovocodice;
					confc.sendMessage("code:" + codice);
					onoff = true;
			}
		} else if (cmd.equals("BADCODE") || cmd.equals("badcode")) {
			// Save and network uploads close the progress window before the error; the test and
			// output checks show it only while onoff is set; a failed login disconnects; an output
			// activation with no pending check asks again.
			if (codevalidate.equals("outsave") || codevalidate.equals("sendnet")) {
				try {
					Thread.sleep(1000);
					ConnectionView.jf.dispose();
					ConnectionView.frame.setEnabled(true);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				onoff = true;
				if (onoff) {
					confc.ERRORCODE();
					onoff = false;
				}
			} else if (codevalidate.equals("verifytest")) {
				if (onoff) {
					confc.ERRORCODE();
				}
			} else if (codevalidate.equals("verifyout")) {
				if (onoff) {
					confc.ERRORCODE();
				}
			} else if (codevalidate.equals("startconnection")) {
				JOptionPane
						.showMessageDialog(
								confc,
								BUNDLE.getString("keygest_twelve"),
								"",
								JOptionPane.INFORMATION_MESSAGE);
				conf.disconnect();
			} else if (codevalidate.equals("") && isOutActivate) {
				JPNLCodiceUscita();
			}
		} else if (cmd.equals("GOODCODE") || cmd.equals("goodcode")) {
			// Test and output checks go on to UsciteConf. A cloud login requests remote data and
			// reports the device count from the "connesso" message, while a direct login opens
			// FrameSelect. An output activation restarts polling.
			if (codevalidate.equals("verifyout"))
				ContainerPanel.UsciteConf(codevalidate);
			else if (codevalidate.equals("verifytest"))
				ContainerPanel.UsciteConf(codevalidate);
			else if (codevalidate.equals("startconnection")) {
				if (ConnectionView.cloudconn == 1) {
					confc.sendMessage("DREMOTE");
					ConnectionView.numberdevice = Integer.parseInt(inout[1]);
					conf.sendMessage("CHNUMDEV:" + ConnectionView.numberdevice );
				} else
					FrameSelect();
			} else if (codevalidate.equals("") && isOutActivate) {
				SendMsg();
				isOutActivate = false;
			}
			// Cleared after every GOODCODE so the next code reply is not read as the same check.
			onoff = false;
			codevalidate = "";
		} else if (cmd.equals("badLOG")) {
			confc.error(BUNDLE.getString("keygest_six"));
			confc.disconnect();
		} else if (cmd.equals("changelogok")) {
			JOptionPane.showMessageDialog(confc,BUNDLE.getString("keygest_seven"),
					"",JOptionPane.INFORMATION_MESSAGE);
		} else if (cmd.equals("codeok")) {
			JOptionPane.showMessageDialog(confc,
					BUNDLE.getString("keygest_eight"),
					"",
					JOptionPane.INFORMATION_MESSAGE);
		} else if (cmd.equals("errcode")) {
			ConnectionView.contpanel.CambioCodiceMaster();
		} else if (cmd.startsWith("tycode")) {
			// The slice drops "tycode" plus one separator and six trailing characters.
			ContainerPanel.createuser.TypeCode(cmd.substring(7, cmd.length() - 6));
		} else if (cmd.startsWith("tamper")) {
			// Example: "tamper:1,2,0,ENDSTR" gives {"1","2","0"}: the second value shows
			// keytest_three plus 2, and the third shows keytest_four once, guarded by remotelose.
			cmd = cmd.substring(7, cmd.length() - 7);
			String[] inx = cmd.split("\\,");
			if (inx.length == 3) {
				if (inx[0].equals("0") || inx[0].equals("2") || inx[0].equals("3"))
					JOptionPane.showMessageDialog(confc,BUNDLE.getString("keytest_three") + 1,
									BUNDLE.getString("keycon_twentythree"),
									JOptionPane.ERROR_MESSAGE);
				if (inx[1].equals("0") || inx[1].equals("2") || inx[1].equals("3"))
					JOptionPane.showMessageDialog(confc,BUNDLE.getString("keytest_three") + 2,
									BUNDLE.getString("keycon_twentythree"),
									JOptionPane.ERROR_MESSAGE);
				if (inx[2].equals("0") && remotelose == 0) {
					JOptionPane.showMessageDialog(confc,BUNDLE.getString("keytest_four"),
									BUNDLE.getString("keycon_twentythree"),
									JOptionPane.ERROR_MESSAGE);
					remotelose = 1;
				}
			} else if (inx.length == 1) {
				if (inx[0].equals("0") || inx[0].equals("2") || inx[0].equals("3"))
					JOptionPane.showMessageDialog(confc,BUNDLE.getString("keytest_three") + 1,
									BUNDLE.getString("keycon_twentythree"),
									JOptionPane.ERROR_MESSAGE);
			}
		} else if (cmd.equals("CAMOK1")) {
			// Each CAMOKk sends camera k+1, so arrayipcam needs four records of six fields each.
			ArrayList<String[]> arrayipcam = ContainerPanel.ipcam.arrayipcam;
			conf.sendMessage("IPCAM2:" + arrayipcam.get(1)[0] + "," + arrayipcam.get(1)[1] + "," + arrayipcam.get(1)[2]+"," +
					arrayipcam.get(1)[3] + ","+arrayipcam.get(1)[4] + ","+arrayipcam.get(1)[5]);
		} else if (cmd.equals("CAMOK2")) {
			ArrayList<String[]> arrayipcam = ContainerPanel.ipcam.arrayipcam;
			conf.sendMessage("IPCAM3:" + arrayipcam.get(2)[0] + "," + arrayipcam.get(2)[1] + "," + arrayipcam.get(2)[2]+"," +
					arrayipcam.get(2)[3] +","+ arrayipcam.get(2)[4] +","+ arrayipcam.get(2)[5]);
		} else if (cmd.equals("CAMOK3")) {
			ArrayList<String[]> arrayipcam = ContainerPanel.ipcam.arrayipcam;
			conf.sendMessage("IPCAM4:" + arrayipcam.get(3)[0] + "," + arrayipcam.get(3)[1] + "," + arrayipcam.get(3)[2]+"," +
					arrayipcam.get(3)[3] + ","+arrayipcam.get(3)[4] + ","+arrayipcam.get(3)[5]);
		} else if (cmd.equals("CAMOK4")) {
			try {
				Thread.sleep(1000);
				ConnectionView.jf.dispose();
				ConnectionView.frame.setEnabled(true);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		
		} else if (cmd.startsWith("CAMIP1")) {
			// add(k, …) needs size ≥ k, so CAMIP1 to CAMIP4 must arrive in order.
			cmd = cmd.substring(7, cmd.length() - 7);
			String[] inx = cmd.split("\\,");
			cameradata.add(0, inx);
			conf.sendMessage("CAMIP2");
		} else if (cmd.startsWith("CAMIP2")) {
			cmd = cmd.substring(7, cmd.length() - 7);
			String[] inx = cmd.split("\\,");
			cameradata.add(1, inx);
			conf.sendMessage("CAMIP3");
		} else if (cmd.startsWith("CAMIP3")) {
			cmd = cmd.substring(7, cmd.length() - 7);
			String[] inx = cmd.split("\\,");
			cameradata.add(2, inx);
			conf.sendMessage("CAMIP4");
		} else if (cmd.startsWith("CAMIP4")) {
			cmd = cmd.substring(7, cmd.length() - 7);
			String[] inx = cmd.split("\\,");
			cameradata.add(3, inx);
			// Direct mode ends the download with the timeout status; cloud mode continues with
			// climate data.
			if(ConnectionView.cloudconn != 1)
				conf.sendMessage("RFLSTIMEOUT");
			else
				conf.sendMessage("CLIMA");
		} else if(cmd.startsWith("CLIMA")) {
			
			// Six characters are cut from each end and the loop also skips the last one left:
			// "CLIMA:1010,ENDSTR" becomes "1010," and fills startstop with 1,0,1,0.
			cmd = cmd.substring(6, cmd.length() - 6);
			for (int x = 0; x < cmd.length() - 1 && x < startstop.length; x++)
				startstop[x] = cmd.substring(x, x + 1);
			conf.sendMessage("RQStatoClima");
		} else if (cmd.startsWith("RQStatoClima")) {

			// "RQStatoClima" plus its separator is 13 characters.
			cmd = cmd.substring(13, cmd.length() - 7);
			String[] o1 = cmd.split("\\,");
			for (int x = 0; x < o1.length && x < STATOCLIMA.length; x++)
				STATOCLIMA[x] = o1[x];
		} else if (cmd.startsWith("LSTIMEOUT")) {
			cmd = cmd.replace("LSTIMEOUT:", "");
			cmd = cmd.replace(",ENDSTR", "");
			timeoutstatus = cmd;
		} else if (cmd.startsWith("STATOCLIMA")) {
			// Example: "STATOCLIMA3=1,10:00,0,00:00,ENDSTR" becomes "3=1,10:00,0,00:00", so index
			// 2 gets a four-field record; indexes outside 1 to 16 are ignored.
			cmd = cmd.replace("STATOCLIMA","");
			cmd = cmd.replace(",ENDSTR", "");
			String[] o1 = cmd.split("\\=");
			String[] o2 = o1[1].split("\\,");
			int indiceClima = Integer.parseInt(o1[0]) - 1;
			if (indiceClima >= 0 && indiceClima < rfstatoclima.size())
				rfstatoclima.set(indiceClima, o2);
			if (numuscita != 0) {
				ContainerPanel.testview.UpdateTimeClima(numuscita);
			}
		}
	}

	/**
	 * OutActivate must be a valid statoflag index, since -1 would fail; the dialog title shows it
	 * 1-based.
	 */
	private void JPNLCodiceUscita() {
		if (myTimer2 != null)
			myTimer2.cancel();
		if(statoflag[OutActivate].equals("1")) {
			JPanel jpn = new JPanel(); 
			JPasswordField pwd = new JPasswordField(10); 
			pwd.setText("");
			// The limited document accepts at most six characters.
			pwd.setDocument(new JTextFieldLimit(6));
			pwd.setBounds(0, 0, 170, 31);
			jpn.setLayout(null); 
			jpn.add(pwd);
			jpn.setBounds(0, 0, 100, 80);

			int action = JOptionPane.showConfirmDialog(null, jpn, BUNDLE.getString("keyout51") + 
					": "+ (OutActivate+1), JOptionPane.OK_CANCEL_OPTION);
			// OK sends the typed code, and the reply is handled with an empty codevalidate and
			// isOutActivate set; cancel withdraws the request and restarts polling.
			if(action == JOptionPane.OK_OPTION) 
				conf.sendMessage("code:" + CharBuffer.wrap(pwd.getPassword()).toString());
			else {
				conf.sendMessage("annullacode");
				SendMsg();
			}
		} else {
			// nessun codice da chiedere: si annulla la richiesta e riprende l'aggiornamento
			conf.sendMessage("annullacode");
			SendMsg();
		}
	}

	/**
	 * Asks how many devices to configure. The preselected option takes the count from the
	 * "connesso" message, and the other starts the confinzial setup.
	 */
	public void FrameSelect() {

		final JRadioButton rdb1 = new JRadioButton(BUNDLE.getString("keyvarius02"));
		final JRadioButton rdb2 = new JRadioButton(BUNDLE.getString("keyvarius01"));

		final JFrame jfr = new JFrame();
		jfr.setIconImage(Toolkit.getDefaultToolkit().getImage(ContainerPanel.class.getResource("/res/udip.png")));
		jfr.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		jfr.setResizable(false);

		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screenSize = tk.getScreenSize();
		int screenHeight = screenSize.height;
		int screenWidth = screenSize.width;
		jfr.setBounds((screenWidth / 4), screenHeight / 4, 310, 150);

		final JPanel jpn = new JPanel();
		final JTextField nschede = new JTextField(10);

		// Preset to "2" and hidden; nothing here makes it visible, so the second option sends 2.
		nschede.setText("2");
		nschede.setBounds(193, 61, 64, 31);
		nschede.setEnabled(false);
		nschede.setVisible(false);

		JLabel lbltxt = new JLabel(""); 
		lbltxt.setFont(new Font("Verdana", Font.BOLD, 12)); 
		lbltxt.setBounds(10, 11, 315, 43);

		jpn.setLayout(null);
		jpn.add(lbltxt);
		jpn.add(nschede);
		jpn.setBounds(101, 129, 304, 154);

		rdb1.setBounds(10, 33, 260, 33);
		rdb1.setFont(new Font("Verdana", Font.BOLD, 12));
		rdb1.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {

				nschede.setEnabled(true);
				rdb2.setSelected(false);
			}
		});
		jpn.add(rdb1);

		rdb2.setBounds(10, 5, 200, 23);
		rdb2.setFont(new Font("Verdana", Font.BOLD, 12));
		rdb2.setSelected(true);
		rdb2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {

				nschede.setEnabled(false);
				rdb1.setSelected(false);
			}
		});
		jpn.add(rdb2);

		JButton btnNewButton = new JButton("OK");
		btnNewButton.setFont(new Font("Verdana", Font.BOLD, 13));

		btnNewButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {

				if (rdb2.isSelected()) {
					if (nschede.getText().toString().equals("")) {
						JOptionPane
								.showMessageDialog(
										conf,
										BUNDLE.getString("keygest_four"),
										"",
										JOptionPane.INFORMATION_MESSAGE);
					} else {
						
						ConnectionView.numberdevice = Integer.parseInt(inout[1]);
						conf.sendMessage("CHNUMDEV:" + ConnectionView.numberdevice);
						jfr.setVisible(false);
						ConnectionView.loadpanel.setVisible(false);
					}
				} else if (rdb1.isSelected()) {
					if (nschede.getText().toString().equals("")) {
						JOptionPane
								.showMessageDialog(
										conf,
										BUNDLE.getString("keygest_four"),
										"",
										JOptionPane.INFORMATION_MESSAGE);
					} else {
						// In JOptionPane YES_OPTION and OK_OPTION share the value 0, so OK
						// confirms.
						int result = JOptionPane.showConfirmDialog(conf,BUNDLE.getString("keygest_eleven"),
								BUNDLE.getString("keypanc_seventeen"),JOptionPane.OK_CANCEL_OPTION);
						
						if (result == JOptionPane.YES_OPTION) {
							confinzial = true;
							number = Integer.parseInt(nschede.getText().toString());
							conf.sendMessage("CHNUMDEV:" + number);
							jfr.setVisible(false);
							ConnectionView.loadpanel.setVisible(false);
						}
					}
				}
			}
		});
		btnNewButton.setBounds(163, 80, 89, 23);
		jpn.add(btnNewButton);
		JButton cancel = new JButton(BUNDLE.getString("keygest_five"));
		cancel.setFont(new Font("Verdana", Font.BOLD, 13));
		cancel.addActionListener(new ActionListener() {

			// With a socket open, disconnects and restores the menus to their logged-out state;
			// the dialog closes either way.
			public void actionPerformed(ActionEvent arg0) {
				if (conf.socket != null) {
					if (myTimer2 != null)
						myTimer2.cancel();
					conf.disconnect();
					ContainerPanel.removeComponent(-1);
					ContainerPanel.menu1.setEnabled(false);
					ContainerPanel.menu2.setEnabled(false);
					ContainerPanel.menu3.setEnabled(false);
					ContainerPanel.menu4.setEnabled(false);
					ContainerPanel.menu5.setEnabled(false);
					ContainerPanel.menu6.setEnabled(true);
					ContainerPanel.discApp.setVisible(false);
					ContainerPanel.exitApp.setVisible(false);
				}
				jfr.setVisible(false);
				
			}
		});
		cancel.setBounds(43, 80, 110, 23);
		jpn.add(cancel);
		jfr.add(jpn);
		jfr.setVisible(true);
	}

	public void Converting(final ConnectionView confc) {

	}

	/**
	 * Joins grid rows; up to 128 cells form one chunk, larger grids are cut into 128-character
	 * pieces. For n = 12 the 144 characters give pieces of 128 and 16.
	 */
	private void SendMatrix() {
		int y = 0;
		matrixstring.clear();
		matrixrow.clear();
		for (int i = y; i < Integer.parseInt(configurazione[0]); i++) {
			String fourow = "";
			for (int j = 0; j < Integer.parseInt(configurazione[0]); j++)
				if (fourow.equals(""))
					fourow = matrix[i][j];
				else
					fourow += matrix[i][j];
			y = i;
			matrixstring.add(i, fourow);
		}
		String riga128 = "";
		int j = 0;
		double d = Double.parseDouble(configurazione[0]);
		if (Math.pow(d, 2) <= 128) {
			while (j < matrixstring.size()) {
				riga128 += matrixstring.get(j);
				j++;
			}
			matrixrow.add(riga128);

		} else {
			while (j < matrixstring.size()) {
				riga128 += matrixstring.get(j);
				j++;
			}
			// split the whole matrix into 128-character rows
			int conteggio = riga128.length();
			for (int s = 0; s < (riga128.length() / 128) + 1; s++) {
				if (conteggio > 128) {
					matrixrow.add(riga128.subSequence(s * 128, s * 128 + 128).toString());
					conteggio -= 128;
				} else
					matrixrow.add(riga128.subSequence(s * 128, riga128.length()).toString());
			}
			System.out.println("1:::::::::" + matrixrow.get(0));
			System.out.println("2:::::::::" + matrixrow.get(1));
		}
	}

	/**
	 * Cloud mode sends the whole matrix in one message. Direct mode sends the first 128-character
	 * piece now, and the rest on NEXTROW without the code, so indexrow must be 0 on entry.
	 */
	public void SendMatrix2(String datamatrix) {
		matrixstring.clear();
		matrixrow.clear();
		
		if (ConnectionView.cloudconn == 1) {
			conf.sendMessage("CHOUTIN:"+ CharBuffer.wrap(ConnectionView.codeField.getPassword()).toString() + "," + datamatrix);
		} else {
			double d = Double.parseDouble(configurazione[0]);
			if (Math.pow(d, 2) <= 128) {
				matrixrow.add(datamatrix);
	
			} else {
				// \G anchors each match at the end of the previous one, splitting every 128
				// characters; the round trip through Arrays.toString and ", " requires that the
				// data contain no ", ".
				String righe = Arrays.toString(datamatrix.split("(?<=\\G.{128})"));
				String[] arrys = righe.substring(1, righe.length()-1).split("\\, ");
				for(int i =0;i<arrys.length;i++) 
					matrixrow.add(arrys[i]);
						
			}

			conf.sendMessage("CHOUTIN:"+ CharBuffer.wrap(ConnectionView.codeField.getPassword()).toString() + "," + matrixrow.get(indexrow));
			indexrow++;
		}
	}

	/**
	 * Sends input icons then output icons, e.g. n = 2 gives "CHYCOIO:a,b,c,d"; without icon data
	 * it just closes the progress window.
	 */
	public void SendIconeData() {
		if(iconeout[0] != null) {
		String icone = "";
		for (int xc = 0; xc < Integer.parseInt(configurazione[0]); xc++) {
			if (xc == 0)
				icone += iconein[xc];
			else
				icone += "," + iconein[xc];
		}
		for (int c = 0; c < Integer.parseInt(configurazione[0]); c++) {
			icone += "," + iconeout[c];

		}
		conf.sendMessage("CHYCOIO:" + icone);
		} else {
			indexrow = 0;
			try {
				Thread.sleep(1000);
				ConnectionView.jf.dispose();
				ConnectionView.frame.setEnabled(true);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Any previous myTimer2 should be cancelled first, or several pollers run at once.
	 */
	public void SendMsg() {

		myTimer2 = new Timer();
		tTask2 = new TimerTask() {
			@Override
			public void run() {
				if (conf.socket != null)
					conf.sendMessage("RFI");
			}
		};
		myTimer2.schedule(tTask2, startTimer, timerRefresh);
	}

	/**
	 * Polls only while a socket exists, so contOffline counts sent messages; after five without
	 * MACOK it disconnects, warns and resets the counter.
	 */
	public void DeviceOffline() {
		Timeroffline = new Timer();
		Taskoffline = new TimerTask() {
			@Override
			public void run() {
				if(contOffline < 5) {
					if (conf.socket != null) {
						conf.sendMessage("MAC:"+ConnectionView.macField.getText().toString());
						contOffline++;
					}
				} else {
					Timeroffline.cancel();
					conf.disconnect();
					ConnectionView.loadpanel.setVisible(false);
					JOptionPane.showMessageDialog(null, BUNDLE.getString("keytest_five"),"Warning", JOptionPane.WARNING_MESSAGE);
					contOffline = 0;
					

				}
			}
		};
		Timeroffline.schedule(Taskoffline, offlinestartTimer, offlinetimerRefresh);
	}
	
	/**
	 * Returns the static panel field unchanged.
	 */
	private JPanel loadingPanel() {

		return loadingpanel;

	}
	/**
	 * Document that caps text length and can uppercase input.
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

		public void insertString(int offset, String str, AttributeSet attr)
				throws BadLocationException {
			if (str == null)
				return;

			// An insert that would exceed the limit is dropped whole, not cut: with limit 6 and 4
			// characters present, a 3-character paste is refused.
			if ((getLength() + str.length()) <= limit) {
				if (toUppercase)
					str = str.toUpperCase();
				super.insertString(offset, str, attr);
			}
		}
	}
}
