package com.ralletra.database;

import com.ralletra.exception.DatabaseException;
import com.ralletra.exception.ParameterException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Abstract Database Class
 */
public abstract class DatabaseAbstract implements DatabaseInterface
{
  /**
   * Protected because the subclasses assign it in connect.
   */
  protected Connection        gConnection ;
  private   Statement         gStatement ;
  private   String            gQuery ;
  private   PreparedStatement gPreparedStatement ;
  private   ResultSet         gResultSet ;
  protected   String          gName ;
  protected   String          gHost ;
  protected   String          gPort ;
  protected   String          gUser ;
  protected   String          gPassword ;

  /**
   * Class contructor
   */
  public DatabaseAbstract()
  {
    gConnection         = null ;
    gStatement          = null ;
    gPreparedStatement  = null ;
    gQuery              = null ;
    gResultSet          = null ;
    gName               = null ;


    // The host defaults to "localhost"; setHost(null) restores it.
    gHost               = LOCALHOST ;
    gPort               = null ;
    gUser               = null ;
    gPassword           = null ;
  }

  /**
   * Class contructor
   * @param aConn Connection
   * @throws DatabaseException
   */
  public DatabaseAbstract
  ( Connection	aConn )
    throws DatabaseException
  {
    // Sets all defaults before the connection is stored.
    this() ;

    setConnection( aConn ) ;
  }

  /**
   * Clean-up
   * @throws Throwable
   */
  protected void finalize()
    throws Throwable
  {
    // Releases result set, statement and connection when the object is collected. The JVM ignores
    // exceptions thrown from finalize.
    super.finalize();
    close() ;
  }

  /**
   * Set the Connection of the database
   * @param aValue Connection
   */
  public void setConnection
  ( Connection	aValue )
  {
    // Replaces the reference without closing a connection held before.
    gConnection	= aValue ;
  }

  /**
   * Return the database connection
   */
  public Connection getConnection()
  {
    return ( gConnection ) ;
  }

  /**
   * Close the database connection
   */
  public void closeConnection()
    throws DatabaseException
  {
    // Check if a connection is set
    if ( gConnection != null )
    {
      try
      {
        // Close connection
        gConnection.close() ;
      }
      catch ( SQLException e )
      {
        throw new DatabaseException( "DatabaseAbstract.closeConnection: Unable to close the database connection\n" + e ) ;
      }
      finally
      {
        // Cleared even when closing fails, so a later call does nothing and the next statement
        // opens a new connection.
        gConnection = null ;
      }
    }
  }

  /**
   * Set the statement to process
   * @param aValue Statement
   * @throws DatabaseException
   */
  public Statement setStatement
  ( String	aValue )
    throws DatabaseException
  {
    if ( com.ralletra.string.String.isEmpty( aValue ) == true ) {throw new ParameterException( "DatabaseAbstract.setStatement: Invalid statement" ) ;}

    // Save query
    gQuery = aValue ;

    // The query is stored before anything can fail, so getQuery returns it even if the statement
    // could not be created. closeStatement drops both kinds of statement, so afterwards only the
    // new one is set. Its result sets can be moved through in both directions but not updated.
    try
    {
      // Close current statements (if any)
      closeStatement() ;

      // Check if connection exists and is open
      if ( ( gConnection == null ) || ( gConnection.isClosed() ) )
      {
        // Connection not open, open connection
        connect() ;
      }

      // Create the statement
      gStatement = gConnection.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY ) ;
    }
    catch ( SQLException e )
    {
      throw new DatabaseException( "DatabaseAbstract.getStatement: Error while creating the statement\n" + e ) ;
    }

