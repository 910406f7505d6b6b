// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter (served by no registry):
// a RecyclerView adapter that lays its sections one after another (header, then items) and maps adapter positions
// to sections and positions in them.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<Section> sections = new ArrayList<>();
    // view type = a section's base type (even) + TYPE_HEADER / TYPE_ITEM
    private final Map<Integer, Section> sectionByBaseType = new HashMap<>();
    private final Map<Section, Integer> baseTypeBySection = new HashMap<>();
    private int nextBaseType;

    public void addSection(Section section) {
        sections.add(section);
        sectionByBaseType.put(nextBaseType, section);
        baseTypeBySection.put(section, nextBaseType);
        nextBaseType += 2;
    }

    public void removeAllSections() {
        sections.clear();
        sectionByBaseType.clear();
        baseTypeBySection.clear();
    }

    /** The position of the item at this adapter position among its section's items. */
    public int getPositionInSection(int position) {
        Map.Entry<Section, Integer> at = locate(position);
        return at.getValue() - (at.getKey().hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Map.Entry<Section, Integer> at = locate(position);
        return baseTypeBySection.get(at.getKey()) + (isHeader(at) ? TYPE_HEADER : TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int kind = viewType % 2;
        Section section = sectionByBaseType.get(viewType - kind);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind == TYPE_HEADER) {
            return section.getHeaderViewHolder(inflater.inflate(section.headerResourceId, parent, false));
        }
        return section.getItemViewHolder(inflater.inflate(section.itemResourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map.Entry<Section, Integer> at = locate(position);
        if (isHeader(at)) {
            at.getKey().onBindHeaderViewHolder(holder);
        } else {
            at.getKey().onBindItemViewHolder(holder, getPositionInSection(position));
        }
    }

    private static boolean isHeader(Map.Entry<Section, Integer> at) {
        return at.getKey().hasHeader() && at.getValue() == 0;
    }

    /** The section at this adapter position, with the position within the section (its header first). */
    private Map.Entry<Section, Integer> locate(int position) {
        int offset = position;
        for (Section section : sections) {
            int total = section.getSectionItemsTotal();
            if (offset < total) {
                return new AbstractMap.SimpleEntry<>(section, offset);
            }
            offset -= total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
