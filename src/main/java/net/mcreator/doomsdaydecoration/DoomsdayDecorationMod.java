/*
 * Registers the mod's content from PortData. Each block spec gets a block and a block item, with a
 * VendingMachineBlockItem for the four vending machine ids; then come a plain "peace" item, one
 * sound event per sound name and the creative tabs. The constructor only queues suppliers in
 * DeferredRegisters and fills the static BLOCKS_BY_ID, ITEMS_BY_ID and SOUNDS maps. The suppliers,
 * including the block entity type's, run later, when each register is attached to the mod bus and
 * its registry fires, and they read those maps then.
 */
package net.mcreator.doomsdaydecoration;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.mcreator.doomsdaydecoration.block.PortedAcrateBlock;
import net.mcreator.doomsdaydecoration.block.entity.AcrateBlockEntity;
import net.mcreator.doomsdaydecoration.item.VendingMachineBlockItem;
import net.mcreator.doomsdaydecoration.port.BlockFactory;
import net.mcreator.doomsdaydecoration.port.BlockSpec;
import net.mcreator.doomsdaydecoration.port.PortData;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The self-test is added only when the selfTest system property is true, since it halts the server.
 */
@Mod(DoomsdayDecorationMod.MODID)
public class DoomsdayDecorationMod
{
	/**
	 * Namespace of every register and sound identifier here, and prefix of the system property
	 * doomsday_decoration.selfTest.
	 */
	public static final String MODID = "doomsday_decoration";
	public static final Logger LOGGER = LoggerFactory.getLogger(DoomsdayDecorationMod.class);
	/** In spec order, so the crate comes first. */
	public static final Map<String, DeferredBlock<? extends Block>> BLOCKS_BY_ID = new LinkedHashMap<>();
	/**
	 * Keyed by spec id plus "peace". A tab that names an id which is not a key fails with a
	 * NullPointerException when its icon or items are built.
	 */
	public static final Map<String, DeferredItem<? extends Item>> ITEMS_BY_ID = new LinkedHashMap<>();
	/**
	 * Ids in this set get a VendingMachineBlockItem instead of a plain BlockItem.
	 */
	private static final Set<String> VENDING_MACHINES = Set.of("vendingmachine", "vendingmachine_2", "vendingmachine_3", "vendingmachine_4");
	private static final Map<String, DeferredHolder<SoundEvent, SoundEvent>> SOUNDS = new HashMap<>();

	private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
	private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
	private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, MODID);
	private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
	private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);

	/** For every block whose spec has container, which BlockFactory makes a PortedAcrateBlock. */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AcrateBlockEntity>> ACRATE_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("acrate",
			() -> new BlockEntityType<>(AcrateBlockEntity::new, BLOCKS_BY_ID.values().stream()
					.<Block>map(DeferredBlock::get)
					.filter(block -> block instanceof PortedAcrateBlock)
					.collect(Collectors.toSet())));

	public DoomsdayDecorationMod(IEventBus modEventBus, ModContainer container)
	{
		PortData data = PortData.load();
		for (BlockSpec spec : data.blocks)
		{
			// This lambda runs when the block registry fires, not in this loop. It starts from an
			// empty Properties.of(), lets the spec apply its settings, and BlockFactory chooses
			// the block class.
			DeferredBlock<Block> block = BLOCKS.registerBlock(spec.id, props -> BlockFactory.create(spec, spec.applyProperties(props)),
					BlockBehaviour.Properties.of());
			BLOCKS_BY_ID.put(spec.id, block);
			// Item suppliers call block.get(), which only works after the block registry has
			// fired, so blocks must register before items.
			ITEMS_BY_ID.put(spec.id, VENDING_MACHINES.contains(spec.id)
					? ITEMS.registerItem(spec.id, props -> new VendingMachineBlockItem(block.get(), props))
					: ITEMS.registerItem(spec.id, props -> new BlockItem(block.get(), props)));
		}
		// Added after the loop, so it is the last key; it has no block.
		ITEMS_BY_ID.put("peace", ITEMS.registerItem("peace", Item::new));
		for (String name : data.sounds)
			SOUNDS.put(name, SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(MODID, name))));
		for (PortData.TabSpec tab : data.tabs)
			TABS.register(tab.id, () -> CreativeModeTab.builder()
					.title(Component.translatable(tab.translation_key))
					.icon(() -> new ItemStack(ITEMS_BY_ID.get(tab.icon).get()))
					.displayItems((parameters, output) -> tab.items.forEach(id -> output.accept(new ItemStack(ITEMS_BY_ID.get(id).get()))))
					.build());

		BLOCKS.register(modEventBus);
		ITEMS.register(modEventBus);
		SOUND_EVENTS.register(modEventBus);
		TABS.register(modEventBus);
		BLOCK_ENTITY_TYPES.register(modEventBus);
		// Boolean.getBoolean is true only when the property equals "true", ignoring case. The
		// listener goes on the game bus, where ServerStartedEvent is posted.
		if (Boolean.getBoolean(MODID + ".selfTest"))
			NeoForge.EVENT_BUS.addListener(ServerStartedEvent.class, PortSelfTest::run);
	}

	/** A sound named in sounds.json, registered as doomsday_decoration:name. */
	public static SoundEvent sound(String name)
	{
		// An unknown name throws with the name in its message instead of returning null.
		DeferredHolder<SoundEvent, SoundEvent> sound = SOUNDS.get(name);
		if (sound == null)
			throw new IllegalArgumentException("Unknown sound: " + name);
		return sound.get();
	}
}
