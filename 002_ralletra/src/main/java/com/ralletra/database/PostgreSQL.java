package com.ralletra.database;

import com.ralletra.exception.DatabaseException;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Implementation for PostgreSQL. The JDBC driver loaded is "org.postgresql.Driver".
 */
public class PostgreSQL extends DatabaseAbstract implements DatabaseInterface
{
  /**
   * Shared by all PostgreSQL objects. It is set only after the driver loaded, so a failed load is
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
        Class.forName( "org.postgresql.Driver" ) ;
        gsInit = true ;
      }
      catch ( ClassNotFoundException e )
      {
        throw new DatabaseException( "PostgreSQL.connect: Unable to find database driver\n" + e ) ;
      }
    }

    Connection  conn = null ;

    try
    {
      // Try to connect to the database
      conn = DriverManager.getConnection( "jdbc:postgresql://" + aHost + ":" + aPort + "/" + aName, aUser, aPassword ) ;
      setConnection( conn ) ;
    }
    catch ( Exception e )
    {
      throw new DatabaseException( "PostgreSQL.connect: Unable to init database\n" + e ) ;
    }

    gConnection = conn ;
    return ( conn ) ;
  }

  public synchronized Connection connect()
    throws DatabaseException
  {
    // A missing or empty port falls back to the PostgreSQL default 5432.
    String port = gPort ;
    if ( ( port == null ) || ( port.equals( "" ) ) )
    {
      port = "5432" ;
    }

    return connect( gHost, port, gName, gUser, gPassword ) ;
  }
}
