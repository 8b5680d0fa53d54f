/*
 * Runs one round trip against Cassandra through CassandraDAO: creates the column family testcf,
 * stores a single object with key key1 and value value1, then reads key1 back and prints it as
 * key-value.
 */
import cn.elnerel.service4all.cassandra.dao.CassandraDAO;
import cn.elnerel.service4all.cassandra.model.TestObject;

import java.util.ArrayList;
import java.util.List;

public class DataTest {
	public static void main(String[] args) {
		String user = "demo_user";
		String passwd = "<PASSWORD>";
		CassandraDAO dao = new CassandraDAO();
		//create column family
		dao.createColumnFamily("testcf");
		
		//insert data
		TestObject obj = new TestObject();
		obj.setKey("key1");
		obj.setValue("value1");
		List<TestObject> objs = new ArrayList<TestObject>();
		objs.add(obj);
		dao.insertData("testcf", objs);
		
		//query data
		TestObject obj1 = dao.queryData("testcf", "key1");
		System.out.println(obj1.getKey() + "-" + obj1.getValue());
	
	}
}
