/*
 * Holds a head-word string and the search word for a tree node. It strips a leading numbered
 * prefix and renders the rest as HTML, with its first letter uppercased and the search word in
 * bold italics.
 */
package edu.renvonia.jworddrivers;

public class RogetNode extends JWordNode {
  private String curString;
  private String curWord;

  public RogetNode(String curString, String curWord) {
    this.curWord = curWord;
    this.curString = curString;
    // LEMMA NOT CURRENTLY DISPLAYED
    // Remove Leading Lemma, if Present
    if (this.curString != null) {
      int loc = this.curString.indexOf(".");
      // Skips the first period plus one following character, e.g. "12. Word" has loc 2 and becomes
      // "Word"; a period at index 0 or 1 leaves the string unchanged.
      if (loc > 1)
        this.curString = this.curString.substring(loc + 2);
    }
  }

  public String getCurrentDescription() {
    return " ";
  }

  public String getDescription() {
    return " ";
  }

  public String toString() {
    String retStr = curString;
    // Uppercase Lead Word
    retStr = retStr.substring(0, 1).toUpperCase()
        + retStr.substring(1); 
    return "<html>"
        + retStr.replaceAll(curWord, "<b><i>" + curWord + "</b></i>")
        + "</html>";
  }
}
