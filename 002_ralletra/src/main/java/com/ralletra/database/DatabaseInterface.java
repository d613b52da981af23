package com.ralletra.database;

import com.ralletra.exception.DatabaseException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Database interface
 */
public interface DatabaseInterface
{
  /**
   * Host used when none is given. As an interface field it is implicitly static and final.
   */
  final public String LOCALHOST = "localhost";

  /**
   * Set the Connection of the database
   * @param aValue Connection
   */
  public void setConnection ( Connection aValue );

  /**
   * Return the database connection
   */
  public Connection getConnection ();

  /**
   * Close the database connection
   */
  public void closeConnection ()
    throws DatabaseException;

  /**
   * Set the statement to process
   * @param aValue Statement
   * @throws DatabaseException
   */
  public Statement setStatement
  ( String	aValue )
    throws DatabaseException;

  /**
   * Return the query statement
   * @return Statement Statement
   */
  public Statement getStatement ();

  /**
   * Set the statement to process
   * @param aValue Statement
   * @return PreparedStatement Statement
   * @throws DatabaseException
   */
  public PreparedStatement setPreparedStatement
  ( String	aValue )
    throws DatabaseException ;

  /**
   * Return the prepared statement
   * @return PreparedStatement Statement
   */
  public PreparedStatement getPreparedStatement ();

  /**
   * Close the statement
   */
  public void closeStatement ()
    throws DatabaseException ;

  /**
   * Return the query statement
   * @return String Statement
   */
  public String getQuery ();

  /**
   * Return the result set
   * @return ResultSet ResultSet
   */
  public ResultSet getResultSet ();

  /**
   * Close the "ResultSet"
   * @throws DatabaseException
   */
  public void closeResultSet ()
    throws DatabaseException;


  /**
   * Opens a connection with the given settings and keeps it as the current connection. The ODBC
   * implementation uses aName as the data source name and ignores host and port.
   */
  public Connection connect
  ( String aHost, String aPort, String aName, String aUser, String aPassword )
    throws DatabaseException;

  /**
   * Opens a connection from the stored settings. MySQL, Oracle and PostgreSQL substitute their
   * default port when none is set. setStatement and setPreparedStatement call this when there is
   * no open connection.
   */
  public Connection connect()
    throws DatabaseException;


  /**
   * Simply execute the statement
   * @return ResultSet result set
   * @throws DatabaseException
   */
  public ResultSet execute()
    throws DatabaseException;

  /**
   * Execute the provided statement
   * @param aStatement String
   * @return ResultSet
   */
  public ResultSet execute ( String aStatement )
    throws DatabaseException ;

  /**
   * Close the statement and the connection to the database
   * @throws DatabaseException
   */
  public void close()
    throws DatabaseException;

  /**
   * Set the name of the database
   * @param aValue String
   */
  public void setName ( String aValue );

  /**
   * Return the name of the database
   * @return String
   */
  public String getName();

  /**
   * Set the host where the database is running
   * @param aValue String
   */
  public void setHost ( String aValue );

  /**
   * Return the host where the database is running
   * @return String
   */
  public String getHost();

  /**
   * Set the database port
   * @param aValue String
   */
  public void setPort ( String aValue );

  /**
   * Return the database port
   * @return String
   */
  public String getPort();

  /**
   * Set the user to use
   * @param aValue String
   */
  public void setUser ( String aValue );

  /**
   * Return the database user
   * @return String
   */
  public String getUser ();

  /**
   * Set the database password
   * @param aValue String
   */
  public void setPassword ( String aValue );

  /**
   * Return the database password for the user
   * @return String
   */
  public String getPassword() ;

  /**
   * Clone the object
   * @return new database object with same settings
   * @throws DatabaseException
   */
  public DatabaseInterface copy() throws DatabaseException;
}
