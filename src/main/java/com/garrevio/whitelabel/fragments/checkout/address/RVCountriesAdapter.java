/*
 * Supplies the rows of the country picker: every ISO country sorted by display name, with the
 * default country placed first. Injection runs in the constructor before the list is built,
 * because the country helper it relies on is an injected field. Each row shows only the name, and
 * a tap hands that row's CountryData to the OnClickHandler given at construction.
 */
package com.garrevio.whitelabel.fragments.checkout.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.user.StoreCache;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class RVCountriesAdapter extends RecyclerView.Adapter<RVCountriesAdapter.VH> {

    private OnClickHandler onClickHandler;
    private List<CountryData> dataset;

    @Inject
    CountryDataHelper countryDataHelper;
    @Inject
    StoreCache storeCache;

    /**
     * Sorts by name ignoring case, then breaks ties with case-sensitive order so that names
     * differing only in case still order consistently. For "a" and "A", the first test gives 0,
     * and compareTo then puts "A" (65) before "a" (97).
     */
    private static Comparator<CountryData> ALPHABETICAL_ORDER = (o1, o2) -> {
        int res = String.CASE_INSENSITIVE_ORDER.compare(o1.getFullName(), o2.getFullName());
        if (res == 0) {
            res = o1.getFullName().compareTo(o2.getFullName());
        }
        return res;
    };

    public RVCountriesAdapter (@NonNull OnClickHandler onClickHandler) {
        DI.getAppComponent().inject(this);
        this.onClickHandler = onClickHandler;

        dataset = countryDataHelper.getCountryDataList();
        Collections.sort(dataset, ALPHABETICAL_ORDER);

        CountryData defCountry = countryDataHelper.getDefaultCountry();
        // Inserted after sorting so that the default country stays at position 0, ahead of the
        // alphabetical entries.
        dataset.add(0, defCountry);
    }

    @Override
    public VH onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(VH.layout, parent, false);
                                  final VH vh = new VH(view);
                                  view.setOnClickListener(view1 -> {
                                      // The position is read when the click happens, not captured
                                      // when the holder is created, because holders are reused for
                                      // different rows as the list scrolls.
                                      int adapterPosition = vh.getAdapterPosition();
                                      CountryData address = dataset.get(adapterPosition);
                                      onClickHandler.onClick(address);
                                  });
                                  return vh;
    }

    @Override
    public void onBindViewHolder (VH holder, int position) {
        holder.bind(dataset.get(position).getFullName());
    }

    @Override
    public int getItemCount () {
        return dataset != null ? dataset.size() : 0;
    }

    public interface OnClickHandler {
        public void onClick (CountryData chosenCountryData);
    }

    class VH extends RecyclerView.ViewHolder {

        @LayoutRes
        public static final int layout = R.layout.countries_list_item_vh;

        @BindView(R.id.tvCountry)
        TextView tvCountry;

        public VH (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind (String countryName) {
            tvCountry.setText(countryName);
        }
    }
}
