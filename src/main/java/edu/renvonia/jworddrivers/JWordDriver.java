package edu.renvonia.jworddrivers;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class defines a general driver that can interface 1
 * dictionary with the GUI.
 * 
 * Obviously, this class will need rewritten for any truly
 * general lexical problem.  But, it is _close_ 
 *
 */
public abstract class JWordDriver {

    /**
     * Part-of-speech indexes 0 to 3. RogetDriver's STATE_ and MODE_POS_ values reuse these
     * numbers.
     */
    public static final int POS_NOUN = 0;
    public static final int POS_VERB = 1;
    public static final int POS_ADJECTIVE = 2;
    public static final int POS_ADVERB = 3;

    /**
     * Resolves a string to a definition.  This requires customizing for a specific
     * lexical database.
     * 
     * @param root
     * @param pos
     * @param searchWord
     */
    public abstract void returnPOS(DefaultMutableTreeNode root, int pos, String searchWord);
    
    /**
     * Adds the results for searchWord as children of root. Unlike returnPOS, no part of speech is
     * given.
     */
    public abstract void returnSearch(DefaultMutableTreeNode root, String searchWord);

    /**
     * Returns the full text title of the dictionary this driver supports
     */
    public abstract String getTitle();

    /**
     * Initializes a dictionary ... note this needs to be called before
     * trying to start searching.
     */
    public abstract void initDictionary();
}
