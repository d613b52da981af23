/*
 * Runs the Database wrapper and the MySQL and PostgreSQL driver classes against live servers found
 * through RALLETRA_ environment variables; without those variables each test is skipped instead of
 * failed. The first test follows a statement through set, execute, reading and closing its result
 * set, then checks a copy and close. The second connects with the driver classes alone, makes a
 * query fail on a copy, and checks that reconnecting under a missing database name fails.
 */
package com.ralletra.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.ralletra.exception.DatabaseException;

/**
 * Against the servers that .ci/databases starts; it exports where they are.
 */
class DatabaseTest {

	/**
	 * JUnit gives each test invocation a new directory, so each parameter writes its own
	 * config.xml.
	 */
	@TempDir
	Path dir;

	static String env(String name) {
		String value = System.getenv("RALLETRA_" + name);
		// assumeTrue ends the test as skipped, not failed, when the variable is missing.
		assumeTrue(value != null, "no database server: source .ci/databases first");
		return value;
	}

	Database database(String type) throws Exception {
		// Writes one Database element of the given type. The port variable comes from the type in
		// upper case, so PostgreSQL reads RALLETRA_POSTGRESQL_PORT. Values go in unescaped, so
		// they must not contain XML markup.
		Path config = Files.writeString(dir.resolve("config.xml"), "<config><Database type='" + type + "'>"
				+ "<Name>" + env("DB_NAME") + "</Name><Table>items</Table><Host>" + env("DB_HOST") + "</Host>"
				+ "<Port>" + env(type.toUpperCase() + "_PORT") + "</Port><User>" + env("DB_USER") + "</User>"
				+ "<Password>" + env("DB_PASSWORD") + "</Password></Database></config>");
		return new Database(config.toFile());
	}

	@ParameterizedTest
	@ValueSource(strings = { "PostgreSQL", "MySQL" })
	void createInsertSelectUpdateAndClose(String type) throws Exception {
		Database db = database(type);
		// getType is expected to give the type attribute in lower case.
		assertEquals(type.toLowerCase(), db.getType());
		assertEquals("items", db.getTable());
		// Dropping the table first lets the test run again against a server that still has the
		// table.
		db.execute("DROP TABLE IF EXISTS items");
		db.setStatement("CREATE TABLE items (id INT PRIMARY KEY, name VARCHAR(20))");
		db.execute();
		db.setStatement("INSERT INTO items VALUES (1, 'one')");
		db.execute();
		db.setStatement("INSERT INTO items VALUES (2, 'two')");
		// A statement that yields no result set makes execute return null.
		assertNull(db.execute());

		db.setStatement("SELECT name FROM items ORDER BY id");
		ResultSet all = db.execute();
		// The wrapper keeps the last result set: getResultSet returns it until closeResultSet both
		// closes it and clears it to null.
		assertSame(all, db.getResultSet());
		assertTrue(all.next() && all.getString(1).equals("one") && all.next() && all.getString(1).equals("two"));
		db.closeResultSet();
		assertNull(db.getResultSet());
		assertTrue(all.isClosed());

		// The prepared statement is returned so its parameter can be bound before the
		// argument-less execute runs it.
		PreparedStatement byId = db.setPreparedStatement("SELECT name FROM items WHERE id = ?");
		byId.setInt(1, 2);
		ResultSet two = db.execute();
		assertTrue(two.next());
		assertEquals("two", two.getString(1));

		db.setStatement("UPDATE items SET name = 'uno' WHERE id = 1"); // not the prepared SELECT again
		db.execute();
		ResultSet one = db.execute("SELECT name FROM items WHERE id = 1");
		assertTrue(one.next());
		assertEquals("uno", one.getString(1));

		// Closing the copy must leave this wrapper's connection open.
		db.copyDatabase().close(); // the copy has a connection of its own
		assertFalse(db.getConnection().isClosed());
		db.close();
		// close is expected to clear the connection to null.
		assertNull(db.getConnection());
	}

	@ParameterizedTest
	@ValueSource(strings = { "PostgreSQL", "MySQL" })
	void driverClassesConnectDirectly(String type) throws Exception {
		// connect is never called before execute, so execute is expected to open the connection
		// from the setters' values.
		DatabaseInterface db = type.equals("MySQL") ? new MySQL() : new PostgreSQL();
		db.setHost(env("DB_HOST"));
		db.setPort(env(type.toUpperCase() + "_PORT"));
		db.setName(env("DB_NAME"));
		db.setUser(env("DB_USER"));
		db.setPassword(env("DB_PASSWORD"));
		ResultSet sum = db.execute("SELECT 20 + 22");
		assertTrue(sum.next());
		assertEquals(42, sum.getInt(1));
		assertFalse(db.getConnection().isClosed());

		DatabaseInterface copy = db.copy();
		// A query error on the copy must come out as DatabaseException.
		assertThrows(DatabaseException.class, () -> copy.execute("SELECT * FROM no_such_table"));
		copy.close();
		// The name changes after the connection exists; after close, connect must use the new name
		// and fail.
		db.setName("no_such_database");
		db.close();
		assertThrows(DatabaseException.class, db::connect);
	}
}
