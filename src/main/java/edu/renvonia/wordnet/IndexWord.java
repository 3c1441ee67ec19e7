package edu.renvonia.wordnet;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * One line of an index file:
 * lemma pos synset_cnt p_cnt [ptr_symbol...] sense_cnt tagsense_cnt synset_offset...
 */
public class IndexWord {
  private FileBackedDictionary dictionary;
  private POS pos;
  private long[] offsets;

  IndexWord(FileBackedDictionary dictionary, POS pos, String line) {
    this.dictionary = dictionary;
    this.pos = pos;
    StringTokenizer st = new StringTokenizer(line, " ");
    st.nextToken(); // lemma
    st.nextToken(); // pos
    int synsetCount = Integer.parseInt(st.nextToken());
    int pointerCount = Integer.parseInt(st.nextToken());
    for (int i = 0; i < pointerCount; i++)
      st.nextToken();
    st.nextToken(); // sense_cnt
    st.nextToken(); // tagsense_cnt
    offsets = new long[synsetCount];
    for (int i = 0; i < synsetCount; i++)
      offsets[i] = Long.parseLong(st.nextToken());
  }

  /**
   * Reads the senses from the data file, in the index's order.
   */
  public Synset[] getSenses() throws IOException {
    Synset[] senses = new Synset[offsets.length];
    for (int i = 0; i < offsets.length; i++)
      senses[i] = new Synset(dictionary.readDataLine(pos, offsets[i]));
    return senses;
  }
}
