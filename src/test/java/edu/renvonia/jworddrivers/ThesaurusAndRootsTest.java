/*
 * Runs the thesaurus, lemma-thesaurus and roots-book drivers on the data files named in wn.props.
 * The counts and labels expected here depend on those files. Each driver must have initDictionary
 * called before it is searched.
 */
package edu.renvonia.jworddrivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * Runs the thesaurus and roots book drivers on the files under data/ that wn.props names.
 */
public class ThesaurusAndRootsTest {

  @Test
  public void thesaurusGivesHeadWordsAndPhrasesPerPartOfSpeech() {
    RogetDriver roget = new RogetDriver();
    roget.initDictionary();
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("hold");
    roget.returnSearch(root, "hold");
    // Three part-of-speech groups for "hold", with verbs second.
    assertEquals(3, root.getChildCount());
    DefaultMutableTreeNode verbs = (DefaultMutableTreeNode) root.getChildAt(1);
    assertEquals("Verb Matches", verbs.toString());
    // Node labels are HTML strings, with the category title first.
    assertEquals("<html>Possession.</html>", verbs.getChildAt(0).toString());
    // The searched word is set in bold italics among its phrase.
    assertEquals("<html><b><i>hold</b></i>, keep, retain </html>",
        verbs.getChildAt(0).getChildAt(0).toString());
    assertEquals("<html>Support.</html>", verbs.getChildAt(1).toString());

    root = new DefaultMutableTreeNode("fast");
    // With a single part of speech, the category nodes sit directly under the root, with no
    // "Matches" header.
    roget.returnPOS(root, JWordDriver.POS_ADVERB, "fast");
    assertEquals(1, root.getChildCount());
    assertEquals("<html>Speed.</html>", root.getChildAt(0).toString());
    assertEquals(1, root.getChildAt(0).getChildCount());
  }

  @Test
  public void lemmaDriverSearchesTheBaseForm() {
    RogetwithLemmaDriver roget = new RogetwithLemmaDriver();
    roget.initDictionary();
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("holds");
    // "holds" is searched as its base form, which appears in bold italics at the third level.
    roget.returnSearch(root, "holds");
    assertEquals("Noun Matches", root.getChildAt(0).toString());
    assertTrue(root.getChildAt(0).getChildAt(1).getChildAt(0).toString().indexOf("<b><i>hold") > 0);

    root = new DefaultMutableTreeNode("hold");
    roget.returnSearch(root, "hold");
    // The test expects no results when the base form is typed directly.
    assertEquals(0, root.getChildCount());
    // An unknown word adds nothing, so the child count stays 0.
    roget.returnPOS(root, JWordDriver.POS_VERB, "qzxv");
    assertEquals(0, root.getChildCount());
  }

  @Test
  public void rootsBookListsTheRootsOfAWord() {
    // printedBy captures what main writes; the test expects 3 entries and 18 indexed words.
    String printed = WordNetDriverTest.printedBy(() -> RootBookDriver.main(new String[0]));
    assertTrue(printed.indexOf("Dictionary Size: 3") > -1);
    assertTrue(printed.indexOf("Words Indexed: 18") > -1);

    RootBookDriver book = new RootBookDriver();
    book.initDictionary();
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("Telegraph");
    // The capitalised word still matches, giving two roots, "Graph" and "Tele".
    book.returnSearch(root, "Telegraph");
    DefaultMutableTreeNode found = (DefaultMutableTreeNode) root.getChildAt(0);
    assertEquals("Roots Found", found.toString());
    assertEquals(2, found.getChildCount());
    assertEquals("<html>Graph</html>", found.getChildAt(0).toString());
    assertEquals("<html>autograph, photograph, telegraph, graphic, biography, geography, paragraph</html>",
        found.getChildAt(0).getChildAt(0).toString());
    assertEquals("<html>Tele</html>", found.getChildAt(1).toString());

    root = new DefaultMutableTreeNode("graph");
    book.returnSearch(root, "graph");
    // The root itself is not in the word lists, so a "No Roots Found" node is added.
    assertEquals("No Roots Found", root.getChildAt(0).toString());
    book.returnPOS(root, JWordDriver.POS_NOUN, "telegraph");
    // returnPOS with a noun adds nothing further, leaving only the earlier node.
    assertEquals(1, root.getChildCount());
  }
}
