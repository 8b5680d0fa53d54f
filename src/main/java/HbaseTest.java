/*
 * Runs one round trip through the client: creates table1 with family testcf, writes one key/value
 * object there, reads it back by its key and prints both.
 */
import cn.elnerel.service4all.data.hbase.HbaseClient;
import cn.elnerel.service4all.cassandra.model.TestObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HbaseTest {
  
  public static void main(String[] args) {
    HbaseClient client = new HbaseClient();
    List<String> cfs = Arrays.asList("testcf");
    
    client.createTable("table1", cfs);
    
    TestObject obj = new TestObject();
    obj.setKey("key1");
    obj.setValue("value1");
    
    List<TestObject> objs = new ArrayList<TestObject>();
    objs.add(obj);
    client.insertData("table1", "testcf", objs);
    
    // Table, family and key match the insert, so a faithful read prints key1-value1.
    TestObject obj1 = client.getData("table1", "testcf", "key1");
    System.out.println(obj1.getKey() + "-" + obj1.getValue());
  }
  
}
