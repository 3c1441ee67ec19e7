package edu.renvonia.wordnet;

import java.util.StringTokenizer;

/**
 * A set of synonyms and their gloss, read from one line of a data file:
 * offset lex_filenum ss_type w_cnt word lex_id ... pointers ... | gloss
 */
public class Synset {
  private Word[] words;
  private String gloss;

  Synset(String line) {
    int bar = line.indexOf(" | ");
    gloss = bar < 0 ? "" : line.substring(bar + 3).trim();

    StringTokenizer st = new StringTokenizer(line, " ");
    st.nextToken(); // offset
    st.nextToken(); // lex_filenum
    st.nextToken(); // ss_type
    int count = Integer.parseInt(st.nextToken(), 16);
    words = new Word[count];
    for (int i = 0; i < count; i++) {
      words[i] = new Word(st.nextToken());
      st.nextToken(); // lex_id
    }
  }

  public Word[] getWords() {
    return words;
  }

  public String getGloss() {
    return gloss;
  }
}
