// Stand-in for the bot framework (no registry serves it): only the members the plugin calls.
package net.unethicalite.api.query.results;

import java.util.List;

public class QueryResults<T>
{
	protected final List<T> results;

	public QueryResults(List<T> results)
	{
		this.results = results;
	}

	public T first()
	{
		return results.isEmpty() ? null : results.get(0);
	}
}
