package edu.renvonia.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Loads classes from .class files in one directory and checks that directory before the parent
 * loader; anything not found there goes to the default loader.
 */
public class FileClassLoader extends ClassLoader {
  /** Hash Table to identify All Loaded Classes*/
  private Hashtable cachedClasses;
  private String pathName="";
  /** Constructor
   * Sets up loader and initializes data
   * @param path The Path to load the class from
   */
  public FileClassLoader(String path) {
    cachedClasses = new Hashtable();
    pathName = path;
  }

  /** This function loads the class into memory
   * @param classname The name of the class to load
   * @param resolve Resolve?
   * @return The Class object loaded
   * @see java.lang.ClassLoader#loadClass(String, boolean)
   */
  public synchronized Class loadClass (String classname, boolean resolve) throws ClassNotFoundException  {
    Class resultClass;

    // Check whether this class was loaded already
    resultClass = (Class)cachedClasses.get (classname);
    // Defining the same name twice in one loader throws LinkageError, so the cached Class is
    // returned instead.
    if (resultClass != null)  {
      return resultClass;
    }

    // See if we can load this file
    byte[] classBytes = loadFileBytes (pathName, classname);
    if (classBytes == null)  {
      // Call the default loader
      resultClass = super.loadClass (classname, resolve);
      return resultClass;
    }

    // Let's convert this into a class
    resultClass = defineClass (classname,  classBytes, 0, classBytes.length);
    if (resultClass == null)  {
      throw new ClassFormatError();
    }

    // Resolve the class, if asked
    if (resolve)  {
      resolveClass (resultClass);
    }

    // This will make the class visible to all that use this class loader
    cachedClasses.put (classname, resultClass);
    return resultClass;
  }

  /** Loads the bytes from the ClassPath
   * @param path The Path to load the class from
   * @param classname The name of the class
   * @return A byte array of the bytes for the class
   */
  private byte[] loadFileBytes (String path, String classname) {
    byte[] bArray;
    File classFile;
    BufferedInputStream bis;
    FileInputStream fis;

    // The class name becomes the file name as is, so "a.b.C" is looked up as "a.b.C.class" in
    // path, not in subdirectories.
    classFile = new File (path, classname + ".class");
    fis = null;
    try  {
      fis = new FileInputStream (classFile);
    }
    catch (FileNotFoundException e)  {
      return null;
    }

    bis = new BufferedInputStream (fis);
    bArray = new byte[(int)classFile.length()];
    try  {
      bis.read (bArray, 0, bArray.length);
    }
    catch (IOException e)  {
      e.printStackTrace();
    }
    finally  {
      try  {
        bis.close();
      }
      catch (IOException e)  {
      }
    }
    return bArray;
  }
  /**
   * Affects later loads only; names already cached keep coming from the cache.
   */
  public void setPath(String path){
    this.pathName = path;
  }
}
