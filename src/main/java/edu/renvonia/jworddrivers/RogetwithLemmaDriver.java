package edu.renvonia.jworddrivers;

import javax.swing.tree.DefaultMutableTreeNode;

public class RogetwithLemmaDriver extends RogetDriver {
  /**
   * Constructing this driver also loads WordNet.
   */
  WordNetDriver wd = new WordNetDriver();

  public RogetwithLemmaDriver() {
    wd.initDictionary();
  }

  public String getTitle() {
    return "Roget's Thesaurus Using WordNet's Lemma Concept";
  }

  public void returnPOS(DefaultMutableTreeNode posRoot, int POS,
      String searchWord) {
    // Lemmatize searchWord for the requested POS; a word without one adds nothing, as in returnSearch
    String newWord = wd.getLemma(searchWord, POS);
    if (newWord == null) return;
    super.returnPOS(posRoot, POS, newWord);
  }

  /**
   * Searches only when the noun lemma differs from the word. A null lemma or an unchanged word
   * adds nothing to root.
   */
  public void returnSearch(DefaultMutableTreeNode root, String word) {
    // Lemmatize search word ... nouns.
    String newWord = wd.getLemma(word, JWordDriver.POS_NOUN);
    System.out.println(newWord);
      if (newWord == null) return;
      if (newWord.equals(word)){
	      return;
      }
      else {
	      super.returnSearch(root, newWord);
        return;
      }
  }
}
