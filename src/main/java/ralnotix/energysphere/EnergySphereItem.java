package ralnotix.energysphere;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import unnamed.Block;
import unnamed.CreativeTabs;
import unnamed.Entity;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.EntityXPOrb;
import unnamed.EnumAction;
import unnamed.Icon;
import unnamed.IconRegister;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.World;

/**
 * The charge is stored as the NBT short "EnergySphereLevel". setEnergyValue copies it into the
 * damage value, which drives the durability bar and getIconFromDamage.
 */
public class EnergySphereItem extends Item {
	
	// Timings of our uses of the sphere.
	public static final int SPHERE_DURATION_ABSORB = 24;
	public static final int SPHERE_DURATION_EMPOWER = 180;
	/**
	 * 72000 ticks is one hour at 20 ticks per second. That is long enough that
	 * an idle use never finishes on its own.
	 */
	public static final int SPHERE_DURATION_IDLE = 72000; // One hour of ticks.
	
	// Sphere energy levels and damage.
	private static final short SPHERE_LEVEL_0 = 0;
	/**
	 * These two fields are static but are set in the constructor from the config, so the last
	 * instance constructed sets them for every stack.
	 */
	private static short SPHERE_LEVEL_MAX;
	private static short SPHERE_LEVEL_QUARTER;
	private static final short SPHERE_DAMAGE_FULL = 100; //This is the damage value of the last (full) damage bar.
	/**
	 * getDamageValue returns values from 1 to 101, and setMaxDamage(SPHERE_DAMAGE_MAX - 1) makes
	 * 101 the largest damage.
	 */
	private static final short SPHERE_DAMAGE_MAX = SPHERE_DAMAGE_FULL + 2; //This is the maximum damage value of the Item.
	
	// The different possible ItemStacks of our item.
	public static ItemStack EnergySphereEmpty;
	private static ItemStack EnergySphere1o4;
	private static ItemStack EnergySphere2o4;
	private static ItemStack EnergySphere3o4;
	private static ItemStack EnergySphereFull;

	//Icons. The order is based on the level of the sphere. 0 is empty, 1, 2, 3 will be one, two or three quarters filled, and 4 is full.
	private static Icon[] sphereIconArray = new Icon[5];
	private static Icon[] empowerIconArray = new Icon[6];
	private static final short SPHERE_ICON_MAX_INDEX = 15; // This will allow some more natural progression between the different levels, since we'll use a bunch of transition frames.
	/**
	 * Has 16 entries, one for each index from 0 to SPHERE_ICON_MAX_INDEX. Each value is a slot in
	 * sphereIconArray.
	 */
	private static final int sphereTickIndex[] = {0, 0, 0 , 0, 1, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4};
	
	private static final int EMPOWER_ICON_MAX_INDEX = 54;
	/**
	 * Has 55 entries, one for each index from 0 to EMPOWER_ICON_MAX_INDEX. Each value is a slot in
	 * empowerIconArray.
	 */
	private static final int empowerTickIndex[] = {0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 3, 2, 1, 2, 3, 2, 1, 2, 3, 2, 1, 2, 3, 4, 3, 2, 3, 4, 3, 2, 3, 4, 3, 2, 3, 4, 5, 4, 3, 4, 5, 4, 3, 4, 5, 4, 3, 4, 5, 5};

	
	// Get/set the charge level of the sphere from its NBT sphere level.
	private static short getEnergyValue(ItemStack sphere) {
		// Expects the stack to carry a tag compound. A stored level above the configured maximum,
		// for example after the maximum is lowered, is read as the maximum.
		short sphereLevel = sphere.getTagCompound().getShort("EnergySphereLevel");
		if (sphereLevel > SPHERE_LEVEL_MAX) {
			return SPHERE_LEVEL_MAX;
		} else {
			return sphereLevel;
		}
	}
	
	private int getDamageValue(short sphereLevel) {
		// With a maximum of 50: level 50 gives 1, level 25 gives 101 - 50 = 51, and level 0 gives
		// 101.
		return SPHERE_DAMAGE_MAX - 1 - (int) Math.floor((float) sphereLevel / SPHERE_LEVEL_MAX * SPHERE_DAMAGE_FULL);
	}
	
