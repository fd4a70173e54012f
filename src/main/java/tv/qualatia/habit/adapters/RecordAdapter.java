/*
 * Shows Record items through HabitDetailAdapter; the constructor passes the context and item list
 * straight to it.
 */
package tv.qualatia.habit.adapters;

import android.content.Context;

import java.util.List;

import tv.qualatia.habit.api.models.objs.Record;

/**
 * Adds no members to HabitDetailAdapter.
 */
public class RecordAdapter extends HabitDetailAdapter
{
    public RecordAdapter(Context context, List<Record> items) {
        super(context, items);
    }


}
