/*
 * Shows the output-to-input matrix as a table of check boxes and sends it back through
 * GestioneAzioni. The constructor only builds the header label, the send button and the warning.
 * CreaTabella must run next, because it stores gestx, builds the model from gestx.matrix and adds
 * the scroll pane returned by makeUI. makeUI splits one model over two JTables so the output names
 * stay fixed while the check-box columns scroll. SendMatrixData reads that model back into a
 * string of digits.
 */
package swing;

import function.GestioneAzioni;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class MatrixView extends JPanel {

	private static ResourceBundle BUNDLE;
	private JTable table,fixedtable;
	private JPanel panel;
	/**
	 * Set only by CreaTabella; SendMatrixData relies on both this and table being set.
	 */
	private GestioneAzioni gestx;
	public JScrollPane scrollPane;
	private DefaultTableModel model;
	private TableRowSorter<TableModel> sorter;

	/**
	 * Create the panel.
	 */
	public MatrixView(Locale v) {
		BUNDLE = ResourceBundle.getBundle("swing.messages",v);
		setBounds(0, 0, 960, 679);
		setLayout(new BorderLayout());

		JLabel lblConfiguraLaMatrice = new JLabel(BUNDLE.getString("keyin_five"));
		lblConfiguraLaMatrice.setFont(new Font("Verdana", Font.BOLD, 13));
		lblConfiguraLaMatrice.setBounds(10, 228, 760, 27);
		add(lblConfiguraLaMatrice,BorderLayout.PAGE_START);

		JPanel pnl = new JPanel();
		pnl.setLayout(new BorderLayout());

		JButton sendMatrix = new JButton(BUNDLE.getString("keyvarius04"));
		sendMatrix.setFont(new Font("Verdana", Font.BOLD, 13));
		sendMatrix.setBounds(0, 0, 120, 30);
		sendMatrix.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				SendMatrixData();
			}
		});
		pnl.add(sendMatrix,BorderLayout.PAGE_END);

		JLabel label = new JLabel(BUNDLE.getString("keyin_eigth"));
		label.setIcon(new ImageIcon(ConfigurationIn.class.getResource("/res/attenzione.png")));
		label.setFont(new Font("Verdana", Font.BOLD, 13));
		label.setBounds(10, 633, 691, 41);
		pnl.add(label,BorderLayout.WEST);

		add(pnl,BorderLayout.PAGE_END);
	}
	/**
	 * Invio della matrice impostata
	 */
	protected void SendMatrixData(){
		int action = JOptionPane.showConfirmDialog(this, BUNDLE.getString("keyvarius03"), BUNDLE.getString("keyimpg_fiftyfour"), JOptionPane.YES_NO_OPTION);

		if(action == JOptionPane.YES_OPTION){
			setEnabled(false);
			// AttesaMP(1000) runs on its own thread, so this thread goes straight on to build and
			// send the matrix string.
			new Thread(new Runnable() {
				public void run() {
					gestx.conf.AttesaMP(1000);
				}
			}).start();

			String datarow = "";

			// Walks the model row by row, appending 1 for true and 0 for false. Column 0 holds the
			// output name, which matches neither value and adds nothing. For example, two outputs
			// and three inputs give six digits, with row 0 first.
			for(int i=0; i< table.getModel().getRowCount(); i++){
				for(int j=0; j< table.getModel().getColumnCount(); j++){
					if(table.getModel().getValueAt(i, j).toString().equals("true")){
						datarow += 1;
					}else if(table.getModel().getValueAt(i, j).toString().equals("false")){
						datarow += 0;
					}
				}
			}
			System.out.println("DATAROW:\n"+datarow);
			gestx.SendMatrix2(datarow);
		}
	}
	/**
	 * Crea la tabella della matrice uscite/ingressi
	 * @param gest
	 */
	public void CreaTabella(GestioneAzioni gest){
		gestx = gest;
		// Column 0 gets an empty header and holds the output names; columns 1 to n take the input
		// labels.
		String[] appoggiolabel = new String[gestx.lblingressi.length+1];
		for(int x=0; x<appoggiolabel.length; x++){
			if(x==0){
				appoggiolabel[x] = "";
			}else{
				appoggiolabel[x] = gestx.lblingressi[x-1];
			}
		}
		final Object[] columnHeaders = appoggiolabel;
		final Class typecolumn1 = Boolean.class;
		final Class typecolumn2 = String.class;
		final Object[][] dataTable = new Object[gestx.lbluscite.length][appoggiolabel.length];

		for(int i=0; i<gestx.lbluscite.length; i++){
			for(int j=0; j<appoggiolabel.length; j++){
				if(j==0){
					dataTable[i][j] = gestx.lbluscite[i] ;
				}else{
					// matrix[i][j-1] holds output i against input j-1. Only "1" and "0" become
					// true or false; any other value leaves the cell null.
					if(gestx.matrix[i][j-1].equals("1")){
						dataTable[i][j] = true ;  
					}else if(gestx.matrix[i][j-1].equals("0")){
						dataTable[i][j] = false ;  
					}
				}
			}
		}

		model= new DefaultTableModel(dataTable, columnHeaders){
			@SuppressWarnings({ "rawtypes", "unchecked" })
			public Class getColumnClass(int columnIndex) {
				if(columnIndex == 0){
					return typecolumn2;
				}
				return typecolumn1;
			}
		};

		sorter = new TableRowSorter<TableModel>(model);
		scrollPane = (JScrollPane) makeUI();
		add(scrollPane,BorderLayout.CENTER);
	}
	/**
	 * Costruisce la tabella con la prima colonna fissa come intestazione di riga
	 * @return
	 */
	@SuppressWarnings("serial")
	public JComponent makeUI() {
		fixedtable = new JTable(model);
		table = new JTable(model);
		// Sharing one model and one selection model keeps the rows and selection of both tables
		// aligned.
		fixedtable.setSelectionModel(table.getSelectionModel());

		int max = model.getColumnCount()-1;
		// Runs from the last column down, so removing a column never shifts the indexes still to
		// be visited. fixedtable keeps only column 0, and table keeps the rest.
		for(int i=max; i>=0; i--){
			if(i < 1){
				table.removeColumn(table.getColumnModel().getColumn(i));
				fixedtable.getColumnModel().getColumn(i).setResizable(false);
			}else{
				fixedtable.removeColumn(fixedtable.getColumnModel().getColumn(i));
			}
		}
		fixedtable.setUpdateSelectionOnSort(true);
		table.setUpdateSelectionOnSort(false);

		fixedtable.setRowSorter(null);
		fixedtable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		fixedtable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		table.setRowSorter(null);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		table.setRowHeight(30);
		table.setColumnSelectionAllowed(false);
		table.setCellSelectionEnabled(false);
		fixedtable.setRowHeight(30);

		final JScrollPane scroll = new JScrollPane(table);
		// Sizes the row-header viewport to the fixed table's full preferred width and height.
		fixedtable.setPreferredScrollableViewportSize(fixedtable.getPreferredSize());
		scroll.setRowHeaderView(fixedtable);
		scroll.setCorner(JScrollPane.UPPER_LEFT_CORNER,fixedtable.getTableHeader());
		scroll.getViewport().setBackground(Color.WHITE);
		scroll.getRowHeader().setBackground(Color.WHITE);
		// When the row-header viewport moves, for example through keyboard navigation in the fixed
		// column, the vertical bar is set to the same y so the main table follows.
		scroll.getRowHeader().addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e){
				JViewport viewport = (JViewport) e.getSource();
				scroll.getVerticalScrollBar().setValue(viewport.getViewPosition().y);
			}
		});
		return scroll;
	}
}
