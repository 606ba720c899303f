// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

import org.jspecify.annotations.Nullable;

public class StateDefinition<O, S>
{
	private final List<S> states = new ArrayList<>();
	private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();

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
			S state = factory.apply(values);
			states.add(state);
			byValues.put(values, state);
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

	@Nullable S find(Map<Property<?>, Comparable<?>> values)
	{
		return byValues.get(values);
	}

	public static class Builder<O, S>
	{
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder<O, S> add(Property<?>... added)
		{
			properties.addAll(List.of(added));
			return this;
		}

		public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory)
		{
			return new StateDefinition<>(properties, factory);
		}
	}
}
