package edu.renvonia.wordnet;

/**
 * A source of WordNet entries.
 */
public interface DictionaryDatabase {

  /**
   * Returns the index entry of lemma for pos, or null when it has none. The lemma may be in any
   * case and hold spaces.
   */
  public IndexWord lookupIndexWord(POS pos, String lemma);

  /**
   * Returns the base form of an inflected word, such as "hold" for "holds", or null when no base
   * form is in the index.
   */
  public String lookupBaseForm(POS pos, String derivation);
}
