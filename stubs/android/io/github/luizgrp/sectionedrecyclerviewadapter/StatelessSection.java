// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection (SectionedRecyclerViewAdapter, served
// by no registry): a section without loading/failed/empty states.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {
    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
