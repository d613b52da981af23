package com.ralletra.database;

import com.ralletra.exception.DatabaseException;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Implementation for MySQL Database
 * The used JDBC drivers are "org.gjt.mm.mysql.Driver"
 */
public class MySQL extends DatabaseAbstract implements DatabaseInterface
{
  /**
   * Shared by all MySQL objects. It is set only after the driver class was loaded, so a failed
   * load is tried again on the next connect.
   */
  private static boolean gsInit = false ;

  /**
   * Connect to the database
   * @param aHost String
   * @param aPort String
   * @param aName String
   * @param aUser String
   * @param aPassword String
   * @return Connection Database connection
   * @throws DatabaseException
   */
  synchronized public Connection connect
  ( String aHost, String aPort, String aName, String aUser, String aPassword )
    throws DatabaseException
  {

    // Only try to initialize the Driver once
    if ( gsInit == false )
    {
      try
      {
        Class.forName( "org.gjt.mm.mysql.Driver" ) ;
        gsInit = true ;
      }
      catch ( ClassNotFoundException e )
      {
        throw new DatabaseException( "MySQL.connect: Unable to find database driver\n" + e ) ;
      }
    }

    Connection  conn = null ;

    try
    {
      // Try to connect to the database
      conn = DriverManager.getConnection( "jdbc:mysql://" + aHost + ":" + aPort + "/" + aName, aUser, aPassword ) ;
      setConnection( conn ) ;
    }
    catch ( Exception e )
    {
      throw new DatabaseException( "MySQL.connect: Unable to init database\n" + e ) ;
    }

    gConnection = conn ;
    return ( conn ) ;
  }

  public synchronized Connection connect()
    throws DatabaseException
  {
    // A missing or empty port falls back to the MySQL default 3306.
    String port = gPort ;
    if ( ( port == null ) || ( port.equals( "" ) ) )
    {
      port = "3306" ;
    }

    return connect( gHost, port, gName, gUser, gPassword ) ;
  }
}