	private void setEnergyValue(ItemStack sphere, short sphereLevel) {
		sphere.getTagCompound().setShort("EnergySphereLevel", sphereLevel);
		sphere.setItemDamage(getDamageValue(sphereLevel));
	}
	
	
	// This will init every different sphere, along with their attributes.
	private ItemStack newEnergySphereItemStack(EnergySphereItem item, short level) {
		
		// The damage here and the NBT level must match, since the bar uses the damage and the
		// logic uses NBT.
		final ItemStack sphere = new ItemStack(item, 1, getDamageValue(level));
		
		//We create a new NBT data dictionary and use it for our custom short.
		sphere.setTagCompound(new NBTTagCompound());
		sphere.getTagCompound().setShort("EnergySphereLevel", level); 
		return sphere;
	}
	
	
	// Sound used for charge/uncharge, played twice.
	private void playUseSound(EntityPlayer player, World world) {
		world.playSoundAtEntity(player,
				"random.orb",
				0.2F, // Volume.
				0.5F * ((world.rand.nextFloat() - world.rand.nextFloat())) * 0.7F + 1.8F // Pitch.
					);
		
		world.playSoundAtEntity(player,
				"random.orb",
				0.2F, // Volume.
				0.5F * ((world.rand.nextFloat() - world.rand.nextFloat())) * 0.7F + 1.8F // Pitch.
						);
	}
	
	
	// Experience given back for one level of the sphere.
	private int getEnergyXPValue(int level) {
		// Examples of the result: level 10 gives 17, level 20 gives 17 + 4*3 = 29, and level 31
		// gives 62.
		level--;
		if (level >= 30) {
			return 62 + (level - 30) * 7;
		}
		if (level >= 15) {
			return 17 + (level - 15) * 3;
		}
		return 17;
	}
	
	
	public EnergySphereItem(int id, int sphereLevelMax) {
		
		super(id);
		
		// Initialization of our constants and static things, based on the configuration input.

		// Initialization of max energy level.
		// We must cast "sphereLevelMax" to a short datatype.
		// This is because we treat SPHERE_LEVEL_MAX as a short.
		if (sphereLevelMax >= Short.MAX_VALUE) {
			// Capping at 32766 lets the cast below keep the value and leaves room for the short
			// arithmetic that follows.
			sphereLevelMax = Short.MAX_VALUE - 1;
		}
		
		SPHERE_LEVEL_MAX = (short) sphereLevelMax;
		
		// Integer division already floors the value. A maximum of 50 gives 12, so the sub-items
		// hold 12, 24, 36 and 50.
		SPHERE_LEVEL_QUARTER = (short) (SPHERE_LEVEL_MAX / 4);
			
		// Properties of the item.
		setCreativeTab(CreativeTabs.tabMisc);
		setUnlocalizedName("Energy Sphere");
		setNoRepair();
		setMaxStackSize(1);
		setMaxDamage(SPHERE_DAMAGE_MAX - 1);
		
		// New EnergySphere with some level of energize.
		EnergySphereEmpty = newEnergySphereItemStack(this, SPHERE_LEVEL_0);
		EnergySphere1o4 = newEnergySphereItemStack(this, SPHERE_LEVEL_QUARTER);
		EnergySphere2o4 = newEnergySphereItemStack(this, (short) (SPHERE_LEVEL_QUARTER * 2));
		EnergySphere3o4 = newEnergySphereItemStack(this, (short) (SPHERE_LEVEL_QUARTER * 3));
		EnergySphereFull = newEnergySphereItemStack(this, SPHERE_LEVEL_MAX);
	}
	

	@SideOnly(Side.CLIENT)
	@Override
	public void getSubItems(int id, CreativeTabs tab, List subItems) {
		// These five stacks are the ones built in the constructor, so they share one static set of
		// values.
		subItems.add(EnergySphereEmpty);
		subItems.add(EnergySphere1o4);
		subItems.add(EnergySphere2o4);
		subItems.add(EnergySphere3o4);
		subItems.add(EnergySphereFull);
	}
	
	// Always have a glow...
	public boolean hasEffect(ItemStack sphere) {
		return true;
	}

	// Very low speed against any block.
    @Override
    public float getStrVsBlock(ItemStack sphere, Block block) {
        return 0.1F;
    }
	
