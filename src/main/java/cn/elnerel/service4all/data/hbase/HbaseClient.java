/*
 * Stores TestObject pairs in HBase through one shared connection opened at construction:
 * createTable defines the table and its column families, insertData writes rows, and getData reads
 * one row back. Every method catches IOException, prints it, and signals failure through its
 * return value.
 */
package cn.elnerel.service4all.data.hbase;

import cn.elnerel.service4all.cassandra.model.TestObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.*;
import org.apache.hadoop.hbase.util.Bytes;

public class HbaseClient {
	protected Connection connection;

	/**
	 * The no-argument factory reads default HBase configuration; on failure connection stays null.
	 */
	public HbaseClient () {
		try {
			connection = ConnectionFactory.createConnection();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 on success, or -3 on IOException, which includes the table already existing, as
	 * the test's second call expects.
	 */
	public int createTable (String table, List<String> cfs) {
		TableDescriptorBuilder builder = TableDescriptorBuilder.newBuilder(TableName.valueOf(table));
		for(String cf : cfs) {
			builder.setColumnFamily(ColumnFamilyDescriptorBuilder.of(cf));
		}
		try (Admin admin = connection.getAdmin()) {
			admin.createTable(builder.build());
			return 0;
		}
		catch (IOException e) {
			e.printStackTrace();
			return -3;
		}
	}

	/**
	 * Each object becomes one Put keyed by its key, storing its value under qualifier "Value" in
	 * family cf, all sent in one batch.
	 */
	public int insertData (String table, String cf, List<TestObject> objs) {
		List<Put> puts = new ArrayList<Put>();
		for(TestObject obj : objs) {
			puts.add(new Put(Bytes.toBytes(obj.getKey())).addColumn(Bytes.toBytes(cf), Bytes.toBytes("Value"), Bytes.toBytes(obj.getValue())));
		}
		try (Table t = connection.getTable(TableName.valueOf(table))) {
			t.put(puts);
			return 0;
		}
		catch (IOException e) {
			e.printStackTrace();
			return -3;
		}
	}

	/**
	 * Returns null both for a missing row or cell and on IOException.
	 */
	public TestObject getData (String table, String cf, String key) {
		try (Table t = connection.getTable(TableName.valueOf(table))) {
			byte[] value = t.get(new Get(Bytes.toBytes(key))).getValue(Bytes.toBytes(cf), Bytes.toBytes("Value"));
			if(value == null) {
				return null;
			}
			TestObject obj = new TestObject();
			obj.setKey(key);
			obj.setValue(Bytes.toString(value));
			return obj;
		}
		catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
