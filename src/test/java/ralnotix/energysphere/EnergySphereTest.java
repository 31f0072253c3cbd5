/*
 * Drives the Energy Sphere item through the stubbed host. loadMod runs once, so every test shares
 * the item, its recipe and any listener the mod registered on the event bus. Each test gets a new
 * world and player. Helpers craft a sphere into the player's hand, charge it by a right-click at a
 * given level, post right-clicks to the bus, and read the first tooltip line and the idle tag. The
 * tests cover absorbing and releasing levels, use durations, the idle flag, the creative tab,
 * icons, breaking and hits.
 */
package ralnotix.energysphere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event.Result;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.Action;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.Block;
import unnamed.Entity;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.EntityXPOrb;
import unnamed.IconRegister;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;

/**
 * The mod loaded through its three stage handlers, as the host loads it, with the default config.
 */
public class EnergySphereTest {

	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Static because it is set once in loadMod and read by every test instance.
	 */
	private static Item item;
	/**
	 * JUnit builds a new instance for each test, so placed blocks, sounds, spawned entities and
	 * the player's levels never carry over between tests.
	 */
	private final World world = new World();
	private final EntityPlayer player = new EntityPlayer(world);

	@BeforeClass
	public static void loadMod() {
		EnergySphere mod = new EnergySphere();
		mod.preInit(new FMLPreInitializationEvent(new File(dir.getRoot(), "EnergySphere.cfg")));
		mod.load(new FMLInitializationEvent());
		mod.postInit(new FMLPostInitializationEvent());
		item = EnergySphere.EnergySphere;
		// Without this, getIconFromDamage has no icons to return; the stub register throws if a
		// texture is missing from the class path.
		item.registerIcons(new IconRegister());
	}

	// A sphere from the recipe, put in the player's hand.
	private ItemStack craft() {
		ItemStack g = new ItemStack(Block.glass), e = new ItemStack(Item.emerald);
		// Glass on the four edges around an emerald centre, with empty corners. The stub returns a
		// copy of the result, so each call gives a new sphere with its own tag.
		player.currentItem = GameRegistry.findMatchingRecipe(new ItemStack[] {null, g, null, g, e, g, null, g, null});
		return player.currentItem;
	}

	// A sphere in hand that absorbed the given levels from the player.
	private ItemStack charged(int level) {
		ItemStack sphere = craft();
		player.experienceLevel = level;
		return item.onItemRightClick(sphere, world, player);
	}

	private String tooltip(ItemStack sphere) {
		List<String> lines = new ArrayList<>();
		item.addInformation(sphere, player, lines, false);
		return lines.get(0);
	}

	private boolean idle(ItemStack sphere) {
		return sphere.getTagCompound().getBoolean("EnergySphereIdle");
	}

