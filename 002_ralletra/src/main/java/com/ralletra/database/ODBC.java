package com.ralletra.database;

import com.ralletra.exception.DatabaseException;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Implementation for ODBC Database
 * The used ODBC drivers are "sun.jdbc.odbc.JdbcOdbcDriver"
 */
public class ODBC extends DatabaseAbstract implements DatabaseInterface
{
  /**
   * Shared by all ODBC objects. It is set only after the driver class was loaded, so a failed load
   * is tried again on the next connect.
   */
  private static boolean gsInit = false ;

  /**
   * Connect to the database
   * @param aDSN String
   * @param aUser String
   * @param aPassword String
   * @return Connection Database connection
   * @throws DatabaseException
   */
  synchronized public Connection connect
  ( String aDSN, String aUser, String aPassword )
    throws DatabaseException
  {
    // Only try to initialize the Driver once
    if ( gsInit == false )
    {
      try
      {
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
        gsInit = true ;
      }
      catch ( ClassNotFoundException	e )
      {
        throw new DatabaseException( "ODBC.connect: Unable to find database driver\n" + e ) ;
      }
    }

    Connection  conn = null ;

    // A data source name "sales" gives "jdbc:odbc:sales".
    try
    {
      // Try to connect to the database
      conn = DriverManager.getConnection( "jdbc:odbc:" + aDSN, aUser, aPassword ) ;
      setConnection( conn ) ;
    }
    catch ( Exception e )
    {
      throw new DatabaseException( "ODBC.connect: Unable to init database\n" + e ) ;
    }

    gConnection = conn ;
    return( conn ) ;
  }

  public synchronized Connection connect()
    throws DatabaseException
  {
    // The configured name is used as the data source name.
    return connect( gName, gUser, gPassword ) ;
  }

  /**
   * Host and port are ignored; only name, user and password reach the driver.
   */
  public Connection connect ( String aHost, String aPort, String aName, String aUser, String aPassword )
    throws DatabaseException
  {
    return connect( aName, aUser, aPassword ) ;
  }
}
