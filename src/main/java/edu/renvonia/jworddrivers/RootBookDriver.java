/*
 * Loads the roots book text file named by rootbook.path in wn.props into root entries and a table
 * from each lowercased word to the roots listing it. returnSearch then lists each matching root
 * with its words grouped into chunks. initDictionary must run before returnSearch, because it
 * creates dictionary and search and fills them through parseFile. Part-of-speech requests are not
 * supported.
 */
package edu.renvonia.jworddrivers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.tree.DefaultMutableTreeNode;

public class RootBookDriver extends JWordDriver {
  private ArrayList dictionary;
  /**
   * Maps each normalized word to the list of rootItem entries it appeared under; a word listed
   * twice under one root adds that root twice.
   */
  private Hashtable search;

  /**
   * Counts every word token added, repeats included, so it can exceed the number of keys in
   * search.
   */
  private int wordCount = 0;

  public String getTitle() {
    return "Roots Book Driver";
  }

  public void initDictionary() {
    // Get Properties File
    Properties p = new Properties();
    try {
      FileInputStream f = new FileInputStream("wn.props");
      p.load(f);
      f.close();
    }
    catch (Exception e) {
      System.out.println("Dictionary not found");
      // A missing or unreadable wn.props ends the program before any loading.
      System.exit(0);
    }
    // Now Obtain the correct path
    String fileName = p.getProperty("rootbook.path");
    // Ideally, this will be OS Independent
    fileName = fileName.replace('\\', '/');

    // Load the Dictionary Files ...
    System.out.println("Attempting to Load Dictionary...");
    File testFile = new File(fileName);
    // The process exits if the configured path does not exist.
    if (!testFile.exists()) {
      System.out.println("Cannot Load Dictionary");
      System.exit(0);
    }

    dictionary = new ArrayList();
    search = new Hashtable();
    // dictionary and search must already be created here, since parseFile adds to both.
    parseFile(testFile);

    System.out.println("Dictionary Size: " + dictionary.size());
    System.out.println("Words Indexed: " + wordCount);

  }

  public static void main(String[] args) {
    RootBookDriver test = new RootBookDriver();
    test.initDictionary();
  }

  private void parseFile(File dictionaryFile) {
    // parse it
    try {
      rootItem curEntry = null;
      String s, str;
      String[] parts;
      BufferedReader in = new BufferedReader(new FileReader(dictionaryFile));

      while ((s = in.readLine()) != null) {
        str = s.trim();
        // Lines of zero or one character after trimming are skipped.
        if (str.length() <= 1) {
          // short line -- predict empty
          continue;
        }
        // Test for defintion case .. root=defn
        if ((str.indexOf(":") > -1) && (str.indexOf("˜") == -1)) {
          // A colon line with no tilde starts a new root: text before the first colon is the root
          // and the rest is its definition, e.g. "ab: away" gives "ab" and " away".
          parts = str.split(":", 2);

          if (parts.length != 2) { // Malformed Definition Row
            continue;
          }
          // The previous root is stored when the next one starts, the last after the loop.
          if (curEntry != null)
            dictionary.add(curEntry);
          // new root to add words to ...
          curEntry = new rootItem(parts[0],parts[1]);
          continue;
        }
        // otherwise, ... definition ... alternative form
        if (str.indexOf(":") > -1) {
          // A colon line that has a tilde lists word forms after the colon, separated by commas;
          // such lines seen before any root are dropped.
          if (curEntry == null)
            continue; // definition before root -- ignore it
          parts = str.split(":", 2);
          if (parts.length != 2) { // malformed entry line
            continue;
          }
          parts = parts[1].split(",");
          // trim leading/lagging whitespace
          for (int i = 0; i < parts.length; i++) {
            // Each form is trimmed, stripped of tildes and lowercased, so it can match the
            // lowercased query in returnSearch.
            parts[i] = parts[i].trim().replaceAll("˜", "").toLowerCase();
            curEntry.addWord(parts[i]);
            wordCount++;
            ArrayList check = (ArrayList) search.get(parts[i]);
            if (check == null)
              check = new ArrayList();
            check.add(curEntry);
            search.put(parts[i], check);
          }
          continue;
        }
        // otherwise -- must be part of the current definition
        if (curEntry == null)
          continue;
        // A line with no colon continues the current root's word list.
        parts = str.split(",");
        // trim leading/lagging whitespace
        for (int i = 0; i < parts.length; i++) {
          parts[i] = parts[i].trim().replaceAll("˜", "").toLowerCase();
          curEntry.addWord(parts[i]);
          wordCount++;
          ArrayList check = (ArrayList) search.get(parts[i]);
          if(check == null)
            check = new ArrayList();
          check.add(curEntry);
          search.put(parts[i], check);
        }
      }
      // Stores the final root, since no later root line will add it.
      if (curEntry != null)
        dictionary.add(curEntry);
      in.close();
    }
    catch (IOException e) {
    }
  }

