package com.ralletra.loader;

import com.ralletra.io.file.ThreadSafe;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Hashtable;

/**
 *
 * This ClassLoader isn't that common but it's helpful for certain uses.
 *
 * It's neccessary to use that classloader as it's own or behind the being used classloader
 * to use it parallel to the classloader.
 *
 * Unlike a specific classloader for one purpose this classloader can load every class
 * by name form a certain parent directory. You must know the whole path to the class from
 * the parent directory like com.ralletra.loader.classloader and the parent directory, e.g. /usr/application/
 * and the classloader will load the class /usr/application/com/ralletra/loader/classloader/class.class and so on.
 *
 */
public class CommonClassLoader extends ClassLoader {

    /**
     * object for locking thread-safe methods/functions/constructors intern
     */
    public static final Object LOCK_CLASSLOADER = new Object();

    /**
     * Shared by all instances; the first constructor to run sets it, together with the cache,
     * through init().
     */
    private static boolean gsInit = false;

    /**
     * class list for cached classes
     */
    private static Hashtable gsCache;

    /** class source path */
    private String gPath;

    /**
     * creates a local classloader
     */
    public CommonClassLoader() {
        // The parent defaults to the loader that loaded this class.
        super(CommonClassLoader.class.getClassLoader());
        if(!gsInit) init();
    }

    /**
     * creates a local classloader within another classloader
     * @param parent parent classloader
     */
    public CommonClassLoader(ClassLoader parent) {
        super(parent);
        if(!gsInit) init();
    }

    /**
     * creates a local classloader to load classes from a directory
     * @param path directory to load the class files from
     */
    public CommonClassLoader(String path) {
        this();
        // Ensures a trailing separator so the class path can be appended, e.g. "/usr/app" becomes
        // "/usr/app/". An empty path throws StringIndexOutOfBoundsException.
        if(path.charAt(path.length()-1) != File.separatorChar) path = path+File.separatorChar;
        gPath = path;
    }

    /**
     * creates a local classloader within another classloader to load classes from a directory
     * @param path directory to load the class files from
     * @param parent parent classloader
     */
    public CommonClassLoader(String path, ClassLoader parent) {
        this(parent);
        gPath = path;
        if(gPath.charAt(gPath.length()-1) != File.separatorChar) gPath = gPath+File.separatorChar;
    }

    /**
     * initializes some static class variables
     */
    private static synchronized void init(){
        // Checked again inside the synchronized method so only the first call creates the table; a
        // later call would discard cached classes.
        if(gsInit) return;
        synchronized (LOCK_CLASSLOADER){
            gsCache = new Hashtable();
        }
        gsInit = true;
    }

    /**
     * loads the class file from the source directory; child classes may overwrite this method
     * to load classes from another source
     * @param classname classname
     * @return binary file availible by the classname or null if it can't be read
     */
    protected byte[] loadClassData(String classname){
        FileInputStream fin = null;
        byte abData[] = null;
        try  {
            synchronized (ThreadSafe.LOCK_FILESYSTEM) {
                // E.g. gPath "/usr/app/" and class "a.b.C" read "/usr/app/a/b/C.class", under the
                // file-system lock shared through ThreadSafe.
                fin = new FileInputStream(gPath+classname.replace('.', File.separatorChar)+".class");
                abData = new byte[fin.available()];
                fin.read(abData);
            }
        } catch(Exception e) {
            // Any failure, including a missing file, yields null, which loadClass turns into
            // ClassNotFoundException.
            return null;
        } finally{
            try{
                if(fin != null) fin.close();
            }catch(Exception e){}
        }

        return abData;
    }

    /**
     * loads and resolves the class with the given name
     */
    @Override
    public Class loadClass(String classname) throws ClassNotFoundException {
        return loadClass(classname, true);
    }

    /**
     * loads the class from the cache, the system classloader or the own source
     */
    @Override
    public synchronized Class loadClass(String classname, boolean resolveIf) throws ClassNotFoundException {
        // A null name returns null instead of throwing.
        if(classname == null) return null;

        Class clsClass = getClass(classname);
        // Covers classes this loader defined but reload() dropped from the cache; defining the
        // same name twice in one loader throws LinkageError.
        if(clsClass == null) clsClass = findLoadedClass(classname); // defined here before a reload
        if(clsClass != null) return clsClass;

        // Order is cache, system loader, parent, own source, so a class the system or parent
        // loader can find is never read from gPath.
        try {
            return super.findSystemClass(classname);
        } catch(ClassNotFoundException ex) { }

        if(getParent() != null) {
            try {
                return getParent().loadClass(classname);
            } catch(ClassNotFoundException ex) { }
        }

        byte[] adBuffer = loadClassData(classname);
        if(adBuffer == null) throw new ClassNotFoundException();

        clsClass = defineClass(classname, adBuffer,0, adBuffer.length);
        if(clsClass == null) throw new ClassFormatError();
        if(resolveIf) resolveClass(clsClass);

        putClass(classname, clsClass);
        return clsClass;
    }

    /**
     * clears the class cache
     */
    public static synchronized void reload(){
        // The cache is static, so this clears the entries of every instance; classes stay defined
        // in their loaders.
        synchronized (LOCK_CLASSLOADER){
            if(gsCache != null) gsCache.clear();
        }
    }

    /**
     * returns the amount of cached classes
     */
    public int size(){
        int iSize;
        synchronized (LOCK_CLASSLOADER){
            // Counts classes cached by all instances, not only this one.
            iSize = gsCache.size();
        }
        return iSize;
    }

    /**
     * method to get cached classes
     */
    protected Class getClass(String classname){
        Class classProc;
        synchronized (LOCK_CLASSLOADER){
            classProc = (Class)gsCache.get(Arrays.asList(this, classname)); // each loader its own classes
        }
        return classProc;
    }

    /**
     * method to put a class in the cache
     */
    protected void putClass(String classname, Class cls){
        synchronized (LOCK_CLASSLOADER){
            gsCache.put(Arrays.asList(this, classname),cls);
        }
    }

}
