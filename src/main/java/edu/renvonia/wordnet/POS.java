package edu.renvonia.wordnet;

/**
 * A WordNet part of speech. The key names its database files: index.key, data.key, key.exc.
 */
public class POS {
  public static final POS NOUN = new POS("noun", "noun");
  public static final POS VERB = new POS("verb", "verb");
  public static final POS ADJ = new POS("adjective", "adj");
  public static final POS ADV = new POS("adverb", "adv");

  /** In the order of JWordDriver's POS_NOUN to POS_ADVERB. */
  public static final POS[] CATS = { NOUN, VERB, ADJ, ADV };

  private String label;
  private String key;

  private POS(String label, String key) {
    this.label = label;
    this.key = key;
  }

  public String getLabel() {
    return label;
  }

  String getKey() {
    return key;
  }
}
