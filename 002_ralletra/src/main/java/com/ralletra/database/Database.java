package com.ralletra.database;

import com.ralletra.exception.DatabaseException;
import com.ralletra.exception.ParameterException;
import com.ralletra.exception.SystemException;
import com.ralletra.xml.XML;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Implementation of the DatabaseInterface
 * The parameters are loaded according to the "type" property from the
 * configuration XML.
 * The supported databases are:
 *
 *  MySQL
 *  Oracle
 *  PostgreSQL
 *  ODBC
 *
 * This approach makes the developer independent from a specialized implementation
 * and still get the benefits from the specializing like the speed in using
 * the PostgreSQL or the compatibility by using an ODBC implementation
 */
public class Database implements DatabaseInterface
{
  /**
   * Root element of the configuration XML. "type" is read as its attribute, and the other settings
   * come from its child elements Name, Table, Host, Port, User and Password.
   */
  private final static String DATABASE = "Database";

  // The abstract database
  private DatabaseInterface  gDatabase ;

  // The class we are using as database
  private Class              gDBClass ;

  private  String            gType ;
  private  String            gTable ;
  private  String            gName ;
  private  String            gHost ;
  private  String            gPort ;
  private  String            gUser ;
  private  String            gPassword ;

  /**
   * Class contructor
   * @param aConfig Configuration XML
   * @throws SystemException
   */
  public Database
  ( XML aConfig )
    throws SystemException
  {
    // A null configuration is rejected here, so init can read from it without checks.
    if ( aConfig == null ) {throw new SystemException( "Database: Unable to read ConfigFile\n" ) ;}
    init( aConfig ) ;
  }

  /**
   * Class contructor
   * @param aConfigFile Configuration File
   * @throws SystemException
   */
  public Database
  ( File aConfigFile )
    throws SystemException
  {
    if ( ( aConfigFile == null ) || ( ! aConfigFile.canRead() ) ) {throw new SystemException( "Database: Unable to read ConfigFile\n" ) ;}
    init( new XML( aConfigFile ) ) ;
  }

  /**
   * Class contructor
   */
  protected Database ()
  {
  }

  /**
   * Initializer
   * @param aConfig Configuration-XML
   * @throws SystemException
   */
  synchronized private void init
  ( XML aConfig )
    throws SystemException
  {
    // Only type and name are required. Table, host, port, user and password may be missing and
    // then stay null. Host, port, user and password are passed on untrimmed.
    gType     = aConfig.getAttribute( DATABASE, "type" ) ;
    gName     = aConfig.get( DATABASE + "/Name" ) ;
    gTable    = aConfig.get( DATABASE + "/Table" ) ;
    gHost     = aConfig.get( DATABASE + "/Host" ) ;
    gPort     = aConfig.get( DATABASE + "/Port" ) ;
    gUser     = aConfig.get( DATABASE + "/User" ) ;
    gPassword = aConfig.get( DATABASE + "/Password" ) ;

    // Check if everything is provided
    if ( ( gType == null ) || ( gName == null ) ) {throw new DatabaseException( "Database.init: Unsupported type \"gType\"" ) ;}

    // Process the parameter
    gType      = gType.trim().toLowerCase() ;
    gName      = gName.trim() ;
    // Table is optional and is only trimmed when present.
    if ( gTable != null ) {gTable = gTable.trim() ;}

    // Get the class based on the type
    gDBClass   = MySQL.class ;
    // The lowercased type is matched by substring in this order, and the first hit wins. "MySQL 5"
    // selects MySQL, "PostgreSQL" matches "post", and a type containing both "mysql" and "odbc"
    // selects MySQL.
    if ( gType.indexOf( "mysql" ) != -1 ) {gDBClass = MySQL.class ;}
    else
    {
      // Check if PostgreSQL
      if ( gType.indexOf( "post" ) != -1 ) {gDBClass = PostgreSQL.class ;}
      else
      {
        // Check if Oracle
        if ( gType.indexOf( "oracle" ) != -1 ) {gDBClass = Oracle.class ;}
        else
        {
          // Check if ODBC
          if ( gType.indexOf( "odbc" ) != -1 ) {gDBClass = ODBC.class ;}
          else
          {
            // Type is not supported
            throw new ParameterException( "Database.init: Unsupported type \"gType\"" ) ;
          }
        }
      }
    }

    // Must run last, since getDatabase reads gDBClass and the settings set above.
    gDatabase = getDatabase() ;
  }

  /**
   * Return the database type
   * @return Database type
   */
  public String getType ()
  {
    return gType ;
  }

  /**
   * Return the table to use
   * @return table
   */
  public String getTable()
  {
    return gTable ;
  }

  /**
   * The calls below all go to the instance built in init. The setters change only that instance,
   * not the configured values kept here, so copy and getDatabase still use the configuration.
   */
  public Connection connect()
    throws DatabaseException
  {
    return ( gDatabase.connect() ) ;
  }

