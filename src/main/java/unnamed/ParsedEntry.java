/*
 * Immutable record of a name, index, label and raw Set of tags.
 */
package unnamed;

import java.util.Set;

public final class ParsedEntry
{
	public final String name;
	public final int index;
	public final String label;
	public final Set tags;

	public ParsedEntry(String name, int index, String label, Set tags)
	{
		this.index = index;
		this.name = name;
		this.label = label;
		this.tags = tags;
	}
}
