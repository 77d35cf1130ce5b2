/*
 * Entry point: main only constructs a ContainerPanel with false and two empty strings, then
 * returns.
 */
package function;

import javax.swing.UnsupportedLookAndFeelException;

import swing.ContainerPanel;

public class MainClass1 {
	public static void main (String args[])  throws ClassNotFoundException,
    InstantiationException,
    IllegalAccessException,
    UnsupportedLookAndFeelException{
		new ContainerPanel(false,"","");
	}

}
