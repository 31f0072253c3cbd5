// Stand-in for the host game: loads the mod as the host does, then turns each typed action into
// the calls the host would make.
package example;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event.Result;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.Action;

import ralnotix.energysphere.EnergySphere;

import unnamed.Block;
import unnamed.CreativeTabs;
import unnamed.Entity;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.EntityXPOrb;
import unnamed.IconRegister;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;

/**
 * Runs the mod's three loading stages in order on one instance, prints the named items and recipe
 * rows, then reads one action per line and prints the sounds, spawned entities and player state
 * after it. Unlike the host, the shared world's sound and entity lists are emptied before each
 * action, so they show only what that action caused.
 */
public class Example {

	private static final World world = new World();
	private static final EntityPlayer player = new EntityPlayer(world);

	public static void main(String[] args) throws IOException {
		File config = new File(args.length > 0 ? args[0] : "run/config", "EnergySphere.cfg");
		EnergySphere.instance = new EnergySphere();
		EnergySphere.instance.preInit(new FMLPreInitializationEvent(config));
		EnergySphere.instance.load(new FMLInitializationEvent());
		EnergySphere.instance.postInit(new FMLPostInitializationEvent());
		System.out.println("Config file: " + config.getPath());
		IconRegister icons = new IconRegister();
		for (Item item : Item.itemsList) {
			if (item != null) {
				item.registerIcons(icons);
				if (LanguageRegistry.getName(item) != null) {
					System.out.println("Item " + item.itemID + " is named " + LanguageRegistry.getName(item));
				}
			}
		}
		for (Object[] shape : GameRegistry.shapes) {
			System.out.println("Recipe: [" + shape[0] + "] [" + shape[1] + "] [" + shape[2] + "]");
		}
		// The enchantment table stands at 0 64 0 and a stone block at 1 64 0.
		world.setBlock(0, 64, 0, Block.enchantmentTable.blockID);
		world.setBlock(1, 64, 0, Block.stone.blockID);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			ItemStack held = player.getCurrentEquippedItem();
			world.soundsPlayed.clear();
			world.loadedEntityList.clear();
			switch (words[0]) {
				case "level" :
					player.experienceLevel = Integer.parseInt(words[1]);
					break;
				case "craft" :
					ItemStack g = new ItemStack(Block.glass), e = new ItemStack(Item.emerald);
					// Unlike the host's crafting table, the grid is always this fixed ring of
					// glass around an emerald, and the result replaces the held stack instead of
					// going to the inventory.
					ItemStack crafted = GameRegistry.findMatchingRecipe(new ItemStack[] {null, g, null, g, e, g, null, g, null});
					if (crafted == null) {
						System.out.println("Nothing matched.");
					} else {
						System.out.println("Crafted " + crafted.getDisplayName() + ".");
						player.currentItem = crafted;
					}
					break;
				case "air" :
					rightClick(held, Action.RIGHT_CLICK_AIR, 0);
					break;
				case "table" :
					rightClick(held, Action.RIGHT_CLICK_BLOCK, 0);
					break;
				case "block" :
					rightClick(held, Action.RIGHT_CLICK_BLOCK, 1);
					break;
				case "stop" :
					// No tick passes between two actions.
					if (held != null) {
						held.getItem().onPlayerStoppedUsing(held, world, player, 0);
					}
					player.itemInUse = null;
					break;
				case "break" :
					// The stone is never removed here, whatever the item returns.
					boolean stays = held != null && held.getItem().onBlockStartBreak(held, 1, 64, 0, player);
					System.out.println(stays ? "The block stays." : "The block breaks.");
					Map<String, Integer> items = new TreeMap<>();
					int xp = 0;
					for (Entity spawned : world.loadedEntityList) {
						if (spawned instanceof EntityItem) {
							items.merge(((EntityItem) spawned).item.getDisplayName(), 1, Integer::sum);
						} else {
							xp += ((EntityXPOrb) spawned).xpValue;
						}
					}
					System.out.println("Spawned items " + items + " and experience orbs worth " + xp + ".");
					break;
				case "hit" :
					boolean stopped = held != null && held.getItem().onLeftClickEntity(held, player, new Entity(world));
					System.out.println(stopped ? "The hit is stopped." : "The hit goes through.");
					break;
				case "creative" :
					player.capabilities.isCreativeMode = !player.capabilities.isCreativeMode;
					System.out.println("Creative mode " + (player.capabilities.isCreativeMode ? "on." : "off."));
					break;
				case "tab" :
					List<ItemStack> tab = new ArrayList<>();
					for (Item item : Item.itemsList) {
						if (item != null) {
							item.getSubItems(item.itemID, CreativeTabs.tabMisc, tab);
						}
					}
					for (ItemStack stack : tab) {
						System.out.println("Tab: " + describe(stack));
					}
					break;
				default :
					System.out.println("Actions: level N, craft, air, table, block, stop, break, hit, creative, tab");
					continue;
			}
			for (String sound : world.soundsPlayed) {
				System.out.println("Sound: " + sound);
			}
			held = player.getCurrentEquippedItem();
			System.out.println("Player level " + player.experienceLevel + ", experience " + player.experience + "; "
					+ (held == null ? "empty hand" : describe(held) + ", use " + (player.itemInUse == held
						? player.itemInUseCount + " ticks left" : "none") + ", max use "
						+ held.getItem().getMaxItemUseDuration(held) + " ticks, idle "
						+ held.getTagCompound().getBoolean("EnergySphereIdle")));
		}
	}

	// A right-click: the event first, then the clicked table, or else the held item.
	private static void rightClick(ItemStack held, Action action, int x) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, x, 64, 0);
		MinecraftForge.EVENT_BUS.post(event);
		boolean onTable = action == Action.RIGHT_CLICK_BLOCK && world.getBlockId(x, 64, 0) == Block.enchantmentTable.blockID;
		if (onTable && event.useBlock != Result.DENY) {
			System.out.println("The enchantment table opens.");
		} else if (held != null && event.useItem != Result.DENY) {
			player.currentItem = held.getItem().onItemRightClick(held, world, player);
		}
	}

	// A stack's name, tooltip, damage and icon.
	private static String describe(ItemStack stack) {
		List<String> tooltip = new ArrayList<>();
		stack.getItem().addInformation(stack, player, tooltip, false);
		return stack.getDisplayName() + " " + tooltip + ", damage " + stack.getItemDamage() + ", icon "
				+ stack.getItem().getIconFromDamage(stack.getItemDamage()).getIconName();
	}
}
