/*
 * Tests WordNetDriver on the WordNet files named in wn.props, using one shared driver loaded once
 * before all tests. It also checks FileBackedDictionary's base-form rules directly against
 * /usr/share/wordnet, and the lines that WordNetDriver.main prints. The printedBy helper is shared
 * with ThesaurusAndRootsTest.
 */
package edu.renvonia.jworddrivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

import edu.renvonia.wordnet.FileBackedDictionary;
import edu.renvonia.wordnet.POS;

/**
 * Runs WordNetDriver on the WordNet files that wn.props names.
 */
public class WordNetDriverTest {
  static WordNetDriver driver = new WordNetDriver();

  @BeforeClass
  public static void load() {
    driver.initDictionary();
  }

  @Test
  public void searchGroupsSensesByPartOfSpeech() {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("hold");
    driver.returnSearch(root, "hold");
    // "hold" has noun and verb senses only, so there are two groups.
    assertEquals(2, root.getChildCount());
    assertEquals("Noun Matches", root.getChildAt(0).toString());
    DefaultMutableTreeNode verbs = (DefaultMutableTreeNode) root.getChildAt(1);
    assertEquals("Verb Matches", verbs.toString());
    assertEquals(36, verbs.getChildCount());
    DefaultMutableTreeNode first = (DefaultMutableTreeNode) verbs.getChildAt(0);
    // The sense node shows the gloss with a capital first letter, while main prints it in lower
    // case.
    assertEquals("<html>Keep in a certain state, position, or activity</html>", first.toString());
    assertEquals("Keep", first.getChildAt(0).toString());
    // A sense's children are its words; the searched word is set in bold italics.
    assertEquals("<html><b><i>Hold</b></i></html>", first.getChildAt(2).toString());

    root = new DefaultMutableTreeNode("ice cream");
    driver.returnPOS(root, JWordDriver.POS_VERB, "ice cream");
    assertEquals(0, root.getChildCount());
    // Case does not matter: the lookup lowercases the word and turns the space into '_'.
    driver.returnPOS(root, JWordDriver.POS_NOUN, "Ice Cream");
    assertEquals("Noun Matches", root.getChildAt(0).toString());
    assertEquals("Ice cream", root.getChildAt(0).getChildAt(0).getChildAt(0).toString());
  }

  @Test
  public void lemmaComesFromExceptionsTheWordOrItsEnding() {
    assertEquals("goose", driver.getLemma("geese", JWordDriver.POS_NOUN));
    // The noun endings are tried in order: "s" gives "churche", which is not in the index; "ches"
    // then gives "church".
    assertEquals("church", driver.getLemma("churches", JWordDriver.POS_NOUN));
    // The first verb ending, "s" to "", gives "hold".
    assertEquals("hold", driver.getLemma("holds", JWordDriver.POS_VERB));
    // A word already in the index comes back unchanged.
    assertEquals("hold", driver.getLemma("hold", JWordDriver.POS_VERB));
    assertNull(driver.getLemma("qzxv", JWordDriver.POS_NOUN));
  }

  @Test
  public void eachPartOfSpeechHasItsOwnEndings() {
    FileBackedDictionary wn = new FileBackedDictionary("/usr/share/wordnet");
    // If the exception list lacks "women", the ending "men" to "man" gives "woman".
    assertEquals("woman", wn.lookupBaseForm(POS.NOUN, "women"));
    // The key "ice_creams" loses its "s", and the base form is returned with a space in place of
    // '_'.
    assertEquals("ice cream", wn.lookupBaseForm(POS.NOUN, "ice creams"));
    // "Holding" is lowercased. "ing" to "e" is tried before "ing" to "", so "holde" comes first.
    assertEquals("hold", wn.lookupBaseForm(POS.VERB, "Holding"));
    assertEquals("bake", wn.lookupBaseForm(POS.VERB, "baking"));
    // Stripping "s" gives "holding'", which is not in the index, so the result is null.
    assertNull(wn.lookupBaseForm(POS.NOUN, "holding's"));
    // "er" to "" gives "nic", which is not in the index; "er" to "e" then gives "nice".
    assertEquals("nice", wn.lookupBaseForm(POS.ADJ, "nicer"));
    // Adverbs have no endings, so "well" can come only from the exception list.
    assertEquals("well", wn.lookupBaseForm(POS.ADV, "best"));
    assertNull(wn.lookupBaseForm(POS.ADV, "quicklier"));
    // An empty lemma gives an empty key, which the index search rejects at once.
    assertNull(wn.lookupIndexWord(POS.NOUN, ""));
  }

  /**
   * Runs a program's main and returns what it printed.
   */
  static String printedBy(Runnable main) {
    // The original stream is saved so the finally block restores it even if main throws.
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer));
    try {
      main.run();
    }
    finally {
      System.setOut(out);
    }
    // The bytes are decoded with the platform's default charset.
    return buffer.toString();
  }

  @Test
  public void mainPrintsLemmaAndGlossPieces() {
    String[] lines = printedBy(() -> WordNetDriver.main(new String[0])).split("\n");
    assertEquals("hold", lines[1]);
    assertEquals("keep in a certain state, position, or activity", lines[2]);
    // The example is printed on its own line, with a leading space and "e.g.,".
    assertEquals(" e.g., \"keep clean\"", lines[3]);
    assertNull(WordNetDriver.getExampleSentences("qzxv", JWordDriver.POS_VERB));
  }
}