  /**
   * Roots Book Not Implemented the POS ... Ignore Request.
   * 
   * @see edu.renvonia.jworddrivers.JWordDriver.returnPOS(javax.swing.tree.DefaultMutableTreeNode,
   *      int, java.lang.String)
   */
  public void returnPOS(DefaultMutableTreeNode posRoot, int POS,
      String searchWord) {
    // Prints a notice and adds nothing to posRoot.
    System.out.println("NOT SUPPORTED BY THIS DRIVER");
    return;
  }

  /**
   * @see edu.renvonia.jworddrivers.JWordDriver.returnSearch(javax.swing.tree.DefaultMutableTreeNode,
   *      java.lang.String)
   */
  public void returnSearch(DefaultMutableTreeNode root, String searchWord) {
    DefaultMutableTreeNode posNode = new DefaultMutableTreeNode("Roots Found");
    // The lookup uses the lowercased query, while the highlighting below uses the query as it was
    // typed.
    ArrayList matches = (ArrayList) search.get(searchWord.toLowerCase());
    if (matches == null) {
      // An unknown word yields a single "No Roots Found" node instead.
      posNode = new DefaultMutableTreeNode("No Roots Found");
      root.add(posNode);
      return;
    }
    for (int i = 0; i < matches.size(); i++) {
      rootItem match = (rootItem) matches.get(i);
      DefaultMutableTreeNode curNode = new DefaultMutableTreeNode(new rootNode(match,searchWord));
      ArrayList wordsFound = match.words;
      String temp = "";
      for (int j = 0; j < wordsFound.size(); j++) {
        temp += (String) wordsFound.get(j);

        // add it to a node every 10 words ...
        if ((j > 0) && (j % 10 == 0)) {
          // The first chunk closes at j = 10 and holds eleven words, later chunks hold ten; e.g.
          // 25 words give nodes of 11, 10 and 4 words.
          temp = "<html>"+temp.replaceAll(searchWord,"<b><i>"+searchWord+"</i></b>")+"</html>";
          DefaultMutableTreeNode tail = new DefaultMutableTreeNode(temp);
          curNode.add(tail);
          temp = "";
        } 
        else {
          // No separator follows the last word; a word that closes a chunk gets none either,
          // because this branch is skipped for it.
          if (j != wordsFound.size() - 1) {
            temp += ", ";
          }
        }
      }
      // deal with leftovers
      if (!temp.equals("")) {
        temp = "<html>"+temp.replaceAll(searchWord,"<b><i>"+searchWord+"</i></b>")+"</html>";
        DefaultMutableTreeNode tail = new DefaultMutableTreeNode(temp);
        curNode.add(tail);
      }
      posNode.add(curNode);
    }
    // The "Roots Found" node is attached only after all matching roots have been added under it.
    root.add(posNode);
  }
}
