/*
 * Maps the one data-bound layout, activity_main, to its binding class for the data binding
 * library. layoutIds converts resource ids to a local index, and the root's tag must match the
 * expected layout tag before a binding is built. LayoutIdMap and BrIdMap answer the reverse
 * lookups. Unknown layouts yield null or 0, and the base-adapters mapper is returned as a
 * dependency.
 */
package com.melviria.tales.shortstories1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityMainBindingImpl;

/**
* DataBinderMapper for this application.
*/
public class DataBinderMapperImpl extends DataBinderMapper
{
	private static final int LAYOUT_ACTIVITYMAIN = 1;

	/**
	 * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 and 0 means
	 * the layout is not data-bound.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(1);

	static
	{
		layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
	}

	@Override
	public ViewDataBinding getDataBinder(
					DataBindingComponent component,
					View view,
					int layoutId)
	{
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0)
		{
			final Object tag = view.getTag();
			if (tag == null)
			{
				throw new RuntimeException("view must have a tag");
			}

			if (localizedLayoutId == LAYOUT_ACTIVITYMAIN)
			{
				// Only the exact tag string builds ActivityMainBindingImpl; any other tag on this
				// layout throws.
				if ("layout/activity_main_0".equals(tag))
				{
					return new ActivityMainBindingImpl(component, view);
				}
				throw new IllegalArgumentException(
								"The tag for activity_main is invalid. Received: " + tag);
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(
					DataBindingComponent component,
					View[] views,
					int layoutId)
	{
		// No layout here has several roots, so this variant only checks the tag and then returns
		// null on every path.
		if (views == null || views.length == 0)
		{
			return null;
		}

		final int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0)
		{
			final Object tag = views[0].getTag();
			if (tag == null)
			{
				throw new RuntimeException("view must have a tag");
			}
		}

		return null;
	}

	@Override
	public int getLayoutId(String tag)
	{
		if (tag == null)
		{
			return 0;
		}

		// A null or unknown tag gives 0, which here means that no layout matched.
		Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId)
	{
		// Only id 0 has a name; SparseArray.get returns null for any other id.
		return BrIdMap.brNames.get(localId);
	}

	@Override
	public List<DataBinderMapper> collectDependencies()
	{
		// Listing the base-adapters mapper lets the library resolve its bindings as well; the
		// result is a mutable copy.
		return new ArrayList<>(Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl()));
	}

	public static class BrIdMap
	{
		public static final SparseArray<String> brNames = new SparseArray<>(1);

		static
		{
			brNames.put(0, "_all");
		}
	}

	public static class LayoutIdMap
	{
		public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

		static
		{
			tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
		}
	}
}
