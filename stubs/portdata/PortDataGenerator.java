// Stand-in for the mod's generated port data, which cannot be had: writes a fixed catalogue into the build output.
package portdata;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import net.mcreator.doomsdaydecoration.port.*;
import net.minecraft.world.level.block.SoundType;

public final class PortDataGenerator
{
	private static final Gson GSON = new Gson();
	private static final int BLOCK_COUNT = 1143;
	private static final List<String> SOUNDS = List.of("geiger_counter", "radio_static", "siren", "vending_hum", "creak");
	private static final SoundType[] SOUND_TYPES = SoundType.values();
	private static final String[] FAMILIES = {"rubble", "sandbag", "oil_drum", "tire_pile", "road_barrier", "traffic_cone",
			"broken_tv", "ammo_box", "bunk_bed", "locker"};
	private static final String[] TABS = {"structures", "props", "furniture"};

	private final List<BlockSpec> specs = new ArrayList<>();

	public static void main(String[] args) throws IOException
	{
		new PortDataGenerator().write(Path.of(args[0]));
	}

	private PortDataGenerator()
	{
		add("acrate", "Block", "WOOD").container = true;
		for (String id : List.of("vendingmachine", "vendingmachine_2", "vendingmachine_3", "vendingmachine_4"))
		{
			BlockSpec machine = add(id, "Block", "METAL");
			machine.facing = true;
			machine.sound_on_use = "vending_hum";
			// Two cells wide, the second on the clockwise side of the facing, from the cell below to half the cell above.
			machine.shapes = new TreeMap<>(Map.of("north", box(0, -16, 0, 32, 24, 16), "east", box(0, -16, 0, 16, 24, 32),
					"south", box(-16, -16, 0, 16, 24, 16), "west", box(0, -16, -16, 16, 24, 16)));
		}

		add("rusty_stairs", "StairBlock", "METAL");
		add("concrete_slab", "SlabBlock", "STONE");
		add("brick_wall", "WallBlock", "STONE");
		add("bunker_door", "DoorBlock", "METAL").set_type = "IRON";
		add("hatch", "TrapDoorBlock", "METAL").set_type = "iron";
		add("rusty_bars", "IronBarsBlock", "CHAIN");
		add("scrap_fence_gate", "FenceGateBlock", "WOOD").wood_type = "oak";
		add("scrap_fence", "FenceBlock", "WOOD");
		BlockSpec plate = add("scrap_pressure_plate", "PressurePlateBlock", "METAL");
		plate.set_type = "iron";
		plate.pressure_sensitivity = "MOBS";
		BlockSpec button = add("scrap_button", "ButtonBlock", "WOOD");
		button.set_type = "oak";
		button.button_ticks = 30;
		button.button_arrows = false;

		add("water_barrel", "Block", "WOOD").waterlogged = true;
		BlockSpec sign = add("warning_sign", "Block", "METAL");
		sign.facing = sign.waterlogged = true;
		sign.shapes = new TreeMap<>(Map.of("all", box(0, 0, 14, 16, 16, 16), "south", box(0, 0, 0, 16, 16, 2)));
		BlockSpec camera = add("security_camera", "Block", "METAL");
		camera.directional_facing = camera.waterlogged = true;
		camera.shapes = new TreeMap<>(Map.of("up", box(4, 0, 4, 12, 8, 12), "down", box(4, 8, 4, 12, 16, 12)));
		BlockSpec pipe = add("pipe", "Block", "METAL");
		pipe.axis = pipe.waterlogged = true;
		pipe.shapes = new TreeMap<>(Map.of("x", box(0, 4, 4, 16, 12, 12), "y", box(4, 0, 4, 12, 16, 12), "z", box(4, 4, 0, 12, 12, 16)));
		BlockSpec lamp = add("wall_lamp", "Block", "LANTERN");
		lamp.attach_face = lamp.facing = lamp.waterlogged = true;
		lamp.shapes = new TreeMap<>(Map.of("north_floor", box(5, 0, 5, 11, 6, 11), "north_wall", box(5, 5, 10, 11, 11, 16),
				"all", box(5, 10, 5, 11, 16, 11)));
		lamp.light_level = 12;
		lamp.emissive = true;

		BlockSpec siren = add("siren", "Block", "METAL");
		siren.sound_on_use = "siren";
		siren.instrument = "BELL";
		siren.requires_correct_tool = siren.force_solid_on = siren.redstone_conductor_false = true;
		BlockSpec radio = add("radio", "Block", "WOOD");
		radio.sound_on_use = "radio_static";
		radio.flammability = 20;
		radio.ignited_by_lava = true;
		add("geiger_counter", "Block", "METAL").sound_on_use = "geiger_counter";
		BlockSpec chair = add("rocking_chair", "Block", "WOOD");
		chair.sound_on_use = "creak";
		chair.flammability = 0;
		BlockSpec wire = add("barbed_wire", "Block", "CHAIN");
		wire.no_collision = wire.no_occlusion = true;
		wire.speed_factor = 0.4f;
		BlockSpec ladder = add("rope_ladder", "Block", "WOOL");
		ladder.ladder = ladder.no_occlusion = ladder.dynamic_shape = true;
		ladder.shapes = new TreeMap<>(Map.of("all", box(0, 0, 14, 16, 16, 16)));
		BlockSpec oil = add("oil_puddle", "Block", "MUDDY_MANGROVE_ROOTS");
		oil.friction = 0.98f;
		oil.jump_factor = 0.5f;
		oil.post_process = true;
		oil.shapes = new TreeMap<>(Map.of("all", new double[0][]));
		BlockSpec glass = add("reinforced_glass", "Block", "GLASS");
		glass.skip_same_block_rendering = glass.no_occlusion = glass.zero_light_block = glass.fluid_overlay = true;
		add("barrier_field", "Block", "POWDER_SNOW").visual_shape_empty = true;

		for (int index = 0; specs.size() < BLOCK_COUNT; index++)
		{
			int family = index % FAMILIES.length, number = index / FAMILIES.length + 1;
			BlockSpec spec = add(number == 1 ? FAMILIES[family] : FAMILIES[family] + "_" + number, "Block", SOUND_TYPES[index % SOUND_TYPES.length].name());
			spec.facing = family % 2 == 0;
			if (family % 3 == 0)
				spec.shapes = new TreeMap<>(Map.of("all", box(1, 0, 1, 15, 8 + family % 8, 15)));
		}
	}

