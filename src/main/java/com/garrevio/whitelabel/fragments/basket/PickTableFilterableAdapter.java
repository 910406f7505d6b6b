/*
 * Shows table names as a tappable RecyclerView list and narrows it to the names that contain the
 * typed text. update replaces the full list and shows all of it. The Filter from getFilter builds
 * a new list of matches from the full list and swaps it in as the shown list. A tap on a row
 * passes that row's name to the action set through onTableSelected.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/** List of table (room, custom place) names in the picker dialog, filtered by the typed text. */
public final class PickTableFilterableAdapter extends RecyclerView.Adapter<PickTableFilterableAdapter.TableViewHolder> implements Filterable {

    /**
     * Full set from the last update. Filtering always starts from this list, never from the
     * narrowed one, so deleting characters from the query brings rows back.
     */
    private List<String> allTables = new ArrayList<>();
    /**
     * Rows on screen. This is the same list object as allTables until a filter result replaces it.
     */
    private List<String> shownTables = new ArrayList<>();
    private Action1<String> tableSelectedAction;

    /**
     * Any filter in effect is dropped and every name is shown again. Arrays.asList wraps the given
     * array in a fixed-size list instead of copying it.
     */
    public void update(@NonNull String[] tableNames) {
        allTables = Arrays.asList(tableNames);
        shownTables = allTables;
        notifyDataSetChanged();
    }

    public void onTableSelected(Action1<String> tableSelectedAction) {
        this.tableSelectedAction = tableSelectedAction;
    }

    @NonNull
    @Override
    public TableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new TableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TableViewHolder holder, int position) {
        final String tableName = shownTables.get(position);
        holder.tvName.setText(tableName);
        // The listener captures this row's name at bind time. If no action has been set, a tap
        // does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (tableSelectedAction != null) {
                tableSelectedAction.call(tableName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownTables.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes an empty query, and every string contains the empty
                // string, so then all tables match. Matching ignores case under the default
                // locale. For example, "  Ro " becomes "ro" and matches both "Room 1" and "Front".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                List<String> matches = new ArrayList<>();
                for (String table : allTables) {
                    if (table.toLowerCase(Locale.getDefault()).contains(query)) {
                        matches.add(table);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android's Filter delivers results on the main thread, so the shown list is
                // replaced there before the refresh.
                shownTables = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static final class TableViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        TableViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(android.R.id.text1);
        }
    }
}
