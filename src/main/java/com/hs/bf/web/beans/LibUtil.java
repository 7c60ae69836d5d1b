package com.hs.bf.web.beans;

import java.io.File;

/**
 * For loading HWSA and Bridge library, use static or dynamic mode, depends
 * System.getProperty("com.hs.bf.xml.soap.SOAPBinDir"). If it is not set to
 * null, use dynamic mode. Otherwise, use static mode.
 *
 * Use <code>loadLibrary</code> not to load library directly, use <code>load</code>
 * to load library dynamically and
 * use <code>loadExist</code> to load an existing library from two candidates
 * instead, when System.getProperty("com.hs.bf.xml.soap.SOAPBinDir") is not set to
 * null
 */
public class LibUtil
{
  // system property naming the library directory for dynamic mode
  public static final String PROP_SOAPBIN_DIR="com.hs.bf.xml.soap.SOAPBinDir";

  /**
   * Static methods only; no instances.
   */
  private LibUtil(){}

  // Unconditionally load a system library
  private static void load(String name) throws Exception
  {
    File f = new File(name);

    try
    {
      // System.load needs an absolute path. The rethrown error carries only the path, and the
      // original message is dropped.
      System.load(name);
    }
    catch (UnsatisfiedLinkError e)
    {
      throw new UnsatisfiedLinkError(name);
    }
    catch (SecurityException e)
    {
      throw new SecurityException(name);
    }
    catch (Exception e)
    {
      throw new Exception(name);
    }
  }

  // Conditionally load a system library
  private static void loadExist(String name) throws Exception
  {
    File f = new File(name);

    try
    {
      // A missing or unreadable file is skipped without error, so these libraries are optional.
      if (f.canRead())
      {
        System.load(name);
      }
    }
    catch (UnsatisfiedLinkError e)
    {
      throw new UnsatisfiedLinkError(name);
    }
    catch (SecurityException e)
    {
      throw new SecurityException(name);
    }
    catch (Exception e)
    {
      throw new Exception(name);
    }
  }

  // Conditionally load one from two existing system libraries
  private static void loadExist(String name1, String name2) throws Exception
  {
    File f = new File(name1);

    try
    {
      // name2 is tried only when name1 is not readable; when neither is, nothing loads and no
      // error is raised.
      if (f.canRead())
      {
        System.load(name1);
      }
      else
      {
        f = new File(name2);
        if (f.canRead())
        {
          System.load(name2);
        }
      }
    }
    catch (UnsatisfiedLinkError e)
    {
      throw new UnsatisfiedLinkError(name1 + " or " + name2);
    }
    catch (SecurityException e)
    {
      throw new SecurityException(name1 + " or " + name2);
    }
    catch (Exception e)
    {
      throw new Exception(name1 + " or " + name2);
    }
  }

  /**
   * Use this method to load the hwsa or hwsbrdg library
   * All the other library will be loaded automatically.
   * This method uses either dynamic mode (System.load) or
   * static mode (System.loadLibrary)
   * 'dynamic mode' is used when System.getProperty(PROP_SOAPBIN_DIR) is not null
   * otherwise use static mode
   * libname is the name without 'lib' prefix and '.dll/.so' suffix
   * @param libraryName name of libary to be loaded
   */
  public static void loadLibrary(String libraryName)
    throws UnsatisfiedLinkError, SecurityException, Exception
  {
    // Only these two names are accepted; anything else is rejected before any loading.
    if (("hwsbrdg".equals(libraryName) == false) &&
        ("hwsa".equals(libraryName) == false))
    {
      throw new Exception("Invalid library name: " + libraryName);
    }

    // Dynamic mode(using System.load)
    // To use static mode, do not use SOAPBinDir System Property
    String soapBinDir = System.getProperty(PROP_SOAPBIN_DIR);
    // Any non-null value selects dynamic mode.
    if (soapBinDir != null)
    {
      System.out.println("Loading " + libraryName +" library [Dynamic Mode (" + soapBinDir + ")]......");

      // Choose different libs w.r.t. different platforms

      // Windows
      String osName = System.getProperty("os.name").trim().toLowerCase();
      // os.name is lowercased, so the prefix tests ignore case; "Windows 10" matches "window".
      String suffix = null;
      String prefix = null;
      boolean independent = false;
      if (osName.startsWith("window"))
      {
        prefix = "";
        suffix = ".dll";
        independent = false;
      }
      // Solaris
      else if (osName.startsWith("sunos"))
      {
        prefix = "lib";
        suffix = ".so";
        independent = true;
      }
      // AIX for Bridge
      else if (osName.startsWith("aix"))
      {
        prefix = "lib";
        suffix = ".a";
        independent = true;
      }
      // HP for Bridge
      else if (osName.startsWith("hp"))
      {
        prefix = "lib";
        suffix = ".sl";
        independent = true;
      }
      else
      {
        // Any other system, such as Linux, uses the Solaris naming, lib*.so.
        prefix = "lib";
        suffix = ".so";
        independent = true;
      }

      // add File.separator and prefix to path, for later use
      soapBinDir = soapBinDir + File.separator + prefix;

      // on an 'independent' platform only hwsa (and hwsbrdg) are loaded;
      // otherwise the icu and xerces libs are loaded first with loadExist,
      // then the rest of the chain in sequence

      if (independent)
      {
        // soapBinDir already ends in the separator and prefix, so a directory bin on Solaris gives
        // bin/libhwsa.so.
        if (libraryName.equals("hwsbrdg") == true)
        {
          load(soapBinDir + "hwsa" + suffix);
          load(soapBinDir + "hwsbrdg" + suffix);
        }
        else
        {
          load(soapBinDir + "hwsa" + suffix);
        }
      }
      else
      {
        // load the icu and xerces libs first (i.e., icudt22l, icuuc22, icuuc22d)
        loadExist(soapBinDir + "icudt" + "22" + "l" + suffix);
        // Only the first library has a single candidate; each of these pairs falls back to its
        // second name.
        loadExist(soapBinDir + "icuuc" + "22" + suffix,
            soapBinDir + "icuuc" + "22" + "d" + suffix);
        loadExist(soapBinDir + "xerces-c_2_1_0" + suffix,
            soapBinDir + "xerces-c_2_1_0" + "d" + suffix);

        if (libraryName.equals("hwsbrdg") == true)
        {
          // These use load, not loadExist, so each file must exist. Libraries load in this fixed
          // order, and the first failure stops the chain with that path.
          load(soapBinDir + "hwcsut" + suffix);
          load(soapBinDir + "hwcomp" + suffix);
          load(soapBinDir + "hwnetapi" + suffix);
          load(soapBinDir + "hwsut" + suffix);
          load(soapBinDir + "hwxmlut" + suffix);
          load(soapBinDir + "hwsoap" + suffix);
          load(soapBinDir + "hwsa" + suffix);
          load(soapBinDir + "hwsbrdg" + suffix);
        }
        else // must loaded hwsa
        {
          load(soapBinDir + "hwcsut" + suffix);
          load(soapBinDir + "hwcomp" + suffix);
          load(soapBinDir + "hwnetapi" + suffix);
          load(soapBinDir + "hwsa" + suffix);
        }

      }
    }
    else
    {
      System.out.println("Loading " + libraryName +" library [Static Mode]......");
      // Static mode searches java.library.path with platform naming, e.g. hwsa becomes libhwsa.so
      // or hwsa.dll.
      System.loadLibrary(libraryName);
    }
  }
}
