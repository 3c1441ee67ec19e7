package edu.renvonia.wordnet;

/**
 * One word of a synset.
 */
public class Word {
  private String lemma;

  /**
   * Takes the word as the data file writes it: '_' for a space, and on adjectives perhaps a
   * syntactic marker, "(a)", "(p)" or "(ip)".
   */
  Word(String fileWord) {
    int marker = fileWord.indexOf('(');
    if (marker > 0)
      fileWord = fileWord.substring(0, marker);
    lemma = fileWord.replace('_', ' ');
  }

  public String getLemma() {
    return lemma;
  }
}