  public Connection connect
  ( String aHost, String aPort, String aName, String aUser, String aPassword )
    throws DatabaseException
  {
    return ( gDatabase.connect( aHost, aPort, aName, aUser, aPassword ) ) ;
  }

  public void setConnection ( Connection aConn )
  {
    gDatabase.setConnection( aConn ) ;
  }

  public Connection getConnection ()
  {
    return ( gDatabase.getConnection() ) ;
  }

  public void closeConnection ()
    throws DatabaseException
  {
    gDatabase.closeConnection() ;
  }


  public Statement setStatement ( String aQuery )
    throws DatabaseException
  {
    return ( gDatabase.setStatement( aQuery ) ) ;
  }

  public Statement getStatement ()
  {
    return ( gDatabase.getStatement() ) ;
  }

  public PreparedStatement setPreparedStatement ( String aQuery )
    throws DatabaseException
  {
    return ( gDatabase.setPreparedStatement( aQuery ) ) ;
  }

  public PreparedStatement getPreparedStatement ()
  {
    return ( gDatabase.getPreparedStatement() ) ;
  }

  public void closeStatement ()
    throws DatabaseException
  {
    gDatabase.closeStatement() ;
  }


  public String getQuery ()
  {
    return ( gDatabase.getQuery() ) ;
  }


  public ResultSet getResultSet ()
  {
    return ( gDatabase.getResultSet() ) ;
  }

  public void closeResultSet ()
    throws DatabaseException
  {
    gDatabase.closeResultSet() ;
  }


  public ResultSet execute ()
    throws DatabaseException
  {
    return ( gDatabase.execute() ) ;
  }

  public ResultSet execute ( String aStatement )
    throws DatabaseException
  {
    return ( gDatabase.execute( aStatement ) ) ;
  }

  public void close ()
    throws DatabaseException
  {
    gDatabase.close() ;
  }


  public void setName ( String aName )
  {
    gDatabase.setName( aName ) ;
  }

  public String getName ()
  {
    return ( gDatabase.getName() ) ;
  }

  public void setHost ( String aHost )
  {
    gDatabase.setHost( aHost ) ;
  }

  public String getHost ()
  {
    return ( gDatabase.getHost() ) ;
  }

  public void setPort ( String aPort )
  {
    gDatabase.setPort( aPort ) ;
  }

  public String getPort ()
  {
    return ( gDatabase.getPort() ) ;
  }

  public void setUser ( String aUser )
  {
    gDatabase.setUser( aUser ) ;
  }

  public String getUser ()
  {
    return ( gDatabase.getUser() ) ;
  }

  public void setPassword ( String aPassword )
  {
    gDatabase.setPassword( aPassword ) ;
  }

  public String getPassword ()
  {
    return ( gDatabase.getPassword() ) ;
  }

  /**
   * Return a "real" Database instance according to the configured type
   * @return Database instance
   * @throws DatabaseException
   */
  public DatabaseInterface getDatabase
    ()
    throws DatabaseException
  {
    // Each call builds a new, unconnected instance; it is not the one held in gDatabase.
    DatabaseInterface o = null ;
    try
    {
      // Needs a public no-argument constructor. Any failure here or in the setters comes out as a
      // DatabaseException. A null host becomes "localhost" through setHost.
      o = (DatabaseInterface)gDBClass.newInstance() ;

      o.setName( gName ) ;
      o.setHost( gHost ) ;
      o.setPort( gPort ) ;
      o.setUser( gUser ) ;
      o.setPassword( gPassword ) ;
    }
    catch ( Exception e )
    {
      // Something went wrong
      throw new DatabaseException( "Database.getDatabase: Unable to get instance of the database\n" + e ) ;
    }

    return o ;
  }

  /**
   * Builds a new, unconnected instance from the configured values. Changes made through this
   * object's setters are not carried over.
   */
  public DatabaseInterface copy() throws DatabaseException
  {
    DatabaseInterface o = null ;
    try
    {
      o = ( DatabaseInterface )gDBClass.newInstance() ;
    }
    catch ( Exception e )
    {
      throw new DatabaseException( "DatabaseAbstarct.copy: Unable to copy Object\n" + e ) ;
    }

    o.setHost( gHost ) ;
    o.setName( gName ) ;
    o.setPassword( gPassword ) ;
    o.setPort( gPort ) ;
    o.setUser( gUser ) ;

    return o ;
  }

  /**
   * Unlike copy, the inner object comes from gDatabase.copy, so it takes the current settings,
   * including those changed through the setters.
   */
  public Database copyDatabase()
    throws DatabaseException
  {
    // The protected constructor skips init, so every field is filled in below by hand.
    Database d = new Database() ;

    d.gDatabase = gDatabase.copy() ; // its own connection, statement and result set
    d.gDBClass = gDBClass ;
    d.gHost = gHost ;
    d.gName = gName ;
    d.gPassword = gPassword ;
    d.gPort = gPort ;
    d.gTable = gTable ;
    d.gType = gType ;
    d.gUser = gUser ;

    return d ;
  }
}
