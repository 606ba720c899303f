// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S>
{
	private final List<S> states = new ArrayList<>();

	private StateDefinition(List<Property<?>> properties, Function<Map<Property<?>, Comparable<?>>, S> factory)
	{
		List<Map<Property<?>, Comparable<?>>> combinations = List.of(Map.of());
		for (Property<?> property : properties)
		{
			List<Map<Property<?>, Comparable<?>>> extended = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combination : combinations)
				for (Comparable<?> value : property.getPossibleValues())
				{
					Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
					values.put(property, value);
					extended.add(values);
				}
			combinations = extended;
		}
		for (Map<Property<?>, Comparable<?>> values : combinations)
		{
			states.add(factory.apply(values));
		}
	}

	public S any()
	{
		return states.get(0);
	}

	public List<S> getPossibleStates()
	{
		return states;
	}

	public static class Builder<O, S>
	{
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder<O, S> add(Property<?>... added)
		{
			// Duplicate property names are not rejected here, while Minecraft's builder throws for
			// them.
			properties.addAll(List.of(added));
			return this;
		}

		public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory)
		{
			return new StateDefinition<>(properties, factory);
		}
	}
}
