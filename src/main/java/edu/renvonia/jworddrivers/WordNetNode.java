/*
 * Tree-node payload for one WordNet sense that renders its gloss as HTML, with the search word in
 * bold italics wherever it appears. The gloss is split at semicolons: the first segment is the
 * heading, and later segments become list items.
 */
package edu.renvonia.jworddrivers;

import edu.renvonia.wordnet.Synset;

public class WordNetNode extends JWordNode {

  private String curWord;
  private Synset sense;


  public WordNetNode() {
  }
  public WordNetNode(Synset sense, String curWord){
    this.sense = sense;
    this.curWord = curWord;
  }
  public String getCurrentDescription(){
    String[] retStrs = sense.getGloss().split(";");
    retStrs[0] = retStrs[0].substring(0,1).toUpperCase() + retStrs[0].substring(1);
    // replaceAll reads curWord as a regular expression and matches it case-sensitively, so a
    // capitalized occurrence is not highlighted.
    String retStr = retStrs[0].replaceAll(curWord, "<b><i>"+curWord+"</b></i>");
    retStr = "<html>"+retStr+"<UL>";
     for(int i=1;i<retStrs.length;i++){
       // Unlike getDescription, this lists only the later segments that contain the search word.
       if(retStrs[i].indexOf(curWord)>-1){
         retStrs[i] = retStrs[i].substring(0,1).toUpperCase() + retStrs[i].substring(1);
         retStr += "<LI>"+retStrs[i].replaceAll(curWord, "<b><i>"+curWord+"</b></i>")+"</LI>";
       }
     }
     retStr += "</UL></html>";
     return retStr;
   }

  public String getDescription() {
   String[] retStrs = sense.getGloss().split(";");
   retStrs[0] = retStrs[0].substring(0,1).toUpperCase() + retStrs[0].substring(1);
   String retStr = retStrs[0].replaceAll(curWord, "<b><i>"+curWord+"</b></i>");
   retStr = "<html>"+retStr+"<UL>";
    for(int i=1;i<retStrs.length;i++){
        retStrs[i] = retStrs[i].substring(0,1).toUpperCase() + retStrs[i].substring(1);
        retStr += "<LI>"+retStrs[i].replaceAll(curWord, "<b><i>"+curWord+"</b></i>")+"</LI>";
    }
    retStr += "</UL></html>";
    return retStr;

  }
  /**
   * Shows only the first gloss segment, as the tree label.
   */
  public String toString(){
    String[] retStrs = sense.getGloss().split(";");
    retStrs[0] = retStrs[0].substring(0,1).toUpperCase() + retStrs[0].substring(1);
    return "<html>"+retStrs[0].replaceAll(curWord, "<b><i>"+curWord+"</b></i>")+"</html>";

  }
}
