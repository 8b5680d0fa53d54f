/*
 * JUnit tests that run the same sequence of create, repeat create, insert and read against the
 * Cassandra DAO and the HBase client, each needing a running store. The name is built from the
 * current time per test instance, so repeated runs use fresh tables.
 */
import static org.junit.Assert.*;

import cn.elnerel.service4all.cassandra.dao.CassandraDAO;
import cn.elnerel.service4all.cassandra.model.TestObject;
import cn.elnerel.service4all.data.hbase.HbaseClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BackEndTest {
	private final String name = "t" + System.currentTimeMillis();

	/**
	 * Numbering starts at 1, so n=2 gives key1/value1 and key2/value2, and key0 never exists.
	 */
	private static List<TestObject> objects(int n) {
		List<TestObject> objs = new ArrayList<TestObject>();
		for(int i = 1; i <= n; i++) {
			TestObject obj = new TestObject();
			obj.setKey("key" + i);
			obj.setValue("value" + i);
			objs.add(obj);
		}
		return objs;
	}

	@Test
	public void cassandraDAO() {
		CassandraDAO dao = new CassandraDAO();
		assertEquals(0, dao.createColumnFamily(name));
		assertEquals(-3, dao.createColumnFamily(name));
		assertEquals(0, dao.insertData(name, objects(10001)));
		// Reads back the last two of the 10001 rows.
		assertEquals("value10000", dao.queryData(name, "key10000").getValue());
		assertEquals("value10001", dao.queryData(name, "key10001").getValue());
		assertNull(dao.queryData(name, "key0"));
	}

	@Test
	public void hbaseClient() {
		HbaseClient client = new HbaseClient();
		assertEquals(0, client.createTable(name, Arrays.asList("cf")));
		assertEquals(-3, client.createTable(name, Arrays.asList("cf")));
		assertEquals(0, client.insertData(name, "cf", objects(2)));
		assertEquals("value1", client.getData(name, "cf", "key1").getValue());
		assertEquals("value2", client.getData(name, "cf", "key2").getValue());
		assertNull(client.getData(name, "cf", "key0"));
	}
}
