/*
 * Wraps a Hector keyspace to create a column family, batch-write TestObject rows and read one row
 * back. The keyspace comes from CassandraKeyspaceFactory once per instance and is shared by all
 * three operations, which map each object's key to a row key and its value to a single column
 * named Value. A HectorException is caught and reported through the result: 0 for success and -3
 * on error from the two writers, null from the reader.
 */
package cn.elnerel.service4all.cassandra.dao;

import cn.elnerel.service4all.cassandra.model.TestObject;

import java.util.List;

import me.prettyprint.cassandra.serializers.StringSerializer;
import me.prettyprint.cassandra.service.template.ColumnFamilyResult;
import me.prettyprint.cassandra.service.template.ColumnFamilyTemplate;
import me.prettyprint.cassandra.service.template.ThriftColumnFamilyTemplate;
import me.prettyprint.hector.api.Keyspace;
import me.prettyprint.hector.api.ddl.ColumnFamilyDefinition;
import me.prettyprint.hector.api.ddl.ComparatorType;
import me.prettyprint.hector.api.exceptions.HectorException;
import me.prettyprint.hector.api.factory.HFactory;
import me.prettyprint.hector.api.mutation.Mutator;

public class CassandraDAO {
	protected Keyspace keyspace;
	protected StringSerializer serializer;
	
	public CassandraDAO () {
        keyspace = CassandraKeyspaceFactory.getKeyspace();
	    serializer = StringSerializer.get();
	}
	
	public int createColumnFamily (String cfName) {
		try {
            ColumnFamilyDefinition cfDef = HFactory.createColumnFamilyDefinition(keyspace.getKeyspaceName(), cfName);
            // Column names in this family are compared as UTF-8 strings, matching the String
            // serializer used for column names elsewhere in this class.
            cfDef.setComparatorType(ComparatorType.UTF8TYPE);
            //createColumnFamily
            CassandraKeyspaceFactory.getCluster().addColumnFamily(cfDef);
            return 0;
        }
        catch (HectorException e) {
            e.printStackTrace();
            return -3;
        }
	}
	
	public int insertData (String cf, List<TestObject> objs) {
		Mutator<String> mutator = HFactory.createMutator(keyspace, serializer);
		int i = 0;
		try {
			// flush the mutator every 10000 insertions, then once more for the remainder
			for(TestObject obj : objs) {
			    mutator.addInsertion(obj.getKey(), cf, 
			            HFactory.createStringColumn("Value", obj.getValue()));
			    i++;
				if(i%10000 == 0) {
					mutator.execute();
				}
			}
			// Example: 25000 objects execute at 10000 and 20000, then here for the last 5000; with
			// exactly 20000 this is skipped, and with an empty list no execute runs.
			if(i%10000 != 0) {
				mutator.execute();
			}
		}
		catch (HectorException e) {
            e.printStackTrace();
            return -3;
        }
		return 0;
	}
	
	public TestObject queryData(String cf, String key) {
		ColumnFamilyTemplate<String, String> template = 
			new ThriftColumnFamilyTemplate<String, String>(keyspace, cf, serializer, serializer);
		try {
			ColumnFamilyResult<String, String> res = template.queryColumns(key);
			if(!res.hasResults()) {
				return null;
			}
			TestObject obj = new TestObject();
			obj.setKey(key);
			obj.setValue(res.getString("Value"));
			return obj;
		}
		catch (HectorException e) {
            e.printStackTrace();
            return null;
        }
	}
}
