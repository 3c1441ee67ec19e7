/*
 * Forwards each action event to the dialog's btnDone_actionPerformed method, so a Done button can
 * be wired to its dialog.
 */
package edu.renvonia.jword;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSelectDictionaries_btnDone_actionAdapter implements ActionListener
{
	dlgSelectDictionaries adaptee;

	dlgSelectDictionaries_btnDone_actionAdapter(dlgSelectDictionaries adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.btnDone_actionPerformed(e);
	}
}