	// A right-click in the air, or on the given block at 0 64 0.
	private PlayerInteractEvent click(Block block) {
		// Block id 0 clears the spot, so an earlier table or stone click in the same test cannot
		// affect an air click.
		world.setBlock(0, 64, 0, block == null ? 0 : block.blockID);
		PlayerInteractEvent event = new PlayerInteractEvent(player,
				block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, 0, 64, 0);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	@Test
	public void loadNamesTheSphereAndItsRecipeGivesAnEmptyOne() {
		assertEquals("Energy Sphere", LanguageRegistry.getName(item));
		ItemStack sphere = craft();
		assertSame(item, sphere.getItem());
		assertEquals("Empty", tooltip(sphere));
	}

	@Test
	public void chargedSphereIsIdleExceptOnTheEnchantmentTable() {
		ItemStack sphere = charged(10);
		for (Block block : new Block[] {null, Block.stone}) {
			// The use is stopped before each click, so every click starts a fresh use of the
			// charged sphere.
			item.onPlayerStoppedUsing(sphere, world, player, 0);
			click(block);
			assertEquals(72000, player.itemInUseCount);
			assertTrue(idle(sphere));
		}
		item.onPlayerStoppedUsing(sphere, world, player, 0);
		PlayerInteractEvent event = click(Block.enchantmentTable);
		assertEquals(Result.DENY, event.useBlock);
		assertEquals(Result.ALLOW, event.useItem);
		assertEquals(24, player.itemInUseCount);
		assertFalse(idle(sphere));
	}

	@Test
	public void onlyAnEmptySphereInTheAirIsUsed() {
		// The hand is still empty here, so the listener must handle a null held item without
		// failing.
		click(null);
		player.currentItem = new ItemStack(Item.emerald);
		// DEFAULT shows that the listener leaves items other than the sphere alone.
		assertEquals(Result.DEFAULT, click(null).useItem);
		ItemStack sphere = craft();
		player.experienceLevel = 1;
		click(Block.stone);
		assertNull(player.itemInUse);

		// With one level to take, an air click on the empty sphere starts a 180-tick use and
		// clears idle. With no levels, the same click makes it idle with 72000 ticks.
		click(null);
		assertEquals(180, player.itemInUseCount);
		assertFalse(idle(sphere));
		player.experienceLevel = 0;
		click(null);
		assertEquals(72000, player.itemInUseCount);
		assertTrue(idle(sphere));
	}

	@Test
	public void absorbTakesTheLevelsUpToTheMaximum() {
		// The default maximum is 50, so only 50 of the 70 levels are absorbed and 20 stay with the
		// player.
		ItemStack sphere = charged(70);
		assertEquals("Level 50", tooltip(sphere));
		assertEquals(20, player.experienceLevel);
		assertEquals(Arrays.asList("random.orb", "random.orb"), world.soundsPlayed);
		assertEquals(41, charged(30).getItemDamage());
	}

	@Test
	public void releaseGivesTheExperienceOfTheTopLevel() {
		// The expected points match the stub player's bar from level n-1 to n: 17 below level 15,
		// 17+3*(19-15)=29 for level 19, and 62+7*(31-30)=69 for level 31.
		for (int[] levelAndXP : new int[][] {{10, 17}, {20, 29}, {32, 69}}) {
			ItemStack sphere = charged(levelAndXP[0]);
			// At level 40 the bar is 132 points, so no level is gained.
			player.experienceLevel = 40;
			player.experience = 0;
			item.onItemRightClick(sphere, world, player);
			assertEquals(levelAndXP[1], player.experience);
			// Each release takes one level off the sphere.
			assertEquals("Level " + (levelAndXP[0] - 1), tooltip(sphere));
		}
	}

	@Test
	public void creativeTabHoldsFiveSpheres() {
		List<ItemStack> tab = new ArrayList<>();
		item.getSubItems(item.itemID, null, tab);
		List<String> tooltips = new ArrayList<>();
		for (ItemStack sphere : tab) {
			tooltips.add(tooltip(sphere));
		}
		assertEquals(Arrays.asList("Empty", "Level 12", "Level 24", "Level 36", "Level 50"), tooltips);
	}

	@Test
	public void iconsFollowTheChargeAndTheUse() {
		// Damage 1 gives the fullest icon and damage 101 the empty one, so the icon follows the
		// damage, not the use.
		assertEquals("ralnotix.EnergySphere:Sphere_4", item.getIconFromDamage(1).getIconName());
		assertEquals("ralnotix.EnergySphere:Sphere_0", item.getIconFromDamage(101).getIconName());
		ItemStack sphere = charged(30);
		click(null);
		// During the idle use after the charge, the icon reflects the sphere's charge of 30
		// levels.
		assertEquals("ralnotix.EnergySphere:Sphere_2",
				item.getIcon(sphere, 0, player, sphere, player.itemInUseCount).getIconName());
		// The absorb's use starts on a now charged sphere; a table use can leave it empty.
		sphere = craft();
		player.experienceLevel = 30;
		click(null);
		item.onItemRightClick(sphere, world, player);
		assertEquals("ralnotix.EnergySphere:Sphere_0",
				item.getIcon(sphere, 0, player, sphere, player.itemInUseCount).getIconName());
		sphere = charged(1);
		click(Block.enchantmentTable);
		item.onItemRightClick(sphere, world, player);
		assertEquals("ralnotix.EnergySphere:Sphere_4",
				item.getIcon(sphere, 0, player, sphere, player.itemInUseCount).getIconName());
	}

	@Test
	public void useDurationFollowsTheIdleFlagUntilTheUseStops() {
		ItemStack sphere = craft();
		// An empty sphere lasts 24 ticks. The air click sets idle, which gives 72000 ticks, and
		// stopping the use clears it again. A sphere charged with 5 levels lasts 180 ticks.
		assertEquals(24, item.getMaxItemUseDuration(sphere));
		click(null);
		assertEquals(72000, item.getMaxItemUseDuration(sphere));
		item.onPlayerStoppedUsing(sphere, world, player, 0);
		assertEquals(24, item.getMaxItemUseDuration(sphere));
		assertEquals(180, item.getMaxItemUseDuration(charged(5)));
	}

	@Test
	public void breakDropsTheSphereInSurvivalOnly() {
		ItemStack sphere = charged(10);
		player.capabilities.isCreativeMode = true;
		// In creative mode the method returns false, the sphere stays in hand and nothing is
		// spawned.
		assertFalse(item.onBlockStartBreak(sphere, 0, 64, 0, player));
		assertSame(sphere, player.currentItem);
		assertTrue(world.loadedEntityList.isEmpty());

		player.capabilities.isCreativeMode = false;
		// In survival mode it returns true, removes the sphere from the hand and spawns its parts
		// and its stored experience as item and orb entities.
		assertTrue(item.onBlockStartBreak(sphere, 0, 64, 0, player));
		assertNull(player.currentItem);
		int emeralds = 0, glass = 0, xp = 0;
		for (Entity spawned : world.loadedEntityList) {
			if (spawned instanceof EntityXPOrb) {
				xp += ((EntityXPOrb) spawned).xpValue;
			} else if (((EntityItem) spawned).item.type == Item.emerald) {
				emeralds++;
			} else if (((EntityItem) spawned).item.type == Block.glass) {
				glass++;
			}
		}
		assertEquals(1, emeralds);
		// The glass count may vary from one run to the next, so only its range is checked.
		assertTrue(glass >= 1 && glass <= 3);
		// The stub splits experience into power-of-two orbs, so the sum is counted over all orbs,
		// not one value.
		assertEquals(150, xp);
	}

	@Test
	public void hitOnAnEntityIsStopped() {
		// True tells the host that the hit on the entity is cancelled.
		assertTrue(item.onLeftClickEntity(craft(), player, new Entity(world)));
	}
}
