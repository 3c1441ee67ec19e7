/*
 * Drives the main window, its dialog and the recent-words popup through real Swing components. The
 * tests reach package-private fields directly, so they must stay in this package. The first test
 * repeats main's start-up, ticks two dictionaries by title and checks tabs, blank and trimmed
 * searches, descriptions, the current-word box, the part-of-speech filter and a search started
 * from the popup. The second checks the popup's order, and the third checks that FileClassLoader
 * prefers its own folder.
 */
package edu.renvonia.jword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

import edu.renvonia.jworddrivers.JWordNode;
import edu.renvonia.jworddrivers.RogetNode;
import edu.renvonia.util.FileClassLoader;

/**
 * The main window, its dialog and its recent-words popup, on a display (run under Xvfb).
 */
public class JWordTest {

  /**
   * Ticks every box whose label equals title. A title with no match ticks nothing, with no error.
   */
  private void choose(dlgSelectDictionaries dlg, String title) {
    for (int i = 0; i < dlg.checks.size(); i++) {
      JCheckBox chk = (JCheckBox) dlg.checks.get(i);
      if (chk.getText().equals(title))
        chk.setSelected(true);
    }
  }

  /**
   * Returns the popup's item labels in menu order, casting each component to JMenuItem.
   */
  private String[] menu(popUpLast5 popUp) {
    String[] items = new String[popUp.pm.getComponentCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = ((JMenuItem) popUp.pm.getComponent(i)).getText();
    return items;
  }

  @Test
  public void chosenDictionariesAreSearchedAndDescribed() {
    JFrame frame = new JFrame("JWord");
    JWord panel = new JWord();
    frame.getContentPane().add(panel);
    frame.setSize(800, 600);
    frame.setVisible(true);
    dlgSelectDictionaries dlg = new dlgSelectDictionaries(frame, panel);
    // Expects wn.props to list four drivers that all load.
    assertEquals(4, dlg.checks.size());
    choose(dlg, "Wordnet Synonym Relationships");
    choose(dlg, "Roots Book Driver");
    dlg.btnDone.doClick();
    assertEquals(2, panel.tabResults.getTabCount());
    // Tabs follow the order in wn.props, not the order the boxes were ticked.
    assertEquals("Roots Book Driver", panel.tabResults.getTitleAt(1));

    // Spaces only: the search returns early, so the tree keeps its title root with no children.
    panel.txtWord.setText("  ");
    panel.btnSearch.doClick();
    JTree wordnet = (JTree) panel.trees.get(0);
    assertEquals(0, ((DefaultMutableTreeNode) wordnet.getModel().getRoot()).getChildCount());

    // The surrounding spaces are trimmed, so the new root reads "hold".
    panel.txtWord.setText(" hold ");
    panel.btnSearch.doClick();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) wordnet.getModel().getRoot();
    assertEquals("hold", root.toString());
    assertEquals("Noun Matches", root.getChildAt(0).toString());
    DefaultMutableTreeNode sense = (DefaultMutableTreeNode) root.getChildAt(0).getChildAt(1);
    // Setting the selection fires the tree listener, which fills the description pane.
    wordnet.setSelectionPath(new TreePath(sense.getPath()));
    assertTrue(panel.txtDescription.getText().indexOf("grasp of accounting") > -1);
    // doClick ticks the box and fires its listener, switching the pane to the current-word
    // description.
    panel.chkCurrent.doClick();
    assertTrue(panel.txtDescription.getText().indexOf("Understanding of the nature") > -1);
    assertTrue(panel.txtDescription.getText().indexOf("grasp of accounting") == -1);

    // Index 2 is "Verb", so each driver gets returnPOS with POS_VERB.
    panel.cmbPOS.setSelectedIndex(2);
    panel.txtWord.setText("telegraph");
    panel.btnSearch.doClick();
    root = (DefaultMutableTreeNode) wordnet.getModel().getRoot();
    assertEquals("Verb Matches", root.getChildAt(0).toString());
    assertEquals(1, root.getChildCount());
    // The roots driver adds nothing for this word under the verb filter.
    JTree roots = (JTree) panel.trees.get(1);
    assertEquals(0, ((DefaultMutableTreeNode) roots.getModel().getRoot()).getChildCount());

    panel.btnLast5.doClick();
    assertEquals("telegraph", menu(panel.popUp)[0]);
    ((JMenuItem) panel.popUp.pm.getComponent(1)).doClick();
    assertEquals("hold", panel.txtWord.getText());
    root = (DefaultMutableTreeNode) wordnet.getModel().getRoot();
    assertEquals("hold", root.toString());
    frame.dispose();
  }

  @Test
  public void popupBlanksRepeatsShiftsOutTheOldestAndListsNewestFirst() {
    JFrame frame = new JFrame("JWord");
    JWord panel = new JWord();
    frame.getContentPane().add(panel);
    frame.pack();
    frame.setVisible(true);
    // A second popup on the same button, separate from the panel's own, so its list starts empty.
    popUpLast5 popUp = new popUpLast5(panel.btnLast5, panel);
    popUp.addWord("a");
    popUp.addWord("b");
    // After a, b, a the menu shows "a,b": the repeated word moves to the front instead of
    // appearing twice.
    popUp.addWord("a");
    popUp.pop();
    assertEquals("a,b", String.join(",", menu(popUp)));
    popUp.addWord("c");
    popUp.addWord("d");
    popUp.addWord("e");
    popUp.pop();
    assertEquals("e,d,c,a,b", String.join(",", menu(popUp)));
    frame.dispose();
  }

  @Test
  public void classLoaderTakesItsFolderFirst() throws Exception {
    // Copies RogetNode's class bytes into a flat file named after the fully qualified class name
    // plus ".class".
    File folder = new File("target/test-drivers");
    folder.mkdirs();
    InputStream in = RogetNode.class.getResourceAsStream("RogetNode.class");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    int b;
    while ((b = in.read()) != -1)
      bytes.write(b);
    in.close();
    FileOutputStream out = new FileOutputStream(new File(folder, RogetNode.class.getName() + ".class"));
    out.write(bytes.toByteArray());
    out.close();

    FileClassLoader loader = new FileClassLoader(folder.getPath());
    Class loaded = loader.loadClass(RogetNode.class.getName());
    // The loader defines its own copy instead of delegating, so the Class object differs from the
    // one already loaded.
    assertTrue(loaded != RogetNode.class);
    assertTrue(loaded.getClassLoader() == loader);
    // A second request returns the same class object.
    assertTrue(loader.loadClass(RogetNode.class.getName()) == loaded);
    // A class with no file in the folder comes from the parent loader.
    assertTrue(loader.loadClass(JWordNode.class.getName()) == JWordNode.class);
  }
}
