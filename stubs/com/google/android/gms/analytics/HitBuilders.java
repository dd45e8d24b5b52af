// Stand-in for Google Analytics' hit builders, which no package registry here serves: a built
// hit is the map of the fields that were set.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders
{
	public static class ScreenViewBuilder
	{
		private final Map<String, String> fields = new LinkedHashMap<>();

		/**
		 * Keys in this stub are plain names such as "type" and "newSession", unlike the real
		 * builders, which use Measurement Protocol parameter keys.
		 */
		public ScreenViewBuilder()
		{
			fields.put("type", "screenview");
		}

		public ScreenViewBuilder setNewSession()
		{
			fields.put("newSession", "true");
			return this;
		}

		public Map<String, String> build()
		{
			return new LinkedHashMap<>(fields);
		}
	}

	public static class EventBuilder
	{
		private final Map<String, String> fields = new LinkedHashMap<>();

		public EventBuilder()
		{
			fields.put("type", "event");
		}

		public EventBuilder setCategory(String category)
		{
			fields.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action)
		{
			fields.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label)
		{
			fields.put("label", label);
			return this;
		}

		public EventBuilder setValue(long value)
		{
			fields.put("value", Long.toString(value));
			return this;
		}

		public Map<String, String> build()
		{
			return new LinkedHashMap<>(fields);
		}
	}
}
