package edu.renvonia.jworddrivers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.tree.DefaultMutableTreeNode;

public class RogetDriver extends JWordDriver {
  final static int STATE_NOUN = POS_NOUN;
  final static int STATE_VERB = POS_VERB;
  final static int STATE_ADJ = POS_ADJECTIVE;
  final static int STATE_ADV = POS_ADVERB;

  public static final int MODE_ALLWORDS = 0;
  public static final int MODE_HEADWORDS = 1;
  public static final int MODE_POS_NOUN = STATE_NOUN;
  public static final int MODE_POS_VERB = STATE_VERB;
  public static final int MODE_POS_ADJECTIVE = STATE_ADJ;
  public static final int MODE_POS_ADVERB = STATE_ADV;

  // Path of the thesaurus file, read from "roget.path" in wn.props
  private static String fileName;

  public void changeSearchMode(int wordLimiter, int posLimiter) {
  }

  /**
   * Maps and decodes the whole thesaurus file as ISO-8859-1 on every search. Any failure returns
   * null, which callers pass straight to matcher.
   */
  private CharBuffer createFileCharSequence() {
    try {
      FileChannel fc = null;
      // Wrap Buffer Around a File
      File f  = new File(fileName);
      FileInputStream fis = new FileInputStream(f);
      fc =  fis.getChannel();
      ByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
      // Define Charset
      Charset cs = Charset.forName("8859_1");
      CharsetDecoder cd = cs.newDecoder();
      // Perform conversion, then close the stream and its channel
      CharBuffer cb = cd.decode(bb);
      fis.close();
      return cb;
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * A head-word block is '#', optional digits, '.', the word, '.', then everything up to the next
   * '#'. The word is quoted, so it matches literally.
   */
  public void getHeadWordInfo(DefaultMutableTreeNode root, String word) {

    int flags = 0;
    flags |= Pattern.CASE_INSENSITIVE;
    flags |= Pattern.MULTILINE;
    flags |= Pattern.UNICODE_CASE;

    Pattern lookup = Pattern.compile("#[0-9]*\\.\\s*" + Pattern.quote(word) + "\\." + "[^#]*",
        flags);
    // Get file character stream
    CharBuffer cb = createFileCharSequence();
    Matcher m = lookup.matcher(cb);

    int count = 0;
    while (m.find()) {
      count++;
    }
    System.out.println("\nFound " + count + " Headwords");
  }

  public String getTitle() {
    return "Roget's Thesaurus";
  }

  /**
   * Finds every '#' block where the word follows whitespace, '.', ';' or ','. Each block is parsed
   * into per-part-of-speech lists. The tree gets one node per part of speech with hits, and each
   * head word that matched becomes a child of it.
   */
  private void getWordInfo(DefaultMutableTreeNode root,
      String word) {

    DefaultMutableTreeNode posNode = null;

    int flags = 0;
    flags |= Pattern.CASE_INSENSITIVE;
    flags |= Pattern.MULTILINE;
    flags |= Pattern.UNICODE_CASE;

    // Lookup Str: #[^#]*[\s\.;,]Word[^#]*
    Pattern lookup = Pattern.compile("#[^#]*[\\s\\.;,]" + Pattern.quote(word) + "[^#]*",
        flags);
    // Get file character stream
    CharBuffer cb = createFileCharSequence();
    Matcher m = lookup.matcher(cb);

    ArrayList headWords = new ArrayList();
    ArrayList matches = new ArrayList();
    String retStr = null;
    String curHW = null;
    while (m.find()) {
      // A fresh array per block, because parseBlock fills it and matches keeps it.
      ArrayList POS[] = new ArrayList[4];
      retStr = m.group();
      curHW = parseBlock(retStr, POS, word);
      headWords.add(curHW);
      matches.add(POS);
    }

    // Construct GUI Tree Output
    // GUI Nodes: POS -- with Lemma tree underneath
    String POS_Type[] = { "Noun", "Verb", "Adjective", "Adverb" };

    ArrayList curWordsDisp;
    ArrayList[] curMatch;
    String curOut;
    DefaultMutableTreeNode curSenseNode;
    String lastStr;

    // POS_Type order follows STATE_NOUN to STATE_ADV, so i indexes both.
    for (int i = 0; i < 4; i++) {
      // for each POS
      posNode = new DefaultMutableTreeNode(POS_Type[i] + " Matches");
      for (int j = 0; j < headWords.size(); j++) {
        // for each HeadWord Found
        curMatch = (ArrayList[]) matches.get(j);
        curWordsDisp = curMatch[i];
        if (curWordsDisp != null) {
          // Reset per head word, so only adjacent repeats within one list are skipped.
          lastStr = "";
          curSenseNode = new DefaultMutableTreeNode(new RogetNode(
              (String) headWords.get(j),word));
          for (int k = 0; k < curWordsDisp.size(); k++) {
            curOut = (String) curWordsDisp.get(k);
            // Skip consecutive duplicate entries
            if (!lastStr.equals(curOut)) {
              // This test is case-sensitive, unlike parseBlock's lowercase match. A phrase holding
              // the word only in another case is not shown.
              if (curOut.indexOf(word) > -1) {
            		  curOut = curOut.replaceAll(Pattern.quote(word), "<b><i>" + Matcher.quoteReplacement(word) + "</b></i>");
            		  curOut = "<html>" + curOut + "</html>";
                curSenseNode.add(new DefaultMutableTreeNode(curOut));
              }
              lastStr = (String) curWordsDisp.get(k);
            }
          }
          posNode.add(curSenseNode);
        }
      }
      // Part-of-speech nodes that got no children are left out of the tree.
      if (posNode != null) {
      	if (posNode.children().hasMoreElements())
      		root.add(posNode);
      }
    }
  }

  /**
   * Same search as getWordInfo, but sense nodes for the single pos go directly under root. pos
   * must be 0 to 3, or the array lookup throws.
   */
  private void getWordInfoPOS(DefaultMutableTreeNode root, String word, int pos) {
    // IDENTICAL copy of getWordInfo ... except ONLY searches for 1 POS value

    int flags = 0;
    flags |= Pattern.CASE_INSENSITIVE;
    flags |= Pattern.MULTILINE;
    flags |= Pattern.UNICODE_CASE;

    // Lookup Str: #[^#]*[\s\.;,]Word[^#]*
    Pattern lookup = Pattern.compile("#[^#]*[\\s\\.;,]" + Pattern.quote(word) + "[^#]*",
        flags);
    // Get file character stream
    CharBuffer cb = createFileCharSequence();
    Matcher m = lookup.matcher(cb);

    ArrayList headWords = new ArrayList();
    ArrayList matches = new ArrayList();
    String retStr = null;
    String curHW = null;
    while (m.find()) {
      ArrayList POS[] = new ArrayList[4];
      retStr = m.group();
      curHW = parseBlock(retStr, POS, word);
      headWords.add(curHW);
      matches.add(POS);
    }

    // Construct GUI Tree Output
    // GUI Nodes: POS -- with Lemma tree underneath
    String POS_Type[] = { "Noun", "Verb", "Adjective", "Adverb" };

    ArrayList curWordsDisp;
    ArrayList[] curMatch;
    String curOut;
    DefaultMutableTreeNode curSenseNode;
    String lastStr;

    for (int j = 0; j < headWords.size(); j++) {
      // for each HeadWord Found
      curMatch = (ArrayList[]) matches.get(j);
      curWordsDisp = curMatch[pos];
      if (curWordsDisp != null) {
        lastStr = "";
        curSenseNode = new DefaultMutableTreeNode(new RogetNode(
            (String) headWords.get(j), word));
        for (int k = 0; k < curWordsDisp.size(); k++) {
          curOut = (String) curWordsDisp.get(k);
          // Skip consecutive duplicate entries
          if (!lastStr.equals(curOut)) {
            if (curOut.indexOf(word) > -1) {
        		  curOut = curOut.replaceAll(Pattern.quote(word), "<b><i>" + Matcher.quoteReplacement(word) + "</b></i>");
        		  curOut = "<html>" + curOut + "</html>";
              curSenseNode.add(new DefaultMutableTreeNode(curOut));
            }
            lastStr = (String) curWordsDisp.get(k);
          }
        }
        root.add(curSenseNode);
      }
    }
  }

  /**
   * Reads roget.path from wn.props in the working directory and turns backslashes into slashes.
   * Exits the program if wn.props can't be read or the path doesn't exist. roget.path must be set.
   */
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
      System.exit(0);
    }
    // Now Obtain the correct path
    fileName = p.getProperty("roget.path");
    // Ideally, this will be OS Independent
    fileName = fileName.replace('\\', '/');

    // Load the Dictionary Files ...
    System.out.println("Attempting to Load Dictionary...");
    File testFile = new File(fileName);
    if (!testFile.exists()) {
      System.out.println("Cannot Load Dictionary");
      System.exit(0);
    }
  }

