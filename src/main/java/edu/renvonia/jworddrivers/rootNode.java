/*
 * Tree-node payload for a root-word match. Both description methods give the root in bold
 * underline above its description, and the label capitalizes the root and highlights the search
 * word in it.
 */
package edu.renvonia.jworddrivers;

class rootNode extends JWordNode {

  private rootItem curMatch;
  private String curWord;
  public rootNode(rootItem match, String curWord){
    this.curMatch = match;
    this.curWord = curWord;
  }
  public String getCurrentDescription(){
     String retStr = "<Html><b><u>"+curMatch.root+"</u></b><BR>"+
                    curMatch.description+"</HTML>";
     return retStr;
  }
  public String getDescription(){
    String retStr = "<Html><b><u>"+curMatch.root+"</u></b><BR>"+
                    curMatch.description+"</HTML>";
     return retStr;
  }
  public String toString(){
    String retStr = curMatch.root;
    retStr = retStr.substring(0,1).toUpperCase() +retStr.substring(1);
    return "<html>"+retStr.replaceAll(curWord,"<b><i>"+curWord+"</b></i>")+"</html>";
  }

}
