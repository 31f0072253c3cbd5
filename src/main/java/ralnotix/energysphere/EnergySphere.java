package ralnotix.energysphere;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Mod.EventHandler;
import cpw.mods.fml.common.Mod.Instance;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;

import unnamed.Block;
import unnamed.Item;
import unnamed.ItemStack;

/**
 * Mod entry point. preInit builds the item from the config, init names it and adds its recipe, and
 * postInit registers the interaction handler. Each stage relies on the item built in preInit.
 */
@Mod(
		modid = "EnergySphere",
		name = "EnergySphere",
		version = "0.7.2"
	)
@NetworkMod(
		clientSideRequired = true,
		serverSideRequired = false
	)
public class EnergySphere {
	
	//Mod instance for our benefit
	@Instance("EnergySphere")
	public static EnergySphere instance;
	
	//Item and block related things
	protected static Item EnergySphere;
	
    // Settings from config file
	private static Configuration config;
	private static final int DEFAULT_ENERGYSPHERE_ID = 5000;
	private static final short DEFAULT_ENERGYSPHERE_MAX_LEVEL = 50;

	
	@EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		
		config = new Configuration(event.getSuggestedConfigurationFile());
		// The file must be loaded before the get calls, or they return only the defaults given
		// here.
		config.load();
		
		// The item ID.
		int sphereID = config.get(  Configuration.CATEGORY_ITEM,
				"EnergySphere_ItemID",
				DEFAULT_ENERGYSPHERE_ID).getInt();
		
		// The max energy level of the sphere.
		int sphereLevelMax = config.get(Configuration.CATEGORY_ITEM, 
				"EnergySphere_LevelMax", 
				DEFAULT_ENERGYSPHERE_MAX_LEVEL).getInt();
		
		//Initialize Items
		EnergySphere = 
				new EnergySphereItem(	sphereID, //Item ID
										sphereLevelMax); // Max level.
		
		// Saving writes back any keys that were missing, so both settings appear in the file after
		// the first run.
		config.save();
	}
	
	
	@EventHandler
	public void load(FMLInitializationEvent event) {
		// This will name our items.
		ItemStack sphere = new ItemStack(EnergySphere, 1, 0);
		LanguageRegistry.addName(sphere, "Energy Sphere");
		
		// This will add the crafting recipe.
		ItemStack emerald = new ItemStack(Item.emerald);
		ItemStack glass   = new ItemStack(Block.glass);
		// The result is the empty stack built in the item's constructor, so this recipe only works
		// after preInit has run.
		GameRegistry.addRecipe(
				EnergySphereItem.EnergySphereEmpty, // The final result. 
				" g ",  // Crafting table grid.
				"geg",
				" g ",
				'e', emerald, // Associating the recipe grid with our items.
				'g', glass);
	}
	
	
	@EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// The handler compares held items against the static EnergySphere field, so it is
		// registered only after preInit has set that field.
		MinecraftForge.EVENT_BUS.register(new ForgeEventClass());
	}

}
