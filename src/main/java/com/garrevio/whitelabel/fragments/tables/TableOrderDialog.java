/*
 * Shows a dialog where the user picks a table and asks for service, then switches to a waiting
 * animation once the request goes through. The fragment passes itself to an injected presenter as
 * its view. The presenter then fills the table list through onTablesLoaded, has the button
 * handlers wired through setupClickListener, and reports success through onRequestForwarded. The
 * time of the last forwarded request is stored in shared preferences and handed back to the
 * presenter with the next request.
 */
package com.garrevio.whitelabel.fragments.tables;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.tables.contract.TableView;
import com.garrevio.whitelabel.fragments.tables.presenter.TablePresenter;
import com.garrevio.whitelabel.fragments.tables.view.GifImageView;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.views.TextViewStyled;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class TableOrderDialog extends DialogFragment implements TableView {

    /**
     * Preference key for the last forwarded request's time in milliseconds; a read with no stored
     * value yields -1.
     */
    private static String KEY_CALL_FOR_BEER_TIME = "KEY_CALL_FOR_BEER_TIME";
    @Inject
    TablePresenter tablePresenter;
    @Inject
    SharedPreferences defaultSharedPreferences;
    @Inject
    StoreCache storeCache;
    @BindView(R.id.spinner_tables)
    Spinner spinnerTables;
    @BindView(R.id.btn_call_for_beer)
    Button btnCallForBeer;
    @BindView(R.id.on_way)
    TextView onWay;
    @BindView(R.id.waiting_image)
    GifImageView waitingImage;
    @BindView(R.id.ll_select_table)
    LinearLayout llSelectTable;
    @BindView(R.id.subtitle)
    TextViewStyled subtitle;
    @BindView(uk.co.hungrrr.villatoscana.R.id.ivCross)
    ImageView ivCross;

    /**
     * Tracks the spinner's current choice; stays null when the table list is empty, which makes
     * the confirm click do nothing.
     */
    private String selectedTable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so selectedTable and the injected fields, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_table, null);
        // Binding and injection run before the presenter calls below so that the view callbacks
        // find their views and preferences already set.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);

        tablePresenter.setUpTableView(this);
        tablePresenter.loadTables();
        tablePresenter.setUpListener();
        builder.setView(view);


        Store store = storeCache.getSelectedStore();

        // The layout's own subtitle stays unless a store is selected and its text is non-null and
        // non-empty.
        if(store!=null) {
            if(store.pushForBeerText!=null && !store.pushForBeerText.isEmpty()) {
                subtitle.setText(store.pushForBeerText);
            }
        }
        return builder.create();
    }

    @Override
    public void onTablesLoaded(@NotNull List<String> list) {


        // The first entry is preselected to match what the spinner shows initially. For example,
        // the list ["A","B"] gives "A" before any selection event fires.
        selectedTable = list.isEmpty() ? null : list.get(0);
        final String[] tableList = list.toArray(new String[list.size()]);


        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item
                , tableList);
        spinnerTables.setAdapter(adapter);

        spinnerTables.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same array that backs the adapter, so the chosen label is
                // read back directly.
                selectedTable = tableList[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void setupClickListener() {
        btnCallForBeer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sendRequest = getContext().getString(R.string.confirm_table_service);
                // One button serves two roles, chosen by its current label, compared ignoring
                // case. Before a request it shows the confirm text and sends the request. After
                // onRequestForwarded relabels it, a click is routed to ivCross, which dismisses
                // the dialog.
                if (btnCallForBeer.getText().toString().equalsIgnoreCase(sendRequest)) {

                    if (selectedTable == null) {
                        return;
                    }
                    // Sends the previous request time, or -1 if none was ever stored, along with
                    // the chosen table.
                    tablePresenter.selectTable( defaultSharedPreferences.getLong(KEY_CALL_FOR_BEER_TIME, -1), selectedTable);
                } else {
                    ivCross.performClick();
                }
            }
        });

        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onRequestForwarded(int waiterIndex) {

        // Records the moment of this forwarded request for the next selectTable call; apply()
        // saves it without blocking.
        defaultSharedPreferences.edit()
                .putLong(KEY_CALL_FOR_BEER_TIME, System.currentTimeMillis())
                .apply();
        llSelectTable.setVisibility(View.GONE);
        onWay.setVisibility(View.VISIBLE);
        showGifView(waiterIndex);
        btnCallForBeer.setText(R.string.carousel_dialog_close);
    }

    private void showGifView(int waiterIndex) {

        int waiterImage = R.drawable.brewdog_boy;

        // Index 0 picks brewdog_boy; any other index picks brewdog_girl.
        if (waiterIndex != 0) {
            waiterImage = R.drawable.brewdog_girl;
        }
        waitingImage.setGifImageResource(waiterImage);
        waitingImage.setVisibility(View.VISIBLE);

    }
}