	// Duration of the current action.
	public int getMaxItemUseDuration(ItemStack sphere) {
		
		// The idle flag is set by ForgeEventClass for uses that are not one of the sphere's actions.
		if (sphere.getTagCompound().getBoolean("EnergySphereIdle")) { // Idle use.
			// The idle flag takes priority over the charge level, so a flagged stack always gets
			// the one-hour duration.
			return SPHERE_DURATION_IDLE;
		} else if (getEnergyValue(sphere) == SPHERE_LEVEL_0) { // Empty sphere.
			return SPHERE_DURATION_ABSORB;
		} else { // Charged sphere.
			return SPHERE_DURATION_EMPOWER;
		}
	}
	
	// This will remove the idle flag set by ForgeEventClass once the use stops.
	public void onPlayerStoppedUsing(ItemStack sphere, World world, EntityPlayer player, int ticksInUse) {
		// Clearing the flag makes the next use fall back to the absorb or empower duration.
		sphere.getTagCompound().setBoolean("EnergySphereIdle", false);
	}
	
	// This will determine the drawing animation of our item.
	public EnumAction getItemUseAction(ItemStack sphere) {
		return EnumAction.block;
	}
	

	
	// Icons are updated based on their MaxItemUseDuration and their current usage state.
	@SideOnly(Side.CLIENT)
	@Override
    public void registerIcons(IconRegister iconRegister) {
		//let's load our icons.
		sphereIconArray[0] = iconRegister.registerIcon("ralnotix.EnergySphere:Sphere_0");
		sphereIconArray[1] = iconRegister.registerIcon("ralnotix.EnergySphere:Sphere_1");
		sphereIconArray[2] = iconRegister.registerIcon("ralnotix.EnergySphere:Sphere_2");
		sphereIconArray[3] = iconRegister.registerIcon("ralnotix.EnergySphere:Sphere_3");
		sphereIconArray[4] = iconRegister.registerIcon("ralnotix.EnergySphere:Sphere_4");

		empowerIconArray[0] = sphereIconArray[0];
		empowerIconArray[1] = iconRegister.registerIcon("ralnotix.EnergySphere:Empower_0");
		empowerIconArray[2] = iconRegister.registerIcon("ralnotix.EnergySphere:Empower_1");
		empowerIconArray[3] = iconRegister.registerIcon("ralnotix.EnergySphere:Empower_2");
		empowerIconArray[4] = iconRegister.registerIcon("ralnotix.EnergySphere:Empower_3");
		empowerIconArray[5] = iconRegister.registerIcon("ralnotix.EnergySphere:Empower_4");
		}
	@SideOnly(Side.CLIENT)
	@Override
	public Icon getIcon(ItemStack sphere, int renderPass, EntityPlayer player, ItemStack currentItem, int useRemaining) {
		short energy = getEnergyValue(sphere);
		if (currentItem != null && !sphere.getTagCompound().getBoolean("EnergySphereIdle")) {
			// In use: reverse linear interpolation.
		
			if (useRemaining < 0) useRemaining = 0;
			
			if (energy != SPHERE_LEVEL_0) {

				// Reverse linear interpolation between 54 and 0 (empower is 55 frames).
				final int index = EMPOWER_ICON_MAX_INDEX - Math.round( (float) useRemaining / SPHERE_DURATION_EMPOWER * EMPOWER_ICON_MAX_INDEX);
				return empowerIconArray[empowerTickIndex[index]];
				
			} else {
				// Reverse linear interpolation between 15 and 0 (24 total ticks).
				final int index = Math.round( (float) useRemaining / SPHERE_DURATION_ABSORB * SPHERE_ICON_MAX_INDEX);
				// useRemaining starts with the maximum value and goes down.
				return sphereIconArray[sphereTickIndex[index]];
			}

		} else {
			// No use or idle case, need linear interpolation.
			
			// Linear interpolation between 0 and 15 (The values of SPHERE_ICON_MAX_INDEX).
			final int index = Math.round( (float) energy / SPHERE_LEVEL_MAX * SPHERE_ICON_MAX_INDEX);
			return sphereIconArray[sphereTickIndex[index]];
		}
	}
	// Icon picked from the damage value.
	@SideOnly(Side.CLIENT)
    public Icon getIconFromDamage(int damage) {
        // Damage 1 gives round(14.85) = 15, the full frame. Damage 101 gives round(0.15) = 0, the
        // empty frame.
        int index = Math.round( (float)(SPHERE_DAMAGE_MAX - damage) / SPHERE_DAMAGE_MAX * SPHERE_ICON_MAX_INDEX);
        return sphereIconArray[sphereTickIndex[index]];
    }
	
