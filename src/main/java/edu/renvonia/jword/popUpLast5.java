/*
 * Keeps up to five recent words and shows them as a popup menu, newest first. Picking an item
 * copies its text into the panel's txtWord field and runs the panel's search. addWord fills the
 * words array and pop rebuilds the whole menu from it on each call.
 */
package edu.renvonia.jword;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class popUpLast5 implements ActionListener
{
  int num;
  String words[] = new String[5];

  JPopupMenu pm;
  JWord panel;
  Component comp;

  public popUpLast5(Component comp, JWord panel)
  {
    int iii;

    this.panel = panel;

    num = 0;
    for (iii = 0; iii < 5; iii++)
      words[iii] = "";

    this.comp = comp;
  }

  public void actionPerformed(ActionEvent e)
  {
    System.out.println(e.toString());

    panel.txtWord.setText(((JMenuItem) e.getSource()).getText());
    panel.btnSearchActionPerformed(e);
  }

  public void addWord(String w)
  {
    int iii;
    int foundIndex;

    foundIndex = -1;

    for (iii = 0; iii < num; iii++)
      if (w.equals(words[iii]))
      {
        foundIndex = iii;
        break;
      }

    // A repeated word is blanked rather than removed, so its slot stays taken; pop skips blank
    // entries.
    if (foundIndex > -1)
      words[foundIndex] = "";

    // When all five slots are used, the word at index 0 is dropped by shifting left, e.g. adding F
    // to A,B,C,D,E gives B,C,D,E,F.
    if (num == 5)
    {
      for (iii = 0; iii < 4; iii++)
        words[iii] = words[iii + 1];

      words[4] = w;
    }
    else
      words[num++] = w;
  }

  public void pop()
  {
    JMenuItem jmi;
    int iii;

    System.out.println("Called POP");

    pm = new JPopupMenu("Menu");

    for (iii = num - 1; iii >= 0; iii--)
    {
      if (!words[iii].equals(""))
      {
        jmi = new JMenuItem(words[iii]);
        jmi.addActionListener(this);
        pm.add(jmi);
      }
    }

    pm.show(comp, 0, 0);
    System.out.println("Called SHOW");
  }
}
