/*
 * Checks that preInit writes default settings to the config file on the first run and reads an
 * edited level maximum on a later preInit. The rule gives each test an empty folder, so the first
 * preInit finds no file. setLevelMax loads the written file with Properties, changes one key and
 * stores it back before the next preInit. The maximum is read back from the tooltip of the full
 * sphere in the creative tab.
 */
package ralnotix.energysphere;

import static org.junit.Assert.assertEquals;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.ItemStack;

public class ConfigTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private File file() {
		return new File(dir.getRoot(), "EnergySphere.cfg");
	}

	// preInit with the config file, then the full sphere of the creative tab.
	private ItemStack fullSphere() {
		new EnergySphere().preInit(new FMLPreInitializationEvent(file()));
		List<ItemStack> tab = new ArrayList<>();
		EnergySphere.EnergySphere.getSubItems(0, null, tab);
		// Index 4 is the last of the five spheres the tab holds, the one EnergySphereTest expects
		// at the maximum level.
		return tab.get(4);
	}

	private String tooltip(ItemStack sphere) {
		List<String> tooltip = new ArrayList<>();
		EnergySphere.EnergySphere.addInformation(sphere, null, tooltip, false);
		return tooltip.get(0);
	}

	private Properties settings() throws IOException {
		Properties settings = new Properties();
		try (Reader in = new FileReader(file())) {
			settings.load(in);
		}
		return settings;
	}

	private void setLevelMax(String max) throws IOException {
		Properties settings = settings();
		settings.setProperty("item.EnergySphere_LevelMax", max);
		try (Writer out = new FileWriter(file())) {
			settings.store(out, null);
		}
	}

	@Test
	public void firstRunWritesDefaultsAndAnEditedMaximumIsRead() throws IOException {
		ItemStack before = fullSphere();
		assertEquals("Level 50", tooltip(before));
		Properties settings = settings();
		assertEquals("5000", settings.getProperty("item.EnergySphere_ItemID"));
		assertEquals("50", settings.getProperty("item.EnergySphere_LevelMax"));

		setLevelMax("20");
		assertEquals("Level 20", tooltip(fullSphere()));
		// A sphere charged above the lowered maximum reads as full.
		assertEquals("Level 20", tooltip(before));
	}

	@Test
	public void maximumIsCappedBelowTheShortLimit() throws IOException {
		// The first preInit creates the file; without it, settings() would fail with
		// FileNotFoundException.
		fullSphere();
		setLevelMax("40000");
		assertEquals("Level 32766", tooltip(fullSphere()));
	}
}
