package edu.renvonia.jworddrivers;

import java.util.ArrayList;

/**
 * Holds a root word, its trimmed description (must be non-null) and the words that use it.
 */
class rootItem{
  public String root; //Root Word
  public String description; //Description of root word
  public ArrayList words;   //List of Words that use this word
  public rootItem(String root, String description){
    this.root = root;
    this.description = description.trim();
    words = new ArrayList();
  }
  public void addWord(String word){
    words.add(word);
  }

  public String toString(){
    // Root "ab" with words x and y gives "ab\n<description>\nWords:x, y".
    String retStr = root+"\n"+description+"\nWords:";
    for(int i=0;i<words.size();i++){
      retStr += (String)words.get(i);
      if(i!=words.size()-1) retStr += ", ";
    }
    return retStr;
  }
}
