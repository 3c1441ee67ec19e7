package edu.renvonia.wordnet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Reads the WordNet database files of one folder: index.pos, data.pos and pos.exc, where pos is
 * noun, verb, adj or adv. Index files are sorted, so a lookup is a binary search; files are
 * opened on first use and kept open.
 */
public class FileBackedDictionary implements DictionaryDatabase {
  private String dir;
  private Hashtable files = new Hashtable();
  private Hashtable exceptions = new Hashtable();

  public FileBackedDictionary(String dir) {
    this.dir = dir;
  }

  public IndexWord lookupIndexWord(POS pos, String lemma) {
    try {
      String line = findIndexLine(pos, toKey(lemma));
      if (line == null)
        return null;
      return new IndexWord(this, pos, line);
    }
    catch (IOException e) {
      throw new RuntimeException("Cannot read WordNet index: " + e.getMessage());
    }
  }

  /**
   * Tries the exception list, then the word itself, then each ending of its part of speech; the
   * first form in the index is returned, with spaces for '_'.
   */
  public String lookupBaseForm(POS pos, String derivation) {
    String word = toKey(derivation);
    try {
      String base = (String) getExceptions(pos).get(word);
      if (base != null)
        return base.replace('_', ' ');
      if (findIndexLine(pos, word) != null)
        return word.replace('_', ' ');
      String[] endings = pos.getEndings();
      for (int i = 0; i < endings.length; i += 2) {
        if (word.endsWith(endings[i])) {
          String form = word.substring(0, word.length() - endings[i].length()) + endings[i + 1];
          if (findIndexLine(pos, form) != null)
            return form.replace('_', ' ');
        }
      }
    }
    catch (IOException e) {
      throw new RuntimeException("Cannot read WordNet files: " + e.getMessage());
    }
    return null;
  }

  /**
   * Returns the line of the data file at offset.
   */
  synchronized String readDataLine(POS pos, long offset) throws IOException {
    RandomAccessFile f = getFile("data." + pos.getKey());
    f.seek(offset);
    return f.readLine();
  }

  /**
   * Binary search for the index line whose lemma is key. Lines starting in [low, high) hold the
   * answer; the license lines, which start with spaces, sort first.
   */
  private synchronized String findIndexLine(POS pos, String key) throws IOException {
    if (key.length() == 0)
      return null;
    RandomAccessFile f = getFile("index." + pos.getKey());
    long low = 0;
    long high = f.length();
    while (low < high) {
      long mid = (low + high) / 2;
      // Move to the first line that starts at or after mid.
      f.seek(mid == 0 ? 0 : mid - 1);
      if (mid > 0)
        f.readLine();
      long start = f.getFilePointer();
      if (start >= high) {
        high = mid;
        continue;
      }
      String line = f.readLine();
      int space = line.indexOf(' ');
      int cmp = key.compareTo(space < 0 ? line : line.substring(0, space));
      if (cmp == 0)
        return line;
      if (cmp < 0)
        high = start;
      else
        low = f.getFilePointer();
    }
    return null;
  }

  private RandomAccessFile getFile(String name) throws IOException {
    RandomAccessFile f = (RandomAccessFile) files.get(name);
    if (f == null) {
      f = new RandomAccessFile(new File(dir, name), "r");
      files.put(name, f);
    }
    return f;
  }

  /**
   * Loads pos.exc once: each line is an inflected form and one or more base forms, of which the
   * first is kept.
   */
  private synchronized Hashtable getExceptions(POS pos) throws IOException {
    Hashtable table = (Hashtable) exceptions.get(pos);
    if (table == null) {
      table = new Hashtable();
      BufferedReader in = new BufferedReader(new FileReader(new File(dir, pos.getKey() + ".exc")));
      String line;
      while ((line = in.readLine()) != null) {
        StringTokenizer st = new StringTokenizer(line, " ");
        if (st.countTokens() >= 2)
          table.put(st.nextToken(), st.nextToken());
      }
      in.close();
      exceptions.put(pos, table);
    }
    return table;
  }

  /**
   * The files' form of a word: lower case, '_' for a space.
   */
  private static String toKey(String word) {
    return word.trim().toLowerCase().replace(' ', '_');
  }
}