	// Tooltip showing the energy level of the sphere.
	@SideOnly(Side.CLIENT)
	@Override
	public void addInformation(ItemStack sphere, EntityPlayer player, List list, boolean advanced) {
		short sphereLevel;
		// SPHERE_LEVEL_0 is a final constant, so it can be used as a case label.
		switch (sphereLevel = getEnergyValue(sphere)) {
			case SPHERE_LEVEL_0 :
				list.add("Empty");
				break;
			default :
				list.add("Level " + sphereLevel);
				break;
		}
		
	}
	
	// Charges or discharges the sphere.
	@Override
	public ItemStack onItemRightClick(ItemStack sphere, World world, EntityPlayer player) {
		short sphereLevel; 
		// An empty sphere takes the player's levels up to the maximum. A player at level 30 with a
		// maximum of 50 ends at 0 and the sphere at 30. A player at level 0 leaves the sphere
		// empty.
		switch (sphereLevel = getEnergyValue(sphere)) {
			
			// Empty sphere: absorb the user's levels.
			case SPHERE_LEVEL_0 :
				
				// Get the user's expLevel
				short levelDemand = (short) player.experienceLevel;
				
				// The sphere cannot hold more than its maximum level.
				if (levelDemand > SPHERE_LEVEL_MAX) {
					levelDemand = SPHERE_LEVEL_MAX;
				}
				
				setEnergyValue(sphere, levelDemand);
				player.addExperienceLevel(-levelDemand);
				playUseSound(player, world);
				break;
				
			// A charged sphere releases one level per click. Level 31 gives 62 XP and leaves 30.
			default :
				// Charged sphere: give experience to the user, one level at a time.
				int xp = getEnergyXPValue(sphereLevel);
				player.addExperience(xp);
				
				// Set the energy level.
				setEnergyValue(sphere, (short) (sphereLevel - 1));
				playUseSound(player, world);
				
				break;
		}
		return sphere;
	}
	
	//Called when the left click (punch) is triggered for a block
	@Override
    public boolean onBlockStartBreak(ItemStack sphere, int x, int y, int z, EntityPlayer player) {
		final World world = player.worldObj;
		

		
		// In creative mode, returning false lets the block break normally and keeps the sphere.
		if (player.capabilities.isCreativeMode) {
			return false;}
		else {
			
			// Drops and orbs are spawned only on the server. Both sides still destroy the item
			// below.
			if (!world.isRemote) {
				
				//We spawn an emerald
				world.spawnEntityInWorld(new EntityItem(world, x, y, z, new ItemStack(Item.emerald)));
				
				//We spawn 1, 2 or 3 (max. 3) glasses
				final int count = 1 + (int) Math.round(Math.random() * 2);
				// Each dropped entity gets its own copy of the stack.
				final ItemStack glass = new ItemStack(Block.glass);
				for (int i = 0; i < count; i++) {
					world.spawnEntityInWorld(new EntityItem(world, x, y, z, glass.copy()));
				}
				
				// Drop experience in proportion to the energy of the sphere.
				int expDrop = 15 * getEnergyValue(sphere);
                
                // Each orb takes a split no larger than what remains, so the loop ends with
                // exactly 15 XP per level dropped. Level 10 drops 150.
                while (expDrop > 0)
                {
                    int split = EntityXPOrb.getXPSplit(expDrop);
                    expDrop -= split;
                    world.spawnEntityInWorld(new EntityXPOrb(world, x, y, z, split));
                }
			}
			
            player.addBreakStats();
            player.destroyCurrentItem(sphere);
            
            // Returning true stops the block from being broken.
            return true;
		}
			
	}
	
	@Override
    public boolean onLeftClickEntity(ItemStack sphere, EntityPlayer player, Entity entityLookedAt) {
		// Returning true stops the hit on the entity.
		return true;
	}
}
