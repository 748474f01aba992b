// Stand-in for the Bukkit API (see README): flat YAML settings, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	public void load(Reader reader) {
		Map<?, ?> loaded = new Yaml().load(reader);
		if (loaded != null) {
			for (Map.Entry<?, ?> entry : loaded.entrySet()) {
				values.put(String.valueOf(entry.getKey()), entry.getValue());
			}
		}
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	// A key missing here takes the value of the defaults.
	public Object get(String path) {
		// Paths are looked up whole here: "a.b" finds only a top-level key with that exact name,
		// whereas Bukkit splits on dots and walks nested sections.
		Object value = values.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public Options options() {
		return new Options();
	}

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			for (Map.Entry<String, Object> entry : defaults.values.entrySet()) {
				if (!values.containsKey(entry.getKey())) {
					values.put(entry.getKey(), entry.getValue());
				}
			}
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}

	public class Options {
		// With this on, save writes the defaults' keys that this configuration lacks.
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