    return ( gStatement ) ;
  }

  /**
   * Return the query statement
   * @return Statement Statement
   */
  public Statement getStatement()
  {
    return ( gStatement ) ;
  }

  /**
   * Set the statement to process
   * @param aValue Statement
   * @throws DatabaseException
   */
  public PreparedStatement setPreparedStatement
  ( String	aValue )
    throws DatabaseException
  {
    if ( com.ralletra.string.String.isEmpty( aValue ) == true ) {throw new ParameterException( "DatabaseAbstract.setStatement: Invalid statement" ) ;}

    // Save query
    gQuery	= aValue ;

    // Same order as setStatement. Here the SQL is fixed when the statement is prepared, and
    // execute runs it without passing gQuery again.
    try
    {
      // Close current statements (if any)
      closeStatement() ;

      // Check if connection exists and is open
      if ( ( gConnection == null ) || ( gConnection.isClosed() ) )
      {
        // Connection not open, open connection
        connect() ;
      }

      // Create the statement
      gPreparedStatement = gConnection.prepareStatement( aValue, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY ) ;
    }
    catch ( SQLException e )
    {
      throw new DatabaseException( "DatabaseAbstract.getStatement: Error while creating the statement\n" + e ) ;
    }

    return ( gPreparedStatement ) ;
  }

  /**
   * Return the prepared statement
   * @return PreparedStatement Statement
   */
  public PreparedStatement getPreparedStatement()
  {
    return ( gPreparedStatement ) ;
  }

  /**
   * Close the statement
   */
  public void closeStatement()
    throws DatabaseException
  {
    // Check if statement is set
    if ( gPreparedStatement != null )
    {
      // Statement is set, try to close
      try
      {
        // Close the statement
        gPreparedStatement.close() ;
      }
      catch ( SQLException e )
      {
        throw new DatabaseException( "DatabaseAbstract.closeStatement: Unable to close the \"PreparedStatement\"\n" + e ) ;
      }
      finally
      {
        // The reference is dropped even if close failed; the exception then leaves the plain
        // statement open and still set.
        gPreparedStatement	= null ;
      }
    }

    // Check if statement is set
    if ( gStatement != null )
    {
      // Statement is set, try to close
      try
      {
        // Close the statement
        gStatement.close() ;
        gStatement = null ;
      }
      catch ( SQLException e )
      {
        throw new DatabaseException( "DatabaseAbstract.closeStatement: Unable to close the \"Statement\"\n" + e ) ;
      }
      finally
      {
        gStatement	= null ;
      }
    }
  }

  /**
   * Return the query statement
   * @return String Statement
   */
  public String getQuery()
  {
    return ( gQuery ) ;
  }

  /**
   * Return the result set
   * @return ResultSet ResultSet
   */
  public ResultSet getResultSet()
  {
    return ( gResultSet ) ;
  }

  /**
   * Close the "ResultSet"
   * @throws DatabaseException
   */
  public void closeResultSet()

    throws DatabaseException
  {
    // Check if result set is set
    if ( gResultSet != null )
    {
      try
      {
        // Close the "ResultSet"
        gResultSet.close() ;
      }
      catch ( SQLException e )
      {
        throw new DatabaseException( "DatabaseAbstract.closeResultSet: Unable to close the \"ResultSet\"\n" + e ) ;
      }
      finally
      {
        // Reset the ResultSet
        gResultSet	= null ;
      }
    }
  }

  /**
   * Simply execute the statement
   * @return ResultSet Result set
   * @throws DatabaseException
   */
  public ResultSet execute()
    throws DatabaseException
  {
    // Check if the parameter is empty
    if ( com.ralletra.string.String.isEmpty( gQuery ) ) {throw new ParameterException( "No valid statement set" ) ;}

    // The kind of statement is decided by its first non-blank character. S or W (e.g. "select", "
    // WITH t AS ...", also "show ...") returns a result set kept in gResultSet; anything else runs
    // as an update, and the method returns null.
    try
    {
      // Close outstanding resultset (if any)
      closeResultSet() ;

      // Check if returning (SELECT, WITH) or executing statement
      char first = gQuery.trim().charAt( 0 ) ;
      if ( ( first == 'S' ) || ( first == 's' ) || ( first == 'W' ) || ( first == 'w' ) )
      {
        // Return result set if this is a "SELECT" query

        if ( gPreparedStatement != null )
        {
          // A prepared statement takes precedence over a plain one, though after setStatement or
          // setPreparedStatement only one of them is set.
          return ( gResultSet = gPreparedStatement.executeQuery() ) ;
        }

        if ( gStatement != null )
        {
          return ( gResultSet = gStatement.executeQuery( gQuery ) ) ;
        }
        throw new ParameterException( "DatabaseAbstract.execute: No Statement defined" ) ;
      }

      // This is a UPDATE, INSERT, DELETE so just execute the query
      if ( gPreparedStatement != null )
      {
        // Execute the query
        gPreparedStatement.executeUpdate() ;
      }
      else
      {
        if ( gStatement != null )
        {
          // Execute the query
          gStatement.executeUpdate( gQuery ) ;
        }
        else
        {
          throw new ParameterException( "DatabaseAbstract.execute: No Statement defined" ) ;
        }
      }

    }
    catch ( Exception e )
    {
      // Everything thrown above, including the ParameterException for a missing statement, reaches
      // the caller as a DatabaseException.
      throw new DatabaseException( "DatabaseAbstract.execute: Invalid Statement\n" + e ) ;
    }

    // Return NULL, if no result set available
    return ( null ) ;
  }

  /**
   * Execute the provided statement
   * @param aStatement String
   * @return ResultSet
   */
  public ResultSet execute
  ( String aStatement )
    throws DatabaseException
  {
    // Always uses a prepared statement with no parameters bound, so the text must not contain
    // placeholders.
    setPreparedStatement( aStatement ) ;
    return execute() ;
  }

  /**
   * Close the statement and the connection to the database
   * @throws DatabaseException
   */
  public void close()
    throws DatabaseException
  {
    // The connection is closed in the finally block even when the result set or statement fail to
    // close. An exception from closeConnection there replaces the earlier one.
    try
    {
      // Close "ResultSet" and "Statement"
      closeResultSet() ;
      closeStatement() ;
    }
    catch ( Exception e )
    {
      throw new DatabaseException( "DatabaseAbstract.close: Unable to close database objects\n" + e ) ;
    }
    finally
    {
      // Close the connection to the Database
      closeConnection() ;
    }
  }

  /**
   * Set the name of the database
   * @param aValue String
   */
  public void setName
  ( String aValue )
  {
    gName = aValue ;
  }

  /**
   * Return the name of the database
   * @return String
   */
  public String getName
  ()
  {
    return ( gName ) ;
  }

  /**
   * Set the host where the database is running
   * @param aValue String
   */
  public void setHost
  ( String aValue )
  {
    if ( aValue == null )
    {
      gHost = LOCALHOST ;
    }
    else
    {
      gHost = aValue ;
    }
  }

  /**
   * Return the host where the database is running
   * @return String
   */
  public String getHost
  ()
  {
    return ( gHost ) ;
  }

  /**
   * Set the database port
   * @param aValue String
   */
  public void setPort
  ( String aValue )
  {
    gPort = aValue ;
  }

  /**
   * Return the database port
   * @return String
   */
  public String getPort
  ()
  {
    return ( gPort ) ;
  }

  /**
   * Set the user to use
   * @param aValue String
   */
  public void setUser
  ( String aValue )
  {
    gUser = aValue ;
  }

  /**
   * Return the database user
   * @return String
   */
  public String getUser
  ()
  {
    return ( gUser ) ;
  }

  /**
   * Set the database password
   * @param aValue String
   */
  public void setPassword
  ( String aValue )
  {
    gPassword = aValue ;
  }

  /**
   * Return the database password for the user
   * @return String
   */
  public String getPassword()
  {
    return ( gPassword ) ;
  }

  /**
   * Do a copy of the Object
   * @return DatabaseAbstract
   * @throws DatabaseException
   */
  public DatabaseInterface copy() throws DatabaseException
  {
    DatabaseAbstract o = null ;
    try
    {
      // Creates the runtime class, so a copy of a MySQL object is a MySQL object; it needs a
      // public no-argument constructor.
      o = ( DatabaseAbstract )getClass().newInstance() ;
    }
    catch ( Exception e )
    {
      throw new DatabaseException( "DatabaseAbstarct.copy: Unable to copy Object\n" + e ) ;
    }

    // Only the settings are copied; connection, statements, query and result set start empty. The
    // fields are set directly, so the host is copied as it is.
    o.gHost     = gHost ;
    o.gName     = gName ;
    o.gPassword = gPassword ;
    o.gPort     = gPort ;
    o.gUser     = gUser ;

    return o ;
  }
}
