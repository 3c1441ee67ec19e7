/*
 * Builds the search panel: a row of search controls on top, and below it a vertical split with the
 * tabbed result trees above a read-only HTML pane. The lists drivers and trees run in parallel
 * with the tabs, so index i is the same dictionary in all three, and showDescription relies on
 * that. main shows the frame first and then the modal dialog, which calls setDrivers. Until then
 * drivers is empty, so a search only records the word. A search rebuilds every driver's tree. A
 * tree selection or a toggle of the check box refills the description pane.
 */
package edu.renvonia.jword;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import edu.renvonia.jworddrivers.JWordDriver;
import edu.renvonia.jworddrivers.JWordNode;

/**
 * The main panel: a word and a part of speech are searched in every chosen dictionary, each
 * giving a result tree in its own tab, and the selected node's description shows below.
 */
public class JWord extends JPanel
{
  JPanel pnlSearch = new JPanel();
  JTextField txtWord = new JTextField(20);
  // "All", then the parts of speech in the order of JWordDriver.POS_NOUN to POS_ADVERB
  JComboBox cmbPOS = new JComboBox(new String[] { "All", "Noun", "Verb", "Adjective", "Adverb" });
  JButton btnSearch = new JButton("Search");
  JButton btnLast5 = new JButton("Last 5");
  JCheckBox chkCurrent = new JCheckBox("Current word only");
  JTabbedPane tabResults = new JTabbedPane();
  /**
   * The HTML content type lets the pane render the markup that the description methods return.
   */
  JEditorPane txtDescription = new JEditorPane("text/html", "");
  JSplitPane splitMain;

  popUpLast5 popUp;
  /**
   * Replaced by reference in setDrivers; until then it is empty, so the search loop does nothing.
   */
  ArrayList drivers = new ArrayList();
  /**
   * One JTree per driver, at the driver's index, which is also its tab index.
   */
  ArrayList trees = new ArrayList();

  public JWord()
  {
    try
    {
      // Any exception here is printed and swallowed, leaving the panel partly built.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(new BorderLayout());
    popUp = new popUpLast5(btnLast5, this);
    txtDescription.setEditable(false);

    btnSearch.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnSearchActionPerformed(e);
      }
    });
    btnLast5.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        popUp.pop();
      }
    });
    // Toggling the box re-renders the current selection in the other form.
    chkCurrent.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        showDescription();
      }
    });

    pnlSearch.add(new JLabel("Word:"));
    pnlSearch.add(txtWord);
    pnlSearch.add(cmbPOS);
    pnlSearch.add(btnSearch);
    pnlSearch.add(btnLast5);
    pnlSearch.add(chkCurrent);
    splitMain = new JSplitPane(JSplitPane.VERTICAL_SPLIT, tabResults,
        new JScrollPane(txtDescription));
    // The result trees take 70% of any extra height and the description pane takes the rest.
    splitMain.setResizeWeight(0.7);
    this.add(pnlSearch, BorderLayout.NORTH);
    this.add(splitMain, BorderLayout.CENTER);
  }

  /**
   * Takes the chosen, initialised drivers and gives each a tab titled by the driver.
   */
  public void setDrivers(ArrayList drivers)
  {
    this.drivers = drivers;
    // Both old lists are cleared together so the tree and tab indexes line up again with the new
    // drivers.
    trees.clear();
    tabResults.removeAll();
    for (int i = 0; i < drivers.size(); i++)
    {
      JWordDriver driver = (JWordDriver) drivers.get(i);
      // The root carries only the driver's title until the first search replaces the model.
      JTree tree = new JTree(new DefaultMutableTreeNode(driver.getTitle()));
      // showDescription reads the tree of the selected tab, not the tree that raised the event.
      tree.addTreeSelectionListener(new TreeSelectionListener()
      {
        public void valueChanged(TreeSelectionEvent e)
        {
          showDescription();
        }
      });
      trees.add(tree);
      tabResults.addTab(driver.getTitle(), new JScrollPane(tree));
    }
  }

  /**
   * Searches the trimmed word in every driver, for all parts of speech or the chosen one.
   */
  void btnSearchActionPerformed(ActionEvent e)
  {
    String word = txtWord.getText().trim();
    // Blank or space-only input stops before the word is recorded or any tree is touched.
    if (word.equals(""))
      return;
    popUp.addWord(word);

    // Index 0 is "All". Indexes 1 to 4 map to POS_NOUN + pos - 1, so "Verb" at index 2 gives
    // POS_NOUN + 1. This assumes the four constants are consecutive.
    int pos = cmbPOS.getSelectedIndex();
    for (int i = 0; i < drivers.size(); i++)
    {
      JWordDriver driver = (JWordDriver) drivers.get(i);
      // Each driver gets a fresh root labelled with the word, so results never mix.
      DefaultMutableTreeNode root = new DefaultMutableTreeNode(word);
      if (pos == 0)
        driver.returnSearch(root, word);
      else
        driver.returnPOS(root, JWordDriver.POS_NOUN + pos - 1, word);

      JTree tree = (JTree) trees.get(i);
      tree.setModel(new DefaultTreeModel(root));
      // getRowCount is read again on each pass, so rows revealed by expanding are expanded in turn
      // and the whole tree opens.
      for (int row = 0; row < tree.getRowCount(); row++)
        tree.expandRow(row);
    }
  }

  /**
   * Shows the HTML of the node selected in the visible tree, when it is a JWordNode.
   */
  void showDescription()
  {
    // Clearing first means every early return below leaves the pane empty.
    txtDescription.setText("");
    int tab = tabResults.getSelectedIndex();
    // The index is -1 while there are no tabs.
    if (tab < 0)
      return;
    DefaultMutableTreeNode node =
        (DefaultMutableTreeNode) ((JTree) trees.get(tab)).getLastSelectedPathComponent();
    // A node whose user object is anything else, such as the root's word String, leaves the pane
    // empty.
    if (node == null || !(node.getUserObject() instanceof JWordNode))
      return;
    JWordNode wordNode = (JWordNode) node.getUserObject();
    if (chkCurrent.isSelected())
      txtDescription.setText(wordNode.getCurrentDescription());
    else
      txtDescription.setText(wordNode.getDescription());
    // Moving the caret to the start scrolls the pane back to the top of the new text.
    txtDescription.setCaretPosition(0);
  }

  public static void main(String[] args)
  {
    JFrame frame = new JFrame("JWord");
    JWord panel = new JWord();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(800, 600);
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);

    // The dialog is modal, so this call blocks until Done calls setDrivers and disposes the
    // dialog.
    dlgSelectDictionaries dlg = new dlgSelectDictionaries(frame, panel);
    dlg.setLocationRelativeTo(frame);
    dlg.setVisible(true);
  }
}
