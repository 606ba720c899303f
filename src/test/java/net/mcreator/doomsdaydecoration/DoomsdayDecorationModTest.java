/*
 * JUnit checks of the registered content. A server started once through Main.start provides a
 * level and a fake player shared by every test, with a stone support at (0, 64, 0). place() sets
 * the player's look, places a block item against one face of the support, reads back the state and
 * clears the cell, so tests can reuse the same spot. The tests cover registration against
 * PortData, placement state, rotation, mirroring and shapes, use sounds, BlockFactory's class and
 * set-type choices, the crate's menu and spec properties.
 */
package net.mcreator.doomsdaydecoration;

import static net.mcreator.doomsdaydecoration.DoomsdayDecorationMod.*;
import static net.mcreator.doomsdaydecoration.port.PortedBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.mcreator.doomsdaydecoration.block.PortedAcrateBlock;
import net.mcreator.doomsdaydecoration.block.entity.AcrateBlockEntity;
import net.mcreator.doomsdaydecoration.item.VendingMachineBlockItem;
import net.mcreator.doomsdaydecoration.port.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.util.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DoomsdayDecorationModTest
{
	/**
	 * A placement lands at SUPPORT.relative(face); face UP gives (0, 65, 0).
	 */
	private static final BlockPos SUPPORT = new BlockPos(0, 64, 0);
	private static ServerLevel level;
	private static FakePlayer player;

	@BeforeAll
	static void start() throws Exception
	{
		// Runs the mod constructor and the register events before any test reads the maps.
		level = Main.start(DoomsdayDecorationMod.class).overworld();
		player = FakePlayerFactory.getMinecraft(level);
		// Flag 3 combines neighbour updates (1) and sending to clients (2).
		level.setBlock(SUPPORT, Blocks.STONE.defaultBlockState(), 3);
	}

	private static Block block(String id)
	{
		// An unregistered id gives a NullPointerException here.
		return BLOCKS_BY_ID.get(id).get();
	}

	private static BlockSpec spec(String type)
	{
		// A minimal spec for calling BlockFactory directly; "STONE" is a sound name
		// applyProperties accepts, unlike "Stone".
		BlockSpec spec = new BlockSpec();
		spec.id = "probe";
		spec.type = type;
		spec.sound = "STONE";
		return spec;
	}

	private static BlockHitResult hit(BlockPos pos, Direction face)
	{
		// The hit vector is the block's minimum corner.
		return new BlockHitResult(new Vec3(pos.getX(), pos.getY(), pos.getZ()), face, pos, false);
	}

	// Places the block with its item against a face of the support, as the player looks, and clears it again.
	private static BlockState place(String id, Direction face, float xRot, float yRot)
	{
		// Set before the context is built, because placement reads the player's look.
		player.setXRot(xRot);
		player.setYRot(yRot);
		BlockItem item = (BlockItem) ITEMS_BY_ID.get(id).get();
		BlockPlaceContext context = new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, item.getDefaultInstance(), hit(SUPPORT, face));
		assertEquals(InteractionResult.SUCCESS, item.place(context));
		BlockState placed = level.getBlockState(SUPPORT.relative(face));
		// Cleared so the next placement on the same face starts from air.
		level.setBlock(SUPPORT.relative(face), Blocks.AIR.defaultBlockState(), 3);
		return placed;
	}

	@Test
	void registersBlocksItemsSoundsAndTabsFromThePortData()
	{
		PortData data = PortData.load();
		// Compares order too, which holds because BLOCKS_BY_ID is a LinkedHashMap filled in spec
		// order.
		assertEquals(data.blocks.stream().map(spec -> spec.id).toList(), List.copyOf(BLOCKS_BY_ID.keySet()));
		assertInstanceOf(PortedAcrateBlock.class, BLOCKS_BY_ID.values().iterator().next().get());
		assertEquals(1144, ITEMS_BY_ID.size());
		// The filter keeps map order, so the four ids must appear in spec order.
		assertEquals(List.of("vendingmachine", "vendingmachine_2", "vendingmachine_3", "vendingmachine_4"), ITEMS_BY_ID.entrySet().stream()
				.filter(entry -> entry.getValue().get() instanceof VendingMachineBlockItem).map(Map.Entry::getKey).toList());
		assertFalse(ITEMS_BY_ID.get("peace").get() instanceof BlockItem);

		for (String name : data.sounds)
			assertEquals(Identifier.fromNamespaceAndPath(MODID, name), sound(name).location());
		assertTrue(assertThrows(IllegalArgumentException.class, () -> sound("hum")).getMessage().contains("hum"));

		for (PortData.TabSpec spec : data.tabs)
		{
			// Tabs are looked up as doomsday_decoration:<tab id>.
			CreativeModeTab tab = BuiltInRegistries.registry(Registries.CREATIVE_MODE_TAB).getValue(Identifier.fromNamespaceAndPath(MODID, spec.id));
			assertEquals(Component.translatable(spec.translation_key), tab.getDisplayName());
			assertSame(ITEMS_BY_ID.get(spec.icon).get(), tab.getIconItem().getItem());
			assertEquals(spec.items.stream().map(id -> ITEMS_BY_ID.get(id).get()).toList(),
					tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
		}
	}

	@Test
	void placementSetsTheStateFromTheSpecAndThePlayer()
	{
		// Yaw 90 gives floor(90 / 90 + 0.5) = 1, which is WEST, so the player looks west and the
		// sign faces EAST, back toward the player.
		BlockState sign = place("warning_sign", Direction.UP, 0, 90);
		assertEquals(Direction.EAST, sign.getValue(FACING));
		assertFalse(sign.getValue(WATERLOGGED));
		// Pitch 90 makes y = -sin(90°) = -1, so the player looks DOWN and the camera faces UP.
		assertEquals(Direction.UP, place("security_camera", Direction.UP, 90, 0).getValue(FULL_FACING));
		// The axis comes from the clicked face: EAST gives X.
		assertEquals(Direction.Axis.X, place("pipe", Direction.EAST, 0, 0).getValue(AXIS));

		// Yaw 0 looks south; a floor placement keeps that as its facing.
		BlockState floor = place("wall_lamp", Direction.UP, 0, 0);
		assertEquals(List.of(AttachFace.FLOOR, Direction.SOUTH), List.of(floor.getValue(FACE), floor.getValue(FACING)));
		assertEquals(AttachFace.CEILING, place("wall_lamp", Direction.DOWN, 0, 0).getValue(FACE));
		// A side face gives WALL, facing the clicked face's direction.
		BlockState wall = place("wall_lamp", Direction.WEST, 0, 0);
		assertEquals(List.of(AttachFace.WALL, Direction.WEST), List.of(wall.getValue(FACE), wall.getValue(FACING)));

		// Water in the target cell makes the placement waterlogged.
		level.setBlock(SUPPORT.above(), Blocks.WATER.defaultBlockState(), 3);
		BlockState barrel = place("water_barrel", Direction.UP, 0, 0);
		assertTrue(barrel.getValue(WATERLOGGED));
		assertTrue(barrel.getFluidState().is(Fluids.WATER));
		// A waterlogged state schedules a water tick; 5 is water's tick delay.
		barrel.updateShape(level, level, SUPPORT, Direction.UP, SUPPORT.above(), barrel, null);
		assertEquals(new Level.ScheduledTick(SUPPORT, Fluids.WATER, 5), level.scheduledTicks.get(level.scheduledTicks.size() - 1));
	}

	@Test
	void rotateMirrorAndShapesFollowTheStateKey()
	{
		BlockState north = block("warning_sign").defaultBlockState();
		assertEquals(Direction.EAST, north.rotate(Rotation.CLOCKWISE_90).getValue(FACING));
		// LEFT_RIGHT swaps north and south, while FRONT_BACK swaps east and west and leaves NORTH
		// as it is.
		assertEquals(Direction.SOUTH, north.mirror(Mirror.LEFT_RIGHT).getValue(FACING));
		assertEquals(Direction.NORTH, north.mirror(Mirror.FRONT_BACK).getValue(FACING));
		BlockState pipe = block("pipe").defaultBlockState();
		assertEquals(Direction.Axis.Z, pipe.setValue(AXIS, Direction.Axis.X).rotate(Rotation.CLOCKWISE_90).getValue(AXIS));
		// Rotating the default state leaves Y, so a horizontal turn leaves a vertical pipe
		// unchanged.
		assertEquals(Direction.Axis.Y, pipe.rotate(Rotation.CLOCKWISE_90).getValue(AXIS));

		// A state's own key, then "all", then a full cube; an entry with no boxes is empty.
		assertEquals(2 / 16.0, north.setValue(FACING, Direction.SOUTH).getShape(level, SUPPORT).bounds().maxZ);
		// The south box ends at 2/16, and the north box starts at 14/16 = 1 - 2/16.
		assertEquals(14 / 16.0, north.getShape(level, SUPPORT).bounds().minZ);
		assertEquals(6 / 16.0, block("wall_lamp").defaultBlockState().setValue(FACE, AttachFace.FLOOR).getShape(level, SUPPORT).bounds().maxY);
		// A maxY of 1.0 shows the full-cube fallback.
		assertEquals(1.0, block("security_camera").defaultBlockState().getShape(level, SUPPORT).bounds().maxY);
		assertTrue(block("oil_puddle").defaultBlockState().getShape(level, SUPPORT).isEmpty());
	}

	@Test
	void usePlaysTheSpecSoundOnBothSidesOrPasses()
	{
		// A client-side level, so the loop checks that the sound plays on each side; each level
		// records its own sounds.
		Level client = new Level(true);
		for (Level side : List.of(level, client))
		{
			BlockState counter = block("geiger_counter").defaultBlockState();
			assertEquals(InteractionResult.SUCCESS, counter.useWithoutItem(side, player, hit(SUPPORT, Direction.UP)));
			assertEquals(List.of(sound("geiger_counter")), side.playedSounds);
		}
		// A block without a use sound passes instead of consuming the click.
		assertEquals(InteractionResult.PASS, block("sandbag").defaultBlockState().useWithoutItem(level, player, hit(SUPPORT, Direction.UP)));
	}

	@Test
	void factoryMapsTypesToBlockClasses()
	{
		Map<String, Class<?>> expected = Map.ofEntries(Map.entry("rusty_stairs", StairBlock.class), Map.entry("concrete_slab", SlabBlock.class),
				Map.entry("brick_wall", WallBlock.class), Map.entry("bunker_door", DoorBlock.class), Map.entry("hatch", TrapDoorBlock.class),
				Map.entry("rusty_bars", IronBarsBlock.class), Map.entry("scrap_fence_gate", FenceGateBlock.class),
				Map.entry("scrap_pressure_plate", PressurePlateBlock.class), Map.entry("scrap_fence", FenceBlock.class),
				Map.entry("scrap_button", ButtonBlock.class), Map.entry("water_barrel", PortedBlock.Waterlogged.class));
		// assertSame on getClass, so a subclass of the expected class fails.
		expected.forEach((id, type) -> assertSame(type, block(id).getClass(), id));
		// An unsupported type is rejected rather than falling back to a plain block.
		assertThrows(IllegalArgumentException.class, () -> BlockFactory.create(spec("LeverBlock"), Properties.of()));
	}

	@Test
	void factoryFindsSetAndWoodTypesAndDerivesEachOverrideOnce()
	{
		BlockSpec plate = spec("PressurePlateBlock");
		plate.set_type = "Iron";
		plate.pressure_sensitivity = "MOBS";
		plate.button_arrows = true;
		BlockSpec button = spec("ButtonBlock");
		button.set_type = "OAK";
		button.button_arrows = true;
		// Counts existing set types, so the check sees only types added by the three calls.
		long before = BlockSetType.values().count();
		for (BlockSpec spec : List.of(plate, plate, button))
			BlockFactory.create(spec, Properties.of());
		// The plate is created twice but adds a single type, and the button adds none.
		assertEquals(List.of("doomsday_decoration_iron_mobs_arrows_true"), BlockSetType.values().skip(before).map(BlockSetType::name).toList());

		BlockSpec door = spec("DoorBlock");
		BlockSpec gate = spec("FenceGateBlock");
		for (String name : new String[] {null, "bamboo"})
		{
			// The chained assignment sets both fields; null and "bamboo" must both be rejected.
			door.set_type = gate.wood_type = name;
			assertThrows(IllegalArgumentException.class, () -> BlockFactory.create(door, Properties.of()));
			assertThrows(IllegalArgumentException.class, () -> BlockFactory.create(gate, Properties.of()));
		}
	}

	@Test
	void crateKeepsItsItemsAndOpensAChestMenu()
	{
		// Far enough from the support that place() never touches this cell.
		BlockPos pos = new BlockPos(0, 64, 8);
		level.setBlock(pos, block("acrate").defaultBlockState(), 3);
		AcrateBlockEntity crate = assertInstanceOf(AcrateBlockEntity.class, level.getBlockEntity(pos));
		ItemStack peace = ITEMS_BY_ID.get("peace").get().getDefaultInstance();
		crate.setItem(0, peace);
		// Reads back the same instance, not a copy.
		assertSame(peace, crate.getItem(0));

		assertEquals(InteractionResult.SUCCESS, level.getBlockState(pos).useWithoutItem(level, player, hit(pos, Direction.UP)));
		ChestMenu menu = assertInstanceOf(ChestMenu.class, player.containerMenu);
		assertEquals(3, menu.getRowCount());
		assertSame(crate, menu.getContainer());
	}

	@Test
	void applyPropertiesLetsNoCollisionWinAndRejectsUnknownSounds()
	{
		BlockSpec spec = spec("Block");
		spec.no_collision = spec.no_occlusion = true;
		BlockState state = BlockFactory.create(spec, spec.applyProperties(Properties.of())).defaultBlockState();
		// The assertions require an empty collision shape while the state still occludes.
		assertTrue(state.getCollisionShape(level, SUPPORT).isEmpty());
		assertTrue(state.canOcclude());
		// Sound names match by exact case, so "Stone" fails where "STONE" passes.
		spec.sound = "Stone";
		assertThrows(IllegalArgumentException.class, () -> spec.applyProperties(Properties.of()));
	}
}