  /**
   * Splits an entry at the first "--". The part before it is returned as the head word. After it,
   * "N.", "V.", "Adj." and "Adv." pick the current list, and a token ending in ';' closes the
   * current phrase. "<--" or "%" ends the entry. Tokens before the first marker are dropped. For
   * example, "N. space, room; V. extend;" gives nouns ["space, room "] and verbs ["extend "]. A
   * list is kept only if one of its phrases contains searchWord, ignoring case; otherwise it
   * becomes null. An entry without "--" returns "" with all four lists null.
   */
  private String parseBlock(String rogetEntry, ArrayList[] POS,
      String searchWord) {
    // Get the HeadWord -- this is not needed
    boolean haveHeadWord = false;

    String curLine = "";
    String[] headSplit = rogetEntry.split("--", 2);

    // required to have a wellformed head word specification
    String headWord = headSplit[0];
    // A well-formed entry always splits into two parts
    if (headSplit.length != 2) {
      for (int i = 0; i < 4; i++)
        POS[i] = null;

      return "";
    }
    // Extract meanings from whitespace-delimited tokens
    StringTokenizer st = new StringTokenizer(headSplit[1], "\n\t\f\r ");
    String curToken = "";
    int curState = -1;

    ArrayList[] lists = new ArrayList[4];
    for (int i = 0; i < 4; i++)
      lists[i] = new ArrayList();

    // Parse Out Roget Entry
    while (st.hasMoreElements()) {
      curToken = (String) st.nextElement();

      // Radical State Machine Implementation ...
      // First, if word ends in ";" ...
      if (curToken.endsWith(";")) {
        // Add given specific reference.
        curToken = curToken.replaceAll(";", "");
        curLine += curToken + " ";

        if ((!curLine.equals("")) && (curState >= 0))
          lists[curState].add(curLine);
        curLine = "";
        continue;
      }
      // Determine POS
      if (curToken.equals("N.")) {
        // curLine only grows while curState >= 0, so a non-empty curLine here never indexes with
        // -1.
        if (!curLine.equals(""))
          lists[curState].add(curLine);
        curState = STATE_NOUN;
        curLine = "";
        continue;
      }
      if (curToken.equals("V.")) {
        if (!curLine.equals(""))
          lists[curState].add(curLine);
        curState = STATE_VERB;
        curLine = "";
        continue;
      }
      if (curToken.equals("Adj.")) {
        if (!curLine.equals(""))
          lists[curState].add(curLine);
        curState = STATE_ADJ;
        curLine = "";
        continue;
      }
      if (curToken.equals("Adv.")) {
        if (!curLine.equals(""))
          lists[curState].add(curLine);
        curState = STATE_ADV;
        curLine = "";
        continue;
      }
      if (curToken.equals("<--") || curToken.equals("%")) {
        if ((!curLine.equals("")) && (curState >= 0))
          lists[curState].add(curLine);
        break;
      }
      // collect tokens until we reach another type
      if (curState >= 0)
        curLine = curLine + curToken + " ";
    }
    if ((!curLine.equals("")) && (curState >= 0))
      lists[curState].add(curLine);
    // Have the input list...
    // evaluate hit match
    for (int i = 0; i < 4; i++) {
      boolean addList = false;
      for (int j = 0; j < lists[i].size(); j++) {
        // Check for Match with Search Word
        if (((String) lists[i].get(j)).toLowerCase().indexOf( 
            searchWord.toLowerCase()) > -1) {
          addList = true;
          break;
        }
      }
      if (!addList)
        lists[i] = null;

      POS[i] = lists[i];
    }

    return headWord;
  }

  public void printHeadWords() {
    int flags = 0;
    flags |= Pattern.CASE_INSENSITIVE;
    flags |= Pattern.MULTILINE;
    flags |= Pattern.UNICODE_CASE;
    Pattern headWords = Pattern.compile("#[0-9]*\\.\\s*[^\\.]*\\.", flags);
    CharBuffer cb = createFileCharSequence();
    Matcher m = headWords.matcher(cb);
  }

  /**
   * @param posRoot TreeNode into which to develop POS word list
   * @param POS     POS of word requested
   * @param searchWord     Word to be searched in string format
   */
  public void returnPOS(DefaultMutableTreeNode posRoot, int POS,
      String searchWord) {
    // getWordInfoPOS takes word before pos, the reverse of this method's order.
    this.getWordInfoPOS(posRoot, searchWord, POS);
  }

  public void returnSearch(DefaultMutableTreeNode root, String searchWord) {
    getWordInfo(root, searchWord);
  }
}
