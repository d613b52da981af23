package com.ralletra.database;

import com.ralletra.exception.DatabaseException;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Implementation for Oracle Database
 * The used JDBC drivers are "oracle.jdbc.driver.OracleDriver"
 */
public class Oracle extends DatabaseAbstract implements DatabaseInterface
{
  /**
   * Shared by all Oracle objects. It is set only after the driver loaded, so a failed load is
   * retried on the next connect.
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
  public synchronized Connection connect
  ( String aHost, String aPort, String aName, String aUser, String aPassword )
    throws DatabaseException
  {
    // Only try to initialize the Driver once
    if ( gsInit == false )
    {
      try
      {
        Class.forName( "oracle.jdbc.driver.OracleDriver" ) ;
        gsInit = true ;
      }
      catch ( ClassNotFoundException e )
      {
        throw new DatabaseException( "Oracle.connect: Unable to find database driver\n" + e ) ;
      }
    }

    Connection  conn = null ;

    // Host "db1", port "1521" and name "ORCL" give "jdbc:oracle:thin:@db1:1521:ORCL"; the name
    // follows a colon, not a slash.
    try
    {
      // Try to connect to the database
      conn = DriverManager.getConnection( "jdbc:oracle:thin:@" + aHost + ":" + aPort + ":" + aName, aUser, aPassword ) ;
      setConnection( conn ) ;
    }
    catch ( Exception e )
    {
      throw new DatabaseException( "Oracle.connect: Unable to init database\n" + e ) ;
    }

    gConnection = conn ;
    return ( conn ) ;
  }

  public synchronized Connection connect()
    throws DatabaseException
  {
    // A missing or empty port falls back to the Oracle default 1521.
    String port = gPort ;
    if ( ( port == null ) || ( port.equals( "" ) ) )
    {
      port = "1521" ;
    }

    return connect( gHost, port, gName, gUser, gPassword ) ;
  }
}
