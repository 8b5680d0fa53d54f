/*
 * Keeps one Hector cluster handle to a local Cassandra node, created when the class loads, and
 * hands out keyspace handles for the fixed keyspace.
 */
package cn.elnerel.service4all.cassandra.dao;

import me.prettyprint.hector.api.Cluster;
import me.prettyprint.hector.api.Keyspace;
import me.prettyprint.hector.api.factory.HFactory;

public class CassandraKeyspaceFactory {
	private static final String KEYSPACE = "service4all";
	private static final Cluster cluster = HFactory.getOrCreateCluster("service4all", "localhost:9160");

	public static Cluster getCluster() {
		return cluster;
	}

	public static Keyspace getKeyspace() {
		// The keyspace is created on first use when the cluster cannot describe it.
		if (cluster.describeKeyspace(KEYSPACE) == null) {
			cluster.addKeyspace(HFactory.createKeyspaceDefinition(KEYSPACE), true);
		}
		return HFactory.createKeyspace(KEYSPACE, cluster);
	}
}
