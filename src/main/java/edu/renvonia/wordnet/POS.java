package edu.renvonia.wordnet;

/**
 * A WordNet part of speech. The key names its database files: index.key, data.key, key.exc. The
 * endings are the pairs of ending and replacement that lookupBaseForm tries, in order.
 */
public class POS {
  public static final POS NOUN = new POS("noun", "noun", new String[] { "s", "", "ses", "s",
      "xes", "x", "zes", "z", "ches", "ch", "shes", "sh", "men", "man", "ies", "y" });
  public static final POS VERB = new POS("verb", "verb", new String[] { "s", "", "ies", "y",
      "es", "e", "es", "", "ed", "e", "ed", "", "ing", "e", "ing", "" });
  public static final POS ADJ = new POS("adjective", "adj", new String[] { "er", "", "est", "",
      "er", "e", "est", "e" });
  public static final POS ADV = new POS("adverb", "adv", new String[0]);

  /** In the order of JWordDriver's POS_NOUN to POS_ADVERB. */
  public static final POS[] CATS = { NOUN, VERB, ADJ, ADV };

  private String label;
  private String key;
  private String[] endings;

  private POS(String label, String key, String[] endings) {
    this.label = label;
    this.key = key;
    this.endings = endings;
  }

  public String getLabel() {
    return label;
  }

  String getKey() {
    return key;
  }

  String[] getEndings() {
    return endings;
  }
}
