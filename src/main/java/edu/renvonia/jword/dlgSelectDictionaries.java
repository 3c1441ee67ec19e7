/*
 * A modal dialog that lists the dictionary drivers named in a properties file. Each driver class
 * is loaded by name and instantiated, and gets a check box showing its title. The drivers and
 * checks lists stay parallel, and Done walks them by index. Done initialises only the ticked
 * drivers, hands them to the main panel in file order, and closes the dialog. A class that fails
 * to load is printed and skipped, so it gets no check box.
 */
package edu.renvonia.jword;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import edu.renvonia.jworddrivers.JWordDriver;
import edu.renvonia.util.FileClassLoader;

/**
 * Offers a check box for each driver named in wn.props; Done initialises the ticked ones and
 * hands them to the main panel.
 */
public class dlgSelectDictionaries extends JDialog
{
  JPanel pnlDictionaries = new JPanel();
  JPanel pnlButtons = new JPanel();
  JButton btnDone = new JButton("Done");

  JWord panel;
  ArrayList drivers = new ArrayList();
  ArrayList checks = new ArrayList();

  public dlgSelectDictionaries(Frame owner, JWord panel)
  {
    // true makes the dialog modal, so setVisible in JWord.main waits for it.
    super(owner, "Select Dictionaries", true);
    this.panel = panel;
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Reads wn.props from the working directory and exits if it can't. Each class in "drivers" is
   * loaded through a FileClassLoader on "drivers.path", so a class file there comes first.
   */
  private void jbInit() throws Exception
  {
    Properties p = new Properties();
    try
    {
      // If the file is missing or fails to load, the program exits with status 0.
      FileInputStream f = new FileInputStream("wn.props");
      p.load(f);
      f.close();
    }
    catch (Exception e)
    {
      System.out.println("Dictionary Loader File not found");
      System.exit(0);
    }

    // Backslashes become forward slashes. If drivers.path is absent, getProperty returns null and
    // this throws. The constructor prints the exception, and the dialog is left without check
    // boxes.
    FileClassLoader loader = new FileClassLoader(p.getProperty("drivers.path").replace('\\', '/'));
    // One column with as many rows as there are drivers.
    pnlDictionaries.setLayout(new GridLayout(0, 1));
    pnlDictionaries.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
    // Names are comma-separated and trimmed below, so "a, b" gives "a" and "b".
    StringTokenizer st = new StringTokenizer(p.getProperty("drivers"), ",");
    while (st.hasMoreTokens())
    {
      String name = st.nextToken().trim();
      try
      {
        // The class needs a public no-argument constructor. Any failure, including a class that is
        // not a JWordDriver, lands in the catch below.
        JWordDriver driver = (JWordDriver) loader.loadClass(name).newInstance();
        JCheckBox chk = new JCheckBox(driver.getTitle());
        // Driver and box are added only after getTitle succeeds, so the two lists keep matching
        // indexes.
        drivers.add(driver);
        checks.add(chk);
        pnlDictionaries.add(chk);
      }
      catch (Exception e)
      {
        System.out.println("Cannot load driver " + name + ": " + e);
      }
    }

    btnDone.addActionListener(new dlgSelectDictionaries_btnDone_actionAdapter(this));
    pnlButtons.add(btnDone);
    this.getContentPane().add(new JLabel(" Choose the dictionaries to search:"), BorderLayout.NORTH);
    this.getContentPane().add(pnlDictionaries, BorderLayout.CENTER);
    this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
    // Sizes the dialog to fit however many boxes were added.
    pack();
  }

  void btnDone_actionPerformed(ActionEvent e)
  {
    ArrayList chosen = new ArrayList();
    for (int i = 0; i < checks.size(); i++)
    {
      if (((JCheckBox) checks.get(i)).isSelected())
      {
        JWordDriver driver = (JWordDriver) drivers.get(i);
        // Only ticked drivers are initialised; the others are never loaded.
        driver.initDictionary();
        chosen.add(driver);
      }
    }
    // With nothing ticked the list is empty and the panel ends up with no tabs.
    panel.setDrivers(chosen);
    dispose();
  }
}
