// Stand-in for the Bukkit API (org.bukkit.configuration.file.FileConfiguration): the top-level keys of a
// YAML file, falling back on the defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values, defaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		this.defaults = load(defaults);
		this.values = file.exists() ? load(new FileInputStream(file)) : new HashMap<String, Object>();
	}

	private static Map<String, Object> load(InputStream in) throws IOException {
		try {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new HashMap<String, Object>() : map;
		} finally {
			in.close();
		}
	}

	private Object get(String path) {
		// Only top-level keys are looked up here, so a dotted path such as "a.b" is not followed
		// into nested sections in this stub, unlike Bukkit, which walks the dots.
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object values = get(path);
		if (values instanceof List) {
			for (Object value : (List<?>) values) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}
}
