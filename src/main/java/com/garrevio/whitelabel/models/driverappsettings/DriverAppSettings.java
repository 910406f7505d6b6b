/*
 * Per-store delivery settings, built either from a parsed JSON object or as a fixed default. The
 * JSON constructor maps the signature mode through RecordSignatureType.fromString, copies the age
 * flags and store ids, and builds the ID-type list with initDobTypes. supportsStore decides which
 * stores a settings object applies to.
 */
package com.garrevio.whitelabel.models.driverappsettings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.logic.usecases.JDriverAppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DriverAppSettings {
    private RecordSignatureType recordSignature;
    private int minimumProofOfAge;
    private boolean recordDOBForProofOfAge;
    private boolean recordDOBIdTypes;
    private List<DobIDType> dobIdTypes;
    private List<Integer> storesIds;

    /**
     * Fallback used when no settings cover a store: signature always, minimum age 25, both DOB
     * flags on, and only the three built-in ID types.
     */
    public static DriverAppSettings getDefaultSettings(Context context) {
        DriverAppSettings defaultSettings = new DriverAppSettings();
        defaultSettings.recordSignature = RecordSignatureType.ALWAYS;
        defaultSettings.minimumProofOfAge = 25;
        defaultSettings.recordDOBForProofOfAge = true;
        defaultSettings.recordDOBIdTypes = true;

        // storesIds is left unset, so the defaults never match a store
        defaultSettings.dobIdTypes = defaultSettings.initDobTypes(context, null);

        return defaultSettings;
    }

    /**
     * Used only by getDefaultSettings, which fills every field except storesIds.
     */
    private DriverAppSettings() { }

    public DriverAppSettings(@NonNull JDriverAppSettings settings, Context context) {
        recordSignature = RecordSignatureType.fromString(settings.recordSignature);
        minimumProofOfAge = settings.minimumProofOfAge;
        recordDOBForProofOfAge = settings.recordDOBForProofOfAge;
        recordDOBIdTypes = settings.recordDOBIdTypes;

        dobIdTypes = initDobTypes(context, settings.dobIdTypes);

        // In this constructor storesIds is never null; it is empty when the JSON has no ids.
        storesIds = new ArrayList<>();
        if (settings.storesIds != null)
            storesIds.addAll(Arrays.asList(settings.storesIds));
    }

    /**
     * Example: server types A and B give passport (1), driver licence (2), A, B, then
     * valid-id-unavailable (0). With null input the list holds just the three built-in entries.
     * Server types keep their array order.
     */
    private List<DobIDType> initDobTypes(Context context, @Nullable JDriverAppSettings.JDobIDType[] baseTypes) {
        List<DobIDType> result = new ArrayList<>();

        // hardcoded passport and driver licence types
        result.add(new DobIDType(1, context.getString(R.string.passport)));
        result.add(new DobIDType(2, context.getString(R.string.driver_licence)));

        if (baseTypes != null) {
            for (JDriverAppSettings.JDobIDType type : baseTypes)
                result.add(new DobIDType(type));
        }

        // Added last so the id-0 entry always ends the list.
        result.add(new DobIDType(0, context.getString(R.string.valid_id_unavailable)));

        return result;
    }

    public RecordSignatureType getRecordSignature() {
        return recordSignature;
    }

    public int getMinimumProofOfAge() {
        return minimumProofOfAge;
    }

    public boolean recordDOBForProofOfAge() {
        return recordDOBForProofOfAge;
    }

    public boolean recordDOBIdTypes() {
        return recordDOBIdTypes;
    }

    public List<DobIDType> getDobIdTypes() {
        return dobIdTypes;
    }

    public List<Integer> getStoresIds() {
        return storesIds;
    }

    /**
     * Linear scan returning true when storeId appears in storesIds; a null or empty list matches
     * no store.
     */
    public boolean supportsStore(int storeId) {
        if (storesIds != null && !storesIds.isEmpty()) {
            for (Integer id : storesIds) {
                if (id == storeId)
                    return true;
            }
        }

        return false;
    }
}
