// Stand-in for Bukkit's plugin description and config: a YAML resource read by dotted paths.
package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	Map<?, ?> values;
	public PluginDescriptionFile(String resource) { values = new Yaml().load(getClass().getResourceAsStream(resource)); }
	Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) value = ((Map<?, ?>)value).get(key);
		return value;
	}
	public String getString(String path) { return (String)get(path); }
	/**
	 * A missing path throws here; Bukkit's config gives 0.
	 */
	public int getInt(String path) { return (Integer)get(path); }
	public String getVersion() { return getString("version"); }
}
