package com.ralletra.loader;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 *
 * This ClassLoader isn't that common but it's helpful for certain uses.
 *
 * It's neccessary to use that classloader as it's own or behind the being used classloader
 * to use it parallel to the classloader.
 *
 * Unlike a specific classloader for one purpose this classloader can load every class
 * by name form a certain jar file. You must know the whole path to the class from
 * the root of the jar and the classloader will load the class.
 *
 */
public class JarClassLoader extends CommonClassLoader {

    /**
     * Separate flag from the one in CommonClassLoader, whose shared cache the super constructor
     * sets up.
     */
    private static boolean gsInit = false;

    /** class source path */
    private URL gPath;

    /**
     * creates a local classloader to load classes from jar files
     */
    public JarClassLoader() {
        super(JarClassLoader.class.getClassLoader());
        if(!gsInit) init();
    }

    /**
     * creates a local classloader to load classes from a jar file
     * @param path path of the jar file
     */
    public JarClassLoader(String path) throws MalformedURLException {
        this();
        gPath = new File(path).toURL();
    }

    /**
     * creates a local classloader to load classes from a jar file
     * @param file jarfile
     */
    public JarClassLoader(File file) throws MalformedURLException {
        this();
        gPath = file.toURL();
    }

    /**
     * creates a local classloader to load classes from a jar file
     * @param path url of the jar file
     */
    public JarClassLoader(URL path) {
        this();
        gPath = path;
    }

    /**
     * initializes some static class variables
     */
    private static synchronized void init(){
        if(gsInit) return;
        synchronized (LOCK_CLASSLOADER){
        }
        gsInit = true;
    }

    /**
     * loads the class file from the jar file
     * @param classname classname
     * @return binary file availible by the classname or null if it can't be read
     */
    @Override
    public byte[] loadClassData(String classname){
        InputStream fin = null;
        byte abData[] = null;
        byte abTemp[] = null;

        try  {
            // E.g. gPath "file:/lib/x.jar" and class "a.b.C" give
            // "jar:file:/lib/x.jar!/a/b/C.class"; jar entries always use '/' whatever the platform
            // separator.
            fin = ((JarURLConnection)new URL("jar:"+gPath+"!/"+classname.replace('.', '/')+".class").openConnection()).getInputStream();
            // Starting at length zero means an empty entry yields an empty array, not null.
            abData = new byte[0];
            abTemp = new byte[100];
            int iPos;
            // Reads up to 100 bytes at a time and grows the result by each read's count, so a
            // short read adds only the bytes actually received.
            while((iPos = fin.read(abTemp)) != -1){
                byte[] abTemp2 = new byte[abData.length+iPos];
                System.arraycopy(abData,0,abTemp2,0,abData.length);
                System.arraycopy(abTemp,0,abTemp2,abData.length,iPos);
                abData = abTemp2;
            }
        } catch(Exception e) {
            // Any failure, including a missing entry or an unreadable jar, returns null.
            return null;
        } finally{
            try{
                if(fin != null) fin.close();
            }catch(Exception e){}
        }
        return abData;
    }
}
