/*
 * Builds Swing tree views of WordNet senses for a search word and answers base-form and gloss
 * lookups through one static dictionary that initDictionary loads and that must be set before any
 * other call. returnSearch and returnPOS go through addMatches, which groups senses under a
 * part-of-speech node. Each sense node holds a WordNetNode and one child per synonym lemma.
 */
package edu.renvonia.jworddrivers;

import edu.renvonia.wordnet.DictionaryDatabase;
import edu.renvonia.wordnet.FileBackedDictionary;
import edu.renvonia.wordnet.IndexWord;
import edu.renvonia.wordnet.POS;
import edu.renvonia.wordnet.Synset;
import edu.renvonia.wordnet.Word;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.tree.DefaultMutableTreeNode;

public class WordNetDriver extends JWordDriver {

  static DictionaryDatabase dictionary;

  /**
   * Adds nothing when the word has no index entry for this part of speech, when fetching senses
   * throws, or when every sense is null.
   */
  private void addMatches(POS type, String searchWord,
      DefaultMutableTreeNode root){

     IndexWord word = dictionary.lookupIndexWord(type, searchWord);
     if (word == null) return;

     Synset[] senses;
     try{
     senses = word.getSenses();
     }catch(Exception e){
      /** Move on when errors occur */
       return;
     }

     // Capitalizes the first letter of the POS label, so a label noun gives "Noun Matches".
     DefaultMutableTreeNode posNode = new DefaultMutableTreeNode(
           type.getLabel().substring(0,1).toUpperCase() + type.getLabel().substring(1) + " Matches");

     for (int i = 0; i < senses.length; i++) {
       Synset sense = senses[i];
       if(sense==null) continue;

       Word[] printWords = sense.getWords();
       DefaultMutableTreeNode curSenseNode = new DefaultMutableTreeNode(
                    new WordNetNode(sense, searchWord));
       for (int j = 0; j < printWords.length; j++) {
         String curLemma = printWords[j].getLemma();
         curLemma = curLemma.substring(0, 1).toUpperCase() + curLemma.substring(1);
         // Compares the raw lemma, not the capitalized copy, with the search word, so only an
         // exact-case match is shown in bold italics.
         if (printWords[j].getLemma().equals(searchWord))
           curSenseNode.add(new DefaultMutableTreeNode("<html><b><i>" + curLemma + "</b></i></html>"));
         else
           curSenseNode.add(new DefaultMutableTreeNode(curLemma));
       }
       posNode.add(curSenseNode);
     }
     // The group node is attached only if at least one non-null sense was added.
     if (posNode.children().hasMoreElements())
       root.add(posNode);
   }

   /**
    * Same as addMatches, but each sense node goes straight under root with no part-of-speech group
    * node.
    */
   private void addMatchesPOS(POS type, String searchWord, DefaultMutableTreeNode root){

     IndexWord word = dictionary.lookupIndexWord(type, searchWord);
     if (word == null) return;

     Synset[] senses;
     try{
     senses = word.getSenses();
     }catch(Exception e){
      /** Move on when errors occur */
       return;
     }

     for (int i = 0; i < senses.length; i++) {
       Synset sense = senses[i];
       if(sense==null) continue;

       Word[] printWords = sense.getWords();
       DefaultMutableTreeNode curSenseNode = new DefaultMutableTreeNode(
                    new WordNetNode(sense, searchWord));
       for (int j = 0; j < printWords.length; j++) {
         String curLemma = printWords[j].getLemma();
         curLemma = curLemma.substring(0, 1).toUpperCase() + curLemma.substring(1);
         if (printWords[j].getLemma().equals(searchWord))
           curSenseNode.add(new DefaultMutableTreeNode("<html><b><i>" + curLemma + "</b></i></html>"));
         else
           curSenseNode.add(new DefaultMutableTreeNode(curLemma));
       }
       root.add(curSenseNode);
     }

   }
    public static Object[] getExampleSentences(String word, int pos){
      ArrayList retStr = new ArrayList();
      POS type = POS.ADJ;
      switch(pos){
        case POS_NOUN:type = POS.NOUN;break;
        case POS_VERB:type = POS.VERB;break;
        case POS_ADJECTIVE:type = POS.ADJ;break;
        case POS_ADVERB:type = POS.ADV;break;
      }
      IndexWord w = dictionary.lookupIndexWord(type, word);
      Synset[] senses = null;

      // If the word has no index entry, w is null and the resulting exception is caught here, so
      // the method returns null.
      try{
        senses = w.getSenses();
      }catch(Exception e){
      }
      if(senses==null) return null;
      for (int i = 0; i < senses.length; i++) {
        Synset s = senses[i];
        // Each gloss is split at semicolons, so a gloss "to keep; hold it tight" yields two
        // entries, the second keeping its leading space.
        String[] st = s.getGloss().split(";");
        for(int j=0;j<st.length;j++){
          retStr.add(st[j]);
        }
      }
     // Returns null rather than an empty array when nothing was collected.
     if(retStr.size()>0) return retStr.toArray();
     else return null;
   }
   /**
    * The given pos (0 noun to 3 adverb) is tried first, then the ones after it, wrapping round;
    * the first base form found is returned, or null.
    */
   public String getLemma(String word, int pos)
   {
     String retWord = null;
     for(int i=0;i<4;i++){
        POS type = POS.ADJ;
        // Example: pos 2 tries codes 2, 3, 0, then 1.
        switch((pos+i)%4){
          case POS_NOUN:type = POS.NOUN;break;
          case POS_VERB:type = POS.VERB;break;
          case POS_ADJECTIVE:type = POS.ADJ;break;
          case POS_ADVERB:type = POS.ADV;break;
        }
        retWord = dictionary.lookupBaseForm(type,word);
        if(retWord!=null) break;
     }
     return retWord;
   }
   public String getTitle(){
     return "Wordnet Synonym Relationships";
   }

  /**
   * Reads wn.props from the working directory, which is printed first, and any failure to open or
   * load it ends the program. Backslashes in dictionary.path become forward slashes.
   */
  public void initDictionary() {
    //Read the property File
    Properties p = new Properties();
    try{
      System.out.println(System.getProperty("user.dir"));
      FileInputStream f=new FileInputStream("wn.props");
      p.load(f);
      f.close();
    }catch(Exception e){
      System.out.println("Dictionary Loader File not found");
      System.exit(0);
    }

    String dicFile = p.getProperty("dictionary.path");
    dicFile = dicFile.replace('\\','/');
    dictionary = new FileBackedDictionary(dicFile);

  }

  public static void main(String[] args) {
    WordNetDriver wn = new WordNetDriver();
    wn.initDictionary();
    System.out.println(wn.getLemma("holds",POS_VERB));
    Object[] s = getExampleSentences("Hold",POS_VERB);
    for(int i=0;i<s.length;i++){
      System.out.println(s[i]);
    }
  }
  public void returnPOS(DefaultMutableTreeNode posRoot, int POSv, String searchWord){
    // POSv indexes POS.CATS directly, so it must lie within that array's bounds.
    addMatches(POS.CATS[POSv],searchWord,posRoot);
  }
  public void returnSearch(DefaultMutableTreeNode root,String searchWord)
  {
    // Each category in POS.CATS gets its own group node under root, in array order.
    for (int i = 0; i < POS.CATS.length; i++) {
      addMatches(POS.CATS[i], searchWord, root);
    }
  }

}