	private BlockSpec add(String id, String type, String sound)
	{
		BlockSpec spec = new BlockSpec();
		spec.id = id;
		spec.type = type;
		spec.sound = sound;
		spec.destroy_time = 1.5f;
		spec.explosion_resistance = 6f;
		specs.add(spec);
		return spec;
	}

	private static double[][] box(double... bounds)
	{
		return new double[][] {bounds};
	}

	private void write(Path output) throws IOException
	{
		List<PortData.TabSpec> tabs = new ArrayList<>();
		for (int i = 0; i < TABS.length; i++)
		{
			PortData.TabSpec tab = new PortData.TabSpec();
			tab.id = TABS[i];
			tab.translation_key = "item_group.doomsday_decoration." + TABS[i];
			tab.items = specs.subList(i * specs.size() / TABS.length, (i + 1) * specs.size() / TABS.length).stream().map(spec -> spec.id).toList();
			tab.icon = tab.items.get(0);
			tabs.add(tab);
		}
		write(output.resolve("doomsday_decoration/block_specs.json"), GSON.toJson(specs));
		write(output.resolve("doomsday_decoration/tabs.json"), GSON.toJson(tabs));
		write(output.resolve("doomsday_decoration/sounds.json"), GSON.toJson(SOUNDS));
		for (BlockSpec spec : specs)
			write(output.resolve("data/doomsday_decoration/loot_table/blocks/" + spec.id + ".json"), """
					{"type":"minecraft:block","pools":[{"rolls":1,"entries":[{"type":"minecraft:item","name":"doomsday_decoration:%s"}],\
					"conditions":[{"condition":"minecraft:survives_explosion"}]}]}""".formatted(spec.id));
	}

	private static void write(Path file, String json) throws IOException
	{
		Files.createDirectories(file.getParent());
		Files.writeString(file, json, StandardCharsets.UTF_8);
	}
}
